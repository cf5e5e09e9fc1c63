/*
 * Shows the coupons in the shop-coupon dialog with BaseQuickAdapter, one item_shop_coupon row
 * each. The claim button is registered as a child click, so the adapter's item-child click
 * listener handles taps on it.
 */
package com.eltalin.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.sys.sysCommon;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.bean.ShopRedPacketListBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * The coupons of the shop-coupon dialog: amount, the order amount it needs, and the claim button.
 */
public class ShopCouponDiloagAdapter extends BaseQuickAdapter<ShopRedPacketListBean.DataBean, BaseViewHolder> {

    public ShopCouponDiloagAdapter(List<ShopRedPacketListBean.DataBean> data) {
        super(R.layout.item_shop_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRedPacketListBean.DataBean item) {
        helper.setText(R.id.tv_price, sysCommon.getMoneyFlag(mContext) + item.getPrice());
        // The order amount a coupon needs is turned into text by
        // RedPacketListActivityV2.threshold.
        helper.setText(R.id.tv_price_rang, RedPacketListActivityV2.threshold(mContext, item.getPriceRang()));
        // Sends taps on tv_lingqu to the item-child click listener instead of the row's click.
        helper.addOnClickListener(R.id.tv_lingqu);
    }
}
