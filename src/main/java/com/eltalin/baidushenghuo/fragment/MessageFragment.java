/*
 * Shows the platform notices in a list. Each new view gets a fresh adapter over the fragment's own
 * noticeList and starts one request. On status 1 the answer replaces the list contents and the
 * adapter redraws. Any other status shows the server's error, and a network failure shows a fixed
 * message. The fragment and the adapter share one List object, so what the callback puts in it
 * appears once notifyDataSetChanged runs.
 */
package com.eltalin.baidushenghuo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.bean.NoticeBean;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's message tab: the platform's notices (NOTICE_LIST), loaded when the tab's view is made.
 */
public class MessageFragment extends Fragment {

    private ListView lv_notice;
    private NoticeListAdapter adapter;
    /**
     * Created once per fragment instance and kept when the view is rebuilt. The adapter reads this
     * list directly, not a copy.
     */
    private List<NoticeBean.DataBean> noticeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        lv_notice = (ListView) view.findViewById(R.id.lv_notice);
        // The activity is the context the adapter inflates rows with. It is present here because
        // the view is being created.
        adapter = new NoticeListAdapter(getActivity(), noticeList);
        lv_notice.setAdapter(adapter);
        // Started after the adapter is set, so the callback always finds an adapter to notify.
        getNoticeList();
        return view;
    }

    private void getNoticeList() {
        ApiMineActions.getNoticeList("1", "50", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An answer that is not valid JSON for NoticeBean makes Gson throw here.
                NoticeBean noticeBean = new Gson().fromJson(responseInfo.result, NoticeBean.class);
                if (1 == noticeBean.getStatus()) {
                    // Cleared before adding so a reload replaces the notices instead of appending
                    // them. A null data leaves the list empty.
                    noticeList.clear();
                    if (noticeBean.getData() != null) {
                        noticeList.addAll(noticeBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), noticeBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }

    /** One row a notice: its title, text and time. */
    private static class NoticeListAdapter extends BaseAdapter {
        /**
         * The adapter is static, so it holds no reference to the fragment, only this context and
         * the shared list.
         */
        private final Context context;
        private final List<NoticeBean.DataBean> list;

        NoticeListAdapter(Context context, List<NoticeBean.DataBean> list) {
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
            // The row position doubles as the id, so ids shift whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView reuses rows, so a new row is inflated only when none is offered. The three
            // texts are set on every call, so a reused row never keeps the previous notice.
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
}
