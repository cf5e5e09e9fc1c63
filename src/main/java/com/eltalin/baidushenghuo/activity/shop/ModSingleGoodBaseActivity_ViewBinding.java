/*
 * Links ModSingleGoodBaseActivity's view fields to the views in its layout, and routes ten
 * clickable views to the activity's single onViewClicked handler. The constructor does the whole
 * job in one pass: it looks up each id in the source view, casts the view into its typed field,
 * and attaches a debouncing click listener where needed. Each clickable view is also kept in a
 * private field of its own. unbind later nulls every field and detaches every listener, and it may
 * run only once per binding.
 */
package com.eltalin.baidushenghuo.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.views.NoScrollListView;
import com.youth.banner.Banner;

/**
 * One instance belongs to one activity. It holds that activity from construction until unbind.
 */
public class ModSingleGoodBaseActivity_ViewBinding implements Unbinder {
  /**
   * Goes null when unbind runs. A later unbind call detects this and throws.
   */
  private ModSingleGoodBaseActivity target;

  /**
   * Each of these view fields keeps one clickable view alive, so unbind can clear its listener
   * even after the activity's matching field is nulled. This one holds tv_clear_buy_car.
   */
  private View view2131298484;

  private View view2131297468;

  private View view2131297467;

  private View view2131297502;

  private View view2131297501;

  private View view2131298609;

  private View view2131298461;

  private View view2131297450;

  private View view2131297552;

  private View view2131299154;

  @UiThread
  public ModSingleGoodBaseActivity_ViewBinding(ModSingleGoodBaseActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView.
    // Before that, the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModSingleGoodBaseActivity_ViewBinding(final ModSingleGoodBaseActivity target,
      View source) {
    this.target = target;

    // Scratch slot reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // has the wrong type. The quoted description is used only in that exception's message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_name, "field 'tvGoodsDetailName'", TextView.class);
    target.tvGoodsDetailSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_sale, "field 'tvGoodsDetailSale'", TextView.class);
    target.tvGoodsDetailNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_new_price, "field 'tvGoodsDetailNewPrice'", TextView.class);
    target.tvGoodsDetailOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_old_price, "field 'tvGoodsDetailOldPrice'", TextView.class);
    target.tvGoodsDetailAddCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_add_car_number, "field 'tvGoodsDetailAddCarNumber'", TextView.class);
    target.linGoodsDetailAddCar = Utils.findRequiredViewAsType(source, R.id.lin_goods_detail_add_car, "field 'linGoodsDetailAddCar'", LinearLayout.class);
    target.llGoodsDetailAll = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_all, "field 'llGoodsDetailAll'", LinearLayout.class);
    target.tvOldGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.tv_old_goods_detail_name, "field 'tvOldGoodsDetailName'", TextView.class);
    target.tvOldGoodsDetailSale = Utils.findRequiredViewAsType(source, R.id.tv_old_goods_detail_sale, "field 'tvOldGoodsDetailSale'", TextView.class);
    target.tvOldGoodsDetailNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_goods_detail_new_price, "field 'tvOldGoodsDetailNewPrice'", TextView.class);
    target.tvOldGoodsDetailOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_goods_detail_old_price, "field 'tvOldGoodsDetailOldPrice'", TextView.class);
    target.tvOldGoodsDetailAddCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_goods_detail_add_car_number, "field 'tvOldGoodsDetailAddCarNumber'", TextView.class);
    target.linOldGoodsDetailAddCar = Utils.findRequiredViewAsType(source, R.id.lin_old_goods_detail_add_car, "field 'linOldGoodsDetailAddCar'", LinearLayout.class);
    target.lvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'lvListView'", ListView.class);
    target.llGoodsDetailOldAll = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_old_all, "field 'llGoodsDetailOldAll'", LinearLayout.class);
    target.tvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_content, "field 'tvGoodsDetailContent'", TextView.class);
    // Looked up untyped first because the same view is both cast into a field and given a
    // listener. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.tv_clear_buy_car, "field 'tvClearBuyCar' and method 'onViewClicked'");
    target.tvClearBuyCar = Utils.castView(view, R.id.tv_clear_buy_car, "field 'tvClearBuyCar'", TextView.class);
    view2131298484 = view;
    // DebouncingOnClickListener passes a click on only if no other debounced click is still
    // pending in the current main-thread pass. A fast double tap, even across two different
    // buttons, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method, so onViewClicked has to branch on
        // p0's id to tell the reduce, add, spec, settle, clear, back and car views apart.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one take no listener and need no private view field. unbind only
    // nulls them.
    target.lvShopGoodsBuyCar = Utils.findRequiredViewAsType(source, R.id.lv_shop_goods_buy_car, "field 'lvShopGoodsBuyCar'", ListView.class);
    target.rlShopGoodsBuyCar = Utils.findRequiredViewAsType(source, R.id.rl_shop_goods_buy_car, "field 'rlShopGoodsBuyCar'", RelativeLayout.class);
    target.tvBuyCarGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_goods_num, "field 'tvBuyCarGoodsNum'", TextView.class);
    target.tvBuyCarGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_goods_money, "field 'tvBuyCarGoodsMoney'", TextView.class);
    target.tvBuyCarGoodsSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_goods_send_money, "field 'tvBuyCarGoodsSendMoney'", TextView.class);
    target.flShopGoodsBottom = Utils.findRequiredViewAsType(source, R.id.fl_shop_goods_bottom, "field 'flShopGoodsBottom'", FrameLayout.class);
    // The reduce and add buttons exist in two sets, current and old. Each set gets its own
    // listener, but all four share onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_reduce, "field 'ivGoodsDetailReduce' and method 'onViewClicked'");
    target.ivGoodsDetailReduce = Utils.castView(view, R.id.iv_goods_detail_reduce, "field 'ivGoodsDetailReduce'", ImageView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_add, "field 'ivGoodsDetailAdd' and method 'onViewClicked'");
    target.ivGoodsDetailAdd = Utils.castView(view, R.id.iv_goods_detail_add, "field 'ivGoodsDetailAdd'", ImageView.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_goods_detail_reduce, "field 'ivOldGoodsDetailReduce' and method 'onViewClicked'");
    target.ivOldGoodsDetailReduce = Utils.castView(view, R.id.iv_old_goods_detail_reduce, "field 'ivOldGoodsDetailReduce'", ImageView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_goods_detail_add, "field 'ivOldGoodsDetailAdd' and method 'onViewClicked'");
    target.ivOldGoodsDetailAdd = Utils.castView(view, R.id.iv_old_goods_detail_add, "field 'ivOldGoodsDetailAdd'", ImageView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_select_spec, "field 'tvGoodsDetailSelectSpec' and method 'onViewClicked'");
    target.tvGoodsDetailSelectSpec = Utils.castView(view, R.id.tv_goods_detail_select_spec, "field 'tvGoodsDetailSelectSpec'", TextView.class);
    view2131298609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOldType = Utils.findRequiredViewAsType(source, R.id.tv_old_type, "field 'tvOldType'", TextView.class);
    // The settle view is bound like the others. What it does lives entirely in the activity's
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy_car_settle, "field 'tvBuyCarSettle' and method 'onViewClicked'");
    target.tvBuyCarSettle = Utils.castView(view, R.id.tv_buy_car_settle, "field 'tvBuyCarSettle'", TextView.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", NoScrollListView.class);
    // iv_back has no field on the activity, only a click binding. The view is kept solely so
    // unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also field-less: only the click is bound, and the saved reference serves unbind alone.
    view = Utils.findRequiredView(source, R.id.lin_goods_show_car, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. Together with the nine above, it gives ten listeners, and unbind
    // clears all ten.
    view = Utils.findRequiredView(source, R.id.view_buy_car_close, "method 'onViewClicked'");
    view2131299154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModSingleGoodBaseActivity target = this.target;
    // Guards against a second unbind. target is cleared on the next line, so a repeat call reaches
    // this check with null and throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs after unbind and touches a view
    // fails fast on null, instead of working on a stale hierarchy.
    target.banner = null;
    target.tvGoodsDetailName = null;
    target.tvGoodsDetailSale = null;
    target.tvGoodsDetailNewPrice = null;
    target.tvGoodsDetailOldPrice = null;
    target.tvGoodsDetailAddCarNumber = null;
    target.linGoodsDetailAddCar = null;
    target.llGoodsDetailAll = null;
    target.tvOldGoodsDetailName = null;
    target.tvOldGoodsDetailSale = null;
    target.tvOldGoodsDetailNewPrice = null;
    target.tvOldGoodsDetailOldPrice = null;
    target.tvOldGoodsDetailAddCarNumber = null;
    target.linOldGoodsDetailAddCar = null;
    target.lvListView = null;
    target.llGoodsDetailOldAll = null;
    target.tvGoodsDetailContent = null;
    target.tvClearBuyCar = null;
    target.lvShopGoodsBuyCar = null;
    target.rlShopGoodsBuyCar = null;
    target.tvBuyCarGoodsNum = null;
    target.tvBuyCarGoodsMoney = null;
    target.tvBuyCarGoodsSendMoney = null;
    target.flShopGoodsBottom = null;
    target.ivGoodsDetailReduce = null;
    target.ivGoodsDetailAdd = null;
    target.ivOldGoodsDetailReduce = null;
    target.ivOldGoodsDetailAdd = null;
    target.tvGoodsDetailSelectSpec = null;
    target.tvOldType = null;
    target.tvBuyCarSettle = null;
    target.tvEvaluate = null;
    target.lvEvaluate = null;

    // Each anonymous listener captured target. Removing it breaks the chain from a still-living
    // view back to the activity. The order matters: setOnClickListener must run before the field
    // is nulled.
    view2131298484.setOnClickListener(null);
    view2131298484 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131298609.setOnClickListener(null);
    view2131298609 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131299154.setOnClickListener(null);
    view2131299154 = null;
  }
}
