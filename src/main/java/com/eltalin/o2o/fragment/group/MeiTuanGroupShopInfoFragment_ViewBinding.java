/*
 * Connects a group shop-info fragment to its layout. The constructor finds each widget inside the
 * root view and assigns it to the fragment. It attaches a debounced click listener, forwarding to
 * the fragment's onViewClicked, to the back, phone, search and star views. Those four views are
 * also held here so that unbind can detach their listeners after clearing the fragment's fields.
 * unbind is allowed once; a second call throws.
 */
package com.eltalin.o2o.fragment.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.o2o.widget.meituan.group.MeiTuanGroupShopBannerView;
import com.eltalin.youxiangdj.R;

/**
 * Every id here resolves through com.eltalin.youxiangdj.R, as imported.
 */
public class MeiTuanGroupShopInfoFragment_ViewBinding implements Unbinder {
  private MeiTuanGroupShopInfoFragment target;

  /**
   * Back view kept for listener removal; the next three fields hold the phone row, search icon and
   * star icon for the same reason.
   */
  private View view2131297301;

  private View view2131297755;

  private View view2131297340;

  private View view2131297351;

  public MeiTuanGroupShopInfoFragment_ViewBinding(final MeiTuanGroupShopInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each click target is also a fragment field, so it is found once as a View and cast to its
    // concrete type. The cast fails if the layout declares a different widget.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler receives all four views, so it has to branch on the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAverageprice = Utils.findRequiredViewAsType(source, R.id.tv_averageprice, "field 'tvAverageprice'", TextView.class);
    target.tvCategoryandshangquan = Utils.findRequiredViewAsType(source, R.id.tv_categoryandshangquan, "field 'tvCategoryandshangquan'", TextView.class);
    // The layout must declare rv_banner as a MeiTuanGroupShopBannerView, or the typed lookup
    // fails.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", MeiTuanGroupShopBannerView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_star, "field 'imgStar' and method 'onViewClicked'");
    target.imgStar = Utils.castView(view, R.id.img_star, "field 'imgStar'", ImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rvVoucher'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    target.llGroupgoods = Utils.findRequiredViewAsType(source, R.id.ll_groupgoods, "field 'llGroupgoods'", LinearLayout.class);
    // The last five views have no listeners, so no field here holds them; unbind only nulls them
    // on the fragment.
    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.mCommentRecycler, "field 'mCommentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target first makes a repeated unbind fail at the null check below.
    MeiTuanGroupShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvShopname = null;
    target.tvScore = null;
    target.tvAverageprice = null;
    target.tvCategoryandshangquan = null;
    target.rvBanner = null;
    target.tvWorktime = null;
    target.tvAddress = null;
    target.llPhone = null;
    target.imgSearch = null;
    target.imgStar = null;
    target.rvVoucher = null;
    target.rvGoods = null;
    target.llQuan = null;
    target.llGroupgoods = null;
    target.mCommentRecycler = null;

    // Detaching each listener drops the view's reference to the anonymous listener that captures
    // the fragment.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
  }
}
