/*
 * Fills a popup of address search results: each SiteBean becomes an item_select_address_pop row
 * showing its name and address.
 */
package com.eltalin.baidushenghuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.common.bean.SiteBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * Rows of search tips: the place's name and its address.
 */
public class SelectAddressPopAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Must not be null, since getCount calls size on it directly. After it changes,
     * notifyDataSetChanged is needed for the popup to follow.
     */
    private final List<SiteBean> list;

    public SelectAddressPopAdapter(Context context, List<SiteBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_address_pop, parent, false);
        }
        // Both texts are set on every bind, so a recycled row shows nothing left over from the
        // place it showed before.
        SiteBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_site_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_site_address)).setText(bean.getAdress());
        return convertView;
    }
}
