/*
 * Holds the String constants whose values serve as key names, one per setting or cached value, so
 * that code reading and writing an entry can refer to the same literal. Interface fields are
 * implicitly public, static and final, so any class can read them as SharePreferenceKey.NAME, or
 * by bare name if it implements the interface. Only the string value identifies an entry: a Java
 * constant can be renamed freely, but editing a literal points callers at a different entry from
 * the one written earlier. Nothing checks values for uniqueness, so two constants with equal
 * strings address one entry.
 */
package com.eltalin.baidushenghuo.data;

/**
 * Every field is a String literal and so a compile-time constant, which javac copies into each
 * class that reads it; after a value changes, every class using it must be recompiled, or it keeps
 * the old string.
 */
public interface SharePreferenceKey {
    /**
     * These four values repeat their constant names letter for letter. For example, LAOKE_ISVerify
     * stores under "LAOKE_ISVerify" and never matches "LAOKE_ISVERIFY", because String comparison
     * is case-sensitive.
     */
    String LAOKE_ISREFRESH          = "LAOKE_ISREFRESH";
    String LAOKE_DEPOSIT            = "LAOKE_DEPOSIT";
    String LAOKE_ISSOUND            = "LAOKE_ISSOUND";
    String LAOKE_ISVerify           = "LAOKE_ISVerify";

    String COMPANY_ID               ="COMPANY_ID";
    String COMPANY_NAME             ="COMPANY_NAME";
    /**
     * The stored key is "CompanyUserState", not the constant's own spelling, so any code that
     * builds a key string by hand must use this value.
     */
    String COMPANY_USERSTATE        ="CompanyUserState";
    String SECTION_NAME             ="SECTION_NAME";
    String SECTION_ID               ="SECTION_ID";
    String DELIVERY_NOTE            ="DELIVERY_NOTE";
    String DELIVERY_FLAG            ="DELIVERY_FLAG";
    String SIGN_ISSHOW_CJ           ="signIsShowCj";
    String MANJIAN                  ="manjian";
    String MANZENG                  ="manzeng";
    /**
     * HASORDER maps to "HASOEDER", while HAS_ORDER further down maps to "hasOrder". The strings
     * differ in letters and case, so they name two separate entries, and a value saved through one
     * is not visible through the other.
     */
    String HASORDER                 ="HASOEDER";
    String DELIVERY_RANGE           ="deliveryRange";
    String TAXCALCULATION_TYPE      ="taxCalculationType";
    /**
     * This has the same value as EXCHANGE_RATE, declared later, so both constants read and write
     * one shared entry; a value saved with either is returned by a lookup with the other.
     */
    String exchangeRate             ="exchangeRate";
    /**
     * The userDefault keys form one set, kept apart from the userSelected and userLocation sets
     * below, so a default, a chosen and a located address can each be stored without overwriting
     * the others. Latitude and longitude are separate keys, so a caller needs both to rebuild one
     * point.
     */
    String USER_DEFAULT_ADDRESS     ="userDefaultAddress";
    String USER_DEFAULT_ADDRESS2    ="userDefaultAddress2";
    String USER_DEFAULT_CITY        ="userDefaultCity";
    String USER_DEFAULT_COUNTRY     ="userDefaultCountry";
    String USER_DEFAULT_COUNTY      ="userDefaultCounty";
    String USER_DEFAULT_PROVINCE    ="userDefaultProvince";
    String USER_DEFAULT_LAT         ="userDefaultLat";
    String USER_DEFAULT_LNG         ="userDefaultLng";
    String USER_DEFAULT_DELIVERY_ID         ="userDefaultDeliveryId";
    String USER_DEFAULT_DELIVERY_NAME       ="userDefaultDeliveryName";
    String USER_DEFAULT_DELIVERY_PHONE      ="userDefaultDeliveryPhone";
    /**
     * The value ends in "SchooId" where the constant ends in SCHOOLID. Lookups match the value, so
     * changing this literal to follow the constant name would stop reading entries already saved
     * under it.
     */
    String USER_DEFAULT_DELIVERY_SCHOOLID   ="userDefaultDeliverySchooId";
    String USER_SELECTED_SHOPID     ="userSelectedshopId";
    String USER_MAP_TYPE            ="userMapType";
    String USER_SELECTED_Province   ="userSelectedProvince";
    String USER_SELECTED_CITY       ="userSelectedCity";
    String USER_SELECTED_County     ="userSelectedCounty";
    /**
     * Although the constant says District, its value is "easyinfo_userSelectedCounty". It differs
     * from USER_SELECTED_County's "userSelectedCounty" only by the prefix, so exact-match lookups
     * keep the two apart, yet a search for keys ending in userSelectedCounty would hit both.
     */
    String USER_SELECTED_District   ="easyinfo_userSelectedCounty";
    String USER_SELECTED_ADDRESS    ="userSelectedAddress";
    String USER_SELECTED_LAT        ="userSelectedLat";
    String USER_SELECTED_LNG        ="userSelectedLng";
    /**
     * This value is written in snake case, unlike its camel-case neighbours. USER_SELECTED_SHOPID
     * above is "userSelectedshopId", so the two shop ids are distinct entries.
     */
    String USER_SELECTED_LOCATION_SHOPID   ="user_selected_location_shopid";
    String NOT_PAYAUTO_CANCELORDERTIME     ="notPayAutoCancelOrderTime";
    String USER_LOCATION_PROVINCE   ="userLocationProvince";
    String USER_LOCATION_CITY       ="userLocationCity";
    String USER_LOCATION_COUNTY     ="userLocationCounty";
    String USER_LOCATION_ADDRESS    ="userLocationAddress";
    String USER_LOCATION_LAT        ="userLocationLat";
    String USER_LOCATION_LNG        ="userLocationLng";
    String USER_SELECTED_SCHOOL     ="userSelectedschool";
    String USER_SELECTED_SCHOOLID   ="userSelectedschoolId";
    String USER_ADDRESS             ="userAddress";
    String USER_PROVINCE            ="userProvince";
    String USER_CITY                ="userCity";
    String USER_COUNTY              ="userCounty";
    String HONGBAOSIZE              ="HONGBAOSIZE";
    String HAS_BUZZCODEADDRESS      ="hasBuzzCodeAddress";
    String PAOTUI_ISWORK            ="paotuiWorkSetting";
    String USER_ISWORK              ="useriswork";
    String AWARD_AND_SALE_MODEL     ="awardAndSaleModel";
    String HAS_RECOMMEND_AWARD      ="hasRecommendAward";
    String HAS_DISTRIBUTE_POPTO_WALLET      ="hasDistributePopToWallet";
    String NEWUSER_ORDERDISCOUNTRATE="newUserOrderDiscountRate";
    String PHONE_BILL_TOKEN         ="phonebilltoken";
    String SET_DEFAULT_AREA_CODE    ="setDefaultAreaCode";
    String HAS_PAOTUI               ="hasPaotui";
    String EGGLASEARCHHISTORYWORDS  ="egglasearchhistorywords";

    String RUNNING_DISTANCE_RATE    ="runningDistanceRate";
    String URGENT_DELIVERY_PRICE    ="urgentDeliveryPrice";
    String INTEGRALPERCENT          ="integralPercent";
    String SERVICE_TELSOURCE        ="serviceTelSource";
    String HAS_COMPLAIN             ="hasComplain";
    String HAS_COMPLAIN_PHONE       ="hasComplainPhone";
    String HAS_COMPLAIN_TRIP        ="hasComplainTrip";
    String HAS_NEW_USER_RED_PACKET  ="hasNewUserRedPacket";
    /**
     * The value "hasShareRedPacketUrl" begins with HAS_SHARE_RED_PACKET's "hasShareRedPacket".
     * Equality lookups keep them apart, but code that filters keys by prefix would collect both.
     */
    String SHARE_RED_PACKET_URL  ="hasShareRedPacketUrl";
    String HAS_SHARE_RED_PACKET     ="hasShareRedPacket";
    String HAS_SHOPDETAILS_CANSHARE="hasShopDetailsCanShare";
    String IS_SHOWSALES             ="isShowSales";
    String IS_SHOPDETAILS_CANSENDMESSAGE  ="isShopDetailsCanSendMessage";
    String HAS_PAY_RED_PACKET       ="hasPayRedPacket";
    String LAST_POP_TYPE            ="lastPopType";
    String HAS_MEMBERRECHARGE       ="hasMemberRecharge";
    /**
     * This key is stored in upper case as "HASPARTIALREFUND", unlike most has-flags, so a
     * camel-case spelling would miss it.
     */
    String HAS_PARTIAL_REFUND       ="HASPARTIALREFUND";
    String HAS_WX_LOGIN             ="hasWXLogin";
    String HAS_EMAILLOGIN           ="hasEmailLogin";
    String IS_SHOW_MERCHANTS_SETTLED="isShowMerchantsSettled";
    String HAS_MINE_PAGE_GALLERY    ="HasMinePageGallery";
    String HAS_USEREMAIL            ="hasUserEmail";
    String MINEPAGE_HASPROTOCOL_DATA="MinePageHasProtocolData";
    String IS_SHOW_INTEGRAL_MALL    ="isShowIntegralMall";
    String HAS_DELIVERYWORKDAYS      ="hasDeliveryWorkDays";
    String HAS_CHONG_ZHI            ="hasChongzhi";
    String IS_SHOW_EGGLASTYLE      ="isShowEgglaStyleDrawble";
     String HAS_ZIQU_AWARD            ="hasZiQuAward";
    String IS_NEW_VERSION_PAGE      ="isNewVersionPage";
    String HAS_SHARE_APP            ="hasShareApp";
    String HAS_RED_ENVELOPE         ="hasRedEnvelope";
    String IS_USE_HANMEI_STYLE      ="IsUseHanmeiStyle";
    /**
     * IS_USE_HANMEI_STYLE and IS_HANMEI_STYLE carry different values, "IsUseHanmeiStyle" and
     * "IsHanmeiStyle", so each holds its own setting.
     */
    String IS_HANMEI_STYLE        ="IsHanmeiStyle";
    String IS_USE_COLOR_FOR_MY="IsUseColorForMy";
    String WXAPP_SECRET               ="wxAppSecret";
    String WXAPPID                  ="WXAPPID";
    String DRAWBACK_TRIP_TWO        ="drawbackTripTwo";
    String DRAWBACKORNO             ="drawbackOrNo";
    String DRAWBACK_TRIP            ="drawbackTrip";
    String HAS_ONLY_WX_LOGIN        ="hasOnlyWXLogin";
    String HAS_BROWSEHISTORY        ="hasBrowseHistory";
    String HAS_TIPMONEY             ="hasTipMoney";
    String XIAOZHI_QRCODE           ="XIAOZHI_QRCODE";
    String XIAOZHI_QRCODE_ID        ="XIAOZHI_QRCODE_ID";
    String SHATRE_APP_DOWNLOADURL_NOTE  ="shareAppDownloadUrlNote";
    String GOOGLEMAPURL             ="googlemapurl";
    String IS_AFTERSUBMITORDER_CANEDITADDRESS   ="isAfterSubmitOrderCanEditAddress";
    String APP_DOWNLOADURL_CONTENT  ="appDownloadUrlContent";
    String APP_DOWNLOADURL          ="appDownloadUrl";

    /**
     * Each Content key extends its URL key's value with a suffix, for example "appShopDownloadUrl"
     * plus "Contene". The pair stays two entries, and the suffix must stay exactly as written to
     * reach data saved under it.
     */
    String APP_SHOPDOWNLOAD_URL_CONTENT  ="appShopDownloadUrlContene";
    String APP_SHOPDOWNLOAD_URL          ="appShopDownloadUrl";
    String APP_POSTDOWNLOAD_URL_CONTENT  ="appPostDownloadUrlContene";
    String APP_POSTDOWNLOAD_URL          ="appPostDownloadUrl";

    String SHOP_DELIVERY_PRE="shopDeliveryPricePre";
    String SHOW_BIAN_MIN_XIN_XI_VERSION ="ShowBianMinXinXiVersion";
    String IS_BMSHOW_INMAINPAGE     ="isBMShowInMainPage";
    /**
     * The stored key is "bianminHasShowBanner", with the words in a different order from the
     * constant name, so only this value reaches the entry.
     */
    String BIANMINXINXI_SHOW_BANNER ="bianminHasShowBanner";
     String IS_HIDDEN_COMMLIST="isHiddenCommenList";
    String INDEXHASPRERENCETYPE     ="indexHasPrerenceType";
    String HAS_ZHENXUANSHOP         ="hasZhenXuanShop";
    String HAS_AGAIN_ORDER          ="hasAgainOrder";
    String IS_OPEN_INTEGRAL          ="isOpenIntegral";
     String INDUSTRYENTRY_NUM  ="IndustryEntryNum";
    String INDUSTRYENTRY_ROWS  ="IndustryEntryRows";

    String IS_CHANGEHOMESHOP_SORTCATGORY="isChangeHomeShopSortCatgory";
    /**
     * The _TIME key's value is the other key's value plus "Time", giving two separate entries:
     * "riderGetOrderAfterNoRefundTime" and "riderGetOrderAfterNoRefund".
     */
    String RIDER_GETORDERAFTER_NOREFUND_TIME="riderGetOrderAfterNoRefundTime";
    String RIDER_GETORDERAFTER_NOREFUND="riderGetOrderAfterNoRefund";

    String IS_HAVE_CHOICEZQTYPE="isHaveChoiceZQType";
    String IS_HAVE_MJSQ="isHaveMJSQ";
    String HAS_ONENESS_FEN_XIAO="hasOnenessFenXiao";
    String USE_DATABASE_AREA="useDatabaseArea";
    String SHOP_DELIVERY_VALUE="shopDeliveryPriceValue";
    String SHOP_DELIVERY_PRICE_TYPE="shopDeliveryPriceType";
    String SHOP_DELIVERY_RANGE="shopDeliveryPriceRange";
    String IS_CASH_ON_DELIVERY="isCashOnDelivery";
    String IS_ORDERDETAILS_NEEDSHOWTHREEPOS="isOrderDetailsNeedShowThreePos";
    String SHOW_WELCOME_ADVERT="showWelcomeAdvert";
    String HAS_SHOPRICH="hasShopRich";
    /**
     * This is stored as "intnstalled_language", which shares nothing with isInstalled's
     * "isInstalled", so the two constants never touch the same entry.
     */
    String ISINSTALLED_LANGUAGE="intnstalled_language";
    String HAS_SHOWDELIVERYDAYS_SET="hasShowDeliveryDaysSet";
    String ISHAVE_HONG_BAO="ISHAVE_HONG_BAO";
    String IS_AUTO_ZHE_KOU_GOOD="isAutoZhekouGood";
    String HAS_VIP="hasVip";
    String PAYFAIL_NOEMPTY_SHOPPINGCART="payFailNoEmptyShoppingCart";
    String HAS_TIMEDELIVERYPRICE="hasTimeDeliveryPrice";
    String HASWEIGHTCOST="hasWeightCost";
    String IS_ANONYMOUS_USERCOMMENTS="isAnonymousUserComments";
    String HAS_HOME_LOCATION="hasHomeLocation";
    String IS_TAKEAWAYHOME_HASSIGNIN="isTakeawayHomeHasSignin";
    String HAS_ZQPROTOCOL="hasZQProtocol";
    String USER_HAS_TEL_CODE_LOGIN      ="userHasTelCodeLogin";//手机用户用验证码登录
    String IS_SXGOODSDETAILS_HIDEBUY      ="isSXGoodsDetailsHideBuy";
    String USER_SHOPDELIVERY_COSTSHOWTYPE     ="userShopDeliveryCostShowType";
    String IS_REDING_DISTANCE     ="isRidingDistance";

    String IS_POLYMERICHOME     ="isPolymericHome";//第一主页是否是聚合主页

    String ADDGOODS_REQUIREDTWOCALSS     ="addGoodsRequiredTwoCalss";//商品及分类要求具有二级

    String RED_PACKET_USE_TYPE     ="redPacketUseType";

    String TAXREFUNDAMOUNT     ="taxRefundAmount";//退税总金额
    String TAXREFUNDIGNORECITY     ="taxRefundIgnoreCity";//退税忽略城市
    String INTERNATIONAL_LANGUAGE_TYPE ="internationalLanguage";
    /**
     * Deleting either this constant or exchangeRate leaves the entry reachable through the other,
     * since both hold "exchangeRate".
     */
    String EXCHANGE_RATE ="exchangeRate";

    String GOOGLE_STATIC_API="GoogleStaticApi";

    String SHOP_TYPE_STYLE="shopTypeStyle";

    String IS_MTSTYLE="isMTStyle";
    String IS_INTERNATIONAL_USENATIVE ="isInternationalUseNative";
    /**
     * The value "platformServiceFee" drops the IS_HAVE part of the constant name, and only the
     * value reaches storage.
     */
    String IS_HAVEPLATFORMSERVICEFEE ="platformServiceFee";

    String SHOWAUTOMATICTRANSFER ="ShowAutomaticTransfer";
    /*
    orderDetailsStyle 订单详情样式
     */
     String ORDERDETAILS_STYLE ="orderDetailsStyle";
     String SMS_ENCRYPTIONTIMES ="smsEncryptionTimes";
     String SIGN_TOKEN            ="SIGN_TOKEN";
    /**
     * access_token ("access_token"), accesstoken ("accesstoken") and SIGN_TOKEN ("SIGN_TOKEN") are
     * three different strings, and so three independent entries.
     */
    String access_token            ="access_token";
     String SYS_API_VERSION = "sysApiVersion";

     String NOT_HASSUBMITORDERNOTE = "notHasSubmitOrderNote";
    String HAS_BANGBAN = "hasBangban";
    String HOME_ADDRESS = "homeaddress";
     /**
      * Several constants from here use lower-case names equal to their values, such as password
      * and telPhone. They behave exactly like the upper-case ones, since they are implicitly
      * static and final.
      */
     String password = "password";
     String telPhone = "telPhone";
     String user_type = "user_type";

     String WX_OPEN_ID = "wxopenid";
     String WX_NAME = "wxName";
     String WX_SIGN_PHOTO = "wxSignPhoto";
     String isInstalled = "isInstalled";
     String ISINDUSTRY_SHOPLISTSHOWTWOLINE = "isIndustryShopListShowTwoLine";
     String sameLanguage = "sameLanguage";
     String CITY_UNIT = "cityUnit";
     String BASE_URL = "baseurl";
     String IS_SHOW_IMAGE_THUMBNAIL_URL = "isShowThumbnailImage";
     String SHOP_CONSUMEAVG = "shopConsumeAvg";
     String LOGIN_INPUT_USERNAME = "logininputusername";
     String hxAccount = "hxAccount";
     String hxPassword = "hxPassword";
     /**
      * Short generic values such as "name" and "avatar" match any other key string with the same
      * text, so a key defined elsewhere with that text would share the entry.
      */
     String name = "name";
     String adressname = "adressname";
     String avatar = "avatar";
     String accesstoken = "accesstoken";
     String IS_REMOVE_REDPACKPHONECHECK="isRemoveRedpackPhoneCheck";
     String PUT_ISSUBMITORDER_SHOWSHOPNOTICE="isSubmitOrderShowShopNotice";

    String SQUARE_SHOPMODE="squareShopMode";
    String HAS_GOODS_CATEGORY_BANNER="hasGoodsCategoryBanner";
    String BANNER_SHOW_TYPE="userBannerShowType";
    String CLICKINDEXGOODS_TOSHOPINFO="clickIndexGoodsToShopInfo";
    String HAS_STYLE="hasStyle";
    String IS_HOMESHOW_FLOATSHOPCAR="isHomeShowFloatShopcar";
    String HAS_SHARE_WXAPP="hasShareWxApp";
     String HAS_VR_PANORAMIC="hasVRPanoramic";
     String IS_SHOW_USERSIGNIN="isShowUserSignin";

     String HAS_MUCHSHOP_ORDERSET="hasMuchShopOrderSet";
     String HAS_SHOPMAXDISCOUNTRATE="hasShopMaxDiscountRate";
     String IS_OPENPAYPALDELAYCALLBACK="isOpenPaypalDelayCallBack";
    String IS_NEEDTO_CHECKUSERTYPE="isNeedToCheckUserType";//是否需要检查用户根据类型
    String IS_HAVETO_CHOICE_USERTYPE="isHaveToChoiceUserType";//是否需要选择用户类型

     String HAS_COUPON="hasCoupon";
     String HAS_SHOPMAINTAIN_DELIVERYTIME="hasShopMaintainDeliveryTime";
     String HAS_DAIGOU="hasDaigou";
      String HAS_FINDGOODDISHES="hasFindGoodDishes";

     /**
      * "searchhistorywords" is the tail of EGGLASEARCHHISTORYWORDS's "egglasearchhistorywords".
      * The strings are not equal, so the two histories are stored apart.
      */
     String SEARCHHISTORYWORDS="searchhistorywords";
     String IS_HAVESHANGWU="isHaveShangWu";
//    用户是否已经是第一次进app了
     String IS_FIST_ENTER="IS_FIST_ENTER";
     String adressphone="adressphone";
     String USER_ORIGINAL_MATERIAL="useOriginalMaterial";
     String IS_HAVEPOWER="isHavePower";
     String HAS_BOTTOM_BANNER="hasBotBanner";
    String IS_ZY_SHOP = "isZYShop";
    /**
     * LAST_SELECTED_GROUP_FILTERS and LAST_SELECTED_FILTERS differ by the word Group in their
     * values, which keeps the two filter selections in separate entries.
     */
    String LAST_SELECTED_GROUP_FILTERS = "lastSelectedGroupFilters";
    String LAST_SELECTED_FILTERS = "lastSelectedFilters";
    String HAS_HX_CHART = "hasHXChart";
    String IS_USENETCHECK_OVERRANGE = "isUseNetCheckOveRrange";
    /**
     * 是否支持分销
     */
    String HAS_FEN_XIAO="hasFenxiao";

    String IS_DETAILSGOODS_SELECTEDNUM_ADDSHOPCAR="isDetailsGoodsSelectedNumAddShopCar";
    String HAS_SHOPIMAGE_ISBIGICON="hasShopImageIsBigIcon";

    String IS_GOODSDETAILS_RICHTEXT="isGoodsDetailsRichText";

    String IS_SHOPCAR_CURRENTSHOP_SELECTALL="isShopCarCurrentShopSelectAll";
    String IS_SHOW_USER_PROTOCOL="isShowUserProtocol";
     String HAS_GOODSPOINT_NOTDELIVERYCONF="hasGoodsPointNotDeliveryConf";

    String HAS_HUOYUN="hasHuoyun";
     String HAS_ICONMANAGER="hasIconManager";
     String IS_USESILENTUPDATE="isUseSilentUpdate";
     String HAS_HEALTH_CERT="hasHealthCertificate";
    String USE_MAIN_CURRENCY_PAY="useMainCurrencyPay";
    String IS_FIRSTORDERCUTCANUSEWITHOTHERCUT="isFirstOrderCutCanUseWithOtherCut";

    String CURRENCY_UNIT="currencyUnit";
    String HASSTOCK="hasStock";
    String username="username";

    String IS_WALLET_SHOW_INFUN="isWalletShowInFun";
    /**
     * Despite the IS_SHOW prefix of the constant, the stored key is "hasUserComment".
     */
    String IS_SHOW_USER_COMMENT = "hasUserComment";
    String IS_CHECKCURRENTCITYOPEN = "isCheckCurrentCityOpen";

    String IS_CATEGORYPAGE_HASFILTER = "isCategoryPageHasFilter";

    String IS_HASALLCATEGORIES = "isHasAllCategories";

    String TX_IM_INITSUCCESS="txImInitsuccess";
    String TX_IM_APPID="txImAppid";
    //    地址编辑要输入吗
    String IS_ADDADDRESS_USEINPUT="isAddAddressUseInput";

    String IS_ADDADDRESS_NEEDNUMBER="isAddAddressNeedNumber";

    String SHOP_HAS_COUPON="shopHasShopCoupon";

    String IS_SHOPHASCENTERBANNER="isShopHasCenterBanner";

    String BANNER_STYLE="bannerStyle";

    String NEED_RESELECT_DELIVERY_ADDRESS="needReselectDeliveryAddress";

    String HAS_SECONDARY_CLASS="hasSecondaryClass";

    /**
     * The value is "changedUrl", and the constant's spelling has no effect on the key.
     */
    String CHANGEED_URL = "changedUrl";

    String EASY_INFO_MAIN_BG_URL = "easyInfoMainBgUrl";
    String EXTRACTMONEYFLAG = "ExtractMoneyFlag";
    String HASWALLET = "hasWallet";
    /**
     * Unlike the other HAS_ constants here, the value omits the has prefix and is
     * "deliveryTimeByDistance".
     */
    String HAS_DELIVERYTIMEBYDISTANCE = "deliveryTimeByDistance";
    String HAS_OPENBOX_CARTOON = "hasOpenBoxCartoon";
    String HAS_ORDER = "hasOrder";
    String HAS_PERMISSION_POPUP = "hasPermissionPopup";
    String HAS_SHOPCAR_SHOP_SINGLEBUTTON = "hasShopCarShopSingleButton";
    /**
     * The value "hasShowBianMinXinXi" differs from SHOW_BIAN_MIN_XIN_XI_VERSION's
     * "ShowBianMinXinXiVersion" in both prefix and case, so the two do not collide.
     */
    String HAS_SHOW_BIAN_MIN_XIN_XI = "hasShowBianMinXinXi";
    String HAS_SHOW_SELL_COUNT = "hasShowSellCount";
    String HAS_STYLEMANAGE = "hasStyleManage";
    String HOMEPAGE_CLASS_STYLE = "homepageClassStyle";
    String INDEX_HAS_INDUSTRY = "indexHasIndustry";
    String IS_ABOUTPAGE_SHOWSOMEXY = "isAboutPageShowSomeXY";
    String IS_BUSINESS_DISTRICT = "isBusinessDistrict";
    String IS_CATEGORYBANNER_SHOWTOP = "isCategoryBannerShowTop";
    String IS_CATEGORYPAGE_CAN_SCROLLTONEXT = "isCategoryPageCanScrollToNext";
    String IS_HAVECODE_EXCHANGECOUPON = "isHaveCodeExchangeCoupon";
    String IS_HAVENEW_USERFREE = "isHaveNewUserFree";
    String IS_HAVEONEKEY_LOGIN = "isHaveOneKeyLogin";
    String IS_HAVE_BACKUPPHONE = "isHaveBackupPhone";
    String IS_HOMESEARCH_TWOLINES = "isHomeSearchTwoLines";
    String IS_HOME_SHOWSHOPNAME = "isHomeShowShopName";
    String IS_MINEPAGE_HASPROTOCOLENTRA = "isMinePageHasProtocolEntra";
    String IS_MINEPAGE_MESSAGE_SHOWTOP = "isMinePageMessageShowTop";
    String IS_MINEPAGE_USEJYSTYLE = "isMinePageUseJYStyle";
    /**
     * IS_PSTIME_CHOICEPERIOD_TIME extends this value with "Time", so the flag and its time setting
     * are two entries.
     */
    String IS_PSTIME_CHOICEPERIOD = "isPsTimeChoicePeriod";
    String IS_PSTIME_CHOICEPERIOD_TIME = "isPsTimeChoicePeriodTime";
    String IS_PS_ONLYSHOW_MNTHANDDAY = "isPSOnlyShowMnthAndDay";
    String IS_SHOW_CITY_APPLICATION = "isShowCityApplication";
    String IS_SHOW_INTERNATIONAL = "isShowInternational";
    String IS_SHOW_ZHEKOU_TIP = "isShowZhekouTip";
    String IS_SINGLE_SHOP = "isSingleShop";
    String IS_SPECDIALOG_CAN_TOUCHOUTSIDEHIDE = "isSpecDialogCanTouchOutsideHide";
    String IS_UPDATEAPP_INGOOGLEPLAY = "isUpdateAppInGooglePlay";
    String IS_YOUXUAN_GOTOGOODSDETAIL = "isYouXuanGotoGoodsDetail";
    String IS_ZYORDER_CANREFUND_BEFOREUSERCONFIRM = "isZyOrderCanRefundBeforeUserConfirm";
    String SELL_COUNT_TYPE = "sellCountType";
    String SHOW_SPECIALSHOP = "showSpecialShop";
    String TAX_CALCULATIONMODEL = "taxCalculationModel";
    String WXALI_USETRI = "wxAliUseTri";
    /**
     * "isVerify" differs from LAOKE_ISVerify's "LAOKE_ISVerify", so the two verify flags never
     * overwrite each other.
     */
    String isVerify = "isVerify";
    String refreshSysNoticeTimeStamp = "refreshSysNoticeTimeStamp";
    String userHasSysNotice = "userHasSysNotice";

}
