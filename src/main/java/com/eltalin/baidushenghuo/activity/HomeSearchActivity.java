/*
 * Narrows HomeSearchBaseActivity's search to goods. initView sets searchType to "goods" and adds a
 * RecyclerView whose adapter holds shops together with their matching goods. The base class drives
 * the flow, and this class overrides setOnclick to switch the visible list as the user types. It
 * also overrides getGameList to run the request with the base class's location, paging and sort
 * fields. A successful reply replaces the adapter's data; an error status, an empty result or a
 * network failure only shows a toast and leaves the earlier results in place.
 */
package com.eltalin.baidushenghuo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.activity.home.HomeSearchBaseActivity;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.adapter.NewSearchAdapter;
import com.eltalin.o2o.bean.NewSearchShopData;
import com.eltalin.o2o.utils.ShopUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

/**
 * The search with goods: the Search button (getGameList) finds shops together with their goods that
 * hold the keyword (searchType "goods"), shown by NewSearchAdapter with a goods strip per shop.
 */
public class HomeSearchActivity extends HomeSearchBaseActivity {
    private RecyclerView rvNewSearch;
    private NewSearchAdapter newSearchAdapter;

    @Override
    public void initView() {
        super.initView();
        // Set after the base setup so that "goods" is the value getGameList sends.
        searchType = "goods";
        rvNewSearch = (RecyclerView) findViewById(R.id.rv_newsearch);
        rvNewSearch.setLayoutManager(new LinearLayoutManager(this));
        newSearchAdapter = new NewSearchAdapter(new ArrayList<NewSearchShopData.DataBean>());
        rvNewSearch.setAdapter(newSearchAdapter);
        newSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read from the adapter's own list, which setNewData replaces on
                // each search.
                NewSearchShopData.DataBean shop = newSearchAdapter.getData().get(position);
                // Passes the shop id as text, together with its shop type and square id.
                ShopUtils.gotoShop(HomeSearchActivity.this, shop.getId() + "", shop.getCloudShopType(), shop.getSquareId());
            }
        });
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing always hides the base class's list; the goods results show while the box
                // holds text and hide when it is cleared.
                listview.setVisibility(View.GONE);
                rvNewSearch.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void getGameList() {
        // The city comes from the stored "userSelectedCity" value rather than a field, and the
        // keyword is the trimmed box text; the other filters come from the base class's fields.
        ApiHomeActions.getShopList(provence, sharePreferenceUtils.getString("userSelectedCity", ""), county, region,
                lng, lat, typeId, page, size, order, et_search_content.getText().toString().trim(), searchType, "",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        NewSearchShopData data = new Gson().fromJson(responseInfo.result, NewSearchShopData.class);
                        // Any status other than 1 shows the server's error text and keeps the
                        // earlier results.
                        if (data.getStatus() != 1) {
                            ToastUtil.showToast(mContext, data.getError());
                        } else if (data.getData() == null || data.getData().isEmpty()) {
                            // An empty result keeps the old list on screen and only shows the
                            // No_Searched toast.
                            ToastUtil.showToast(mContext, getResources().getString(R.string.No_Searched));
                        } else {
                            newSearchAdapter.setNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                    }
                });
    }
}
