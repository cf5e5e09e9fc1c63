/*
 * Shows the user's orders in a ListView whose adapter reads straight from the orders list.
 * onCreateView builds the adapter and the tap handler, registers with EventBus and makes the first
 * request, and each later CommonEvent 23 runs getOrderList again. On success, getOrderList swaps
 * the list contents in place, refreshes the adapter and shows tvEmpty only when nothing came back.
 * A failed request keeps the old rows and shows a toast. Registration lasts from onCreateView to
 * onDestroyView, so events reach the fragment only while it has a view.
 */
package com.eltalin.baidushenghuo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.order.OrderListBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.factory.DialogFactory;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The main screen's order tab: the user's orders (ORDER_ORDER_LIST), newest first, with shop, total
 * and whether paid or sent back (a tap shows why). It reloads on CommonEvent 23, which MainActivity
 * posts when the tab is picked.
 */
public class OrderFragment extends Fragment {
    /**
     * Shared by the adapter, the tap handler and the reply callback. It is only cleared and
     * refilled, never replaced, so the adapter always reads the current rows.
     */
    private final List<OrderListBean.DataBean> orders = new ArrayList<>();
    private TextView tvEmpty;
    private BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_core_order, container, false);
        tvEmpty = (TextView) view.findViewById(R.id.tv_order_empty);
        ListView lvOrders = (ListView) view.findViewById(R.id.lv_orders);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return orders.size();
            }

            @Override
            public Object getItem(int position) {
                return orders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the ListView offers one; inflating with
                // attachToRoot false gives the row the list's layout params without adding it to
                // the list.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
                OrderListBean.DataBean order = orders.get(position);
                ((TextView) row.findViewById(R.id.tv_shopname)).setText(order.getShopName());
                ((TextView) row.findViewById(R.id.tv_money)).setText(sysCommon.getMoneyFlag(parent.getContext()) + NumberFormatUtil.getDoublePointNum(order.getTotalPrice(), true));
                // Only isPaid 1 counts as paid; any other value shows unpaid.
                int status = order.getIsPaid() == 1 ? R.string.Order_paid : R.string.Order_unpaid;
                // A sent-back reason wins over the paid state. The tap handler uses the same
                // ValidateUtil.isNotNull test, so exactly the rows labelled sent back open the
                // reason dialog.
                if (ValidateUtil.isNotNull(order.getReBackReason())) {
                    status = R.string.Order_sent_back;
                }
                ((TextView) row.findViewById(R.id.tv_status)).setText(status);
                ((TextView) row.findViewById(R.id.tv_time)).setText(order.getCreateTime());
                return row;
            }
        };
        lvOrders.setAdapter(adapter);
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String reason = orders.get(position).getReBackReason();
                if (ValidateUtil.isNotNull(reason)) {
                    DialogFactory.showReBackReasonDialog(getActivity(), reason);
                }
            }
        });
        // Registered only after the adapter exists, because a reload started by an event ends in
        // adapter.notifyDataSetChanged.
        EventBus.getDefault().register(this);
        getOrderList();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in onCreateView, so a recreated view registers again without
        // leaving a second live subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(CommonEvent event) {
        if (event.getKey() == 23) {
            getOrderList();
        }
    }

    private void getOrderList() {
        ApiOrderActions.getOrderList("1", "50", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Gson returns null for an empty body, and the check below treats that like a
                // failed status.
                OrderListBean bean = new Gson().fromJson(responseInfo.result, OrderListBean.class);
                // Cleared before the check, so a reply whose status isn't 1 or that has no data
                // empties the list and shows tvEmpty.
                orders.clear();
                if (bean != null && bean.getStatus() == 1 && bean.getData() != null) {
                    orders.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // getContext is null once the fragment is detached, and the toast is skipped then;
                // in either case the old rows stay.
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(), getString(R.string.Network_connection_error));
                }
            }
        });
    }
}
