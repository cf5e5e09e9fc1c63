/*
 * Reads and writes single app settings, each method tying one SharePreferenceKey constant to one
 * value type. Every call goes through prefs(), which returns the static
 * SharePreferenceUtils.preferences, so initSharePreferenceUtils has to run first to bind that
 * field. Getters return a fixed default when the key is absent. Each putter opens its own Editor
 * and calls apply(), so the next read in the process sees the new value at once while the disk
 * write happens later. No two values are ever saved in one edit.
 */
package com.eltalin.baidushenghuo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltalin.baidushenghuo.data.SharePreferenceKey;

/**
 * Typed static access to the app's one preferences file (SharePreferenceUtils.FILE_NAME), one
 * SharePreferenceKey per value. A value is read with the same type it is written with.
 */
public class SharePreferenceMethodUtils {

    private static SharedPreferences prefs() {
        // The field is read again on every call rather than kept here, so all methods use whatever
        // SharePreferenceUtils last bound.
        return SharePreferenceUtils.preferences;
    }

    public static String getAccessToken() {
        // Gives "" when the key is absent. putAccessToken, at the end of the class, writes this
        // same key.
        return prefs().getString(SharePreferenceKey.access_token, "");
    }

    public static String getApiVersion() {
        // The matching writer has a different name: putSysApiVersion stores SYS_API_VERSION.
        return prefs().getString(SharePreferenceKey.SYS_API_VERSION, "");
    }

    public static String getAppPostDownloadUrl() {
        // Written by putAppPostDownloadUrl. getHasAppPostDownloadUrl reads a separate key,
        // APP_POSTDOWNLOAD_URL, so each value changes on its own.
        return prefs().getString(SharePreferenceKey.APP_POSTDOWNLOAD_URL_CONTENT, "");
    }

    public static String getAppShopDownloadUrl() {
        // Written by putAppShopDownloadUrl. It is kept apart from APP_SHOPDOWNLOAD_URL, which
        // getHasAppShopDownloadUrl reads.
        return prefs().getString(SharePreferenceKey.APP_SHOPDOWNLOAD_URL_CONTENT, "");
    }

    public static String getAwardAndSaleModel() {
        // Written by putAwardAndSaleModel. Both sides use string, and the default is "".
        return prefs().getString(SharePreferenceKey.AWARD_AND_SALE_MODEL, "");
    }

    public static String getChangedUrl() {
        return prefs().getString(SharePreferenceKey.CHANGEED_URL, "");
    }

    /** Stored as an int by putDeliveryRange; given as its text. */
    public static String getDeliveryRange() {
        // The int default 5 is also converted to text, so an empty store gives "5" and
        // putDeliveryRange(12) gives "12". If the key ever held a string, getInt would throw
        // ClassCastException instead of falling back to 5.
        return String.valueOf(prefs().getInt(SharePreferenceKey.DELIVERY_RANGE, 5));
    }

    public static String getDrawbackOrNo() {
        // DRAWBACKORNO, DRAWBACK_TRIP and DRAWBACK_TRIP_TWO are three separate string keys. Each
        // is written only by the putter with the same suffix.
        return prefs().getString(SharePreferenceKey.DRAWBACKORNO, "");
    }

    public static String getDrawbackTrip() {
        return prefs().getString(SharePreferenceKey.DRAWBACK_TRIP, "");
    }

    public static String getDrawbackTripTwo() {
        return prefs().getString(SharePreferenceKey.DRAWBACK_TRIP_TWO, "");
    }

    public static String getHasAppPostDownloadUrl() {
        // Reads APP_POSTDOWNLOAD_URL, which putHasAppPostDownloadUrl writes. This is not the
        // _CONTENT key behind getAppPostDownloadUrl.
        return prefs().getString(SharePreferenceKey.APP_POSTDOWNLOAD_URL, "");
    }

    public static String getHasAppShopDownloadUrl() {
        // Reads APP_SHOPDOWNLOAD_URL, which putHasAppShopDownloadUrl writes, and is independent of
        // getAppShopDownloadUrl.
        return prefs().getString(SharePreferenceKey.APP_SHOPDOWNLOAD_URL, "");
    }

    public static String getHasPaotui() {
        // putHasPaotui is the writer. putPaotuiWork stores PAOTUI_ISWORK, a different key, so it
        // does not change what this returns.
        return prefs().getString(SharePreferenceKey.HAS_PAOTUI, "");
    }

    public static String getHasDeliveryTimeByDistance() {
        // Paired with putHasDeliveryTimeByDistance; both are string-typed and the default is "".
        return prefs().getString(SharePreferenceKey.HAS_DELIVERYTIMEBYDISTANCE, "");
    }

    public static String getHasHXChart() {
        // Paired with putHasHXChart, with "" when unset.
        return prefs().getString(SharePreferenceKey.HAS_HX_CHART, "");
    }

    public static String getHasMuchShopOrderSet() {
        // Paired with putHasMuchShopOrderSet.
        return prefs().getString(SharePreferenceKey.HAS_MUCHSHOP_ORDERSET, "");
    }

    /** 1: the new (V2) pages, e.g. the goods detail; 0: the older ones. */
    public static int getIsNewVersionPage() {
        // Read with getInt, so only the int putter putIsNewVersionPage fits this key. The value is
        // 0 until that putter runs.
        return prefs().getInt(SharePreferenceKey.IS_NEW_VERSION_PAGE, 0);
    }

    public static int getHasOrder() {
        // Unlike the other int settings here, HAS_ORDER defaults to 1. A fresh store reads 1 until
        // putHasOrder saves another value, so putHasOrder(0) is needed to get 0.
        return prefs().getInt(SharePreferenceKey.HAS_ORDER, 1);
    }

    public static String getHasShopMaintainDeliveryTime() {
        // Paired with putHasShopMaintainDeliveryTime.
        return prefs().getString(SharePreferenceKey.HAS_SHOPMAINTAIN_DELIVERYTIME, "");
    }

    public static String getHasShowDeliveryDaysSet() {
        // Paired with putHasShowDeliveryDaysSet.
        return prefs().getString(SharePreferenceKey.HAS_SHOWDELIVERYDAYS_SET, "");
    }

    public static String getHasTipMoney() {
        // Paired with putHasTipMoney.
        return prefs().getString(SharePreferenceKey.HAS_TIPMONEY, "");
    }

    public static String getHasWeightCost() {
        // HASWEIGHTCOST has no underscore in its constant name, and putHasWeightCost writes that
        // same constant.
        return prefs().getString(SharePreferenceKey.HASWEIGHTCOST, "");
    }

    public static String getHasZQProtocol() {
        return prefs().getString(SharePreferenceKey.HAS_ZQPROTOCOL, "");
    }

    public static String getHavePlatformServiceFee() {
        // The getter and putHavePlatformServiceFee share the key IS_HAVEPLATFORMSERVICEFEE, even
        // though their names start with "Have" rather than "Is".
        return prefs().getString(SharePreferenceKey.IS_HAVEPLATFORMSERVICEFEE, "");
    }

    public static String getIntegralPercent() {
        // INTEGRALPERCENT is kept as a string even though it reads like a number. Callers get ""
        // when it is unset, which Integer.parseInt or Double.parseDouble would reject.
        return prefs().getString(SharePreferenceKey.INTEGRALPERCENT, "");
    }

    public static String getInternationalLanguage() {
        // Paired with putInternationalLanguage. This is a different key from sameLanguage, which
        // getSysSameLanguage reads.
        return prefs().getString(SharePreferenceKey.INTERNATIONAL_LANGUAGE_TYPE, "");
    }

    public static String getIsBusinessDistrict() {
        return prefs().getString(SharePreferenceKey.IS_BUSINESS_DISTRICT, "");
    }

    public static String getIsFirstOrderCutCanUseWithOtherCut() {
        // Paired with putIsFirstOrderCutCanUseWithOtherCut.
        return prefs().getString(SharePreferenceKey.IS_FIRSTORDERCUTCANUSEWITHOTHERCUT, "");
    }

    /** Written by putIsInstalledLanguage once a language has been chosen. */
    public static boolean getIsInstalled() {
        // Stays false until putIsInstalledLanguage(true). The key is stored as a boolean, so
        // writing it with any other type would make this getBoolean throw ClassCastException.
        return prefs().getBoolean(SharePreferenceKey.isInstalled, false);
    }

    public static String getIsInternationalUseNative() {
        // Paired with putIsInternationalUseNative.
        return prefs().getString(SharePreferenceKey.IS_INTERNATIONAL_USENATIVE, "");
    }

    public static String getIsMTStyle() {
        return prefs().getString(SharePreferenceKey.IS_MTSTYLE, "");
    }

    public static int getIsOpenIntegral() {
        // Int setting with default 0, written by putIsOpenIntegral.
        return prefs().getInt(SharePreferenceKey.IS_OPEN_INTEGRAL, 0);
    }

    public static String getIsPSOnlyShowMnthAndDay() {
        return prefs().getString(SharePreferenceKey.IS_PS_ONLYSHOW_MNTHANDDAY, "");
    }

    public static String getIsPsTimeChoicePeriod() {
        // IS_PSTIME_CHOICEPERIOD and IS_PSTIME_CHOICEPERIOD_TIME are two separate string keys,
        // each with its own getter and putter.
        return prefs().getString(SharePreferenceKey.IS_PSTIME_CHOICEPERIOD, "");
    }

    public static String getIsPsTimeChoicePeriodTime() {
        return prefs().getString(SharePreferenceKey.IS_PSTIME_CHOICEPERIOD_TIME, "");
    }

    public static int getIsRedingDistance() {
        // Int with default 0, written by putIsRedingDistance. The constant's spelling must match
        // on both sides, since they share it.
        return prefs().getInt(SharePreferenceKey.IS_REDING_DISTANCE, 0);
    }

    public static String getIsShopHasCenterBanner() {
        return prefs().getString(SharePreferenceKey.IS_SHOPHASCENTERBANNER, "");
    }

    public static String getIsShowEgglaStyle() {
        return prefs().getString(SharePreferenceKey.IS_SHOW_EGGLASTYLE, "");
    }

    public static String getIsShowInternational() {
        // Paired with putIsShowInternational, a string key like most settings here.
        return prefs().getString(SharePreferenceKey.IS_SHOW_INTERNATIONAL, "");
    }

    public static String getIsShowZhekouTip() {
        return prefs().getString(SharePreferenceKey.IS_SHOW_ZHEKOU_TIP, "");
    }

    public static String getIsUseNetCheckOveRrange() {
        // Paired with putIsUseNetCheckOveRrange, whose name carries the same spelling.
        return prefs().getString(SharePreferenceKey.IS_USENETCHECK_OVERRANGE, "");
    }

    public static int getRunningDistanceRate() {
        // Int with default 0, written by putRunningDistanceRate. Reading it as a string would
        // throw ClassCastException.
        return prefs().getInt(SharePreferenceKey.RUNNING_DISTANCE_RATE, 0);
    }

    public static String getShareName() {
        return prefs().getString(SharePreferenceKey.name, "");
    }

    public static String getShareTelPhone() {
        return prefs().getString(SharePreferenceKey.telPhone, "");
    }

    public static String getShareUserDefaultAddress() {
        // The USER_DEFAULT_* values (address, address2, city, country, delivery id, name and
        // phone, lat, lng, province) are each written by their own putShareUserDefault* call with
        // its own apply(). A read made while a caller is partway through the set can therefore mix
        // old and new fields.
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_ADDRESS, "");
    }

    public static String getShareUserDefaultAddress2() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_ADDRESS2, "");
    }

    public static String getShareUserDefaultCity() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_CITY, "");
    }

    public static String getShareUserDefaultCountry() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_COUNTRY, "");
    }

    public static String getShareUserDefaultDeliveryID() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_DELIVERY_ID, "");
    }

    public static String getShareUserDefaultDeliveryName() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_DELIVERY_NAME, "");
    }

    public static String getShareUserDefaultDeliveryPhone() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_DELIVERY_PHONE, "");
    }

    public static String getShareUserDefaultLAT() {
        // Latitude is kept as text and is "" when unset, which Double.parseDouble would reject
        // with NumberFormatException.
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_LAT, "");
    }

    public static String getShareUserDefaultLNG() {
        // Longitude, kept as text with "" when unset, just like getShareUserDefaultLAT.
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_LNG, "");
    }

    public static String getShareUserDefaultProvince() {
        return prefs().getString(SharePreferenceKey.USER_DEFAULT_PROVINCE, "");
    }

    public static String getShareUserName() {
        // Reads the username key, which putShareUserName at the end of the class writes.
        return prefs().getString(SharePreferenceKey.username, "");
    }

    public static String getShareUserType() {
        return prefs().getString(SharePreferenceKey.user_type, "");
    }

    public static String getShopDeliveryPriceType() {
        // Paired with putShopDeliveryPriceType.
        return prefs().getString(SharePreferenceKey.SHOP_DELIVERY_PRICE_TYPE, "");
    }

    public static String getSquareShopMode() {
        return prefs().getString(SharePreferenceKey.SQUARE_SHOPMODE, "");
    }

    public static String getSysSameLanguage() {
        // Falls back to "cn", the same fallback LanguageUtils uses for its own language lookup.
        // putSysSameLanguage writes this key.
        return prefs().getString(SharePreferenceKey.sameLanguage, "cn");
    }

    public static String getTXIMAppId() {
        // TX_IM_APPID and TX_IM_INITSUCCESS are both strings, written by putTXIMAppId and
        // putTXIMInitSuccess.
        return prefs().getString(SharePreferenceKey.TX_IM_APPID, "");
    }

    public static String getTXIMInitSuccess() {
        return prefs().getString(SharePreferenceKey.TX_IM_INITSUCCESS, "");
    }

    public static String getTaxCalculationModel() {
        // The four tax keys (model, type, refund amount, refund ignore city) are plain strings,
        // each with its own putter of the same name.
        return prefs().getString(SharePreferenceKey.TAX_CALCULATIONMODEL, "");
    }

    public static String getTaxCalculationType() {
        return prefs().getString(SharePreferenceKey.TAXCALCULATION_TYPE, "");
    }

    public static String getTaxRefundAmount() {
        return prefs().getString(SharePreferenceKey.TAXREFUNDAMOUNT, "");
    }

    public static String getTaxRefundIgnoreCity() {
        return prefs().getString(SharePreferenceKey.TAXREFUNDIGNORECITY, "");
    }

    public static String getUrgentDeliveryPrice() {
        // Paired with putUrgentDeliveryPrice. It is a string, so a price comes back as text and ""
        // when unset.
        return prefs().getString(SharePreferenceKey.URGENT_DELIVERY_PRICE, "");
    }

    public static String getUserLocationCity() {
        // USER_LOCATION_CITY, written by putUserLocationCity, is separate from USER_SELECTED_CITY,
        // so the located city and the selected city can differ.
        return prefs().getString(SharePreferenceKey.USER_LOCATION_CITY, "");
    }

    public static String getUserSelectCity(String defValue) {
        // The only getter whose default comes from the caller. The default is passed straight to
        // getString, so getUserSelectCity(null) returns null when nothing is saved.
        return prefs().getString(SharePreferenceKey.USER_SELECTED_CITY, defValue);
    }

    public static String getUserSelectLocationShopId() {
        // Paired with putUserSelectLocationShopId.
        return prefs().getString(SharePreferenceKey.USER_SELECTED_LOCATION_SHOPID, "");
    }

    public static String getUserSelectedLat() {
        // USER_SELECTED_LAT/LNG are kept apart from USER_LOCATION_LAT/LNG and
        // USER_DEFAULT_LAT/LNG, so updating one pair leaves the other two unchanged.
        return prefs().getString(SharePreferenceKey.USER_SELECTED_LAT, "");
    }

    public static String getUserSelectedLng() {
        return prefs().getString(SharePreferenceKey.USER_SELECTED_LNG, "");
    }

    /** Binds the app's preferences file; SharePreferenceUtils' constructor does the same. */
    public static void initSharePreferenceUtils(Context context) {
        // The new object is thrown away at once; only its constructor's effect on the static
        // preferences field counts. Calling this again runs that binding again.
        new SharePreferenceUtils(context);
    }

    public static void putAddGoodsRequiredTwoCalss(String value) {
        // Every putter below follows the same steps: a new Editor, one put, then apply(). Passing
        // null to putString removes the key, so the matching getter then returns its default.
        prefs().edit().putString(SharePreferenceKey.ADDGOODS_REQUIREDTWOCALSS, value).apply();
    }

    public static void putAppDownloadUrl(String value) {
        // APP_DOWNLOADURL_CONTENT, stored here, and APP_DOWNLOADURL, stored by
        // putHasAppDownloadUrl, are two different keys.
        prefs().edit().putString(SharePreferenceKey.APP_DOWNLOADURL_CONTENT, value).apply();
    }

    public static void putAppPostDownloadUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.APP_POSTDOWNLOAD_URL_CONTENT, value).apply();
    }

    public static void putAppShopDownloadUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.APP_SHOPDOWNLOAD_URL_CONTENT, value).apply();
    }

    public static void putAwardAndSaleModel(String value) {
        prefs().edit().putString(SharePreferenceKey.AWARD_AND_SALE_MODEL, value).apply();
    }

    public static void putBMXXShowBanner(String value) {
        prefs().edit().putString(SharePreferenceKey.BIANMINXINXI_SHOW_BANNER, value).apply();
    }

    public static void putBannerStyle(String value) {
        // BANNER_STYLE is separate from BANNER_SHOW_TYPE, which putUserBannerShowType writes.
        prefs().edit().putString(SharePreferenceKey.BANNER_STYLE, value).apply();
    }

    public static void putClickIndexGoodsToShopInfo(String value) {
        prefs().edit().putString(SharePreferenceKey.CLICKINDEXGOODS_TOSHOPINFO, value).apply();
    }

    public static void putComplainPhone(String value) {
        // Writes HAS_COMPLAIN_PHONE, a key whose name does not follow the method name.
        // HAS_COMPLAIN_TRIP and HAS_COMPLAIN belong to putComplainTrip and putHasComplain.
        prefs().edit().putString(SharePreferenceKey.HAS_COMPLAIN_PHONE, value).apply();
    }

    public static void putComplainTrip(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_COMPLAIN_TRIP, value).apply();
    }

    public static void putCurrencyUnit(String value) {
        prefs().edit().putString(SharePreferenceKey.CURRENCY_UNIT, value).apply();
    }

    public static void putDeliveryNote(String value) {
        prefs().edit().putString(SharePreferenceKey.DELIVERY_NOTE, value).apply();
    }

    public static void putDeliveryRange(int value) {
        // Stored as an int and read back as text by getDeliveryRange. For example,
        // putDeliveryRange(0) makes that getter return "0", not its default "5".
        prefs().edit().putInt(SharePreferenceKey.DELIVERY_RANGE, value).apply();
    }

    public static void putDelivery_flag(String value) {
        prefs().edit().putString(SharePreferenceKey.DELIVERY_FLAG, value).apply();
    }

    public static void putDrawbackOrNo(String value) {
        prefs().edit().putString(SharePreferenceKey.DRAWBACKORNO, value).apply();
    }

    public static void putDrawbackTrip(String value) {
        prefs().edit().putString(SharePreferenceKey.DRAWBACK_TRIP, value).apply();
    }

    public static void putDrawbackTripTwo(String value) {
        prefs().edit().putString(SharePreferenceKey.DRAWBACK_TRIP_TWO, value).apply();
    }

    public static void putExchangeRate(String value) {
        // The exchange rate is kept as a string, so it stays exactly as given and is not rounded
        // through a double.
        prefs().edit().putString(SharePreferenceKey.EXCHANGE_RATE, value).apply();
    }

    public static void putGoogleH5Url(String value) {
        prefs().edit().putString(SharePreferenceKey.GOOGLEMAPURL, value).apply();
    }

    public static void putGoogleStaticApiKey(String value) {
        prefs().edit().putString(SharePreferenceKey.GOOGLE_STATIC_API, value).apply();
    }

    public static void putHasAgainOrder(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_AGAIN_ORDER, value).apply();
    }

    public static void putHasAppDownloadUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.APP_DOWNLOADURL, value).apply();
    }

    public static void putHasAppPostDownloadUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.APP_POSTDOWNLOAD_URL, value).apply();
    }

    public static void putHasAppShopDownloadUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.APP_SHOPDOWNLOAD_URL, value).apply();
    }

    public static void putHasBangban(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_BANGBAN, value).apply();
    }

    public static void putHasBotBanner(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_BOTTOM_BANNER, value).apply();
    }

    public static void putHasBrowseHistory(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_BROWSEHISTORY, value).apply();
    }

    public static void putHasBuzzCodeAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_BUZZCODEADDRESS, value).apply();
    }

    public static void putHasChongzhi(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_CHONG_ZHI, value).apply();
    }

    public static void putHasComplain(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_COMPLAIN, value).apply();
    }

    public static void putHasCoupon(String value) {
        // Writes SHOP_HAS_COUPON. putHaveCoupon writes HAS_COUPON, a different key, so each call
        // changes only its own value.
        prefs().edit().putString(SharePreferenceKey.SHOP_HAS_COUPON, value).apply();
    }

    public static void putHasDaigou(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_DAIGOU, value).apply();
    }

    public static void putHasDeliveryTimeByDistance(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_DELIVERYTIMEBYDISTANCE, value).apply();
    }

    public static void putHasDeliveryWorkDays(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_DELIVERYWORKDAYS, value).apply();
    }

    public static void putHasDistributePopToWallet(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_DISTRIBUTE_POPTO_WALLET, value).apply();
    }

    public static void putHasEmailLogin(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_EMAILLOGIN, value).apply();
    }

    public static void putHasFenxiao(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_FEN_XIAO, value).apply();
    }

    public static void putHasFindGoodDishes(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_FINDGOODDISHES, value).apply();
    }

    public static void putHasGoodsPointNotDeliveryConf(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_GOODSPOINT_NOTDELIVERYCONF, value).apply();
    }

    public static void putHasHXChart(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_HX_CHART, value).apply();
    }

    public static void putHasHealthCertificate(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_HEALTH_CERT, value).apply();
    }

    public static void putHasHomeLocation(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_HOME_LOCATION, value).apply();
    }

    public static void putHasHuoyun(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_HUOYUN, value).apply();
    }

    public static void putHasIconManager(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ICONMANAGER, value).apply();
    }

    public static void putHasIndustry(String value) {
        // Writes INDEX_HAS_INDUSTRY, whose constant name does not follow the method name.
        prefs().edit().putString(SharePreferenceKey.INDEX_HAS_INDUSTRY, value).apply();
    }

    public static void putHasMemberRecharge(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_MEMBERRECHARGE, value).apply();
    }

    public static void putHasMinePageGallery(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_MINE_PAGE_GALLERY, value).apply();
    }

    public static void putHasMuchShopOrderSet(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_MUCHSHOP_ORDERSET, value).apply();
    }

    public static void putHasNewUserRedPacket(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_NEW_USER_RED_PACKET, value).apply();
    }

    public static void putHasOnenessFenXiao(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ONENESS_FEN_XIAO, value).apply();
    }

    public static void putHasOnlyWXLogin(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ONLY_WX_LOGIN, value).apply();
    }

    public static void putHasOpenBoxCartoon(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_OPENBOX_CARTOON, value).apply();
    }

    public static void putHasOrder(int value) {
        // Int key read by getHasOrder, whose default is 1 rather than 0.
        prefs().edit().putInt(SharePreferenceKey.HAS_ORDER, value).apply();
    }

    public static void putHasPaotui(String value) {
        // Writes HAS_PAOTUI, the key getHasPaotui reads.
        prefs().edit().putString(SharePreferenceKey.HAS_PAOTUI, value).apply();
    }

    public static void putHasPartialRefund(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_PARTIAL_REFUND, value).apply();
    }

    public static void putHasPayRedPacket(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_PAY_RED_PACKET, value).apply();
    }

    public static void putHasPermissionPopup(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_PERMISSION_POPUP, value).apply();
    }

    public static void putHasPrerenceType(String value) {
        // Writes INDEXHASPRERENCETYPE, spelled as the constant is.
        prefs().edit().putString(SharePreferenceKey.INDEXHASPRERENCETYPE, value).apply();
    }

    public static void putHasRecommendAward(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_RECOMMEND_AWARD, value).apply();
    }

    public static void putHasRedEnvelope(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_RED_ENVELOPE, value).apply();
    }

    public static void putHasShareApp(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHARE_APP, value).apply();
    }

    public static void putHasShareRedPacket(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHARE_RED_PACKET, value).apply();
    }

    public static void putHasShareWxApp(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHARE_WXAPP, value).apply();
    }

    public static void putHasShopCarShopSingleButton(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPCAR_SHOP_SINGLEBUTTON, value).apply();
    }

    public static void putHasShopDetailsCanShare(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPDETAILS_CANSHARE, value).apply();
    }

    public static void putHasShopImageIsBigIcon(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPIMAGE_ISBIGICON, value).apply();
    }

    public static void putHasShopMaintainDeliveryTime(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPMAINTAIN_DELIVERYTIME, value).apply();
    }

    public static void putHasShopMaxDiscountRate(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPMAXDISCOUNTRATE, value).apply();
    }

    public static void putHasShopRich(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOPRICH, value).apply();
    }

    public static void putHasShowBianMinXinXi(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOW_BIAN_MIN_XIN_XI, value).apply();
    }

    public static void putHasShowDeliveryDaysSet(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOWDELIVERYDAYS_SET, value).apply();
    }

    public static void putHasShowSellCount(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SHOW_SELL_COUNT, value).apply();
    }

    public static void putHasStock(String value) {
        prefs().edit().putString(SharePreferenceKey.HASSTOCK, value).apply();
    }

    public static void putHasStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_STYLE, value).apply();
    }

    public static void putHasStyleManage(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_STYLEMANAGE, value).apply();
    }

    public static void putHasTimeDeliveryPrice(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_TIMEDELIVERYPRICE, value).apply();
    }

    public static void putHasTipMoney(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_TIPMONEY, value).apply();
    }

    public static void putHasUserComment(String value) {
        // Writes IS_SHOW_USER_COMMENT even though the method is named putHasUserComment.
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_USER_COMMENT, value).apply();
    }

    public static void putHasUserEmail(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_USEREMAIL, value).apply();
    }

    public static void putHasVRPanoramic(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_VR_PANORAMIC, value).apply();
    }

    public static void putHasVip(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_VIP, value).apply();
    }

    public static void putHasWXLogin(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_WX_LOGIN, value).apply();
    }

    public static void putHasWallet(String value) {
        prefs().edit().putString(SharePreferenceKey.HASWALLET, value).apply();
    }

    public static void putHasWeightCost(String value) {
        prefs().edit().putString(SharePreferenceKey.HASWEIGHTCOST, value).apply();
    }

    public static void putHasZQProtocol(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ZQPROTOCOL, value).apply();
    }

    public static void putHasZhenXuanShop(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ZHENXUANSHOP, value).apply();
    }

    public static void putHasZiQuAward(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_ZIQU_AWARD, value).apply();
    }

    public static void putHaveCoupon(String value) {
        // Writes HAS_COUPON, unlike putHasCoupon, which writes SHOP_HAS_COUPON.
        prefs().edit().putString(SharePreferenceKey.HAS_COUPON, value).apply();
    }

    public static void putHavePlatformServiceFee(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVEPLATFORMSERVICEFEE, value).apply();
    }

    public static void putHomeclassStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.HOMEPAGE_CLASS_STYLE, value).apply();
    }

    public static void putIndustryEntryNum(String value) {
        prefs().edit().putString(SharePreferenceKey.INDUSTRYENTRY_NUM, value).apply();
    }

    public static void putIndustryEntryRows(String value) {
        prefs().edit().putString(SharePreferenceKey.INDUSTRYENTRY_ROWS, value).apply();
    }

    public static void putIntegralPercent(String value) {
        prefs().edit().putString(SharePreferenceKey.INTEGRALPERCENT, value).apply();
    }

    public static void putInternationalLanguage(String value) {
        prefs().edit().putString(SharePreferenceKey.INTERNATIONAL_LANGUAGE_TYPE, value).apply();
    }

    public static void putIsAboutPageShowSomeXY(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ABOUTPAGE_SHOWSOMEXY, value).apply();
    }

    public static void putIsAddAddressNeedNumber(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ADDADDRESS_NEEDNUMBER, value).apply();
    }

    public static void putIsAddAddressUseInput(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ADDADDRESS_USEINPUT, value).apply();
    }

    public static void putIsAfterSubmitOrderCanEditAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_AFTERSUBMITORDER_CANEDITADDRESS, value).apply();
    }

    public static void putIsAnonymousUserComments(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ANONYMOUS_USERCOMMENTS, value).apply();
    }

    public static void putIsAutoZhekouGood(int value) {
        // Int setting; the value is stored as given.
        prefs().edit().putInt(SharePreferenceKey.IS_AUTO_ZHE_KOU_GOOD, value).apply();
    }

    public static void putIsBMShowInMainPage(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_BMSHOW_INMAINPAGE, value).apply();
    }

    public static void putIsBusinessDistrict(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_BUSINESS_DISTRICT, value).apply();
    }

    public static void putIsCashOnDelivery(int value) {
        // Int setting, like putIsAutoZhekouGood just above.
        prefs().edit().putInt(SharePreferenceKey.IS_CASH_ON_DELIVERY, value).apply();
    }

    public static void putIsCategoryBannerShowTop(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_CATEGORYBANNER_SHOWTOP, value).apply();
    }

    public static void putIsCategoryPageCanScrollToNext(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_CATEGORYPAGE_CAN_SCROLLTONEXT, value).apply();
    }

    public static void putIsCategoryPageHasFilter(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_CATEGORYPAGE_HASFILTER, value).apply();
    }

    public static void putIsChangeHomeShopSortCatgory(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_CHANGEHOMESHOP_SORTCATGORY, value).apply();
    }

    public static void putIsCheckCurrentCityOpen(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_CHECKCURRENTCITYOPEN, value).apply();
    }

    public static void putIsDetailsGoodsSelectedNumAddShopCar(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_DETAILSGOODS_SELECTEDNUM_ADDSHOPCAR, value).apply();
    }

    public static void putIsFirstOrderCutCanUseWithOtherCut(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_FIRSTORDERCUTCANUSEWITHOTHERCUT, value).apply();
    }

    public static void putIsGoodsDetailsRichText(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_GOODSDETAILS_RICHTEXT, value).apply();
    }

    public static void putIsHanmeiStyle(String value) {
        // IS_HANMEI_STYLE, written here, and IS_USE_HANMEI_STYLE, written by putIsUseHanmeiStyle,
        // are kept apart.
        prefs().edit().putString(SharePreferenceKey.IS_HANMEI_STYLE, value).apply();
    }

    public static void putIsHasAllCategories(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HASALLCATEGORIES, value).apply();
    }

    public static void putIsHaveBackupPhone(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVE_BACKUPPHONE, value).apply();
    }

    public static void putIsHaveChoiceZQType(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVE_CHOICEZQTYPE, value).apply();
    }

    public static String getIsHaveCodeExchangeCoupon() {
        // The getter for this key sits among the putters, next to putIsHaveCodeExchangeCoupon, its
        // string writer.
        return prefs().getString(SharePreferenceKey.IS_HAVECODE_EXCHANGECOUPON, "");
    }

    public static void putIsHaveCodeExchangeCoupon(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVECODE_EXCHANGECOUPON, value).apply();
    }

    public static void putIsHaveMJSQ(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVE_MJSQ, value).apply();
    }

    public static void putIsHaveNewUserFree(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVENEW_USERFREE, value).apply();
    }

    public static void putIsHaveOneKeyLogin(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVEONEKEY_LOGIN, value).apply();
    }

    public static void putIsHavePower(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVEPOWER, value).apply();
    }

    public static void putIsHaveShangWu(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVESHANGWU, value).apply();
    }

    public static void putIsHaveToChoiceUserType(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HAVETO_CHOICE_USERTYPE, value).apply();
    }

    public static void putIsHiddenCommenList(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HIDDEN_COMMLIST, value).apply();
    }

    public static void putIsHomeSearchTwoLines(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HOMESEARCH_TWOLINES, value).apply();
    }

    public static void putIsHomeShowFloatShopcar(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HOMESHOW_FLOATSHOPCAR, value).apply();
    }

    public static void putIsHomeShowShopName(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_HOME_SHOWSHOPNAME, value).apply();
    }

    public static void putIsIndustryShopListShowTwoLine(String value) {
        prefs().edit().putString(SharePreferenceKey.ISINDUSTRY_SHOPLISTSHOWTWOLINE, value).apply();
    }

    public static void putIsInstalledLanguage(boolean installed) {
        // The only boolean key in the class; getIsInstalled reads it with false as its default.
        prefs().edit().putBoolean(SharePreferenceKey.isInstalled, installed).apply();
    }

    public static void putIsInternationalUseNative(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_INTERNATIONAL_USENATIVE, value).apply();
    }

    public static void putIsMTStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_MTSTYLE, value).apply();
    }

    public static void putIsMinePageHasProtocolEntra(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_MINEPAGE_HASPROTOCOLENTRA, value).apply();
    }

    public static void putIsMinePageMessageShowTop(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_MINEPAGE_MESSAGE_SHOWTOP, value).apply();
    }

    public static void putIsMinePageUseJYStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_MINEPAGE_USEJYSTYLE, value).apply();
    }

    public static void putIsNeedToCheckUserType(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_NEEDTO_CHECKUSERTYPE, value).apply();
    }

    public static void putIsNewVersionPage(int value) {
        // Int key; getIsNewVersionPage reads it with default 0.
        prefs().edit().putInt(SharePreferenceKey.IS_NEW_VERSION_PAGE, value).apply();
    }

    public static void putIsOpenIntegral(int value) {
        // Int key; getIsOpenIntegral reads it with default 0.
        prefs().edit().putInt(SharePreferenceKey.IS_OPEN_INTEGRAL, value).apply();
    }

    public static void putIsOpenPaypalDelayCallBack(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_OPENPAYPALDELAYCALLBACK, value).apply();
    }

    public static void putIsOrderDetailsNeedShowThreePos(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ORDERDETAILS_NEEDSHOWTHREEPOS, value).apply();
    }

    public static void putIsPSOnlyShowMnthAndDay(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_PS_ONLYSHOW_MNTHANDDAY, value).apply();
    }

    public static void putIsPolymericHome(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_POLYMERICHOME, value).apply();
    }

    public static void putIsPsTimeChoicePeriod(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_PSTIME_CHOICEPERIOD, value).apply();
    }

    public static void putIsPsTimeChoicePeriodTime(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_PSTIME_CHOICEPERIOD_TIME, value).apply();
    }

    public static void putIsRedingDistance(int value) {
        // Int key; getIsRedingDistance reads it with default 0.
        prefs().edit().putInt(SharePreferenceKey.IS_REDING_DISTANCE, value).apply();
    }

    public static void putIsRemoveRedpackPhoneCheck(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_REMOVE_REDPACKPHONECHECK, value).apply();
    }

    public static void putIsSXGoodsDetailsHideBuy(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SXGOODSDETAILS_HIDEBUY, value).apply();
    }

    public static void putIsShopCarCurrentShopSelectAll(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOPCAR_CURRENTSHOP_SELECTALL, value).apply();
    }

    public static void putIsShopDetailsCanSendMessage(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOPDETAILS_CANSENDMESSAGE, value).apply();
    }

    public static void putIsShopHasCenterBanner(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOPHASCENTERBANNER, value).apply();
    }

    public static void putIsShowCityApplication(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_CITY_APPLICATION, value).apply();
    }

    public static void putIsShowEgglaStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_EGGLASTYLE, value).apply();
    }

    public static void putIsShowImageThumbnailUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_IMAGE_THUMBNAIL_URL, value).apply();
    }

    public static void putIsShowIntegralMall(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_INTEGRAL_MALL, value).apply();
    }

    public static void putIsShowInternational(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_INTERNATIONAL, value).apply();
    }

    public static void putIsShowMerchantsSettled(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_MERCHANTS_SETTLED, value).apply();
    }

    public static void putIsShowSales(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOWSALES, value).apply();
    }

    public static void putIsShowUserProtocol(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_USER_PROTOCOL, value).apply();
    }

    public static void putIsShowUserSignin(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_USERSIGNIN, value).apply();
    }

    public static void putIsShowZhekouTip(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SHOW_ZHEKOU_TIP, value).apply();
    }

    public static void putIsSingleShop(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SINGLE_SHOP, value).apply();
    }

    public static void putIsSpecDialogCanTouchOutsideHide(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_SPECDIALOG_CAN_TOUCHOUTSIDEHIDE, value).apply();
    }

    public static void putIsSubmitOrderShowShopNotice(String value) {
        // Writes PUT_ISSUBMITORDER_SHOWSHOPNOTICE, whose constant begins with PUT_ unlike the
        // other keys.
        prefs().edit().putString(SharePreferenceKey.PUT_ISSUBMITORDER_SHOWSHOPNOTICE, value).apply();
    }

    public static void putIsTakeawayHomeHasSignin(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_TAKEAWAYHOME_HASSIGNIN, value).apply();
    }

    public static void putIsUpdateAppInGooglePlay(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_UPDATEAPP_INGOOGLEPLAY, value).apply();
    }

    public static void putIsUseColorForMy(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_USE_COLOR_FOR_MY, value).apply();
    }

    public static void putIsUseHanmeiStyle(String value) {
        // IS_USE_HANMEI_STYLE, separate from IS_HANMEI_STYLE, which putIsHanmeiStyle writes.
        prefs().edit().putString(SharePreferenceKey.IS_USE_HANMEI_STYLE, value).apply();
    }

    public static void putIsUseNetCheckOveRrange(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_USENETCHECK_OVERRANGE, value).apply();
    }

    public static void putIsUseOriginalMaterial(int value) {
        // Int setting stored under USER_ORIGINAL_MATERIAL, a key name that does not follow the
        // method name.
        prefs().edit().putInt(SharePreferenceKey.USER_ORIGINAL_MATERIAL, value).apply();
    }

    public static void putIsUseSilentUpdate(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_USESILENTUPDATE, value).apply();
    }

    public static void putIsWalletShowInFun(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_WALLET_SHOW_INFUN, value).apply();
    }

    public static void putIsYouXuanGotoGoodsDetail(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_YOUXUAN_GOTOGOODSDETAIL, value).apply();
    }

    public static void putIsZyOrderCanRefundBeforeUserConfirm(String value) {
        prefs().edit().putString(SharePreferenceKey.IS_ZYORDER_CANREFUND_BEFOREUSERCONFIRM, value).apply();
    }

    public static void putMinePageHasProtocolData(String value) {
        prefs().edit().putString(SharePreferenceKey.MINEPAGE_HASPROTOCOL_DATA, value).apply();
    }

    public static void putNeedReselectDeliveryAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.NEED_RESELECT_DELIVERY_ADDRESS, value).apply();
    }

    public static void putNewUserOrderDiscountRate(String value) {
        prefs().edit().putString(SharePreferenceKey.NEWUSER_ORDERDISCOUNTRATE, value).apply();
    }

    public static void putNotHasSubmitOrderNote(String value) {
        prefs().edit().putString(SharePreferenceKey.NOT_HASSUBMITORDERNOTE, value).apply();
    }

    public static void putOrderDetailsStyle(String value) {
        prefs().edit().putString(SharePreferenceKey.ORDERDETAILS_STYLE, value).apply();
    }

    public static void putPaotuiWork(String value) {
        // Writes PAOTUI_ISWORK, not HAS_PAOTUI, so getHasPaotui does not see this value.
        prefs().edit().putString(SharePreferenceKey.PAOTUI_ISWORK, value).apply();
    }

    public static void putPayAutoCancelOrderTime(int value) {
        // Int setting stored under NOT_PAYAUTO_CANCELORDERTIME.
        prefs().edit().putInt(SharePreferenceKey.NOT_PAYAUTO_CANCELORDERTIME, value).apply();
    }

    public static void putPayFailNoEmptyShoppingCart(String value) {
        prefs().edit().putString(SharePreferenceKey.PAYFAIL_NOEMPTY_SHOPPINGCART, value).apply();
    }

    public static void putRedPacketUseType(String value) {
        prefs().edit().putString(SharePreferenceKey.RED_PACKET_USE_TYPE, value).apply();
    }

    public static void putRiderGetOrderAfterNoRefund(String value) {
        prefs().edit().putString(SharePreferenceKey.RIDER_GETORDERAFTER_NOREFUND, value).apply();
    }

    public static void putRiderGetOrderAfterNoRefundTime(String value) {
        prefs().edit().putString(SharePreferenceKey.RIDER_GETORDERAFTER_NOREFUND_TIME, value).apply();
    }

    public static void putRunningDistanceRate(int value) {
        // Int key; getRunningDistanceRate reads it with default 0.
        prefs().edit().putInt(SharePreferenceKey.RUNNING_DISTANCE_RATE, value).apply();
    }

    public static void putSellCountType(int value) {
        // Int setting; SELL_COUNT_TYPE is a different key from HAS_SHOW_SELL_COUNT, which
        // putHasShowSellCount writes as a string.
        prefs().edit().putInt(SharePreferenceKey.SELL_COUNT_TYPE, value).apply();
    }

    public static void putServiceTelSource(String value) {
        prefs().edit().putString(SharePreferenceKey.SERVICE_TELSOURCE, value).apply();
    }

    public static void putSetDefaultAreaCode(int value) {
        // Int setting stored under SET_DEFAULT_AREA_CODE.
        prefs().edit().putInt(SharePreferenceKey.SET_DEFAULT_AREA_CODE, value).apply();
    }

    public static void putShareAppDownloadUrlNote(String value) {
        // Writes SHATRE_APP_DOWNLOADURL_NOTE, spelled as the constant is.
        prefs().edit().putString(SharePreferenceKey.SHATRE_APP_DOWNLOADURL_NOTE, value).apply();
    }

    public static void putShareRedPacketUrl(String value) {
        prefs().edit().putString(SharePreferenceKey.SHARE_RED_PACKET_URL, value).apply();
    }

    public static void putShareUserDefaultAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_ADDRESS, value).apply();
    }

    public static void putShareUserDefaultAddress2(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_ADDRESS2, value).apply();
    }

    public static void putShareUserDefaultCity(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_CITY, value).apply();
    }

    public static void putShareUserDefaultCountry(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_COUNTRY, value).apply();
    }

    public static void putShareUserDefaultDeliveryID(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_DELIVERY_ID, value).apply();
    }

    public static void putShareUserDefaultDeliveryName(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_DELIVERY_NAME, value).apply();
    }

    public static void putShareUserDefaultDeliveryPhone(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_DELIVERY_PHONE, value).apply();
    }

    public static void putShareUserDefaultDeliverySchoolID(String value) {
        // Writes USER_DEFAULT_DELIVERY_SCHOOLID as its own apply(), apart from the other
        // default-delivery fields.
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_DELIVERY_SCHOOLID, value).apply();
    }

    public static void putShareUserDefaultLAT(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_LAT, value).apply();
    }

    public static void putShareUserDefaultLNG(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_LNG, value).apply();
    }

    public static void putShareUserDefaultProvince(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_DEFAULT_PROVINCE, value).apply();
    }

    public static void putShopConsumeAvg(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOP_CONSUMEAVG, value).apply();
    }

    public static void putShopDeliveryPriceType(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOP_DELIVERY_PRICE_TYPE, value).apply();
    }

    public static void putShowAutomaticTransfer(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOWAUTOMATICTRANSFER, value).apply();
    }

    public static void putShowBianMinXinXiVersion(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOW_BIAN_MIN_XIN_XI_VERSION, value).apply();
    }

    public static void putShowSpecialShop(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOW_SPECIALSHOP, value).apply();
    }

    public static void putShowWelcomeAdvert(String value) {
        prefs().edit().putString(SharePreferenceKey.SHOW_WELCOME_ADVERT, value).apply();
    }

    public static void putSignIsShowCj(String value) {
        prefs().edit().putString(SharePreferenceKey.SIGN_ISSHOW_CJ, value).apply();
    }

    public static void putSmsEncryptionTimes(String value) {
        // Kept as a string even though the name counts times, so it comes back as text.
        prefs().edit().putString(SharePreferenceKey.SMS_ENCRYPTIONTIMES, value).apply();
    }

    public static void putSquareShopMode(String value) {
        prefs().edit().putString(SharePreferenceKey.SQUARE_SHOPMODE, value).apply();
    }

    public static void putSysApiVersion(String value) {
        // SYS_API_VERSION, which getApiVersion reads.
        prefs().edit().putString(SharePreferenceKey.SYS_API_VERSION, value).apply();
    }

    public static void putSysSameLanguage(String value) {
        // getSysSameLanguage reads this key back, with "cn" until it is written.
        prefs().edit().putString(SharePreferenceKey.sameLanguage, value).apply();
    }

    public static void putTXIMAppId(String value) {
        prefs().edit().putString(SharePreferenceKey.TX_IM_APPID, value).apply();
    }

    public static void putTXIMInitSuccess(String value) {
        prefs().edit().putString(SharePreferenceKey.TX_IM_INITSUCCESS, value).apply();
    }

    public static void putTaxCalculationModel(String value) {
        prefs().edit().putString(SharePreferenceKey.TAX_CALCULATIONMODEL, value).apply();
    }

    public static void putTaxCalculationType(String value) {
        prefs().edit().putString(SharePreferenceKey.TAXCALCULATION_TYPE, value).apply();
    }

    public static void putTaxRefundAmount(String value) {
        prefs().edit().putString(SharePreferenceKey.TAXREFUNDAMOUNT, value).apply();
    }

    public static void putTaxRefundIgnoreCity(String value) {
        prefs().edit().putString(SharePreferenceKey.TAXREFUNDIGNORECITY, value).apply();
    }

    public static void putUrgentDeliveryPrice(String value) {
        prefs().edit().putString(SharePreferenceKey.URGENT_DELIVERY_PRICE, value).apply();
    }

    public static void putUseDatabaseArea(String value) {
        prefs().edit().putString(SharePreferenceKey.USE_DATABASE_AREA, value).apply();
    }

    public static void putUseMainCurrencyPay(String value) {
        prefs().edit().putString(SharePreferenceKey.USE_MAIN_CURRENCY_PAY, value).apply();
    }

    public static void putUserBannerShowType(String value) {
        // Writes BANNER_SHOW_TYPE, not BANNER_STYLE, which putBannerStyle writes.
        prefs().edit().putString(SharePreferenceKey.BANNER_SHOW_TYPE, value).apply();
    }

    public static void putUserHasSysNotice(String value) {
        // Writes the lower-case constant userHasSysNotice.
        prefs().edit().putString(SharePreferenceKey.userHasSysNotice, value).apply();
    }

    public static void putUserHasTelCodeLogin(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_HAS_TEL_CODE_LOGIN, value).apply();
    }

    public static void putUserLocationAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_LOCATION_ADDRESS, value).apply();
    }

    public static void putUserLocationCity(String value) {
        // Sets the located city that getUserLocationCity returns; the selected city under
        // USER_SELECTED_CITY is untouched.
        prefs().edit().putString(SharePreferenceKey.USER_LOCATION_CITY, value).apply();
    }

    public static void putUserLocationLat(String value) {
        // USER_LOCATION_LAT and USER_LOCATION_LNG are saved by two separate apply() calls, so a
        // read between them can pair a new latitude with an old longitude.
        prefs().edit().putString(SharePreferenceKey.USER_LOCATION_LAT, value).apply();
    }

    public static void putUserLocationLng(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_LOCATION_LNG, value).apply();
    }

    public static void putUserMapType(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_MAP_TYPE, value).apply();
    }

    public static void putUserSelectCity(String value) {
        // Sets the value getUserSelectCity returns; that getter's caller-supplied default is used
        // only when this key is absent.
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_CITY, value).apply();
    }

    public static void putUserSelectCountry(String value) {
        // Writes USER_SELECTED_County, a constant with mixed case, as do USER_SELECTED_District
        // and USER_SELECTED_Province below.
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_County, value).apply();
    }

    public static void putUserSelectDistrict(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_District, value).apply();
    }

    public static void putUserSelectLocationShopId(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_LOCATION_SHOPID, value).apply();
    }

    public static void putUserSelectProvince(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_Province, value).apply();
    }

    public static void putUserSelectedAddress(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_ADDRESS, value).apply();
    }

    public static void putUserSelectedLat(String value) {
        // Each half of the selected point is saved with its own apply(), so getUserSelectedLat and
        // getUserSelectedLng can briefly disagree.
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_LAT, value).apply();
    }

    public static void putUserSelectedLng(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SELECTED_LNG, value).apply();
    }

    public static void putUserShopDeliveryCostShowType(String value) {
        prefs().edit().putString(SharePreferenceKey.USER_SHOPDELIVERY_COSTSHOWTYPE, value).apply();
    }

    public static void putWxAliUseTri(String value) {
        prefs().edit().putString(SharePreferenceKey.WXALI_USETRI, value).apply();
    }

    public static void puthasGoodsCategoryBanner(String value) {
        // The name begins with lower-case "puthas", as does puthasSecondaryClass below; callers
        // must use these exact names.
        prefs().edit().putString(SharePreferenceKey.HAS_GOODS_CATEGORY_BANNER, value).apply();
    }

    public static void puthasSecondaryClass(String value) {
        prefs().edit().putString(SharePreferenceKey.HAS_SECONDARY_CLASS, value).apply();
    }

    public static void putAccessToken(String value) {
        // Writes access_token, which getAccessToken reads with "" as its default. Passing null
        // clears the key.
        prefs().edit().putString(SharePreferenceKey.access_token, value).apply();
    }

    public static void putShareUserName(String value) {
        // Writes the username key behind getShareUserName.
        prefs().edit().putString(SharePreferenceKey.username, value).apply();
    }
}
