/*
 * Holds a parsed address-list answer: status, error text, type and the list of addresses. Each
 * address carries its contact, region parts, three address lines, coordinates, agent and default
 * flag. The classes have getters only, so callers can read but not change them.
 */
package com.eltalin.baidushenghuo.bean;

import java.util.List;

/**
 * The user's shipping addresses, as returned by the address list call.
 */
public class AddressListBean {
    private int status;
    private String error;
    private String type;
    /**
     * This is null, not an empty list, when the answer has no data field.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getType() {
        return type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Long id;
        private String buyer;
        private String telephone;
        private String country;
        private String province;
        private String city;
        private String county;
        private String address;
        private String address2;
        private String address3;
        /**
         * lat and lng are boxed, so an address without coordinates gives null, and unboxing it
         * into a double throws NullPointerException.
         */
        private Double lat;
        private Double lng;
        private Long agentId;
        /**
         * isDefault is an Integer flag, not a boolean; check it for null before unboxing or
         * compare it with equals.
         */
        private Integer isDefault;

        public Long getId() {
            return id;
        }

        public String getBuyer() {
            return buyer;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddress3() {
            return address3;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public Long getAgentId() {
            return agentId;
        }

        public Integer getIsDefault() {
            return isDefault;
        }
    }
}
