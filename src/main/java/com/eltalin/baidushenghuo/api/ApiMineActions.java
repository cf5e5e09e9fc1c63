/*
 * Wraps the user's own endpoints: addresses, sign-in and sign-up, wallet, red packets, liked
 * shops, rich texts and profile. Each static method builds its own BaseRequestParams, adds its
 * named body fields, and POSTs through MyApplication's shared HttpUtils. The answer comes back
 * later to callBack as a String. Nothing is cached, and URLs built on base_host use whatever host
 * is set when the call is made.
 */
package com.eltalin.baidushenghuo.api;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * The user's own calls (account, wallet, addresses, ...). Each URL is read when the call is made.
 */
public class ApiMineActions {

    /** The phone-number sign-in service's SDK key. */
    public static void getAliAuthKey(RequestCallBack<String> callBack) {
        // Sends only the base params, to a path joined to base_host at call time.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/aliauth/key",
                new BaseRequestParams().getParams(), callBack);
    }

    /** The user's shipping addresses. */
    public static void getUserAddressList(RequestCallBack<String> callBack) {
        // Sends only the base params; the URL is the constant MINE_USER_ADDRESS_LIST.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_ADDRESS_LIST,
                new BaseRequestParams().getParams(), callBack);
    }

    /**
     * Sends the nine address fields through addressParams. address and address2 go as two separate
     * fields, and lat and lng go as the strings given.
     */
    public static void addUserAddress(String buyer, String telephone, String province, String city, String county,
                                      String address, String address2, String lat, String lng,
                                      RequestCallBack<String> callBack) {
        // Uses addressParams, the same helper as modifyUserAddress, so both calls send the same
        // field names.
        RequestParams params = addressParams(buyer, telephone, province, city, county, address, address2, lat, lng);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_ADDRESS_ADD, params, callBack);
    }

    /**
     * Sends the same fields as addUserAddress plus the id of the address being changed.
     */
    public static void modifyUserAddress(String id, String buyer, String telephone, String province, String city,
                                         String county, String address, String address2, String lat, String lng,
                                         RequestCallBack<String> callBack) {
        RequestParams params = addressParams(buyer, telephone, province, city, county, address, address2, lat, lng);
        // id is added after the shared fields. addressParams never adds one, so an add request
        // carries no id.
        params.addBodyParameter("id", id);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_ADDRESS_MODIFY, params, callBack);
    }

    /**
     * Builds the body that add and modify share, so a field added here changes both requests.
     */
    private static RequestParams addressParams(String buyer, String telephone, String province, String city, String county,
                                               String address, String address2, String lat, String lng) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("buyer", buyer);
        params.addBodyParameter("telephone", telephone);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("county", county);
        params.addBodyParameter("address", address);
        params.addBodyParameter("address2", address2);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("lng", lng);
        return params;
    }

    public static void deleteUserAddress(String id, RequestCallBack<String> callBack) {
        // Only the address id is sent, and the URL is the constant MINE_USER_ADDRESS_DELETE.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("id", id);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_ADDRESS_DELETE, params, callBack);
    }

    public static void setDefaultUserAddress(String id, RequestCallBack<String> callBack) {
        // Only the address id is sent, and the URL is the constant MINE_USER_ADDRESS_SETDEFAULT.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("id", id);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_ADDRESS_SETDEFAULT, params, callBack);
    }

    /** The address at a point ("lat,lng"), in the geocoding service's answer form (GeocodeAddressBean). */
    public static void getAddress(String latlng, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // The point goes as one string field, not as separate lat and lng fields like the other
        // calls use.
        params.addBodyParameter("latlng", latlng);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/map/geocode", params, callBack);
    }

    /** The tax of an order's goods (goodsJson: the goods lines) and of its delivery. */
    public static void getRateMoney(String goodsMoney, String goodsJson, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // Both values are sent unchanged as strings, so goodsJson must already be serialised by
        // the caller.
        params.addBodyParameter("goodsMoney", goodsMoney);
        params.addBodyParameter("goodsJson", goodsJson);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/order/goods/tax",
                params, callBack);
    }

    /** The user's red packets (ACTION_USER_REDPACKET_LIST). */
    public static void getRedEnvelopesList(String page, String pageSize, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("page", page);
        // pageSize is sent under the field name "size", the same name the other paged calls use.
        params.addBodyParameter("size", pageSize);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ACTION_USER_REDPACKET_LIST, params, callBack);
    }

    /** Exchanges a code for the red packet it gives (data: that packet). */
    public static void convertRedPacket(String code, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // code is the only field added, and the path is joined to base_host at call time.
        params.addBodyParameter("code", code);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/user/redpacket/code/exchange",
                params, callBack);
    }

    /** A rich text (agreement) of a type. */
    public static void getRichText(String typeId, String sysCustomer, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // typeId and sysCustomer are passed along unchanged, and the path is joined to base_host
        // at call time.
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("sysCustomer", sysCustomer);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/sys/richtext/list",
                params, callBack);
    }

    /** The VIP offer (price and red packets). */
    public static void getVipInfo(RequestCallBack<String> callBack) {
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/user/vip/info",
                new BaseRequestParams().getParams(), callBack);
    }

    /** Whether a point is inside a shop's delivery range (info "1": inside). */
    public static void isOverRang(String shopId, String lat, String lng, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // Here lat is added before lng, matching the order of the arguments.
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("lng", lng);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/shop/delivery/inRange",
                params, callBack);
    }

    /** Saves the user's passport data for tax refunds (MINE_USER_INFO_MODIFY). */
    public static void submitTuiShuiInfo(String passportNo, String passportLastName, String passportFirstName, String passportCountry,
                                         String isDefault, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // All five passport fields, including isDefault, are sent as the strings given to the
        // constant MINE_USER_INFO_MODIFY.
        params.addBodyParameter("passportNo", passportNo);
        params.addBodyParameter("passportLastName", passportLastName);
        params.addBodyParameter("passportFirstName", passportFirstName);
        params.addBodyParameter("passportCountry", passportCountry);
        params.addBodyParameter("isDefault", isDefault);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_INFO_MODIFY, params, callBack);
    }

    /** Adds a shop to the user's liked shops (MINE_USER_SHOP_LIKE_ADD). */
    public static void addShopLike(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_SHOP_LIKE_ADD, params, callBack);
    }

    /** Removes a shop from the user's liked shops (MINE_USER_SHOP_LIKE_DELETE). */
    public static void deleteShopLike(String shopId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("shopId", shopId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_SHOP_LIKE_DELETE, params, callBack);
    }

    public static void getUserInfoGet(RequestCallBack<String> callBack) {
        // No fields are added beyond the base params.
        RequestParams params = new BaseRequestParams().getParams();
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.MINE_USER_INFO_GET, params, callBack);
    }

    public static void loginByPassword(String tel, String password, RequestCallBack<String> callBack) {
        // tel and password are sent as body fields exactly as given; this method does not change
        // them.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("password", password);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_USER_LOGIN_BYPASSWORD, params, callBack);
    }

    public static void getRegisterTelCode(String tel, RequestCallBack<String> callBack) {
        // Only tel is sent. registerByTelCode below sends tel again together with a code and a
        // password.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("tel", tel);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_USER_REGISTER_GETTELCODE, params, callBack);
    }

    public static void registerByTelCode(String tel, String code, String password, RequestCallBack<String> callBack) {
        // tel, code and password are sent unchanged to the constant HOME_USER_REGISTER_BYTELCODE.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("code", code);
        params.addBodyParameter("password", password);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.HOME_USER_REGISTER_BYTELCODE, params, callBack);
    }

    public static void getWallet(RequestCallBack<String> callBack) {
        // No fields are added beyond the base params.
        RequestParams params = new BaseRequestParams().getParams();
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ACTION_SHOP_WALLET, params, callBack);
    }

    /** payType and payAccount: the way the money is paid in; the recharge screen sends "5" and "". */
    public static void walletSubmit(String money, String payType, String payAccount, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // money is sent as a string, so callers format the amount before calling.
        params.addBodyParameter("money", money);
        params.addBodyParameter("payType", payType);
        params.addBodyParameter("payAccount", payAccount);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.WALLET_INI_SUBMIT, params, callBack);
    }

    public static void walletHistory(String page, String size, RequestCallBack<String> callBack) {
        // page and size are sent as strings to the constant WALLET_INI_HISTORY.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("size", size);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.WALLET_INI_HISTORY, params, callBack);
    }

    public static void walletPop(String money, RequestCallBack<String> callBack) {
        // money is the only field added, sent as a string.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("money", money);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ACTION_SHOP_WALLET_POP, params, callBack);
    }

    public static void getNoticeList(String page, String size, RequestCallBack<String> callBack) {
        // page and size are sent as strings to the constant NOTICE_LIST.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("size", size);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.NOTICE_LIST, params, callBack);
    }
}
