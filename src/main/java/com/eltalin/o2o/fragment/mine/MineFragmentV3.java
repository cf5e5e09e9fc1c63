/*
 * Shows a summary of the logged-in user and sends the screen's taps to other screens. onCreateView
 * inflates and binds the layout, then routes two rows by hand into onViewClicked. onResume calls
 * showUser each time the tab appears. showUser either fills the header with zero placeholders or
 * asks the server for the user info and fills the header from the reply. onViewClicked switches on
 * the tapped view's id, and sends the user to login before opening the screens that need an
 * account.
 */
package com.eltalin.o2o.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.common.CheckVersionV2.CheckVersion;
import com.common.CheckVersionV2.VersionCallBackInterface;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.LoginBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.baidushenghuo.views.CircleImageView;
import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.eltalin.o2o.activity.mine.LanguageActivity;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.activity.mine.ShopApplyActivity;
import com.eltalin.o2o.activity.mine.TuishuiActivity;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.LoginUtils;
import com.eltalin.o2o.widget.VipView;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Locale;

/**
 * The Mine tab: the user's name, phone, balance and coupons (MINE_USER_INFO_GET, reloaded each time the tab
 * shows), or a login entry when no one is logged in, and the rows to the user's screens (the message icon switches
 * to the messages tab). Views and clicks are wired by MineFragmentV3_ViewBinding.
 */
public class MineFragmentV3 extends Fragment {

    /**
     * ButterKnife.bind sets these views in onCreateView, so none of them can be used before that
     * call.
     */
    CircleImageView iv_head;
    TextView tv_name;
    TextView tv_phone;
    ImageView iv_setup;
    ImageView iv_message;
    LinearLayout ll_balance;
    LinearLayout ll_red_envelopes;
    LinearLayout ll_integral;
    LinearLayout ll_feedback;
    LinearLayout ll_customer_service;
    LinearLayout ll_new_version;
    LinearLayout ll_about;
    TextView tv_blance;
    TextView tv_check;
    TextView tv_fenxiao;
    TextView tv_share;
    TextView tv_postman;
    TextView tv_recommend;
    TextView tv_language;
    LinearLayout rl_money;
    TextView tv_redNum;
    TextView tv_jifen_shop;
    TextView tv_language_2;
    RecyclerView mRecycler;
    RecyclerView mRecycler_my;
    View vVipbg;
    VipView vvVip;
    FrameLayout flVip;
    LinearLayout ll_recommend;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_v3, container, false);
        // Binding has to run before the two setOnClickListener calls below, because tv_postman and
        // ll_new_version are still null until it does.
        ButterKnife.bind(this, view);
        // The rider and new-version rows have no binding of their own
        View.OnClickListener unbound = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the tap on to the shared switch makes these rows behave like the bound
                // ones, each taken by its id.
                onViewClicked(v);
            }
        };
        tv_postman.setOnClickListener(unbound);
        ll_new_version.setOnClickListener(unbound);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not once at creation, picks up a login or logout made on another screen
        // and a balance that changed elsewhere.
        showUser();
    }

    private void showUser() {
        // When logged out, every field is reset, so a previous user's name, phone, balance and
        // coupon count don't stay on screen after logout.
        if (!LoginUtils.isLogin()) {
            tv_name.setText(R.string.mine_login_register);
            tv_phone.setText("");
            // Locale.US keeps a dot as the decimal separator in any app language, so zero shows as
            // "0.00", the same shape as a real balance.
            tv_blance.setText(String.format(Locale.US, "%.2f", 0d));
            tv_redNum.setText("0");
            return;
        }
        ApiMineActions.getUserInfoGet(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoginBean loginBean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                // Only status 1 counts as success. A null or other status goes to the error
                // branch, which toasts the server's error text.
                if (loginBean.getStatus() != null && loginBean.getStatus() == 1) {
                    LoginBean.InfoBean info = loginBean.getInfo();
                    tv_name.setText(info.getName());
                    tv_phone.setText(info.getTel());
                    // Two decimals, rounded: 12.5 shows as "12.50" and 3.456 as "3.46".
                    tv_blance.setText(String.format(Locale.US, "%.2f", info.getMoney()));
                    tv_redNum.setText(String.valueOf(info.getRedPacketNum()));
                } else if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), loginBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure only shows a toast. The header keeps whatever it showed
                // before.
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }

    /**
     * Ids with no case fall through the switch and the tap does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                // Tapping the head or name only opens login when logged out. When logged in it
                // does nothing.
                if (!LoginUtils.isLogin()) {
                    LoginUtils.gotoLogin(getActivity());
                }
                break;
            case R.id.ll_balance:
                // The balance and red-packet screens need an account. Without one, the tap opens
                // login.
                if (LoginUtils.isLogin()) {
                    JumpUtil.gotoMineBalance(getActivity());
                } else {
                    LoginUtils.gotoLogin(getActivity());
                }
                break;
            case R.id.ll_red_envelopes:
                if (LoginUtils.isLogin()) {
                    Intent packets = new Intent(getActivity(), RedPacketListActivityV2.class);
                    // S_MINE opens the packet list for browsing, not the pick-for-an-order mode
                    // that JumpUtil.gotoRedPacketList uses with S_ORDER_SURE.
                    packets.putExtra(RedPacketListActivityV2.EXTRA_TYPE, RedPacketListActivityV2.EXTRA_TYPE_CODE.S_MINE);
                    startActivity(packets);
                } else {
                    LoginUtils.gotoLogin(getActivity());
                }
                break;
            case R.id.iv_message:
                ((RadioGroup) getActivity().findViewById(R.id.radiogroup)).check(R.id.rb_message);
                break;
            case R.id.ll_new_version:
                // All four callback methods are empty, so the tap does only what CheckVersion
                // itself shows or does.
                new CheckVersion(getActivity()).getNewVersion(new VersionCallBackInterface() {
                    @Override
                    public void doCancel() {
                    }

                    @Override
                    public void doSure() {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case R.id.ll_policy:
                // The policy and protocol rows use the same rich-text loader and differ only in
                // the number they pass.
                TuishuiActivity.getRichText(getActivity(), 4);
                break;
            case R.id.ll_protocol:
                TuishuiActivity.getRichText(getActivity(), 5);
                break;
            case R.id.tv_language:
            case R.id.tv_language_2:
                // Both language rows pass TAG_ACTIVITY_MAIN, so either one reaches the same
                // screen.
                JumpUtil.gotoLanguage(getActivity(), LanguageActivity.TAG_ACTIVITY_MAIN);
                break;
            case R.id.ll_customer_service:
                // The platform's own customer id is its service account on the chat service
                if ("1".equals(SharePreferenceMethodUtils.getHasHXChart())) {
                    Intent intent = new Intent(getActivity(), TXChatActicity.class);
                    intent.putExtra(TXChatActicity.EXTRA_PEER, getString(R.string.sysCustomer));
                    startActivity(intent);
                }
                break;
            case R.id.tv_recommend:
                // The shop row and the rider row open the same apply screen. Only the type extra
                // differs.
                JumpUtil.gotoShopApply(getActivity(), ShopApplyActivity.Type.TYPE_SHOP);
                break;
            case R.id.tv_postman:
                JumpUtil.gotoShopApply(getActivity(), ShopApplyActivity.Type.TYPE_POSTMAN);
                break;
        }
    }
}
