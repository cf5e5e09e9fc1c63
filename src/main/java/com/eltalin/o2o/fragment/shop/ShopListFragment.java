/*
 * Lists the shops for the user's selected place in a pull-to-refresh list and reloads them when
 * the sort changes. onCreateView binds the views, reads the optional title, builds the adapter and
 * starts the first load. loadShops asks for one page of up to 100 shops, using the stored city and
 * coordinates, the optional typeId and the current sort; a successful reply replaces the adapter's
 * rows. onViewClicked handles back, search and the sort tabs; it stores the sort in the shared
 * order field before reloading.
 */
package com.eltalin.o2o.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.activity.HomeSearchActivity;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseFragment;
import com.eltalin.o2o.utils.ShopUtils;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import butterknife.ButterKnife;

/**
 * The shops of the user's city, or of one shop type (arguments: typeId, title; without a title the
 * header and search box are hidden, as on the home tab, which has its own), with distance and fee,
 * sorted as the tabs choose; pull to reload, a row opens the shop.
 */
public class ShopListFragment extends BaseFragment {
    TextView tvBack;
    ImageView imgBack;
    TextView tvMainTitle;
    ImageView ivMainRight;
    EditText etSearch;
    RecyclerView recyclerView;
    TextView tvComprehensive;
    TextView tvSalesVolume;
    TextView tvDistance;
    TextView tvScreen;
    RecyclerView lv_order;
    RelativeLayout rlEmpty;
    SwipeRefreshLayout swlRefresh;
    LinearLayout ll_shaixuan;
    RelativeLayout layoutHead;
    LinearLayout llFilterubuyFilter;
    TextView tvPeisongUbuy;
    TextView tvXiaoliangUbuy;
    LinearLayout llFilterold;
    TextView tvFilterubuyFilter;
    LinearLayout llFilterubuy;
    FrameLayout flUbuystyle;
    TextView tvUbuytitle;
    ImageView imgUbuysearch;

    /**
     * The sort sent with every request: "" (the comprehensive tab), "sales" or "distance". It
     * stays set across reloads, so pull-to-refresh keeps the chosen sort.
     */
    private String order = "";
    private BaseQuickAdapter<HomeRecommendShopBean.DataBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        ButterKnife.bind(this, view);
        // A fragment created without a bundle has null arguments. That is handled here the same
        // way as a missing title.
        String title = getArguments() == null ? null : getArguments().getString("title");
        llFilterold.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvMainTitle.setText(title);
        // The adapter starts with no rows; the first successful load fills it through setNewData.
        adapter = new BaseQuickAdapter<HomeRecommendShopBean.DataBean, BaseViewHolder>(R.layout.item_home_shop, null) {
            @Override
            protected void convert(BaseViewHolder helper, HomeRecommendShopBean.DataBean item) {
                helper.setText(R.id.tv_shop_name, item.getShopName());
                // The distance is concatenated as-is, with no rounding: a length of 1.2 shows as
                // "1.2km".
                helper.setText(R.id.tv_shop_distance, item.getLength() + "km");
                // The fee comes from ShopUtils.deliveryFee. Because it is a double it prints with
                // a decimal, e.g. a fee of 5 shows as label, currency sign and "5.0".
                double fee = ShopUtils.deliveryFee(item.getDistancePrice(), item.getYunfei());
                helper.setText(R.id.tv_shop_fee, getString(com.eltalin.common.R.string.Distribution) + sysCommon.getMoneyFlag(mContext) + fee);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is looked up in the adapter's current data, so the position matches the
                // list even after a reload has replaced it.
                HomeRecommendShopBean.DataBean shop = adapter.getData().get(position);
                ShopUtils.gotoShop(getContext(), shop.getId() + "", shop.getCloudShopType(), shop.getSquareId());
            }
        });
        // The shop rows live in lv_order, which is the list this adapter and layout manager belong
        // to.
        lv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        lv_order.setAdapter(adapter);
        swlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadShops();
            }
        });
        // The first load runs at creation. Later loads come from pull-to-refresh and the sort
        // tabs.
        loadShops();
        return view;
    }

    private void loadShops() {
        // typeId is read again on every load. It is null when there is no bundle or the bundle has
        // no "typeId".
        String typeId = getArguments() == null ? null : getArguments().getString("typeId");
        // This always asks for page "1" with "100" rows. At most 100 shops are listed, and each
        // reload replaces the rows rather than adding to them.
        ApiHomeActions.getShopList("", SharePreferenceMethodUtils.getUserSelectCity(""), "", "",
                SharePreferenceMethodUtils.getUserSelectedLng(), SharePreferenceMethodUtils.getUserSelectedLat(), typeId,
                "1", "100", order, "", "", "", new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The spinner is stopped before the status is checked, so an error reply
                        // doesn't leave it spinning.
                        swlRefresh.setRefreshing(false);
                        HomeRecommendShopBean bean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                        // For any status other than 1, the list keeps its previous rows and only
                        // the server's error is toasted.
                        if (bean.getStatus() != 1) {
                            ToastUtil.showToast(getContext(), bean.getError());
                            return;
                        }
                        adapter.setNewData(bean.getData());
                        // The empty view is shown only after a successful reply with no shops. It
                        // is hidden again as soon as a reply has rows.
                        rlEmpty.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the rows from the last successful load stay on screen.
                        swlRefresh.setRefreshing(false);
                        ToastUtil.showToast(getContext(), getString(R.string.Network_connection_error));
                    }
                });
    }

    /**
     * The back and search ids of both header styles lead to the same actions.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back || id == R.id.img_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.et_search || id == R.id.iv_main_right || id == R.id.img_ubuysearch) {
            startActivity(new Intent(getContext(), HomeSearchActivity.class));
        } else if (id == R.id.tv_comprehensive) {
            // Each sort tab sets order and reloads. Tapping the tab that is already chosen just
            // reloads with the same sort.
            order = "";
            loadShops();
        } else if (id == R.id.tv_sales_volume || id == R.id.tv_xiaoliang_ubuy) {
            order = "sales";
            loadShops();
        } else if (id == R.id.tv_distance || id == R.id.tv_peisong_ubuy) {
            order = "distance";
            loadShops();
        }
    }
}
