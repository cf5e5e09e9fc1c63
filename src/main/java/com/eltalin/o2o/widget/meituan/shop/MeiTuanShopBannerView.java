/*
 * Fetches a shop's banner entries once per initShopBanner call and shows them in a horizontal list
 * only if the reply has status 1 and at least one entry. Until then, and after an empty or failed
 * reply, the view stays GONE. A tap on an entry goes through the adapter's fixed callback to
 * whatever clickCallback is set at tap time, so the callback may be set before or after the
 * request returns.
 */
package com.eltalin.o2o.widget.meituan.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.o2o.adapter.shop.MeiTuanShopBannerAdapter;
import com.eltalin.o2o.bean.ShopBannerBean;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The banner in the middle of a shop page (HOME_SHOP_TOP_BANNER): its images side by side; hidden while
 * the shop has none.
 */
public class MeiTuanShopBannerView extends RecyclerView {
    private MeiTuanShopBannerAdapter.ClickCallback clickCallback;

    public MeiTuanShopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setVisibility(GONE);
    }

    /** The height the layout gives the banner. */
    public int getOriginalHeight() {
        // Read from the dimension resource, so it stays the same while the view is GONE and
        // measures 0 high.
        return getResources().getDimensionPixelSize(com.eltalin.youxiangdj.R.dimen.shop_banner_height);
    }

    public void initShopBanner(String shopId) {
        ApiHomeActions.getShopBanner(shopId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopBannerBean bean = new Gson().fromJson(responseInfo.result, ShopBannerBean.class);
                if (bean.getStatus() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                    setAdapter(new MeiTuanShopBannerAdapter(bean.getData(), new MeiTuanShopBannerAdapter.ClickCallback() {
                        @Override
                        public void onClick(ShopBannerBean.DataBean clickedItem) {
                            if (clickCallback != null) {
                                clickCallback.onClick(clickedItem);
                            }
                        }
                    }));
                    // Visibility changes only here, so a later call that gets an empty reply
                    // leaves an earlier banner shown.
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    public void setClickCallback(MeiTuanShopBannerAdapter.ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
