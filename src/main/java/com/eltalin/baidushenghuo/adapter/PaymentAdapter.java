/*
 * Each ShopCarBean becomes one item_payment row showing its name, price and count, and a recycled
 * row is reused when one is passed in.
 */
package com.eltalin.baidushenghuo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * The goods of an order, one row each: name, price and number.
 */
public class PaymentAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShopCarBean> list;

    public PaymentAdapter(Context context, List<ShopCarBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing, so the adapter can be attached
        // before the goods arrive. The list only asks getItem and getView for positions below this
        // count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no parent, the layout params of item_payment's root are not applied. A recycled row
        // keeps its old texts until the three setText calls below replace them.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_payment, null);
        // The price follows the money flag directly, and the count gets an "x " in front, so a
        // count of 3 reads "x 3".
        ShopCarBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getGoodsName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(sysCommon.getMoneyFlag(context) + bean.getPrice());
        ((TextView) view.findViewById(R.id.tv_number)).setText("x " + bean.getNumber());
        return view;
    }
}
