/*
 * Shows one group-buy goods item for a shop, lets the user change the quantity, and submits it as
 * a single-item order before opening the payment screen. onCreate binds views and then calls
 * initView, which prepares the number format and reads cached user data, and initData, which reads
 * the shop and goods from the intent and fills in the price labels. onViewClicked keeps a running
 * total in sub by adding or subtracting the unit price as the count changes. Buying requires an
 * access token. getOrderData then builds a one-element goods list, and setSubmitOrder posts it as
 * JSON. On status 1 the activity hands the order number and amount to payment and finishes.
 */
package com.eltalin.o2o.activity.group;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.common.sys.sysCommon;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.GoodsInfoBean;
import com.eltalin.baidushenghuo.bean.OrderBackBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.LoginUtils;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GroupSubmitActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Filled from the intent in initData. getOrderData parses it with Long.parseLong, so it must
     * hold a numeric id by then.
     */
    private String shopId = "";
    private String shopName = "";
    private String userName;
    private String userPhone;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Unit selling price. It stays 0.0 when the goods carries no price, and every quantity step
     * then adds or removes 0.0.
     */
    private Double price = 0.0;//售价
    private Double originalPrice = 0.0;//原价
    /**
     * Running total, kept equal to price times count by repeated addition and subtraction rather
     * than multiplication. For example, with a price of 9.9 and a count of 3, sub is 29.7, and
     * this value is sent as the order's total price.
     */
    private Double sub = 0.0;//当前展示的价格
    /**
     * Quantity shown in tvCount. It starts at 1 and the minus button never takes it below 1.
     */
    private int count = 1;
    /**
     * Reused for every submit and cleared first, so each request carries exactly one goods entry.
     */
    private List<GoodsInfoBean> goodsList = new ArrayList<>();//item商品信息
    /**
     * Replaced in initData by the intent extra. Its price, original price, stock and stock-check
     * flag drive the labels and the plus button.
     */
    private SingleGoodsBean.InfoBean goodsInfo = new SingleGoodsBean.InfoBean();
    /**
     * Created in initView with at most two fraction digits, so initData must run after initView.
     * For example, 3.456 is shown as 3.46.
     */
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView and initData, because both write to the bound
        // views.
        super.onCreate(savedInstanceState);
        sharePreferenceUtils = new SharePreferenceUtils(mContext);
        setContentView(R.layout.activity_group_submit);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("提交订单");
        // getNumberInstance follows the default locale, so larger amounts can include grouping
        // separators, for example 1,234.5 in an English locale.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        userName = SharePreferenceMethodUtils.getShareUserName();
        userPhone = SharePreferenceMethodUtils.getShareTelPhone();
    }

    @Override
    public void initData() {
        // A missing extra gives null here. shopName and goodsInfo are null-checked before use,
        // while shopId is first used when the order is submitted.
        shopId = getIntent().getStringExtra(EXTRA_CODE.S_SHOPID);
        shopName = getIntent().getStringExtra(EXTRA_CODE.S_SHOPNAME);
        goodsInfo = (SingleGoodsBean.InfoBean) getIntent().getSerializableExtra(EXTRA_CODE.O_GOODSINFO);
        if (shopName != null) {
            tvShopName.setText(shopName);
        }
        if (goodsInfo != null) {
            if (goodsInfo.getName() != null) {
                tvGoodsName.setText(goodsInfo.getName());
            }
            // The prices are boxed Doubles. When one is null, its field keeps 0.0 and its label is
            // left unchanged.
            if (goodsInfo.getPrice() != null) {
                price = goodsInfo.getPrice();
                sub = price;
                tvOriginal.setText(mContext.getResources().getString(com.eltalin.common.R.string.currency) + nf.format(price));
            }
            if (goodsInfo.getOriginalPrice() != null) {
                originalPrice = goodsInfo.getOriginalPrice();
                tvMarket.setText(mContext.getResources().getString(com.eltalin.common.R.string.currency) + nf.format(originalPrice));
                tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvMarket.setVisibility(View.VISIBLE);
            }
            // The struck-through market price is hidden when it is lower than the selling price,
            // for example a price of 12 against an original price of 10. With no original price,
            // originalPrice stays 0.0, so any positive price also hides it.
            if (price > originalPrice) {
                tvMarket.setVisibility(View.GONE);
            }
            if (goodsInfo.getName() != null) {
                tvGoodsName.setText(goodsInfo.getName());
            }
        }
        String isMTStyle = SharePreferenceMethodUtils.getIsMTStyle();

        // When the style value is "1", the screen switches to a light title bar: dark back icon,
        // black title, white bar and status bar with dark status icons. The title bar is then
        // given a top margin equal to the status bar height, so it sits below the status bar.
        if (ValidateUtil.isNotNull(isMTStyle) && isMTStyle.equals("1")) {
            imgLeft.setImageResource(R.drawable.eggla_ic_back);
            tvTitle.setTextColor(getResources().getColor(com.eltalin.common.R.color.black));
            rlTitle.setBackgroundColor(Color.WHITE);
            tvBuy.setBackgroundColor(getResources().getColor(com.eltalin.signin.R.color.colorAccent));
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
            BarUtils.setStatusBarLightMode(this, true);
            BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        }
    }

    /**
     * ll_discount is routed here but has no case in the switch, so clicks on it do nothing.
     */
    @OnClick({R.id.img_left, R.id.tv_buy, R.id.ll_goodsInfo, R.id.tv_down, R.id.tv_up, R.id.ll_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
            case R.id.ll_goodsInfo:
                onBackPressed();
                break;
            case R.id.tv_buy:
                if (sharePreferenceUtils == null) {
                    return;
                }
                // With no access token, the user is sent to log in and nothing is submitted. The
                // tap has to be repeated after logging in.
                if (ValidateUtil.isNull(SharePreferenceMethodUtils.getAccessToken())) {
                    LoginUtils.gotoLogin(mContext);
                    return;
                }
                getOrderData();
                break;
            case R.id.tv_down:
                // The total is reduced only while it is above one unit price, so it never drops
                // below a single item. For example, with a price of 5 and a count of 3, sub goes
                // from 15 to 10 and the count to 2.
                if (count > 1) {
                    count--;
                    if (sub > price)
                        sub = JYMathDoubleUtils.sub(sub, price);
                    tvCount.setText(count + "");
                }
                tvOriginal.setText(mContext.getResources().getString(com.eltalin.common.R.string.currency) + nf.format(sub));
                break;
            case R.id.tv_up:
                // The stock limit applies only when checkStock is 1. For example, with a stock of
                // 3 and a count of 3, the plus button shows the out-of-stock toast and leaves the
                // count and total as they are.
                if (goodsInfo.getCheckStock() != null && goodsInfo.getCheckStock() == 1 && count >= goodsInfo.getStock()) {
                    ToastUtil.showToast(this, com.eltalin.common.R.string.Lack_of_stock);
                    return;
                }
                count++;
                sub = JYMathDoubleUtils.add(sub, price);
                // This branch formats the total with DoubleUtil.changeDouble1, while initData and
                // the minus branch use nf, so the two paths can show the same amount differently.
                tvOriginal.setText(mContext.getResources().getString(com.eltalin.common.R.string.currency) + DoubleUtil.changeDouble1(sub));
                tvCount.setText(count + "");
                break;
        }
    }

    /**
     * Builds the only order line from the current state. For example, with a count of 2 and a
     * price of 8.5, the line carries goodsPrice 8.5, totalPrice 17.0 and totalCount 2.
     * Long.parseLong throws NumberFormatException if shopId is null or not a number.
     */
    private void getOrderData() {
        if (goodsList != null && goodsList.size() > 0) {
            goodsList.clear();
        }
        long parsedShopId = Long.parseLong(shopId);
        GoodsInfoBean subBean = new GoodsInfoBean();
        subBean.setGoodsId(goodsInfo.getId());
        subBean.setGoodsPrice(goodsInfo.getPrice());
        subBean.setTotalPrice(sub);
        subBean.setTotalCount(count);
        subBean.setShopId(parsedShopId);
        goodsList.add(subBean);
        setSubmitOrder(new Gson().toJson(goodsList));
    }

    private void setSubmitOrder(String ordersJsonStr) {
        // The progress dialog shown here is hidden at the end of both onSuccess and onFailure.
        sysCommon.showProgressDialog(this);
        ApiOrderActions.getGroupOrderSubmit("" + shopId, ordersJsonStr, "", "", "cn",
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        DebugUtils.print("提交订单 " + arg0.result.toString());
                        OrderBackBean result = new Gson().fromJson(arg0.result, OrderBackBean.class);
                        // Only status 1 counts as success. Any other status shows the server's
                        // error text and leaves the user on this screen.
                        if (1 == result.getStatus()) {
                            double money = 0;
                            // The amount handed to payment is the server's mustPayMoney, but only
                            // when the total label contains the currency string. Otherwise 0 is
                            // passed.
                            if (tvOriginal.getText().toString().contains(getResources().getString(com.eltalin.common.R.string.currency))) {
                                money = result.getInfo().getMustPayMoney();
                            }
                            JumpUtil.gotoPay(GroupSubmitActivity.this, "" + result.getInfo().getOrderNo(), money + "", "", "group", "", "");
                            // After the jump to payment, this screen finishes, so pressing back
                            // does not return to an already submitted order.
                            finish();
                        } else {
                            ToastUtil.showToast(GroupSubmitActivity.this, result.getError());
                        }
                        sysCommon.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        ToastUtil.showToast(GroupSubmitActivity.this, "提交订单失败,请稍后重试!");
                        sysCommon.hideProgressDialog();
                    }
                });
    }

    /**
     * Keys for the intent extras that initData reads. Whatever starts this activity must put the
     * shop id and shop name as strings and the goods as a Serializable SingleGoodsBean.InfoBean
     * under these keys.
     */
    public class EXTRA_CODE {
        public static final String S_SHOPID = "shopId";
        public static final String O_GOODSINFO = "goodsInfo";
        public static final String S_SHOPNAME = "shopName";
    }
}
