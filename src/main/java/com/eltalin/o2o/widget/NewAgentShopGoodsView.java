package com.eltalin.o2o.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods of one shop of an order from several shops (the shop is switched with initShopInfo).
 */
public class NewAgentShopGoodsView extends ShopGoodsView {

    public NewAgentShopGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreInfo(Long shopId, Double distancePrice, int isWork) {
        setPreInfo(shopId, distancePrice, isWork, null, null);
    }
}
