/*
 * Holds the paid recharges that RechargeRecordListAdapter shows; status is a primitive int, so a
 * missing value reads as 0.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * Answer of WALLET_INI_HISTORY: the user's paid recharges. data is absent when there are none.
 */
public class ReChargeRecordBean {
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
        /**
         * A primitive double, so a missing amount shows as +0.00 in the adapter.
         */
        private double money;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public double getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
