/*
 * Shows the signed-in user's addresses and routes each action. onResume checks for a token and
 * reloads the list. The adapter's set-default and delete buttons call the server and reload
 * through reloadOnSuccess, while modify and the title's add button open
 * AddAndModifyAddressActivity. A row tap either opens that row for modifying or, in pick mode,
 * posts the row and closes. Only getAddressList refreshes the list, by rebuilding beanList from
 * the server's answer.
 */
package com.eltalin.o2o.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.adapter.AddressListAdapter;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.LoginUtils;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shipping addresses: add, modify, delete and set the default. Opened with extra "type" 3 it is a
 * picker: a tapped address goes back by CommonEvent, key 36 to the web pages that pass extra "data" (the page
 * field, "fromAddr" or "toAddr"), key 11 to the order screen.
 */
public class AddressListActivityV2 extends BaseActivity implements View.OnClickListener,
        AddressListAdapter.OnAddressActionListener {

    public static final int TYPE_PICK = 3;

    private ListView listview;
    private TextView tvEmpty;
    private final List<AddressListBean.DataBean> beanList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * 0 when the extra is missing, which is manage mode; only TYPE_PICK turns a row tap into a
     * pick.
     */
    private int type;
    /**
     * Only whether it is null matters here: non-null selects event key 36 instead of 11.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_v2);
        type = getIntent().getIntExtra("type", 0);
        data = getIntent().getStringExtra("data");
        initView();
        initData();
    }

    @Override
    public void initView() {
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        TextView tvMainTitle = (TextView) findViewById(R.id.tv_main_title);
        TextView tvMainRight = (TextView) findViewById(R.id.tv_main_right);
        listview = (ListView) findViewById(R.id.listview);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvMainTitle.setText(R.string.address_list_title);
        tvMainRight.setText(com.eltalin.common.R.string.Add_address);
        tvBack.setOnClickListener(this);
        tvMainRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        addressListAdapter = new AddressListAdapter(mContext, beanList);
        addressListAdapter.setOnAddressActionListener(this);
        listview.setAdapter(addressListAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index straight into beanList, the list the adapter was built with.
                AddressListBean.DataBean bean = beanList.get(position);
                if (type != TYPE_PICK) {
                    JumpUtil.gotoAddAndModifyActivity(AddressListActivityV2.this, AddAndModifyAddressActivity.TYPE_MODIFY, bean);
                    return;
                }
                // Example: opened with type 3 and data "toAddr", a tap posts key 36 with the
                // tapped bean; opened with type 3 and no data, it posts key 11.
                EventBus.getDefault().post(new CommonEvent(data != null ? 36 : 11, bean));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after the add / modify screen closes.
        if (TextUtils.isEmpty(SharePreferenceMethodUtils.getAccessToken())) {
            LoginUtils.gotoLogin(this);
            finish();
            return;
        }
        getAddressList();
    }

    private void getAddressList() {
        ApiMineActions.getUserAddressList(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AddressListBean bean = new Gson().fromJson(responseInfo.result, AddressListBean.class);
                // On a status other than 1 the old rows stay as they are and only the error is
                // shown.
                if (bean.getStatus() != 1) {
                    ToastUtil.showToast(mContext, bean.getError());
                    return;
                }
                // The same list object given to the adapter is cleared and refilled, then the
                // adapter is notified, rather than being replaced.
                beanList.clear();
                // A null data field counts as no addresses, which makes the empty label visible.
                if (bean.getData() != null) {
                    beanList.addAll(bean.getData());
                }
                addressListAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(beanList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, R.string.get_user_addresslist_filed);
            }
        });
    }

    /** Reloads the list after a change the server accepted, else shows its error. */
    private RequestCallBack<String> reloadOnSuccess() {
        // A new callback for each request; the reload runs only after a status 1 answer, so a
        // refused change leaves the list untouched.
        return new RegisterActivityV2.Callback(mContext) {
            @Override
            public void onOk() {
                getAddressList();
            }
        };
    }

    @Override
    public void onSetDefault(AddressListBean.DataBean bean) {
        // The id goes as a string; the new default shows up only in the reloaded list.
        ApiMineActions.setDefaultUserAddress(bean.getId() + "", reloadOnSuccess());
    }

    @Override
    public void onModify(AddressListBean.DataBean bean) {
        JumpUtil.gotoAddAndModifyActivity(this, AddAndModifyAddressActivity.TYPE_MODIFY, bean);
    }

    @Override
    public void onDelete(AddressListBean.DataBean bean) {
        ApiMineActions.deleteUserAddress(bean.getId() + "", reloadOnSuccess());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_main_right:
                // A null bean opens the editor empty in add mode.
                JumpUtil.gotoAddAndModifyActivity(this, AddAndModifyAddressActivity.TYPE_ADD, null);
                break;
        }
    }
}
