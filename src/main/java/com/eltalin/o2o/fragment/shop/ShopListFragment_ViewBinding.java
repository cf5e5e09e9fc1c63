/*
 * Binds the views of ShopListFragment's layout into the fragment's fields by id, and routes clicks
 * on twelve of them to the fragment's one onViewClicked method. The constructor does all the
 * lookups and keeps its own reference to each clickable view. unbind clears every bound field in
 * the fragment, removes each click listener and drops those references. unbind may run only once
 * for each binding, because the target is cleared at its start and a second call throws.
 */
package com.eltalin.o2o.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.youxiangdj.R;

public class ShopListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, which also marks the binding as used.
   */
  private ShopListFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can remove its listener
   * after the fragment's field is cleared.
   */
  private View tvBackView;
  private View imgBackView;
  private View ivMainRightView;
  private View etSearchView;
  private View tvComprehensiveView;
  private View tvSalesVolumeView;
  private View tvDistanceView;
  private View tvScreenView;
  private View llFilterubuyFilterView;
  private View tvPeisongUbuyView;
  private View tvXiaoliangUbuyView;
  private View imgUbuysearchView;

  /**
   * Expects a source view tree that contains every listed id. Butter Knife's findRequiredView
   * throws IllegalStateException naming the field when an id is missing, and castView throws when
   * a view has a different type.
   */
  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Every click listener here forwards to the same onViewClicked, so the fragment must tell the
    // views apart by the view it is given. DebouncingOnClickListener drops a click that arrives
    // before the reset it posted after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked are fetched and cast in one step, and no reference is kept here,
    // since unbind only has to clear their fields.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_right, "field 'ivMainRight' and method 'onViewClicked'");
    target.ivMainRight = Utils.castView(view, R.id.iv_main_right, "field 'ivMainRight'", ImageView.class);
    ivMainRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound as clickable, so a tap goes to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    tvComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field lv_order is filled from the id pull_listview; the field name and the id name
    // differ, so a search for one name does not find the other.
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.pull_listview, "field 'lv_order'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swl_refresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.ll_shaixuan = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan, "field 'll_shaixuan'", LinearLayout.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    // The filter row is clickable as a whole, while its label tv_filterubuy_filter is bound
    // further down without a listener.
    view = Utils.findRequiredView(source, R.id.ll_filterubuy_filter, "field 'llFilterubuyFilter' and method 'onViewClicked'");
    target.llFilterubuyFilter = Utils.castView(view, R.id.ll_filterubuy_filter, "field 'llFilterubuyFilter'", LinearLayout.class);
    llFilterubuyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peisong_ubuy, "field 'tvPeisongUbuy' and method 'onViewClicked'");
    target.tvPeisongUbuy = Utils.castView(view, R.id.tv_peisong_ubuy, "field 'tvPeisongUbuy'", TextView.class);
    tvPeisongUbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang_ubuy, "field 'tvXiaoliangUbuy' and method 'onViewClicked'");
    target.tvXiaoliangUbuy = Utils.castView(view, R.id.tv_xiaoliang_ubuy, "field 'tvXiaoliangUbuy'", TextView.class);
    tvXiaoliangUbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilterold = Utils.findRequiredViewAsType(source, R.id.ll_filterold, "field 'llFilterold'", LinearLayout.class);
    target.tvFilterubuyFilter = Utils.findRequiredViewAsType(source, R.id.tv_filterubuy_filter, "field 'tvFilterubuyFilter'", TextView.class);
    target.llFilterubuy = Utils.findRequiredViewAsType(source, R.id.ll_filterubuy, "field 'llFilterubuy'", LinearLayout.class);
    target.flUbuystyle = Utils.findRequiredViewAsType(source, R.id.fl_ubuystyle, "field 'flUbuystyle'", FrameLayout.class);
    target.tvUbuytitle = Utils.findRequiredViewAsType(source, R.id.tv_ubuytitle, "field 'tvUbuytitle'", TextView.class);
    // Last clickable view; the click handling here ends with this one.
    view = Utils.findRequiredView(source, R.id.img_ubuysearch, "field 'imgUbuysearch' and method 'onViewClicked'");
    target.imgUbuysearch = Utils.castView(view, R.id.img_ubuysearch, "field 'imgUbuysearch'", ImageView.class);
    imgUbuysearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field nulled first, so a second unbind call meets
    // null and throws.
    ShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 24 bound fragment fields is cleared, so the fragment holds no views after its
    // layout is gone.
    target.tvBack = null;
    target.imgBack = null;
    target.tvMainTitle = null;
    target.ivMainRight = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvSalesVolume = null;
    target.tvDistance = null;
    target.tvScreen = null;
    target.lv_order = null;
    target.rlEmpty = null;
    target.swlRefresh = null;
    target.ll_shaixuan = null;
    target.layoutHead = null;
    target.llFilterubuyFilter = null;
    target.tvPeisongUbuy = null;
    target.tvXiaoliangUbuy = null;
    target.llFilterold = null;
    target.tvFilterubuyFilter = null;
    target.llFilterubuy = null;
    target.flUbuystyle = null;
    target.tvUbuytitle = null;
    target.imgUbuysearch = null;

    // Each listener is removed before its stored view is dropped, so none of these views can still
    // call back into the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivMainRightView.setOnClickListener(null);
    ivMainRightView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    llFilterubuyFilterView.setOnClickListener(null);
    llFilterubuyFilterView = null;
    tvPeisongUbuyView.setOnClickListener(null);
    tvPeisongUbuyView = null;
    tvXiaoliangUbuyView.setOnClickListener(null);
    tvXiaoliangUbuyView = null;
    imgUbuysearchView.setOnClickListener(null);
    imgUbuysearchView = null;
  }
}
