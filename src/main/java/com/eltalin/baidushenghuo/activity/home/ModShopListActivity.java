/*
 * Lists shops of one type, given by the typeId extra, near the user's stored city and coordinates,
 * and re-queries whenever a sort tab is tapped. initView sets the title and wires a
 * HomeShopListAdapter to the shops list. initData fetches page 1 with up to 100 shops in the
 * current order. onViewClicked changes that order before calling initData again. The adapter and
 * the click handler share the shops list, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.eltalin.baidushenghuo.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.activity.HomeSearchActivity;
import com.eltalin.baidushenghuo.adapter.HomeShopListAdapter;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.utils.ShopUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The shops of one shop type (extras: typeId, title) in the user's city (HOME_SHOP_LIST), with their
 * distance and delivery fee, sorted as the tabs choose; a row opens the shop, the box the search.
 */
public class ModShopListActivity extends BaseActivity {
    TextView tvBack;
    TextView tvMainTitle;
    ImageView ivMainRight;
    EditText etSearch;
    RecyclerView recyclerView;
    TextView tvComprehensive;
    TextView tvSalesVolume;
    TextView tvDistance;
    TextView tvScreen;
    PullToRefreshListView lv_order;

    /**
     * Sort key sent to the server: "" for the comprehensive tab, and "sales" or "distance" for the
     * others; initData reads it on every call.
     */
    private String order = "";
    /**
     * The same list object the adapter was given, so it is cleared and refilled, never replaced.
     */
    private final List<HomeRecommendShopBean.DataBean> shops = new ArrayList<>();
    private HomeShopListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_shop_list);
        // initView and initData run only after the layout is set and bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvMainTitle.setText(getIntent().getStringExtra("title"));
        adapter = new HomeShopListAdapter(this, this, shops);
        lv_order.getRefreshableView().setAdapter(adapter);
        lv_order.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeRecommendShopBean.DataBean shop = shops.get(position);
                // Opens the tapped shop, passing its id as text along with its shop type and
                // square id.
                ShopUtils.gotoShop(ModShopListActivity.this, shop.getId() + "", shop.getCloudShopType(), shop.getSquareId());
            }
        });
    }

    @Override
    public void initData() {
        // Fills only the city, coordinates, type, page "1", size "100" and order; province,
        // county, region, keyword and search type go as empty strings, so one request fetches at
        // most 100 shops.
        ApiHomeActions.getShopList("", SharePreferenceMethodUtils.getUserSelectCity(""), "", "",
                SharePreferenceMethodUtils.getUserSelectedLng(), SharePreferenceMethodUtils.getUserSelectedLat(),
                getIntent().getStringExtra("typeId"), "1", "100", order, "", "", "", new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        HomeRecommendShopBean bean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                        // A status other than 1 keeps the current list and shows the server's
                        // error.
                        if (bean.getStatus() != 1) {
                            ToastUtil.showToast(mContext, bean.getError());
                            return;
                        }
                        // Replaces rather than appends, since every call asks for page 1; after a
                        // new sort, only the newly ordered shops are shown.
                        shops.clear();
                        shops.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(mContext, getString(R.string.Network_connection_error));
                    }
                });
    }

    /**
     * Both the search box and the right icon open HomeSearchActivity; each of the three sort tabs
     * sets order and reloads the list.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.et_search || id == R.id.iv_main_right) {
            startActivity(new Intent(this, HomeSearchActivity.class));
        } else if (id == R.id.tv_comprehensive) {
            order = "";
            initData();
        } else if (id == R.id.tv_sales_volume) {
            order = "sales";
            initData();
        } else if (id == R.id.tv_distance) {
            order = "distance";
            initData();
        }
    }
}
