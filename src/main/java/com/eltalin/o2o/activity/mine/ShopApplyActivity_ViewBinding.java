/*
 * Connects ShopApplyActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, assigns it to the matching field, and sends taps on the back text and the
 * start button to onViewClicked through debouncing listeners. unbind undoes this by clearing the
 * fields and the two listeners, and it may run only once.
 */
package com.eltalin.o2o.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.youxiangdj.R;

public class ShopApplyActivity_ViewBinding implements Unbinder {
  private ShopApplyActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View view2131298441;
  private View view2131296464;

  /**
   * Searches from the window's decor view, so it must run after setContentView has inflated the
   * layout.
   */
  public ShopApplyActivity_ViewBinding(ShopApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopApplyActivity_ViewBinding(final ShopApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message; castView fails in the same way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOneInfo = Utils.findRequiredViewAsType(source, R.id.tv_one_info, "field 'tvOneInfo'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvTwoInfo = Utils.findRequiredViewAsType(source, R.id.tv_two_info, "field 'tvTwoInfo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvThreeInfo = Utils.findRequiredViewAsType(source, R.id.tv_three_info, "field 'tvThreeInfo'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFourinfo = Utils.findRequiredViewAsType(source, R.id.tv_fourinfo, "field 'tvFourinfo'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.tvFiveinfo = Utils.findRequiredViewAsType(source, R.id.tv_fiveinfo, "field 'tvFiveinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopApplyActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvMainTitle = null;
    target.tvOne = null;
    target.tvOneInfo = null;
    target.tvTwo = null;
    target.tvTwoInfo = null;
    target.tvThree = null;
    target.tvThreeInfo = null;
    target.tvFour = null;
    target.tvFourinfo = null;
    target.tvFive = null;
    target.tvFiveinfo = null;
    target.btnStart = null;

    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
