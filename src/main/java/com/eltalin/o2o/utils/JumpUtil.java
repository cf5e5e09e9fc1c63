/*
 * Static entry points that build the intent for each target screen and start it from the given
 * Context or Activity. Most start their screen at once. gotoSubmitOrder first loads the shop over
 * the network and only starts the order screen in the success callback. gotoRedPacketList reads
 * the shop id from the calling activity's own intent. Extras are keyed by plain strings or by
 * constants on the target, so a key that differs between the two sides quietly drops the value.
 */
package com.eltalin.o2o.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.activity.MineBalanceActivity;
import com.eltalin.baidushenghuo.activity.RegisterActivity;
import com.eltalin.o2o.activity.mine.LanguageActivity;
import com.eltalin.o2o.activity.mine.LoginActivityV2;
import com.eltalin.o2o.activity.mine.RegisterActivityV2;
import com.eltalin.o2o.activity.mine.ShopApplyActivity;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.o2o.activity.common.MapAddressActivity;
import com.eltalin.o2o.activity.mine.AddAndModifyAddressActivity;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.activity.PaymentActivity;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.activity.mine.TuishuiActivity;
import com.eltalin.o2o.activity.order.MeiTuanSubmitOrderActivity;
import com.eltalin.o2o.activity.shop.ModSingleGoodActivityV2;
import com.eltalin.baidushenghuo.activity.shop.ModSingleGoodBaseActivity;
import com.eltalin.o2o.activity.pay.EgglaPayActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.ArrayList;

/**
 * Starts the app's screens with the extras each one reads.
 */
public class JumpUtil {

    /** Reopens the login screen below (which then shows the newly chosen language) and closes the caller. */
    public static void restartLoginActivityV2(Activity activity) {
        restart(activity, LoginActivityV2.class);
    }

    public static void restartRegisterActivity(Activity activity) {
        restart(activity, RegisterActivity.class);
    }

    public static void restartRegisterActivityV2(Activity activity) {
        restart(activity, RegisterActivityV2.class);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and closes the
     * activities above it; if there is none, a new one starts. finish comes after startActivity so
     * the caller doesn't stay on the back stack.
     */
    private static void restart(Activity activity, Class<? extends Activity> screen) {
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** from: one of LanguageActivity.TAG_ACTIVITY_*, the screen to restart in the chosen language. */
    public static void gotoLanguage(Context context, int from) {
        Intent intent = new Intent(context, LanguageActivity.class);
        // The language screen receives from under FROM_ACTIVITY.
        intent.putExtra(LanguageActivity.FROM_ACTIVITY, from);
        context.startActivity(intent);
    }

    public static void gotoMineBalance(Context context) {
        context.startActivity(new Intent(context, MineBalanceActivity.class));
    }

    /** type: ShopApplyActivity.Type.TYPE_SHOP or TYPE_POSTMAN. */
    public static void gotoShopApply(Context context, int type) {
        Intent intent = new Intent(context, ShopApplyActivity.class);
        // The apply screen receives the type under ShopApplyActivity.Extras.TYPE.
        intent.putExtra(ShopApplyActivity.Extras.TYPE, type);
        context.startActivity(intent);
    }

    /** type: AddAndModifyAddressActivity.TYPE_ADD (bean null) or TYPE_MODIFY (the address to change). */
    public static void gotoAddAndModifyActivity(Activity activity, int type, AddressListBean.DataBean bean) {
        Intent intent = new Intent(activity, AddAndModifyAddressActivity.class);
        // The address travels as a JSON string under "data". When bean is null, "data" is left out
        // and only "type" is sent.
        intent.putExtra("type", type);
        if (bean != null) {
            intent.putExtra("data", new Gson().toJson(bean));
        }
        activity.startActivity(intent);
    }

    /** The native map search of the international version: the map picker around the selected point. */
    public static void gotoGMSearchAddress(Activity activity, String type) {
        Intent intent = new Intent(activity, MapAddressActivity.class);
        // The picker centres on the stored selected coordinates; no city is sent.
        intent.putExtra("lat", SharePreferenceMethodUtils.getUserSelectedLat());
        intent.putExtra("lng", SharePreferenceMethodUtils.getUserSelectedLng());
        activity.startActivity(intent);
    }

    /** The payment screen (Eggla style or plain) of an order or recharge: extras orderNo, totalprice, activity. */
    public static void gotoPay(Activity activity, String orderNo, String money) {
        // This shorthand always passes "order" as the kind.
        gotoPay(activity, orderNo, money, null, "order", null, null);
    }

    /** The payment screen of an order of the kind "activity" (e.g. "group"); the other three are unused by it. */
    public static void gotoPay(Activity activity, String orderNo, String money, String unused, String type, String unused2,
                               String unused3) {
        // The stored flag chooses the screen: exactly "1" selects the first class, and any other
        // value, null included, selects PaymentActivity.
        Intent intent = new Intent(activity, "1".equals(SharePreferenceMethodUtils.getIsShowEgglaStyle())
                ? EgglaPayActivity.class : PaymentActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("totalprice", money);
        // The kind of order is sent under the key "activity".
        intent.putExtra("activity", type);
        activity.startActivity(intent);
    }

    /**
     * The red packets to pick one for an order (posts CommonEvent 49); vipPackets: those that come with VIP. For an
     * order (S_ORDER_SURE) the list offers those that fit its goods total maxRed and its shop (the order screen's
     * "shopId" extra), and marks selectedId.
     */
    public static void gotoRedPacketList(Context context, String type, String selectedId, String maxRed, RedEnvelopesBean vipPackets) {
        Intent intent = new Intent(context, RedPacketListActivityV2.class);
        intent.putExtra(RedPacketListActivityV2.EXTRA_TYPE, type);
        intent.putExtra(RedPacketListActivityV2.EXTRA_SELECTED_ID, selectedId);
        intent.putExtra(RedPacketListActivityV2.EXTRA_MAX_RED, maxRed);
        // The shop id is only added when the context is an Activity. getLongExtra returns 0 when
        // the caller's intent has no "shopId". When the caller is the order screen started by
        // gotoSubmitOrder, it carries the long that gotoSubmitOrder put there.
        if (context instanceof Activity) {
            long shopId = ((Activity) context).getIntent().getLongExtra("shopId", 0);
            intent.putExtra(RedPacketListActivityV2.EXTRA_SHOP_ID, shopId);
        }
        // vipPackets is sent as-is and may be null.
        intent.putExtra(RedPacketListActivityV2.EXTRA_VIP_PACKETS, vipPackets);
        context.startActivity(intent);
    }

    /** The tax-refund form, filled with the passport data known so far. */
    public static void gotoTuishuiActivity(Activity activity, String passportNo, String passportFirstName, String passportLastName,
                                           String passportCountry) {
        Intent intent = new Intent(activity, TuishuiActivity.class);
        intent.putExtra(TuishuiActivity.Extras.PASSPORTNO, passportNo);
        intent.putExtra(TuishuiActivity.Extras.PASSPORTFIRSTNAME, passportFirstName);
        intent.putExtra(TuishuiActivity.Extras.PASSPORTLASTNAME, passportLastName);
        intent.putExtra(TuishuiActivity.Extras.PASSPORTCOUNTRY, passportCountry);
        activity.startActivity(intent);
    }

    /** The order screen for goods of one shop: loads the shop (HOME_SHOP_INFO) for its delivery modes and fees. */
    public static void gotoSubmitOrder(final Activity activity, final ArrayList<ShopCarBean> goods) {
        // Every item is taken to belong to the shop of the first item. An empty list throws
        // IndexOutOfBoundsException here, before any request is made.
        final Long shopId = goods.get(0).getShopId();
        ApiHomeActions.getShopInfo(shopId + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopInfoBean bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                // A null reply, a null or non-1 status, or missing info all stop here with a
                // toast. The text is empty when the whole reply parsed to null.
                if (bean == null || bean.getStatus() == null || bean.getStatus() != 1 || bean.getInfo() == null) {
                    ToastUtil.showToast(activity, bean == null ? "" : bean.getError());
                    return;
                }
                ShopInfoBean.InfoBean info = bean.getInfo();
                Intent intent = new Intent(activity, MeiTuanSubmitOrderActivity.class);
                // The cast makes this a long extra, which matches the getLongExtra("shopId") read
                // in gotoRedPacketList.
                intent.putExtra("shopId", (long) shopId);
                // Null values are replaced by zero defaults, so the order screen always finds each
                // extra. yunfei goes as a string: 5.0 becomes "5.0" and null becomes "0".
                intent.putExtra("agentId", info.getAgentId() == null ? 0L : info.getAgentId());
                intent.putExtra("shopName", info.getShopName());
                intent.putExtra("yunfei", info.getYunfei() == null ? "0" : info.getYunfei() + "");
                intent.putExtra("isPeiSong", info.getIsPeiSong() == null ? 0 : info.getIsPeiSong());
                intent.putExtra("isDaoDian", info.getIsDaoDian() == null ? 0 : info.getIsDaoDian());
                intent.putExtra("shoplat", info.getLat() + "");
                intent.putExtra("shoplng", info.getLng() + "");
                intent.putExtra("fixedCost", info.getFixedCost() == null ? 0d : info.getFixedCost());
                intent.putExtra("withinDistance", info.getWithinDistance() == null ? 0d : info.getWithinDistance());
                intent.putExtra("oneKmCost", info.getOneKmCost() == null ? 0d : info.getOneKmCost());
                intent.putExtra("freeYunFei", info.getFreeYunFei() == null ? 0d : info.getFreeYunFei());
                intent.putExtra("freeYunFeiMoney", info.getFreeYunFeiMoney() == null ? 0d : info.getFreeYunFeiMoney());
                // The cart list goes as a Serializable ArrayList extra.
                intent.putExtra("list", goods);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure the order screen doesn't open; only a toast is shown.
                ToastUtil.showToast(activity, activity.getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * The goods detail: the new page (ModSingleGoodActivityV2) when the settings choose the new pages,
     * else ModSingleGoodBaseActivity. The page loads the goods and its shop (fees, delivery) itself by
     * their ids, so of the shop and goods data given here it takes the ids, the shop's name and
     * moreOrNormal ("more": the goods has specs to pick).
     */
    public static void gotoGoodsDetails(Context context, Long shopId, Long categoryId, Long goodsId, String shopName,
                                        Long markId, Long agentId, int type, Integer number, String lat, String lng,
                                        String yunfei, Double startFree, Double distancePrice, Double shopPacketPrice,
                                        Double goodsPacketPrice, Double fixedCost, Double withinDistance, Double oneKmCost,
                                        Double freeYunFei, Double freeYunFeiMoney, boolean isGroup, String moreOrNormal,
                                        Integer isPeiSong, Integer isDaoDian, Integer isAppointment, String appointAfterDate,
                                        String appointAfterTime, String expectDeliveryTime, String imageUrl, String imageUrlB,
                                        Object unused) {
        // A stored value of 1 chooses ModSingleGoodActivityV2; any other value chooses
        // ModSingleGoodBaseActivity.
        Intent intent = new Intent(context, SharePreferenceMethodUtils.getIsNewVersionPage() == 1
                ? ModSingleGoodActivityV2.class : ModSingleGoodBaseActivity.class);
        // The ids travel as strings, so shopId 42 is sent as "42".
        intent.putExtra("shopId", shopId + "");
        intent.putExtra("goodsId", goodsId + "");
        intent.putExtra("shopName", shopName);
        intent.putExtra("moreOrNormal", moreOrNormal);
        context.startActivity(intent);
    }
}
