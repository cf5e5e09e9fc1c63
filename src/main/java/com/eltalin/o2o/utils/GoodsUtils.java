/*
 * Looks up the price of a cart item straight from its cart bean.
 */
package com.eltalin.o2o.utils;

import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;

/**
 * Goods prices.
 */
public class GoodsUtils {

    /** The unit price of a cart goods for the number wanted. */
    public static Double getGoodsPrice(int number, ShopCarBean bean) {
        // The same price comes back for any number: a quantity of 1 or of 10 both give
        // bean.getPrice().
        return bean.getPrice();
    }
}
