/*
 * Holds the settings answer; status is an int, so it reads 0 when absent, and info may be null, so
 * a reader must check getInfo before touching any setting. The settings are public fields with no
 * getters, and their types are uneven: some are Integer and many switch-like ones are String, so
 * the same kind of setting is read in two ways depending on the field.
 */
package com.eltalin.o2o.bean;

/**
 * Answer of the system settings: {status, info:{...}}. SysSettingUtils reads info's fields
 * directly; a field the server leaves out stays null.
 */
public class SysSettingsBean {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Public fields with no logic: any code can read or change them, and a change is seen by every
     * holder of the same InfoBean.
     */
    public static class InfoBean {
        /**
         * Integer settings: comparing one to an int unboxes it, which throws NullPointerException
         * when the server left that setting out.
         */
        public Integer isNewVersionPage;
        public Integer useOriginalMaterial;
        public Integer isOpenIntegral;
        public Integer hasOrder;
        public Integer deliveryRange;
        public Integer sellCountType;
        public Integer isAutoZhekouGood;
        public Integer isCashOnDelivery;
        public Integer runningDistanceRate;
        public Integer isRidingDistance;
        public Integer notPayAutoCancelOrderTime;
        /**
         * String settings from here down: compare them with equals, since == on two Strings
         * compares references.
         */
        public String isShowZhekouTip;
        public String urgentDeliveryPrice;
        public String exchangeRate;
        public String useMainCurrencyPay;
        public String awardAndSaleModel;
        public String shopDeliveryPriceType;
        public String currencyUnit;
        public String hasShowSellCount;
        public String integralPercent;
        public String paotuiWorkSetting;
        public String hasZiQuAward;
        public String hasDistributePopToWallet;
        public String deliveryTimeByDistance;
        public String hasMemberRecharge;
        public String hasDeliveryWorkDays;
        public String taxCalculationType;
        public String wxAliUseTri;
        public String hasMuchShopOrderSet;
        public String newUserOrderDiscountRate;
        public String squareShopMode;
        public String showSpecialShop;
        public String hasShopMaintainDeliveryTime;
        public String hasEmailLogin;
        public String taxCalculationModel;
        public String hasBrowseHistory;
        public String shopConsumeAvg;
        public String hasTimeDeliveryPrice;
        public String smsEncryptionTimes;
        public String isOpenPaypalDelayCallBack;
        public String platformServiceFee;
        public String hasShopMaxDiscountRate;
        public String hasGoodsPointNotDeliveryConf;
        public String taxRefundInstructionsOne;
        public String taxRefundInstructionsTwo;
        public String taxRefundIgnoreCity;
    }
}
