/*
 * Each row is built by recycling or inflating item_home_shop and filling in the shop's name,
 * distance and fee text. The list is kept by reference, so after the caller changes it,
 * notifyDataSetChanged is needed before the rows show the change.
 */
package com.eltalin.baidushenghuo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.o2o.utils.ShopUtils;

import java.util.List;

/**
 * Shop rows: name, distance (length, km) and the delivery fee (distancePrice when the settings' fee
 * type is "3", by distance, else the shop's yunfei).
 */
public class HomeShopListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept, not copied. getCount and getView read it on every pass, so it must not be null.
     */
    private final List<HomeRecommendShopBean.DataBean> shops;

    public HomeShopListAdapter(Context context, Activity activity, List<HomeRecommendShopBean.DataBean> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against parent without attaching, so it gets the parent's layout
        // params. A recycled row is reused as it is, and all three texts below overwrite whatever
        // it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_shop, parent, false);
        }
        HomeRecommendShopBean.DataBean shop = shops.get(position);
        // The fee is worked out again on every bind from both values. Java turns the double into
        // text with a decimal, so a fee of 5 reads as the label, then the money flag, then "5.0".
        double fee = ShopUtils.deliveryFee(shop.getDistancePrice(), shop.getYunfei());
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(shop.getShopName());
        ((TextView) convertView.findViewById(R.id.tv_shop_distance)).setText(shop.getLength() + "km");
        ((TextView) convertView.findViewById(R.id.tv_shop_fee)).setText(
                context.getString(com.eltalin.common.R.string.Distribution) + sysCommon.getMoneyFlag(context) + fee);
        return convertView;
    }
}
