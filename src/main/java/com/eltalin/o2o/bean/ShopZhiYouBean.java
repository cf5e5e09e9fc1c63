/*
 * Carries one fee rule as boxed values, so any getter can return null when its value was not
 * filled in, and callers must check before unboxing. Because the class is Serializable, a whole
 * rule can be put into an Intent or a Bundle; all of its fields are Serializable types too.
 */
package com.eltalin.o2o.bean;

import java.io.Serializable;

/**
 * A shop's direct-mail fee rule for a list of countries/regions: a fixed cost for the first pieces,
 * a price per further batch of pieces and the free-shipping thresholds.
 */
public class ShopZhiYouBean implements Serializable {
    private String countrys;
    private Double fixedCost;
    private Integer fixedPiece;
    private Integer prePiece;
    private Double prePrice;
    private Double freeYunFei;
    private Double freeYunFeiMoney;

    public String getCountrys() {
        return countrys;
    }

    public Double getFixedCost() {
        return fixedCost;
    }

    public Integer getFixedPiece() {
        return fixedPiece;
    }

    public Integer getPrePiece() {
        return prePiece;
    }

    public Double getPrePrice() {
        return prePrice;
    }

    public Double getFreeYunFei() {
        return freeYunFei;
    }

    public Double getFreeYunFeiMoney() {
        return freeYunFeiMoney;
    }
}
