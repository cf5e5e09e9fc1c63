/*
 * Exposes app-wide feature switches stored as "1" strings in shared preferences, along with the
 * currency sign and a single shared progress dialog. Each switch reads its key afresh on every
 * call through the application instance, so a changed setting takes effect on the next call. Any
 * value other than "1", including a missing one, reads as off. The progress dialog lives in one
 * static field, so showProgressDialog replaces whatever dialog an earlier call left.
 */
package com.common.sys;

import android.app.ProgressDialog;
import android.content.Context;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.data.SharePreferenceKey;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;

/**
 * App-wide switches read from the stored settings, the money sign, and the one progress dialog.
 */
public class sysCommon {
    /**
     * Holds the Context it was created with until hideProgressDialog clears it, so pair each show
     * with a hide once the work ends.
     */
    private static ProgressDialog progressDialog;

    private static String setting(String key) {
        // Reads through the application instance, not a caller's context; an absent key yields "",
        // which every switch below treats as off.
        return new SharePreferenceUtils(MyApplication.getInstance()).getString(key, "");
    }

    /** The currency sign the settings name (e.g. "￥"). */
    public static String getMoneyFlag(Context context) {
        // Falls back to the currency string resource when no unit has been stored.
        return new SharePreferenceUtils(context).getString(SharePreferenceKey.CURRENCY_UNIT,
                context.getResources().getString(com.eltalin.common.R.string.currency));
    }

    /** Whether shops keep delivery work days. */
    public static boolean hasDeliveryWorkDays() {
        return "1".equals(setting(SharePreferenceKey.HAS_DELIVERYWORKDAYS));
    }

    /** Whether the VIP membership is offered. */
    public static boolean hasVip() {
        return "1".equals(setting(SharePreferenceKey.HAS_VIP));
    }

    /** A user who has not ordered yet (hasOrder 0). */
    public static boolean isNewUser() {
        return SharePreferenceMethodUtils.getHasOrder() == 0;
    }

    /** Whether a red packet may be used without the phone-number check. */
    public static boolean isRemoveRedpackPhoneCheck() {
        return "1".equals(setting(SharePreferenceKey.IS_REMOVE_REDPACKPHONECHECK));
    }

    public static boolean isEgglaStyle() {
        return "1".equals(setting(SharePreferenceKey.IS_SHOW_EGGLASTYLE));
    }

    /** Whether a tapped goods opens its shop with that goods selected (else just the shop). */
    public static boolean isClickGoodsToShop() {
        return "1".equals(setting(SharePreferenceKey.CLICKINDEXGOODS_TOSHOPINFO));
    }

    public static boolean isMeiTuanStyle() {
        return "1".equals(setting(SharePreferenceKey.IS_MTSTYLE));
    }

    /** Shop lists with big images: no setting holds it, so never. */
    public static boolean isBigImgShopList() {
        return false;
    }

    public static void showProgressDialog(Context context) {
        // Dismisses any earlier dialog first, so only one is ever held.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // Dismiss can throw if the dialog's window is already gone, for example after its
                // activity finished; the error is dropped so callers need no guard.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
            // Cleared even when the dialog was not showing, so the old Context is released.
            progressDialog = null;
        }
    }

    /** The city name without its trailing 市 (as the map services and the city label use it). */
    public static String convertSHI(String city) {
        if (city != null && city.endsWith("市")) {
            // Removes exactly one trailing character; null and names without the suffix come back
            // unchanged.
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /** The province name without its trailing 省. */
    public static String convertSHENG(String province) {
        if (province != null && province.endsWith("省")) {
            return province.substring(0, province.length() - 1);
        }
        return province;
    }
}
