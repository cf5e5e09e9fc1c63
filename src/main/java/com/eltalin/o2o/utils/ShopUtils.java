/*
 * Static helpers for shop pages: the fee to show, the intent that opens a shop, and the user's
 * distance to it. The user's settings are read from SharePreferenceMethodUtils.
 */
package com.eltalin.o2o.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.navi.model.NaviLatLng;
import com.eltalin.baidushenghuo.activity.ShopActivity;
import com.eltalin.baidushenghuo.activity.ShopHomeActivity;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;

/**
 * Opens shops: a square (several shops ordered together, squareId > 0) in ShopHomeActivity, any
 * other shop in ShopActivity.
 */
public class ShopUtils {

    /** The delivery fee a shop shows: distancePrice when the settings' fee type is "3" (by distance), else its yunfei. */
    public static Double deliveryFee(Double distancePrice, Double yunfei) {
        // Example: type 3, distancePrice 4.0 and yunfei 2.0 give 4.0. With distancePrice null the
        // result falls back to 2.0, as it does for any other type.
        return "3".equals(SharePreferenceMethodUtils.getShopDeliveryPriceType()) && distancePrice != null ? distancePrice : yunfei;
    }

    public static void gotoShop(Context context, String shopId, Integer cloudShopType, Integer squareId) {
        // Opens the shop with no category or goods preselected.
        gotoShop(context, shopId, null, null, cloudShopType, squareId);
    }

    /** categoryId and goodsId (may be null): the goods to show selected when the shop opens. */
    public static void gotoShop(Context context, String shopId, String categoryId, String goodsId,
                                Integer cloudShopType, Integer squareId) {
        // A null or non-positive squareId opens ShopActivity; for example, squareId 7 opens
        // ShopHomeActivity.
        boolean square = squareId != null && squareId > 0;
        Intent intent = new Intent(context, square ? ShopHomeActivity.class : ShopActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("goodsId", goodsId);
        // The extra is never null: a missing squareId is sent as 0.
        intent.putExtra("squareId", squareId == null ? 0 : squareId);
        context.startActivity(intent);
    }

    /** The distance in km from the user's selected point to the given one; -1 when no point is selected. */
    public static double getDistance(Context context, String lat, String lng) {
        String userLat = SharePreferenceMethodUtils.getUserSelectedLat();
        String userLng = SharePreferenceMethodUtils.getUserSelectedLng();
        // Only the user's point is checked for emptiness. lat and lng must parse as numbers, or
        // parseDouble throws NumberFormatException, or NullPointerException when null.
        if (TextUtils.isEmpty(userLat) || TextUtils.isEmpty(userLng)) {
            return -1;
        }
        return DistributionUtils.getDistance(new NaviLatLng(Double.parseDouble(lat), Double.parseDouble(lng)),
                new NaviLatLng(Double.parseDouble(userLat), Double.parseDouble(userLng)));
    }
}
