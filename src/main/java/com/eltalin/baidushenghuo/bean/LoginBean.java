/*
 * A parsed login or user-info answer with getters only: status, error text and an InfoBean holding
 * the user's token, names, phone, balance, red packet count, VIP expiry and passport details.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * Answer of the login (HOME_USER_LOGIN_BYPASSWORD) and user-info (MINE_USER_INFO_GET) calls: the user, and after a
 * login its token.
 */
public class LoginBean {
    private Integer status;
    private String error;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * token stays null when the answer has no token field.
         */
        private String token;
        private String username;
        private String name;
        private String tel;
        /**
         * money and redPacketNum are primitives, so absent values read as 0, while the boxed
         * vipExpireTime reads as null.
         */
        private double money;
        private int redPacketNum;
        private Long vipExpireTime;
        /**
         * These four passport fields have the same names as the passport values
         * ApiOrderActions.getOrderSubmit sends.
         */
        private String passportNo;
        private String passportLastName;
        private String passportFirstName;
        private String passportCountry;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public double getMoney() {
            return money;
        }

        public int getRedPacketNum() {
            return redPacketNum;
        }

        public Long getVipExpireTime() {
            return vipExpireTime;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public String getPassportLastName() {
            return passportLastName;
        }

        public String getPassportFirstName() {
            return passportFirstName;
        }

        public String getPassportCountry() {
            return passportCountry;
        }
    }
}
