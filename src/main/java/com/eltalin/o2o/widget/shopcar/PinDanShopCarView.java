/*
 * A cart bar that shows the cart rows of every shop id in a list, instead of the rows of one shop.
 */
package com.eltalin.o2o.widget.shopcar;

import android.content.Context;
import android.util.AttributeSet;

import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;

import java.util.ArrayList;

/**
 * The cart bar of an order from several shops: it holds the rows of all the shops shown.
 */
public class PinDanShopCarView extends ShopCarView {
    private ArrayList<Long> showShops = new ArrayList<>();

    public PinDanShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowShops(ArrayList<Long> showShops) {
        // The caller's list is kept, not copied: ids added to it later count from the next refresh
        // on.
        this.showShops = showShops;
        refresh();
    }

    @Override
    protected boolean isShown(ShopCarBean bean) {
        return showShops.contains(bean.getShopId());
    }
}
