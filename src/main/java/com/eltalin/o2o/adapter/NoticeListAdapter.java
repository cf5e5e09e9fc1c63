package com.eltalin.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.o2o.bean.NoticeBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * One row a notice: its title, text and time.
 */
public class NoticeListAdapter extends BaseAdapter {
    private final Context context;
    private final List<NoticeBean.DataBean> list;

    public NoticeListAdapter(Context context, List<NoticeBean.DataBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        }
        NoticeBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        return convertView;
    }
}
