/*
 * One class serves both wallet calls, and each answer fills only its own fields. A balance answer
 * leaves mustPayMoney at 0.0 and orderNo null. A recharge answer leaves money at 0.0. A missing
 * status reads as 0.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * Answer of the wallet calls: the balance (ACTION_SHOP_WALLET) and a recharge order (WALLET_INI_SUBMIT).
 */
public class WalletBean {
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
        private double money;
        private double mustPayMoney;
        private String orderNo;

        public double getMoney() {
            return money;
        }

        public double getMustPayMoney() {
            return mustPayMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
