/*
 * Holds a coupon list answer: status (an int, so 0 when absent), the error text and the coupons,
 * each with id, price and priceRang. The Double fields stay null when absent, so a caller must
 * check them before unboxing.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * A shop's coupons to claim, as the coupon dialog lists them.
 */
public class ShopRedPacketListBean {
    private int status;
    private String error;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Long id;
        private Double price;
        private Double priceRang;

        public Long getId() {
            return id;
        }

        public Double getPrice() {
            return price;
        }

        public Double getPriceRang() {
            return priceRang;
        }
    }
}
