/*
 * Binds GroupSubmitActivity's ten view fields to views found under a source root, and connects six
 * clickable views to its onViewClicked through debouncing listeners. Most ids come from the app's
 * R class, except tv_title, which comes from the imported common R. Each clickable view is kept in
 * a field so that unbind can remove its listener after nulling the activity's fields. Like other
 * ButterKnife bindings, unbind may run only once.
 */
package com.eltalin.o2o.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.common.R;

public class GroupSubmitActivity_ViewBinding implements Unbinder {
  private GroupSubmitActivity target;

  /**
   * These hold the views that got click listeners, including ll_goodsInfo, tv_down, tv_up and
   * ll_discount, which have no field in the activity. unbind uses them to detach each listener.
   */
  private View imgLeftClickable;
  private View tvBuyClickable;
  private View llGoodsInfoClickable;
  private View tvDownClickable;
  private View tvUpClickable;
  private View llDiscountClickable;

  public GroupSubmitActivity_ViewBinding(GroupSubmitActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSubmitActivity_ViewBinding(final GroupSubmitActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the activity's field
    // where it has one, stored and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_market, "field 'tvMarket'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, com.eltalin.youxiangdj.R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickable = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap on buy or plus is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, com.eltalin.youxiangdj.R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set here; onViewClicked treats this view like the back button.
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.ll_goodsInfo, "method 'onViewClicked'");
    llGoodsInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.tv_down, "method 'onViewClicked'");
    tvDownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.tv_up, "method 'onViewClicked'");
    tvUpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for this id, so this listener has no effect.
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.ll_discount, "method 'onViewClicked'");
    llDiscountClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSubmitActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShopName = null;
    target.tvGoodsName = null;
    target.tvCount = null;
    target.tvRule = null;
    target.tvOriginal = null;
    target.tvMarket = null;
    target.imgLeft = null;
    target.rlTitle = null;
    target.tvBuy = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, and
    // nulling the stored views drops this binding's references to them.
    imgLeftClickable.setOnClickListener(null);
    imgLeftClickable = null;
    tvBuyClickable.setOnClickListener(null);
    tvBuyClickable = null;
    llGoodsInfoClickable.setOnClickListener(null);
    llGoodsInfoClickable = null;
    tvDownClickable.setOnClickListener(null);
    tvDownClickable = null;
    tvUpClickable.setOnClickListener(null);
    tvUpClickable = null;
    llDiscountClickable.setOnClickListener(null);
    llDiscountClickable = null;
  }
}
