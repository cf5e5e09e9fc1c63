/*
 * Loads one shop by the shopId extra, then builds the page around it. initData's single
 * HOME_SHOP_INFO response fills the title and the cart bar, and stores shopInfo. It also builds
 * ShopHomeFragmentV2 and passes it the cart bar, cart dialog and the preselection extras. The
 * header buttons share one listener, which reads shopInfo and does nothing until it is set.
 * showCoupons chains a list request into a dialog, and each pick in that dialog into a claim
 * request. onResume refreshes the cart bar each time the screen comes back.
 */
package com.eltalin.baidushenghuo.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.eltalin.o2o.adapter.ShopCouponDiloagAdapter;
import com.eltalin.o2o.bean.ShopRedPacketListBean;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.fragment.shop.ShopHomeFragmentV2;
import com.eltalin.o2o.widget.ShopGoodsView;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * A shop's page (extras: shopId; categoryId and goodsId of a goods to show selected): loads the shop
 * (HOME_SHOP_INFO) and shows its goods (ShopHomeFragmentV2) over the cart bar; the header opens the
 * category, coupon and contact dialogs.
 */
public class ShopBaseActivity extends BaseActivity {
    protected TextView tvShopName;
    protected ShopCarView shopCarView;
    protected ShopCarDialog shopCarDialog;
    protected ShopHomeFragmentV2 shopHomeFragment;
    /**
     * The loaded shop, shared by the header listener and showCoupons; only initData's success path
     * sets it.
     */
    private ShopInfoBean.InfoBean shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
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
        // One listener serves the three header buttons and tells them apart by view id; the final
        // else branch is the tv_shop_connect button.
        View.OnClickListener header = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the shop info arrives are ignored, since every branch needs shopInfo
                // for its id, username or telephone.
                if (shopInfo == null) {
                    return;
                }
                if (v.getId() == R.id.tv_shop_category) {
                    ((ShopGoodsView) findViewById(R.id.shopGoodsView)).showCategoryDialog();
                } else if (v.getId() == R.id.tv_shop_coupon) {
                    showCoupons();
                } else {
                    // The contact dialog offers two actions: a chat with the shop's username as
                    // peer, or the dialer with the shop's telephone.
                    DialogFactory.createConnectShopDialog(mContext, new DialogFactory.OnConnectShopClickListener() {
                        @Override
                        public void onClickMessage(DialogInterface dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(mContext, TXChatActicity.class).putExtra(TXChatActicity.EXTRA_PEER, shopInfo.getUsername()));
                        }

                        @Override
                        public void onClickPhone(DialogInterface dialog) {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in, and the
                            // user places the call, so no call permission is involved.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.getTelephone())));
                        }
                    });
                }
            }
        };
        findViewById(R.id.tv_shop_category).setOnClickListener(header);
        findViewById(R.id.tv_shop_coupon).setOnClickListener(header);
        findViewById(R.id.tv_shop_connect).setOnClickListener(header);
    }

    /** The shop's coupons in the coupon dialog; claiming one gives the user that red packet. */
    private void showCoupons() {
        // Two requests chain here: the list fills the coupon dialog, and each pick sends a claim
        // with the shop id and the coupon id, both turned into strings by appending an empty
        // string.
        ApiHomeActions.getShopRedPacketList(shopInfo.getId() + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopRedPacketListBean bean = new Gson().fromJson(responseInfo.result, ShopRedPacketListBean.class);
                DialogFactory.createShopCoupon(mContext, bean.getData(), new DialogFactory.OnCouponSelectListener() {
                    @Override
                    public void onCouponSelect(ShopCouponDiloagAdapter adapter, int position, ShopRedPacketListBean.DataBean couponBean) {
                        ApiHomeActions.getShopRedPacket(shopInfo.getId() + "", couponBean.getId() + "", new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // The claim reply is read with the list bean only for its status
                                // and error; status 1 shows the got-coupon text, and anything else
                                // shows the server's error.
                                ShopRedPacketListBean bean = new Gson().fromJson(responseInfo.result, ShopRedPacketListBean.class);
                                ToastUtil.showToast(mContext, bean.getStatus() == 1 ? getString(R.string.shop_coupon_got) : bean.getError());
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
                            }
                        });
                    }
                }).show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    @Override
    public void initData() {
        // A missing shopId extra is sent as null; everything else on the page waits for this one
        // response.
        ApiHomeActions.getShopInfo(getIntent().getStringExtra("shopId"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopInfoBean bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                // Any status other than 1 leaves shopInfo null, so the page stays empty and the
                // header buttons stay inert.
                if (bean.getStatus() != 1) {
                    ToastUtil.showToast(mContext, bean.getError());
                    return;
                }
                ShopInfoBean.InfoBean info = bean.getInfo();
                shopInfo = info;
                tvShopName.setText(info.getShopName());
                shopCarView.setShopInfo(info);
                // The fragment gets the cart bar and cart dialog so its goods can update them;
                // categoryId and goodsId pass through as read and may be null.
                shopHomeFragment = new ShopHomeFragmentV2(info.getId(), info.getDistancePrice(), info.getIsWork(), shopCarView,
                        shopCarDialog, getIntent().getStringExtra("categoryId"), getIntent().getStringExtra("goodsId"));
                // commitNow attaches the fragment synchronously, so it is in place before
                // initShopInfo is called on it on the next line.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shop_content, shopHomeFragment).commitNow();
                shopHomeFragment.initShopInfo(info);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart may have changed on the goods detail or order screen.
        shopCarView.refresh();
    }
}
