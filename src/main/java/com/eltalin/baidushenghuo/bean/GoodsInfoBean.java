/*
 * A mutable holder for one order line, built either empty and filled by setters or all at once by
 * the seven-argument constructor. goodsAttrVals can only be set through that constructor and
 * isFreeGoods only through its setter, so a constructed line keeps isFreeGoods at 0.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * One goods line of an order as the order submit sends it: shop, goods, spec, attributes, unit
 * price, count and line total.
 */
public class GoodsInfoBean {
    private Long shopId;
    private Long goodsId;
    private Long goodsSpecsId;
    private String goodsAttrVals;
    private Double goodsPrice;
    private Integer totalCount;
    private double totalPrice;
    private int isFreeGoods;

    public GoodsInfoBean() {
    }

    public GoodsInfoBean(Long shopId, Long goodsId, Long goodsSpecsId, String goodsAttrVals, double goodsPrice, int totalCount, double totalPrice) {
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.goodsSpecsId = goodsSpecsId;
        this.goodsAttrVals = goodsAttrVals;
        this.goodsPrice = goodsPrice;
        this.totalCount = totalCount;
        // totalPrice is stored as passed, not computed; nothing here ties it to goodsPrice times
        // totalCount, so for 2.5 and 4 the caller must pass 10.0 itself.
        this.totalPrice = totalPrice;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSpecsId(Long goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setIsFreeGoods(int isFreeGoods) {
        this.isFreeGoods = isFreeGoods;
    }
}
