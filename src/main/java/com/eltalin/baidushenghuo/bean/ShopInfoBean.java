/*
 * Wraps one shop's details as Gson reads them: status and error describe the call, and InfoBean
 * holds the shop itself, from position and fees to delivery windows and mail options. Every shop
 * field is boxed, so any key the answer omits comes back as null rather than zero. InfoBean and
 * the nested CityAgentBean are Serializable, so a shop can be handed on with Java serialization,
 * but the outer wrapper is not.
 */
package com.eltalin.baidushenghuo.bean;

import com.eltalin.o2o.bean.ShopZhiYouBean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's details (HOME_SHOP_INFO): status, error and the shop in info.
 */
public class ShopInfoBean {
    /**
     * An Integer, so comparing it with == to an int unboxes it, and that throws when the answer
     * had no status.
     */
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

    /**
     * Has no setters. Gson fills the fields by reflection, so a shop changes only when a new
     * answer is read.
     */
    public static class InfoBean implements Serializable {
        private Long id;
        private Long agentId;
        private String shopName;
        private String shopNameLang;
        private String imageUrl;
        private Integer isWork;
        /**
         * Kept as Double, so a shop without coordinates gives null from getLat and getLng, and
         * arithmetic on them needs a null check first.
         */
        private Double lat;
        private Double lng;
        private Double yunfei;
        private Double startFree;
        private Double packetPrice;
        private Double distancePrice;
        private Double fixedCost;
        private Double withinDistance;
        private Double oneKmCost;
        private Double freeYunFei;
        private Double freeYunFeiMoney;
        private Integer isPeiSong;
        private Integer isDaoDian;
        private Integer isAppointment;
        private String appointAfterDate;
        private String appointAfterTime;
        private String expectDeliveryTime;
        private String username;
        private String telephone;

        public Long getId() {
            return id;
        }

        public Long getAgentId() {
            return agentId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopNameLang() {
            return shopNameLang;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getIsWork() {
            return isWork;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public Double getYunfei() {
            return yunfei;
        }

        public Double getStartFree() {
            return startFree;
        }

        public Double getPacketPrice() {
            return packetPrice;
        }

        public Double getDistancePrice() {
            return distancePrice;
        }

        public Double getFixedCost() {
            return fixedCost;
        }

        public Double getWithinDistance() {
            return withinDistance;
        }

        public Double getOneKmCost() {
            return oneKmCost;
        }

        public Double getFreeYunFei() {
            return freeYunFei;
        }

        public Double getFreeYunFeiMoney() {
            return freeYunFeiMoney;
        }

        public Integer getIsPeiSong() {
            return isPeiSong;
        }

        public Integer getIsDaoDian() {
            return isDaoDian;
        }

        public Integer getIsAppointment() {
            return isAppointment;
        }

        public String getAppointAfterDate() {
            return appointAfterDate;
        }

        public String getAppointAfterTime() {
            return appointAfterTime;
        }

        public String getExpectDeliveryTime() {
            return expectDeliveryTime;
        }

        /** The shop's account, its peer in chat. */
        public String getUsername() {
            return username;
        }

        public String getTelephone() {
            return telephone;
        }

        /**
         * Declared after the getters above. Field order has no effect on how Gson reads them.
         */
        private Integer openTaxRefund;
        /**
         * This is the nested ShopInfoBean.CityAgentBean, with a fee and delivery windows. It is a
         * different class from the CityAgentBean in the order package, which has the same name but
         * other fields.
         */
        private CityAgentBean cityAgent;
        private Integer canZhiYou;
        /**
         * ShopZhiYouBean comes from another package. This list serializes with InfoBean only if
         * its elements are Serializable too.
         */
        private List<ShopZhiYouBean> shopPostSets;
        private Integer isSelfPost;
        private Double shopTaxRate;
        private String address;
        private String deliveryTime;
        private String deliveryWorkDays;
        private Integer showDeliveryDays;
        /**
         * A String, unlike the Integer flags, so it must be compared as text, for example
         * "1".equals(getCanDeliveryDays()).
         */
        private String canDeliveryDays;

        /** 1: the shop offers tax refunds. */
        public Integer getOpenTaxRefund() {
            return openTaxRefund;
        }

        public CityAgentBean getCityAgent() {
            return cityAgent;
        }

        /** 1: the shop sends goods by direct mail. */
        public Integer getCanZhiYou() {
            return canZhiYou;
        }

        /** The direct-mail fee rules. */
        public List<ShopZhiYouBean> getShopPostSets() {
            return shopPostSets;
        }

        public Integer getIsSelfPost() {
            return isSelfPost;
        }

        public Double getShopTaxRate() {
            return shopTaxRate;
        }

        public String getAddress() {
            return address;
        }

        /** The delivery windows, "HH:mm-HH:mm,...". */
        public String getDeliveryTime() {
            return deliveryTime;
        }

        /** The weekdays it delivers on, 0 Sunday to 6 Saturday (e.g. "1,2,3,4,5"). */
        public String getDeliveryWorkDays() {
            return deliveryWorkDays;
        }

        public Integer getShowDeliveryDays() {
            return showDeliveryDays;
        }

        /** "1": today can be booked. */
        public String getCanDeliveryDays() {
            return canDeliveryDays;
        }
    }

    /** The shop's city agent: the platform fee and its delivery windows. */
    public static class CityAgentBean implements Serializable {
        /**
         * Boxed, so an agent whose answer has no fee gives null.
         */
        private Double platformServiceFee;
        /**
         * The agent's own windows, held apart from the shop's deliveryTime field. Which one
         * applies is decided by the code that reads them.
         */
        private String deliveryTime;

        public Double getPlatformServiceFee() {
            return platformServiceFee;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }
    }
}
