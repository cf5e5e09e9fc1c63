/*
 * Wraps the home, shop, group-buy and goods endpoints as static POST calls. Each method builds its
 * own BaseRequestParams, adds its fields by name, and hands the URL, params and callback to the
 * shared HttpUtils from MyApplication. send returns at once, and the answer reaches callBack later
 * as a String. Nothing is stored here, so the calls can be made in any order.
 */
package com.eltalin.baidushenghuo.api;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Home and start-up calls. Each URL is read when the call is made, so a changed host applies.
 */
public class ApiHomeActions {

    /** The adverts of a place (type "100": the start-up advert). */
    public static void getAdvertisement(String type, String shopId, String city, String county, RequestCallBack<String> callBack) {
        // Base params come first, so the four fields added next are sent alongside whatever
        // BaseRequestParams puts into every request.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ACTION_ADVERT_LIST, params, callBack);
    }

    /**
     * Sends only the base params. This URL is the constant ACTION_SYS_SETTINGS, while the next
     * four calls join their paths onto base_host each time.
     */
    public static void getSettings(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ACTION_SYS_SETTINGS,
                new BaseRequestParams().getParams(), callBack);
    }

    public static void getMobileSettings(RequestCallBack<String> callBack) {
        // The path is joined to base_host at call time, so once the host is changed at run time,
        // the next call uses the new host.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/mobile/settings",
                new BaseRequestParams().getParams(), callBack);
    }

    /**
     * Sends only the base params, to a path built on base_host at call time like the one above.
     */
    public static void getSysApiVersion(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/api/version",
                new BaseRequestParams().getParams(), callBack);
    }

    /**
     * Sends only the base params to the sys url path on the current base_host, and the answer is
     * returned untouched in callBack.
     */
    public static void getSysUrl(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/url",
                new BaseRequestParams().getParams(), callBack);
    }

    /** The platform's page styles. */
    public static void getStyleSetting(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/style/settings",
                new BaseRequestParams().getParams(), callBack);
    }

    /** The newest Android version of the app. */
    public static void getNewVersion(RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // The platform is fixed to "android", so the version sent back is for this platform only.
        params.addBodyParameter("platform", "android");
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.getNewVersion, params, callBack);
    }

    /** The cities the service covers, with their centres. */
    public static void getRegionList(RequestCallBack<String> callBack) {
        // Sends only the base params, to the constant HOME_REGION_LIST.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_REGION_LIST,
                new BaseRequestParams().getParams(), callBack);
    }

    /** The shop's promotions (SHOP_GAME_LIST). */
    public static void getShopGame(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // shopId is the only field added, and the URL is the constant SHOP_GAME_LIST.
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.SHOP_GAME_LIST, params, callBack);
    }

    /** A square (a group of shops delivering together), in the shop info's shape. */
    public static void getSquareInfo(String squareId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // squareId is the only field added, and the path is joined to base_host at call time.
        params.addBodyParameter("squareId", squareId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/square/info",
                params, callBack);
    }

    /** The group-buy shops whose name or category holds the keyword (all when it is empty). */
    public static void getGroupShopList(String keyword, String page, String size, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // page and size go as strings, so callers format the numbers themselves, for example "1"
        // and "20".
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page);
        params.addBodyParameter("size", size);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/group/shop/list",
                params, callBack);
    }

    /** A group-buy shop with its group goods, vouchers, comments and whether the user likes it. */
    public static void getGroupShopInfo(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // shopId is the only field added, and the path is joined to base_host at call time.
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/group/shop/info",
                params, callBack);
    }

    /**
     * Shops with their promotions (HOME_SHOP_LIST): those of a city, of a shop type (typeId) or of a
     * square (squareId) whose name or goods hold the keyword; with lat/lng each has its distance and fee.
     */
    public static void getShopList(String province, String city, String county, String region, String lng, String lat,
                                   String typeId, String page, String size, String order, String keyword,
                                   String searchType, String squareId, RequestCallBack<String> callBack) {
        // The thirteen String arguments map one to one onto body fields with the same names.
        // Because they are all Strings, a swapped pair still compiles and is sent without
        // complaint, so callers must keep this order exactly. Note that lng comes before lat here.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("region", region);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("page", page);
        params.addBodyParameter("size", size);
        params.addBodyParameter("order", order);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("searchType", searchType);
        params.addBodyParameter("squareId", squareId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_SHOP_LIST, params, callBack);
    }

    /** The recommended shops of a city (HOME_RECOMMEND_SHOP_LIST), nearest first from lat/lng. */
    public static void getRecommendShopList(String city, String lat, String lng, RequestCallBack<String> callBack) {
        // Here lat comes before lng, the opposite of getShopList's argument order.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("city", city);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("lng", lng);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_RECOMMEND_SHOP_LIST, params, callBack);
    }

    /** The shop types (HOME_SHOP_TYPE_LIST). */
    public static void getShopTypeList(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_SHOP_TYPE_LIST,
                new BaseRequestParams().getParams(), callBack);
    }

    /**
     * A shop's details (HOME_SHOP_INFO); the user's selected point goes along so that the answer holds
     * the distance fee.
     */
    public static void getShopInfo(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("shopId", shopId);
        // The point is read from saved preferences at call time, not taken as an argument. The
        // user's selected place must be stored first for the answer to match it.
        params.addBodyParameter("lat", SharePreferenceMethodUtils.getUserSelectedLat());
        params.addBodyParameter("lng", SharePreferenceMethodUtils.getUserSelectedLng());
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_SHOP_INFO, params, callBack);
    }

    /** A shop's goods by category (HOME_SHOP_GOODS_LIST). */
    public static void getShopGoodsList(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // shopId is the only field added, and the URL is the constant HOME_SHOP_GOODS_LIST.
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_SHOP_GOODS_LIST, params, callBack);
    }

    /** A shop's banner (HOME_SHOP_TOP_BANNER). */
    public static void getShopBanner(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // shopId is the only field added, and the URL is the constant HOME_SHOP_TOP_BANNER.
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_SHOP_TOP_BANNER, params, callBack);
    }

    /** A shop's coupons to claim (ShopRedPacketListBean). */
    public static void getShopRedPacketList(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // shopId is the only field added, and the path is joined to base_host at call time.
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/shop/redpacket/list",
                params, callBack);
    }

    /** Claims a shop's coupon: the user gets it as a red packet. */
    public static void getShopRedPacket(String shopId, String id, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // Both shopId and id are sent, to a path on the current base_host.
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("id", id);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/user/shop/redpacket/get",
                params, callBack);
    }

    /** One goods with its specs and attributes (HOME_GOODS_DETAIL_LIST). */
    public static void getGoodsDetail(String goodsId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // goodsId is the only field added, and the URL is the constant HOME_GOODS_DETAIL_LIST.
        params.addBodyParameter("goodsId", goodsId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_GOODS_DETAIL_LIST, params, callBack);
    }
}
