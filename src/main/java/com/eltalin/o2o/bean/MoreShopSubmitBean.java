/*
 * Describes one shop in an order that covers several shops. It has only setters: it is filled in
 * and sent, never read here.
 */
package com.eltalin.o2o.bean;

import com.eltalin.baidushenghuo.bean.GoodsInfoBean;

import java.util.List;

/**
 * The goods of one shop in an order over several shops.
 */
public class MoreShopSubmitBean {
    private String shopId;
    private List<GoodsInfoBean> goods;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoods(List<GoodsInfoBean> goods) {
        this.goods = goods;
    }
}
