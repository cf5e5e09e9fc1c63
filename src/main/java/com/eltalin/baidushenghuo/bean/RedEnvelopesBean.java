/*
 * Holds the red-packet list answer as Gson reads it: status and error describe the call, and data
 * holds one DataBean per packet. The outer class and DataBean are both Serializable, so a whole
 * list can be written with Java serialization, for example into a Bundle. setData lets a caller
 * swap in a filtered or rebuilt list, and the DataBean setters let a caller build or change
 * packets by hand.
 */
package com.eltalin.baidushenghuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's red packets (coupons): the amount, the order amount they need, the end time and
 * whether they are used.
 */
public class RedEnvelopesBean implements Serializable {
    private int status;
    private String error;
    /**
     * Null, not empty, when the answer carries no data key, so a loop over getData needs a null
     * check.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field except choosed is boxed, so a packet missing a key returns null from getters
     * such as getPrice or getEndTime, and unboxing that value throws.
     */
    public static class DataBean implements Serializable {
        private Long id;
        private Long endTime;
        private Integer isUsed;
        /**
         * A primitive with a setter and no getter. It reads as false when the answer lacks the
         * key, and it survives serialization with the rest of the packet.
         */
        private boolean choosed;
        private Double priceRang;
        private Double price;
        private Long shopId;
        private Integer packetType;
        private String shopUsername;

        /**
         * A caller can build an empty packet here and fill it through the setters.
         */
        public DataBean() {
        }

        public Long getId() {
            return id;
        }

        public Double getPrice() {
            return price;
        }

        public Double getPriceRang() {
            return priceRang;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public Integer getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(Integer isUsed) {
            this.isUsed = isUsed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public void setPriceRang(Double priceRang) {
            this.priceRang = priceRang;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Long getShopId() {
            return shopId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public void setPacketType(Integer packetType) {
            this.packetType = packetType;
        }

        public void setShopUsername(String shopUsername) {
            this.shopUsername = shopUsername;
        }
    }
}
