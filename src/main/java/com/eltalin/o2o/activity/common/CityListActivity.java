/*
 * Loads the city list once and passes the tapped city back by event. initData binds the adapter
 * before the request starts, and the request callback refills two parallel lists. A tap reads the
 * city at the same position, posts CommonEvent 45 and closes the screen. A failed or refused
 * request leaves the list empty and shows a toast.
 */
package com.eltalin.o2o.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.bean.CityListBean;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list. A tapped city goes back by CommonEvent 45: value the name, otherValue and value1 its centre's
 * lat and lng.
 */
public class CityListActivity extends BaseActivity {

    private ListView listview;
    /**
     * cities and names stay index-aligned: names[i] is the shown label of cities[i], and the click
     * handler relies on this.
     */
    private final List<CityListBean.DataBean> cities = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        initView();
        initData();
    }

    @Override
    public void initView() {
        listview = (ListView) findViewById(R.id.listview);
        ((TextView) findViewById(R.id.tv_main_title)).setText(R.string.city_list_title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is backed by names directly, so changing that list and calling
        // notifyDataSetChanged refreshes the rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityListBean.DataBean city = cities.get(position);
                // Coordinates travel as text through + "", so a lat of 31.23 becomes "31.23" and a
                // null one becomes "null".
                EventBus.getDefault().post(new CommonEvent(45, city.getName(), city.getLat() + "", city.getLng() + ""));
                finish();
            }
        });
        ApiHomeActions.getRegionList(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CityListBean bean = new Gson().fromJson(responseInfo.result, CityListBean.class);
                // A status other than 1, or a missing data array, shows the server's error text
                // and leaves the list unchanged.
                if (bean.getStatus() != 1 || bean.getData() == null) {
                    ToastUtil.showToast(mContext, bean.getError());
                    return;
                }
                // Both lists are cleared before filling, so a repeated load never duplicates rows
                // or breaks the alignment.
                cities.clear();
                names.clear();
                cities.addAll(bean.getData());
                for (CityListBean.DataBean city : cities) {
                    names.add(city.getName());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast and leaves the list as it was.
                ToastUtil.showToast(mContext, com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }
}
