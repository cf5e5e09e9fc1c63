/*
 * Binds the user's address list to recycled rows, one per entry, and lets the host react to row
 * actions through a single listener. The adapter keeps the list reference it was given, so changes
 * to that list show after notifyDataSetChanged. Without a listener, the action area of every row
 * is hidden and the rows are read-only.
 */
package com.eltalin.baidushenghuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * Rows of the user's shipping addresses: receiver, phone and address. With an OnAddressActionListener set,
 * each row also offers "default", "edit" and "delete".
 */
public class AddressListAdapter extends BaseAdapter {

    /**
     * Each callback receives the row's bean itself, not its position.
     */
    public interface OnAddressActionListener {
        void onSetDefault(AddressListBean.DataBean bean);

        void onModify(AddressListBean.DataBean bean);

        void onDelete(AddressListBean.DataBean bean);
    }

    private final Context context;
    private final List<AddressListBean.DataBean> list;
    private OnAddressActionListener actionListener;

    public AddressListAdapter(Context context, List<AddressListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAddressActionListener(OnAddressActionListener actionListener) {
        this.actionListener = actionListener;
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
        // Ids are plain positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set again on each call, including the click
        // listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        }
        final AddressListBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_address_name)).setText(bean.getBuyer());
        ((TextView) convertView.findViewById(R.id.tv_address_phone)).setText(bean.getTelephone());
        // The address and address2 are joined with no separator and a null part counts as empty,
        // e.g. "Park Road 8" and "Room 5" give "Park Road 8Room 5".
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        if (bean.getAddress2() != null) {
            address += bean.getAddress2();
        }
        ((TextView) convertView.findViewById(R.id.tv_address_detail)).setText(address);
        TextView tvDefault = (TextView) convertView.findViewById(R.id.tv_address_default);
        // Only an isDefault of exactly 1 marks the row as selected; null or any other value clears
        // the mark, which a recycled row needs.
        tvDefault.setSelected(bean.getIsDefault() != null && bean.getIsDefault() == 1);
        View actions = convertView.findViewById(R.id.ll_address_actions);
        // Without a listener the action area is hidden, and the early return binds no click
        // handlers.
        if (actionListener == null) {
            actions.setVisibility(View.GONE);
            return convertView;
        }
        actions.setVisibility(View.VISIBLE);
        // New listeners capture this position's bean and replace the ones a recycled row carried
        // for its previous entry.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onSetDefault(bean);
            }
        });
        convertView.findViewById(R.id.tv_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onModify(bean);
            }
        });
        convertView.findViewById(R.id.tv_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onDelete(bean);
            }
        });
        return convertView;
    }
}
