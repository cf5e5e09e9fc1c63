/*
 * Connects LanguageActivity's view fields to its layout and forwards taps on eleven text views to
 * its onViewClicked. The constructor looks up each view under a root view and stores it in the
 * target's field. It also keeps a second reference in a private field and installs a debounced
 * listener. unbind reverses this by nulling the target's fields and detaching each listener
 * through the kept references. One binding object serves a single bind/unbind cycle, because
 * unbind clears target and refuses a second call.
 */
package com.eltalin.o2o.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.youxiangdj.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind uses this to detect a repeated call.
   */
  private LanguageActivity target;

  /**
   * Each of these fields keeps a bound clickable view so unbind can still remove its listener
   * after the target's own field has been set to null.
   */
  private View view2131298441;

  private View view2131299087;

  private View view2131299093;

  private View view2131299086;

  private View view2131299097;

  private View view2131299104;

  private View view2131299096;

  private View view2131299099;

  private View view2131299095;

  private View view2131299091;

  private View view2131299085;

  /**
   * Uses the window's decor view as the search root, so the layout must be set before
   * construction; LanguageActivity calls setContentView before ButterKnife.bind.
   */
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent under the root, so
    // each bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298441 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread, so
    // a quick double tap on a language entry triggers one save-and-restart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is only looked up as a typed view; it gets no listener and so has no matching
    // private view field.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_chinese, "field 'txtChinese' and method 'onViewClicked'");
    target.txtChinese = Utils.castView(view, R.id.txt_chinese, "field 'txtChinese'", TextView.class);
    view2131299087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_english, "field 'txtEnglish' and method 'onViewClicked'");
    target.txtEnglish = Utils.castView(view, R.id.txt_english, "field 'txtEnglish'", TextView.class);
    view2131299093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cambodian, "field 'txt_cambodian' and method 'onViewClicked'");
    target.txt_cambodian = Utils.castView(view, R.id.txt_cambodian, "field 'txt_cambodian'", TextView.class);
    view2131299086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_laotian, "field 'txt_laotian' and method 'onViewClicked'");
    target.txt_laotian = Utils.castView(view, R.id.txt_laotian, "field 'txt_laotian'", TextView.class);
    view2131299097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Id txt_wiwuer is bound to field txt_weiwuer; onViewClicked switches on the same txt_wiwuer
    // id.
    view = Utils.findRequiredView(source, R.id.txt_wiwuer, "field 'txt_weiwuer' and method 'onViewClicked'");
    target.txt_weiwuer = Utils.castView(view, R.id.txt_wiwuer, "field 'txt_weiwuer'", TextView.class);
    view2131299104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_japan, "field 'txtJapan' and method 'onViewClicked'");
    target.txtJapan = Utils.castView(view, R.id.txt_japan, "field 'txtJapan'", TextView.class);
    view2131299096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ms, "field 'txtMs' and method 'onViewClicked'");
    target.txtMs = Utils.castView(view, R.id.txt_ms, "field 'txtMs'", TextView.class);
    view2131299099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_it, "field 'txtIt' and method 'onViewClicked'");
    target.txtIt = Utils.castView(view, R.id.txt_it, "field 'txtIt'", TextView.class);
    view2131299095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_de, "field 'txtDe' and method 'onViewClicked'");
    target.txtDe = Utils.castView(view, R.id.txt_de, "field 'txtDe'", TextView.class);
    view2131299091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bo, "field 'txtBo' and method 'onViewClicked'");
    target.txtBo = Utils.castView(view, R.id.txt_bo, "field 'txtBo'", TextView.class);
    view2131299085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners are then removed through the private
    // references, which are still set at this point.
    target.tvBack = null;
    target.tvMainTitle = null;
    target.txtChinese = null;
    target.txtEnglish = null;
    target.txt_cambodian = null;
    target.txt_laotian = null;
    target.txt_weiwuer = null;
    target.txtJapan = null;
    target.txtMs = null;
    target.txtIt = null;
    target.txtDe = null;
    target.txtBo = null;

    // Clearing each listener drops the anonymous DebouncingOnClickListener, which captures target,
    // so the views no longer reach the activity.
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
    view2131299087.setOnClickListener(null);
    view2131299087 = null;
    view2131299093.setOnClickListener(null);
    view2131299093 = null;
    view2131299086.setOnClickListener(null);
    view2131299086 = null;
    view2131299097.setOnClickListener(null);
    view2131299097 = null;
    view2131299104.setOnClickListener(null);
    view2131299104 = null;
    view2131299096.setOnClickListener(null);
    view2131299096 = null;
    view2131299099.setOnClickListener(null);
    view2131299099 = null;
    view2131299095.setOnClickListener(null);
    view2131299095 = null;
    view2131299091.setOnClickListener(null);
    view2131299091 = null;
    view2131299085.setOnClickListener(null);
    view2131299085 = null;
  }
}
