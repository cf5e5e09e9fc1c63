/*
 * Groups the cart rows of one shop under that shop's id, name, image, isPeisong and isDaodian
 * values.
 */
package com.eltalin.baidushenghuo.o2o.shopCar;

import java.io.Serializable;
import java.util.List;

/**
 * The cart rows of one shop.
 */
public class ShopCarListBean implements Serializable {
    private Long shopId;
    private String shopName;
    private String shopNameLang;
    private String imageUrl;
    private Integer isPeisong;
    private Integer isDaodian;
    private List<ShopCarBean> goods;

    /**
     * Stores the goods list itself, not a copy, so later changes to that list show through
     * getGoods. shopNameLang isn't set here and stays null until setShopNameLang is called.
     */
    public ShopCarListBean(Long shopId, String shopName, String imageUrl, Integer isPeisong, Integer isDaodian,
                           List<ShopCarBean> goods) {
        this.shopId = shopId;
        this.shopName = shopName;
        this.imageUrl = imageUrl;
        this.isPeisong = isPeisong;
        this.isDaodian = isDaodian;
        this.goods = goods;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNameLang() {
        return shopNameLang;
    }

    public void setShopNameLang(String shopNameLang) {
        this.shopNameLang = shopNameLang;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsPeisong() {
        return isPeisong;
    }

    public Integer getIsDaodian() {
        return isDaodian;
    }

    /**
     * Returns the stored list, so callers that change it change this bean.
     */
    public List<ShopCarBean> getGoods() {
        return goods;
    }
}
