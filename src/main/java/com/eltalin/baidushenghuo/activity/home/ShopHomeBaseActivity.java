/*
 * Builds a square's page from a chain of requests. initData fetches the square's shop list, and
 * loadShops then asks for each shop's details one at a time, collecting the successes in shops.
 * When the chain reaches the end, showShops moves the tapped shop to the front. It then titles the
 * page with the first shop and hands the whole list to one fragment that shares a single cart bar
 * and dialog. onResume refreshes that cart.
 */
package com.eltalin.baidushenghuo.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.fragment.shop.UbuyNewAgentShopDetailsClassFragment;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.PinDanShopCarView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a square, several shops ordered from together (extras: squareId; shopId, the shop to
 * open at; categoryId and goodsId, the goods to show selected): loads the square's shops (HOME_SHOP_LIST, then HOME_SHOP_INFO of each) and shows them
 * with one cart (UbuyNewAgentShopDetailsClassFragment).
 */
public class ShopHomeBaseActivity extends BaseActivity {
    protected TextView tvShopName;
    protected PinDanShopCarView shopCarView;
    protected ShopCarDialog shopCarDialog;
    protected UbuyNewAgentShopDetailsClassFragment shopFragment;
    /**
     * Details of the square's shops in list order, filled by loadShops; showShops then reorders
     * this same list and hands it to the fragment.
     */
    private final ArrayList<ShopInfoBean.InfoBean> shops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvShopName = findViewById(R.id.tv_shop_title);
        shopCarView = findViewById(R.id.shopcarview);
        shopCarDialog = findViewById(R.id.shopcardialog);
        findViewById(R.id.iv_shop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // squareId is read as an int extra, 0 when absent, and sent as a string; the list asks for
        // page 1 with up to 100 shops, so a larger square shows only the first 100.
        String squareId = getIntent().getIntExtra("squareId", 0) + "";
        ApiHomeActions.getShopList("", SharePreferenceMethodUtils.getUserSelectCity(""), "", "",
                SharePreferenceMethodUtils.getUserSelectedLng(), SharePreferenceMethodUtils.getUserSelectedLat(), "", "1", "100",
                "", "", "", squareId, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        HomeRecommendShopBean bean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                        // A failed status, a null list and an empty one all end in the
                        // no-merchants toast, with nothing loaded.
                        if (bean.getStatus() != 1 || bean.getData() == null || bean.getData().isEmpty()) {
                            ToastUtil.showToast(mContext, getResources().getString(R.string.No_Merchants));
                            return;
                        }
                        loadShops(bean.getData(), 0);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                    }
                });
    }

    /** Loads the details of shops[from..] one after the other, then shows them. */
    private void loadShops(final List<HomeRecommendShopBean.DataBean> list, final int from) {
        // The recursion ends when from reaches the list size; with 3 shops it requests indexes 0,
        // 1 and 2, then calls showShops.
        if (from == list.size()) {
            showShops();
            return;
        }
        ApiHomeActions.getShopInfo(list.get(from).getId() + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopInfoBean bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                // A shop whose details come back with any status other than 1 is skipped, so shops
                // can hold fewer entries than the list.
                if (bean.getStatus() == 1) {
                    shops.add(bean.getInfo());
                }
                // Each next request starts only from the previous callback, which keeps shops in
                // the same order as the list.
                loadShops(list, from + 1);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure ends the chain here: showShops is never reached and no shop is
                // shown.
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private void showShops() {
        // The fragment opens at the first shop: the tapped one (extra shopId) goes first.
        for (int i = 0; i < shops.size(); i++) {
            // Ids are compared as strings because the extra is a string; when no shop matches, the
            // loaded order stays.
            if ((shops.get(i).getId() + "").equals(getIntent().getStringExtra("shopId"))) {
                // Moving the match to index 0 shifts the earlier entries one place right and keeps
                // their order, e.g. [A, B, C] with C tapped becomes [C, A, B].
                shops.add(0, shops.remove(i));
            }
        }
        tvShopName.setText(shops.get(0).getShopName());
        // The fragment gets the fixed values 0.0 and 1 together with the shared cart bar, the cart
        // dialog and the whole shop list.
        shopFragment = new UbuyNewAgentShopDetailsClassFragment(0.0, 1, shopCarView, shopCarDialog, shops);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shop_content, shopFragment).commitNow();
        shopFragment.initShopInfo(shops.get(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart view is bound in onCreate before this runs, so the refresh works even while the
        // shops are still loading.
        shopCarView.refresh();
    }
}
