/*
 * Wires a single goods-detail activity to the views of its layout and later releases them. The
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and stores it on the activity. Nine of those views also get a click listener that forwards to
 * the activity's onViewClicked with the clicked view. Those nine views are remembered in fields of
 * this class so that unbind, which may run at most once, can detach the listeners and null every
 * reference it set.
 */
package com.eltalin.o2o.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.baidushenghuo.views.NoScrollListView;
import com.eltalin.o2o.widget.GoodsDetailsView;
import com.eltalin.o2o.widget.NoScrollWebView;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.eltalin.youxiangdj.R;
import com.youth.banner.Banner;

/**
 * Holds the activity and the clickable views between binding and unbinding; one instance serves
 * one bind-unbind cycle.
 */
public class ModSingleGoodActivityV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private ModSingleGoodActivityV2 target;

  /**
   * Kept only so unbind can reach this view and remove its click listener; the same holds for the
   * eight fields below.
   */
  private View view2131297468;

  private View view2131297467;

  private View view2131297502;

  private View view2131297501;

  private View view2131298609;

  private View view2131297524;

  private View view2131297450;

  private View view2131297351;

  private View view2131298431;

  /**
   * Binds against the whole window by using the activity's decor view as the search root, so it
   * must run after the content view is set, otherwise the required lookups find nothing and throw.
   */
  public ModSingleGoodActivityV2_ViewBinding(ModSingleGoodActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, or the view is not of the expected
   * class, the library throws and the description string names the field or method in the message.
   * Fields are assigned in a fixed sequence, so a failure partway leaves earlier fields on the
   * target set and later ones untouched.
   */
  public ModSingleGoodActivityV2_ViewBinding(final ModSingleGoodActivityV2 target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // Reused for each clickable view: it holds the untyped reference long enough to cast it for
    // the field, attach the listener and save it in the matching field of this class.
    View view;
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
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    target.tvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_content, "field 'tvGoodsDetailContent'", TextView.class);
    // Clickable views are fetched untyped first and then cast, because the same instance is needed
    // both as the typed activity field and as the holder of the listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_reduce, "field 'ivGoodsDetailReduce' and method 'onViewClicked'");
    target.ivGoodsDetailReduce = Utils.castView(view, R.id.iv_goods_detail_reduce, "field 'ivGoodsDetailReduce'", ImageView.class);
    view2131297468 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. Every listener
    // here calls the same onViewClicked, so that method must tell the views apart by the view it
    // receives; for example, a tap on the back image arrives as onViewClicked with that ImageView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter captured by this anonymous class, not
        // this.target, so it still points at the activity after unbind; detaching the listener in
        // unbind is what stops further calls.
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_goods_detail_add, "field 'ivGoodsDetailAdd' and method 'onViewClicked'");
    target.ivGoodsDetailAdd = Utils.castView(view, R.id.iv_goods_detail_add, "field 'ivGoodsDetailAdd'", ImageView.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_old_goods_detail_reduce, "field 'ivOldGoodsDetailReduce' and method 'onViewClicked'");
    target.ivOldGoodsDetailReduce = Utils.castView(view, R.id.iv_old_goods_detail_reduce, "field 'ivOldGoodsDetailReduce'", ImageView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_old_goods_detail_add, "field 'ivOldGoodsDetailAdd' and method 'onViewClicked'");
    target.ivOldGoodsDetailAdd = Utils.castView(view, R.id.iv_old_goods_detail_add, "field 'ivOldGoodsDetailAdd'", ImageView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_goods_detail_select_spec, "field 'tvGoodsDetailSelectSpec' and method 'onViewClicked'");
    target.tvGoodsDetailSelectSpec = Utils.castView(view, R.id.tv_goods_detail_select_spec, "field 'tvGoodsDetailSelectSpec'", TextView.class);
    view2131298609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Plain display views such as these are bound without listeners and are not kept in this
    // class; unbind clears them only through the activity's fields.
    target.tvOldType = Utils.findRequiredViewAsType(source, R.id.tv_old_type, "field 'tvOldType'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", NoScrollListView.class);
    target.shopCarView = Utils.findRequiredViewAsType(source, R.id.shopcarview, "field 'shopCarView'", ShopCarView.class);
    target.shopCarDialog = Utils.findRequiredViewAsType(source, R.id.shopcardialog, "field 'shopCarDialog'", ShopCarDialog.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_praise_number = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'tv_praise_number'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_minbuycount = Utils.findRequiredViewAsType(source, R.id.tv_minbuycount, "field 'tv_minbuycount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.rlReview = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    target.gdvGoodsdetails = Utils.findRequiredViewAsType(source, R.id.gdv_goodsdetails, "field 'gdvGoodsdetails'", GoodsDetailsView.class);
    target.activityMalldetailsWv = Utils.findRequiredViewAsType(source, R.id.activity_malldetails_wv, "field 'activityMalldetailsWv'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.img_star, "field 'imgStar' and method 'onViewClicked'");
    target.imgStar = Utils.castView(view, R.id.img_star, "field 'imgStar'", ImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.llLikeandshare = Utils.findRequiredViewAsType(source, R.id.ll_likeandshare, "field 'llLikeandshare'", LinearLayout.class);
    // This view is bound for its click only: no activity field receives it, so the field of this
    // class is the sole reference unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_allreview, "method 'onViewClicked'");
    view2131298431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must run at most once per binding; afterwards the activity's bound fields are null, so any
   * code on the activity that reads them will see null.
   */
  @Override
  public void unbind() {
    ModSingleGoodActivityV2 target = this.target;
    // A second call, or a call on a binding whose target was already cleared, fails here instead
    // of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding is marked unbound even though the local copy
    // is still used below.
    this.target = null;

    // Nulls each field that the constructor assigned, including the clickable ones, so the
    // activity no longer holds views from this layout.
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
    target.ll_ll = null;
    target.tvGoodsDetailContent = null;
    target.ivGoodsDetailReduce = null;
    target.ivGoodsDetailAdd = null;
    target.ivOldGoodsDetailReduce = null;
    target.ivOldGoodsDetailAdd = null;
    target.tvGoodsDetailSelectSpec = null;
    target.tvOldType = null;
    target.tvEvaluate = null;
    target.lvEvaluate = null;
    target.shopCarView = null;
    target.shopCarDialog = null;
    target.tv_zhekou = null;
    target.tv_praise_number = null;
    target.tv_number = null;
    target.tv_minbuycount = null;
    target.iv_share = null;
    target.iv_back = null;
    target.rlReview = null;
    target.gdvGoodsdetails = null;
    target.activityMalldetailsWv = null;
    target.imgStar = null;
    target.llLikeandshare = null;

    // Removing listeners drops the anonymous objects that capture the activity, so the views no
    // longer keep it reachable; nulling each field then releases the view from this binding too.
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
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131298431.setOnClickListener(null);
    view2131298431 = null;
  }
}
