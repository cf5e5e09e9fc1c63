/*
 * A plain Serializable holder for one cart row, so a row can be put into an Intent or Bundle as a
 * Serializable extra. Every field is a boxed type and starts as null, so any field can be unset. A
 * caller that unboxes one, such as getNumber() into an int, throws NullPointerException on a null.
 * The shop fields at the top match the ones ShopCarListBean takes for each shop.
 */
package com.eltalin.baidushenghuo.o2o.shopCar;

import java.io.Serializable;

/**
 * One row of the cart: a goods of one shop with its chosen spec and attribute values and the number
 * bought. SysDBUtils keeps the rows, one per shop, goods, spec and attribute values; a row whose number
 * is 0 is no longer in the cart.
 */
public class ShopCarBean implements Serializable {
    /**
     * The shop fields are repeated on every row of that shop, and shopId is the first part of a
     * row's identity.
     */
    private Long shopId;
    private String shopName;
    private String shopNameLang;
    private String schoolName;
    private Long schoolId;
    private String imageUrl;
    private Integer isPeisong;
    private Integer isDaodian;
    private Double lat;
    private Double lng;
    private Double packetPrice;
    /**
     * goodsId, specsId and goodsAttrVals complete a row's identity, so two rows of the same goods
     * with different specs or attribute values are kept apart.
     */
    private Long goodsId;
    private String goodsName;
    private String goodsNameLang;
    private Long specsId;
    private String specsName;
    private String specsNameLang;
    /**
     * Public, so it can be read and set directly as well as read through getGoodsAttrVals; it has
     * no setter.
     */
    public String goodsAttrVals;
    /**
     * A boxed Integer, so null is distinct from 0; only 0 takes a row out of the cart.
     */
    private Integer number;
    private Integer limitCount;
    private Double price;
    private Double originalPrice;
    private Integer isZhekou;
    private Double goodsPacketPrice;
    private String weight;
    private Boolean isFreeGoods;
    private Double goodTaxRate;
    private Double goodsTaxMoney2;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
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

    /**
     * schoolName, schoolId, specsNameLang, limitCount, isFreeGoods and goodTaxRate have getters
     * but no setters here, so callers can read them but not set them through a method.
     */
    public String getSchoolName() {
        return schoolName;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getIsPeisong() {
        return isPeisong;
    }

    public void setIsPeisong(Integer isPeisong) {
        this.isPeisong = isPeisong;
    }

    public Integer getIsDaodian() {
        return isDaodian;
    }

    public void setIsDaodian(Integer isDaodian) {
        this.isDaodian = isDaodian;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getPacketPrice() {
        return packetPrice;
    }

    public void setPacketPrice(Double packetPrice) {
        this.packetPrice = packetPrice;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNameLang() {
        return goodsNameLang;
    }

    public void setGoodsNameLang(String goodsNameLang) {
        this.goodsNameLang = goodsNameLang;
    }

    public Long getSpecsId() {
        return specsId;
    }

    public void setSpecsId(Long specsId) {
        this.specsId = specsId;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public String getSpecsNameLang() {
        return specsNameLang;
    }

    public String getGoodsAttrVals() {
        return goodsAttrVals;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getIsZhekou() {
        return isZhekou;
    }

    public void setIsZhekou(Integer isZhekou) {
        this.isZhekou = isZhekou;
    }

    public Double getGoodsPacketPrice() {
        return goodsPacketPrice;
    }

    public void setGoodsPacketPrice(Double goodsPacketPrice) {
        this.goodsPacketPrice = goodsPacketPrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns Boolean, not boolean, so null, true and false are three distinct answers, and
     * testing a null result in an if throws NullPointerException.
     */
    public Boolean isFreeGoods() {
        return isFreeGoods;
    }

    public Double getGoodTaxRate() {
        return goodTaxRate;
    }

    public Double getGoodsTaxMoney2() {
        return goodsTaxMoney2;
    }

    public void setGoodsTaxMoney2(Double goodsTaxMoney2) {
        this.goodsTaxMoney2 = goodsTaxMoney2;
    }
}
