/*
 * Gson reads one DataBean per order, holding its number, shop, total, paid flag, creation time and
 * any send-back reason. totalPrice and isPaid are primitives, so an order missing them reads as
 * 0.0 and 0, which cannot be told apart from values actually sent as zero. createTime stays the
 * String the answer gives.
 */
package com.eltalin.baidushenghuo.bean.order;

import java.util.List;

/**
 * Answer of the user's order list (ORDER_ORDER_LIST).
 */
public class OrderListBean {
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
        private String orderNo;
        private String shopName;
        private double totalPrice;
        private int isPaid;
        private String createTime;
        private String reBackReason;

        public String getOrderNo() {
            return orderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getIsPaid() {
            return isPaid;
        }

        public String getCreateTime() {
            return createTime;
        }

        /** Why the shop sent the order back; null unless it did. */
        public String getReBackReason() {
            return reBackReason;
        }
    }
}
