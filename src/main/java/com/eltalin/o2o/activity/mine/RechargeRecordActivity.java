/*
 * Shows the user's wallet recharge history in a list. It fetches up to 200 records on start and
 * again whenever an EventBus CommonEvent with key 54 arrives. Results replace the contents of
 * dataBeanList in place, and that is the list the adapter was built with, so notifyDataSetChanged
 * is enough to redraw. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.eltalin.o2o.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.adapter.RechargeRecordListAdapter;
import com.eltalin.o2o.bean.ReChargeRecordBean;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private ListView lv_listview;
    private TextView tv_main_title;
    private RechargeRecordListAdapter adapter;
    /**
     * page and size are never changed, so every request asks for page 1 with size 200.
     */
    private int page = 1;
    private int size = 200;
    private SharePreferenceUtils sharePreferenceUtils;
    private List<ReChargeRecordBean.DataBean> dataBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Runs after initData so the adapter exists by the time the callback calls
        // notifyDataSetChanged.
        getRechargeRecords();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_back.setVisibility(View.VISIBLE);
        tv_main_title.setText(R.string.RechargeRecord);
        tv_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(this);
        adapter = new RechargeRecordListAdapter(mContext, dataBeanList);
        lv_listview.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;

        }
    }

    /**
     * EventBus delivers onEventMainThread on the UI thread, so the reload can update views; events
     * with any other key are ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        if (event.getKey() == 54) {
            getRechargeRecords();
        }
    }

    public void getRechargeRecords() {
        ApiMineActions.walletHistory("" + page, "" + size, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DebugUtils.print("获取充值记录" + responseInfo.result.toString());
                ReChargeRecordBean reChargeRecordBean = new Gson().fromJson(responseInfo.result, ReChargeRecordBean.class);
                if (1 == reChargeRecordBean.getStatus()) {
                    // Clearing the list instead of reassigning it keeps the adapter's list
                    // reference valid; a repeated event simply reloads and replaces the same rows.
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        dataBeanList.clear();
                    }
                    // A null data array with status 1 leaves the list empty.
                    if (reChargeRecordBean.getData() != null) {
                        dataBeanList.addAll(reChargeRecordBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(RechargeRecordActivity.this, reChargeRecordBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
