/*
 * Reuses ShopGoodsView and fills its preselection from the hosting Activity's intent.
 */
package com.eltalin.o2o.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

/**
 * The goods of one shop of an order from several shops (the shop is switched with initShopInfo). The goods
 * to show selected are the square's extras categoryId and goodsId, as ShopUtils.gotoShop gives them.
 */
public class NewAgentShopGoodsView extends ShopGoodsView {

    public NewAgentShopGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreInfo(Long shopId, Double distancePrice, int isWork) {
        // The view's context must be an Activity, or this cast throws. A missing extra gives null,
        // which matches no category or goods.
        Intent intent = ((Activity) getContext()).getIntent();
        setPreInfo(shopId, distancePrice, isWork, intent.getStringExtra("categoryId"), intent.getStringExtra("goodsId"));
    }
}
