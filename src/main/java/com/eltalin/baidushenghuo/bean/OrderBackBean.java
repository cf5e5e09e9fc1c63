/*
 * Gson fills these fields by name from the order-submit answer. status and mustPayMoney are
 * primitives, so a key the answer omits reads as 0 and 0.0, while error, info and orderNo read as
 * null.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * Answer of an order submit: the order number and the amount to pay.
 */
public class OrderBackBean {
    private int status;
    private String error;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private double mustPayMoney;
        private String orderNo;

        public double getMustPayMoney() {
            return mustPayMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
