/*
 * Wraps the server's order, payment, points, region and delivery-fee endpoints as static one-shot
 * POST calls. Each call goes through the shared HTTP client from
 * MyApplication.getHttpUtilsInstance(). Most methods start from the params that
 * BaseRequestParams().getParams() builds and add their own body fields. deliveryCost and
 * getIntegralCity instead send the params the caller built. No method keeps state or returns a
 * value: each answer reaches the caller only as raw text through its RequestCallBack<String>, and
 * the calls can be made in any order.
 */
package com.eltalin.baidushenghuo.api;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Order calls (submit, delivery cost, points, ...). Each URL is read when the call is made.
 */
public class ApiOrderActions {

    /** The delivery fee by weight for the given shops (params: deliveryId, shopIds, totalWeight). */
    public static void deliveryCost(RequestParams params, RequestCallBack<String> callBack) {
        // The caller must already have put deliveryId, shopIds and totalWeight into params;
        // nothing here adds or checks them, so a missing field reaches the server as missing.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/order/delivery/cost",
                params, callBack);
    }

    /** The points settings of a city (params: city). */
    public static void getIntegralCity(RequestParams params, RequestCallBack<String> callBack) {
        // The caller's params are used as they are, so the city field must already be set.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/integral/city",
                params, callBack);
    }

    /** The pinyin (key) of an area by its name. */
    public static void getAreaPinYin(String province, String name, String county, RequestCallBack<String> callBack) {
        // A new params object is built for every call, so fields from one request never carry over
        // into the next.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("province", province);
        params.addBodyParameter("name", name);
        params.addBodyParameter("county", county);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/region/pinyin",
                params, callBack);
    }

    /** The points of a user. */
    public static void getIntegralRecords(String sysCustomer, String userName, RequestCallBack<String> callBack) {
        // The body key is username in lower case, not the argument's spelling userName.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("sysCustomer", sysCustomer);
        params.addBodyParameter("username", userName);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/integral/user",
                params, callBack);
    }

    /** The city agent's delivery timing. */
    public static void getOrderOverTimeInfo(String agentId, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("agentId", agentId);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/city/agent/info",
                params, callBack);
    }

    /** Submits an order (ORDER_ORDER_SUBMIT); goodsJson is the goods lines, deliveryId the address. */
    public static void getOrderSubmit(String useIntegral, String shopId, String deliveryId, String deliveryPrice, String buyName,
                                      String buyPhone, String goodsJson, String unused, String isZiQu, String ziQuTime,
                                      String orderNote, String isUrgent, String gamesJson, String redpacketJson,
                                      String packetPrice, String canJuCount, String isOpenVip, String useVipPacket,
                                      Integer squareId, String tipPrice, String expectTime, String ridingDistance,
                                      Boolean isMoreShop, String passportNo, String passportFirstName, String passportLastName,
                                      String passportCountry, String isTaxRefund, boolean haveTuishui,
                                      RequestCallBack<String> callBack) {
        // Only the fields added below are sent. Each body key matches its argument's name except
        // orderNote, which goes out as note.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("useIntegral", useIntegral);
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("deliveryId", deliveryId);
        params.addBodyParameter("deliveryPrice", deliveryPrice);
        params.addBodyParameter("buyName", buyName);
        params.addBodyParameter("buyPhone", buyPhone);
        params.addBodyParameter("goodsJson", goodsJson);
        params.addBodyParameter("isZiQu", isZiQu);
        params.addBodyParameter("ziQuTime", ziQuTime);
        params.addBodyParameter("note", orderNote);
        params.addBodyParameter("isUrgent", isUrgent);
        params.addBodyParameter("gamesJson", gamesJson);
        params.addBodyParameter("redpacketJson", redpacketJson);
        params.addBodyParameter("packetPrice", packetPrice);
        params.addBodyParameter("canJuCount", canJuCount);
        params.addBodyParameter("isOpenVip", isOpenVip);
        params.addBodyParameter("useVipPacket", useVipPacket);
        // squareId is boxed, so + "" turns null into the text null instead of leaving the field
        // out; a value of 12 is sent as 12.
        params.addBodyParameter("squareId", squareId + "");
        params.addBodyParameter("tipPrice", tipPrice);
        params.addBodyParameter("expectTime", expectTime);
        params.addBodyParameter("ridingDistance", ridingDistance);
        // isMoreShop goes out as true or false, and a null Boolean becomes the text null, just as
        // with squareId.
        params.addBodyParameter("isMoreShop", isMoreShop + "");
        params.addBodyParameter("isTaxRefund", isTaxRefund);
        params.addBodyParameter("passportNo", passportNo);
        params.addBodyParameter("passportFirstName", passportFirstName);
        params.addBodyParameter("passportLastName", passportLastName);
        params.addBodyParameter("passportCountry", passportCountry);
        // Unlike the base_host calls above, the full URL comes ready-made from
        // ApiConstants.ORDER_ORDER_SUBMIT.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ORDER_ORDER_SUBMIT, params, callBack);
    }

    /** The user's orders (ORDER_ORDER_LIST). */
    public static void getOrderList(String page, String size, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // page and size are sent as the caller's strings; no range or number check is made here.
        params.addBodyParameter("page", page);
        params.addBodyParameter("size", size);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ORDER_ORDER_LIST, params, callBack);
    }

    /** Pays an order from the wallet balance (ORDER_PAY_BYWALLET). */
    public static void payByWallet(String orderNo, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // Only orderNo is sent, so the client never names an amount to pay.
        params.addBodyParameter("orderNo", orderNo);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ORDER_PAY_BYWALLET, params, callBack);
    }

    /** Submits a group-buy order: goodsJson holds one goods line with its count and total; lang is the answer's language. */
    public static void getGroupOrderSubmit(String shopId, String goodsJson, String unused, String unused2, String lang,
                                           RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("shopId", shopId);
        // goodsJson is passed as the caller built it, already serialised; nothing here checks that
        // it holds a single line.
        params.addBodyParameter("goodsJson", goodsJson);
        params.addBodyParameter("lang", lang);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/group/order/submit",
                params, callBack);
    }

    /** Confirms a payment the gateway completed (ORDER_PAY_CALLBACK): the order or recharge is paid. */
    public static void payCallback(String orderNo, RequestCallBack<String> callBack) {
        RequestParams params = new BaseRequestParams().getParams();
        // Like payByWallet it sends only orderNo, so the same call form serves both an order and a
        // recharge.
        params.addBodyParameter("orderNo", orderNo);
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.ORDER_PAY_CALLBACK, params, callBack);
    }
}
