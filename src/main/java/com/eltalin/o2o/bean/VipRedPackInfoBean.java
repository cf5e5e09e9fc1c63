/*
 * Holds the VIP offer answer: status and info, whose id, counts, prices, days and priceRang are
 * all boxed and so may be null.
 */
package com.eltalin.o2o.bean;

/**
 * Answer of the VIP offer: the membership price and the red packets that come with it.
 */
public class VipRedPackInfoBean {
    /**
     * An Integer, unlike the int status of the other answers, so it is null when absent and a test
     * such as status == 1 must check for null first.
     */
    private Integer status;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private Long id;
        private Integer totalCounts;
        private Double price;
        private Double vipOpenPrice;
        private Integer canUseDays;
        private Double priceRang;

        public Long getId() {
            return id;
        }

        public Integer getTotalCounts() {
            return totalCounts;
        }

        public Double getPrice() {
            return price;
        }

        public Double getVipOpenPrice() {
            return vipOpenPrice;
        }

        public Integer getCanUseDays() {
            return canUseDays;
        }

        public Double getPriceRang() {
            return priceRang;
        }
    }
}
