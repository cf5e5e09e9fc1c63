package com.eltalin.o2o.bean;

import java.util.List;

/**
 * A shop's coupons to claim, as the coupon dialog lists them.
 */
public class ShopRedPacketListBean {
    private int status;
    private List<DataBean> data;

    public static class DataBean {
        private Long id;
        private Double price;
        private Double priceRang;

        public Double getPrice() {
            return price;
        }

        public Double getPriceRang() {
            return priceRang;
        }
    }
}
