/*
 * Connects a group-goods fragment to its layout. The constructor finds each widget inside the
 * given root view, stores it in a field of the fragment, and wires four of the views to the
 * fragment's single onViewClicked handler. The views that get a listener are also kept in this
 * object's own fields, so that unbind can detach the listeners later. unbind may run once after
 * construction; a second call throws.
 */
package com.eltalin.o2o.fragment.group;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.common.R;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps the instance and calls unbind when the
 * views go away.
 */
public class MeiTuanGroupGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MeiTuanGroupGoodsFragment target;

  /**
   * Holds the buy view so unbind can remove its click listener; the three fields below do the same
   * for the star, back and coupon views.
   */
  private View view2131296449;

  private View view2131297351;

  private View view2131297301;

  private View view2131298159;

  /**
   * source is the root of the inflated layout, and every lookup searches inside it. A required
   * view that is missing or of another type stops binding with an exception naming the field from
   * the description string.
   */
  public MeiTuanGroupGoodsFragment_ViewBinding(final MeiTuanGroupGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_title is resolved through com.eltalin.common.R, while every other id in this class comes
    // from com.eltalin.youxiangdj.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvGroupInfo = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_groupInfo, "field 'tvGroupInfo'", TextView.class);
    target.mImgRecycler = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.mImgRecycler, "field 'mImgRecycler'", RecyclerView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_market, "field 'tvMarket'", TextView.class);
    // btn_buy is needed both as a field and as a click target, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, com.eltalin.youxiangdj.R.id.btn_buy, "field 'btnBuy'", TextView.class);
    view2131296449 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap reaches
    // onViewClicked once. The anonymous class captures target, which is why the parameter is
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call this same method, so the fragment must tell them apart from
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.card_view = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.card_view, "field 'card_view'", CardView.class);
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.img_star, "field 'imgStar' and method 'onViewClicked'");
    target.imgStar = Utils.castView(view, com.eltalin.youxiangdj.R.id.img_star, "field 'imgStar'", ImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_sellCount, "field 'tvSellCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvGoodstype = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_goodstype, "field 'tvGoodstype'", TextView.class);
    target.tvGoodsName2 = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_goodsName2, "field 'tvGoodsName2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrprice = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_orprice, "field 'tvOrprice'", TextView.class);
    target.tvTrip = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_trip, "field 'tvTrip'", TextView.class);
    target.tvNumFlag = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_num_flag, "field 'tvNumFlag'", TextView.class);
    target.tvEndtime2 = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_endtime2, "field 'tvEndtime2'", TextView.class);
    target.tvTrip2 = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_trip2, "field 'tvTrip2'", TextView.class);
    target.tvOrprice2 = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_orprice2, "field 'tvOrprice2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, com.eltalin.youxiangdj.R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    // img_back and rl_coupon are bound only for clicks and get no fragment field, so this object
    // holds the only reference to the view.
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.img_back, "method 'onViewClicked'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.eltalin.youxiangdj.R.id.rl_coupon, "method 'onViewClicked'");
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing this.target first means a second call sees null and fails
    // at the check instead of clearing twice.
    MeiTuanGroupGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment no longer references the old view tree, and any use of these
    // fields after unbind sees null.
    target.tvTitle = null;
    target.imgHeader = null;
    target.tvGoodsName = null;
    target.tvCoupon = null;
    target.tvGroupInfo = null;
    target.mImgRecycler = null;
    target.tvOriginal = null;
    target.tvMarket = null;
    target.btnBuy = null;
    target.card_view = null;
    target.imgStar = null;
    target.tvShopName = null;
    target.tvEndtime = null;
    target.tvSellCount = null;
    target.tvScore = null;
    target.tvGoodstype = null;
    target.tvGoodsName2 = null;
    target.tvPrice = null;
    target.tvOrprice = null;
    target.tvTrip = null;
    target.tvNumFlag = null;
    target.tvEndtime2 = null;
    target.tvTrip2 = null;
    target.tvOrprice2 = null;
    target.tvDesc = null;
    target.vpBanner = null;
    target.tvYuyue = null;

    // Removing the listeners breaks the link from each view to the listener that captures the
    // fragment. Nulling the field then releases the view from this object as well.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
  }
}
