/*
 * Lists the user's recharges in a plain ListView adapter. It keeps the caller's list as it was
 * given, so the list must not be null, and a change to it shows after the view is redrawn.
 */
package com.eltalin.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.o2o.bean.ReChargeRecordBean;
import com.eltalin.youxiangdj.R;

import java.util.List;
import java.util.Locale;

/**
 * One row a paid recharge: its amount, time and order number.
 */
public class RechargeRecordListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ReChargeRecordBean.DataBean> list;

    public RechargeRecordListAdapter(Context context, List<ReChargeRecordBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view to reuse; the three texts are looked
        // up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
        }
        ReChargeRecordBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(String.format(Locale.US, "+%.2f", bean.getMoney()));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_order_no)).setText(bean.getOrderNo());
        return convertView;
    }
}
