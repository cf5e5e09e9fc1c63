/*
 * Binds ModShopListActivity's views the ButterKnife way: each view is looked up by id in a source
 * view, cast and assigned to the activity's field, and clickable ones get a debounced listener
 * that forwards to onViewClicked. The clickable views are also kept in fields here so unbind can
 * detach their listeners. unbind may succeed only once; it clears every field it set on the
 * activity and every listener it attached.
 */
package com.eltalin.baidushenghuo.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.baidushenghuo.R;

public class ModShopListActivity_ViewBinding implements Unbinder {
  private ModShopListActivity target;

  private View tvBackView;

  private View ivMainRightView;

  private View etSearchView;

  private View tvComprehensiveView;

  private View tvSalesVolumeView;

  private View tvDistanceView;

  private View tvScreenView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this is built.
   */
  public ModShopListActivity_ViewBinding(ModShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted description as its message when the id is missing
   * or the view has the wrong type.
   */
  public ModShopListActivity_ViewBinding(final ModShopListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method are found and cast in one call and not kept here, since unbind
    // has no listener to remove from them.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_right, "field 'ivMainRight' and method 'onViewClicked'");
    target.ivMainRight = Utils.castView(view, R.id.iv_main_right, "field 'ivMainRight'", ImageView.class);
    ivMainRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search box is bound for clicks, not text input, so tapping it reaches onViewClicked like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    tvComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pull-to-refresh list under id pull_listview is assigned to the field lv_order.
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.pull_listview, "field 'lv_order'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ModShopListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvMainTitle = null;
    target.ivMainRight = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvSalesVolume = null;
    target.tvDistance = null;
    target.tvScreen = null;
    target.lv_order = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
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
  }
}
