/*
 * Binds shop search results: each row shows a shop's image, closed overlay, rating, name, monthly
 * sales, minimum order, delivery fee, activity tags, a horizontal strip of its goods and an
 * estimated time and distance. The delivery pricing type, language and user-selected coordinates
 * are read from preferences once, when the adapter is built, so later changes need a new adapter.
 * convert chooses between distance-based and flat delivery pricing, and getJuli together with the
 * spherical getDistance gives the distance to the user's point in kilometres, which drives both
 * the time estimate and the distance text.
 */
package com.eltalin.o2o.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.views.NewSearchHdItem;
import com.eltalin.baidushenghuo.views.RoundedImageView;
import com.eltalin.o2o.bean.NewSearchShopData;
import com.eltalin.o2o.utils.IconUtil;
import com.eltalin.o2o.utils.ShopUtils;
import com.eltalin.youxiangdj.R;

import java.util.List;

public class NewSearchAdapter extends BaseQuickAdapter<NewSearchShopData.DataBean, BaseViewHolder> {
    /**
     * Read once when the adapter is built, so a pricing-type change only takes effect in a new
     * adapter.
     */
    private String shopDeliveryPriceType = SharePreferenceMethodUtils.getShopDeliveryPriceType();
    private final String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();

    public NewSearchAdapter(List<NewSearchShopData.DataBean> data) {
        super(R.layout.item_newsearch, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewSearchShopData.DataBean item) {
        RoundedImageView rImg = helper.getView(R.id.item_newsearch_rimg);
        RoundedImageView rImgDY = helper.getView(R.id.item_newsearch_rimg_dy);
        RecyclerView rvGoods = helper.getView(R.id.item_newsearch_rv_goods);
        AutoFlowLayout flHd = helper.getView(R.id.item_newsearch_fl_hd);
        try {
            flHd.setMaxLines(Integer.MAX_VALUE);
            // Rows are recycled, so the tags from a previously bound shop must be removed before
            // adding this shop's tags.
            flHd.clearViews();
            List<NewSearchShopData.DataBean.GameListBean> gameListBeans = item.getGameList();
            if (gameListBeans != null && gameListBeans.size() > 0) {
                for (int i = 0; i < gameListBeans.size(); i++) {
                    NewSearchShopData.DataBean.GameListBean gameListBean = gameListBeans.get(i);
                    // Only entries with bossType 2 become tags; any other entry is skipped.
                    if (gameListBean.getBossType() == 2) {
                        NewSearchHdItem newSearchHdItem = new NewSearchHdItem(mContext);
                        switch (gameListBean.getGameType()) {
                            case 1:
                                newSearchHdItem.setItemText(getString(com.eltalin.common.R.string.Full_reduction));
                                break;
                            case 2:
                                newSearchHdItem.setItemText(getString(com.eltalin.common.R.string.Full_gift));
                                break;
                            case 3:
                                newSearchHdItem.setItemText(getString(R.string.First_order_reduction));
                                break;
                            case 4:
                                newSearchHdItem.setItemText(getString(R.string.First_order_gift));
                                break;
                            default:
                                // For any other game type the tag shows (100 - type) / 10.0 before
                                // the discount mark; for example, type 20 gives 8.0.
                                newSearchHdItem.setItemText((100 - gameListBean.getGameType()) / 10.0 + getString(R.string.Discount_flag));
                                break;
                        }
                        flHd.addView(newSearchHdItem);
                    }
                }
            }
        } catch (Exception e) {
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(manager);
        // Each bind creates a new goods adapter for this shop's list, laid out horizontally.
        rvGoods.setAdapter(new NewSearchGoodsAdapter(item.getGoodsInfoVOList()));

        Glide.with(mContext).load(item.getImageUrl()).error(R.drawable.icon_no_pic).into(rImg);
        if (item.getIsWork() == 1) {
            rImgDY.setVisibility(View.GONE);
        } else {
            // Closed shops (isWork not 1) get an overlay icon chosen by language; open shops hide
            // it so a recycled row loses a stale overlay.
            Glide.with(mContext).load(IconUtil.getOffDutyIcon(sysSameLanguage)).into(rImgDY);
            rImgDY.setVisibility(View.VISIBLE);
        }
        // Taps on the shop image go to the item-child click listener that the adapter's owner
        // registers.
        helper.addOnClickListener(R.id.item_newsearch_rimg);
        helper.setText(R.id.item_newsearch_tv_star, item.getStar() + "");
        // A null language also takes the localized branch, because only an exact "cn" selects the
        // raw name.
        if (!"cn".equals(sysSameLanguage)) {
            helper.setText(R.id.item_newsearch_tv_shopname, LanguageUtils.getGsonString(item.getShopNameLang(), mContext));
        } else {
            helper.setText(R.id.item_newsearch_tv_shopname, item.getShopName());
        }
        helper.setText(R.id.item_newsearch_tv_xl, getString(com.eltalin.common.R.string.Monthly_Sale) + item.getMonthOrderCount());

        helper.setText(R.id.item_newsearch_tv_qs, getString(com.eltalin.common.R.string.charging_fee) + getString(com.eltalin.common.R.string.currency) + item.getStartFree());
        Double deliveryFee = 0.00;
        if (!TextUtils.isEmpty(shopDeliveryPriceType) && shopDeliveryPriceType.equals("3")) {
            //3距离计费
            double d = ShopUtils.getDistance(mContext, item.getLat() + "", item.getLng() + "");
            // Worked example: a distance of 5.3 with 3 free distance units gives 2.3, rounded up
            // to 3; with a fixed cost of 5 and 2 per unit the fee is 5 + 3 × 2 = 11. Within the
            // free distance only the fixed cost is charged.
            if (ValidateUtil.isAbsDouble(item.getWithinDistance()) && d > item.getWithinDistance()) {
                //超出免费配送公里数,使用派费计算方式
                //去掉免费的公里数
                double juli = JYMathDoubleUtils.sub(d, item.getWithinDistance());
                //向上取整
                juli = Math.ceil(juli);
                deliveryFee = JYMathDoubleUtils.add(JYMathDoubleUtils.str2Double(item.getFixedCost() + ""), JYMathDoubleUtils.mul(juli, item.getOneKmCost()));
            } else {
                deliveryFee = item.getFixedCost();
            }

        } else {
            //配送费一口价
            deliveryFee = item.getYunfei();
        }
        // A fee of zero or less is shown as free delivery instead of a number.
        if (deliveryFee <= 0) {
            helper.setText(R.id.item_newsearch_tv_ps, getString(com.eltalin.common.R.string.Free_distribution));
        } else {
            helper.setText(R.id.item_newsearch_tv_ps, getString(com.eltalin.common.R.string.Distribution) + deliveryFee);
        }
        try {
            Double juliKM = getJuli(item.getLat(), item.getLng());
            // 按每分钟500米估算，再加30分钟
            double time = DoubleUtil.div(juliKM * 1000, 500, 0);
            // Without a selected point (-1) neither a time nor a distance is shown.
            helper.setText(R.id.item_newsearch_tv_time, juliKM < 0 ? "" : DoubleUtil.sum(time, 30) + getString(com.eltalin.common.R.string.Minutes));
            helper.setText(R.id.item_newsearch_tv_jl, juliKM < 0 ? "" : juliKM + "km");
        } catch (Exception e) {
        }


    }

    private String getString(int res) {
        return GetTextUtil.getResText(mContext, res);
    }

    /**
     * 用户选择的位置
     */
    private String mLat = SharePreferenceMethodUtils.getUserSelectedLat();
    /**
     * Like the fields above, these are read once when the adapter is built.
     */
    private String mLng = SharePreferenceMethodUtils.getUserSelectedLng();

    /**
     * Returns -1 when no user point is stored; otherwise the result of getDistance passes through
     * DoubleUtil.changeDouble1 before it is returned.
     */
    private double getJuli(double lat, double lng) {
        if (!TextUtils.isEmpty(mLat) && !TextUtils.isEmpty(mLng)) {
            NaviLatLng naviLatLng = new NaviLatLng(lat, lng);
            NaviLatLng latLng = new NaviLatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
            return DoubleUtil.changeDouble1(getDistance(naviLatLng, latLng));
        } else {
            return -1;
        }
    }

    /**
     * Mean earth radius in kilometres, so getDistance returns kilometres.
     */
    private static final double EARTH_RADIUS = 6371.0;

    private static double rad(double deg) {
        // Converts degrees to radians; for example, 180 gives π.
        return deg * (Math.PI / 180.0);
    }

    /**
     * 通过经纬度获取距离(单位：千米)
     */
    public static double getDistance(NaviLatLng a, NaviLatLng b) {
        double lat1 = a.getLatitude();
        double radLat1 = rad(lat1);// 纬度
        double lon1 = a.getLongitude();
        double radLon1 = rad(lon1);// 经度
        double radLat2 = rad(b.getLatitude());
        double radLon2 = rad(b.getLongitude());
        // Spherical law of cosines: the central angle between the two points times the radius.
        // Rounding may take the cosine of two equal points just above 1, so it is capped at 1.
        return Math.acos(Math.min(1.0,
                Math.sin(radLat1) *
                        Math.sin(radLat2) +
                        Math.cos(radLat1) *
                                Math.cos(radLat2) *
                                Math.cos(radLon2 - radLon1))) *
                EARTH_RADIUS;
    }
}
