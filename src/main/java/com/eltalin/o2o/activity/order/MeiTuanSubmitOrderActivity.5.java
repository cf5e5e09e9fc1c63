package com.eltalin.o2o.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.adapter.PaymentAdapter;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.api.BaseRequestParams;
import com.eltalin.baidushenghuo.bean.GameRuleBean;
import com.eltalin.baidushenghuo.bean.IntegralData;
import com.eltalin.baidushenghuo.bean.SettingsBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.baidushenghuo.views.MyListView;
import com.eltalin.common.R;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.ShopGameBeanV2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.ArrayList;
import java.util.List;

/*
 * Order submit screen: integral, activity (promotion) and price-summary logic.
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

    private List<ShopCarBean> showGoodsList;
    private double totalGoodsprice;
    private MyListView mylistview;
    private TextView tv_manzeng;
    private FrameLayout fl_huodong ,fl_huodong_zeng;
    /**
     * 0 means no earlier order with this shop; the first-order activities (types 3 and 4) apply
     * only then.
     */
    private int hasOrder;

    private double toprice;
    private double jianPrice;
    private String gameId;
    private String gameRuleId;
    private String zengId;
    private String zengxID;
    private long integral;
    private TextView mEgglaActivityShoppcarTvLjmoney;
    private TextView tv_total ,tv_total_bottom;
    private RelativeLayout rlIntegral;
    private TextView tvIntegral;

    private String shouJianId;
    private String shouJianRuleId;
    private String shouZengId;
    private String shouZengxID;
    private double eachOffsetCash;
    private Long agentId;
    private Boolean isMoreShop;
    private Integer squareid;
    private Long shopId;
    private Double packetPrice;
    private double integralPercent;

    protected void getCityIntegral(final String cityId) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("sysCustomer", getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer));
        params.addBodyParameter("city", cityId);
        ApiOrderActions.getIntegralCity(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("积分配置", responseInfo.result);
                IntegralData integralRecords = new Gson().fromJson(responseInfo.result, IntegralData.class);
                if (integralRecords.status == 1 && integralRecords.info != null) {
                    Integer isOpenIntegral = integralRecords.info.isOpenIntegral;//是否开启积分功能
                    Integer isOpenOffset = integralRecords.info.isOpenOffset;//是否开启积分抵扣功能
                    // Both switches must be present and equal to 1; the null checks come first
                    // because subtracting from a null Integer would unbox it and throw.
                    if (isOpenIntegral != null && isOpenIntegral -1 == 0 && isOpenOffset !=null && isOpenOffset -1 == 0){
                        eachOffsetCash = integralRecords.info.eachOffsetCash;
                        rlIntegral.setVisibility(View.VISIBLE);
                        // This local String hides the double field of the same name, so the field
                        // is not set here.
                        String integralPercent = SharePreferenceMethodUtils.getIntegralPercent();
                        // The rate hint is shown only when a percentage has been stored locally;
                        // otherwise the row appears without it.
                        if (ValidateUtil.isNotNull(integralPercent)) {
                            //积分抵扣百分比
                            tvIntegral.setText("(1" + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.integral) + "=" + eachOffsetCash + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Up_to_the_payment_amount) + integralPercent + "%)");
                        }
                        // The user's balance is fetched only after eachOffsetCash is set, because
                        // the price calculation that follows depends on that rate.
                        getUserIntegral();//查询个人积分
                    }else {
                        rlIntegral.setVisibility(View.GONE);
                    }
                }else {
                    rlIntegral.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                rlIntegral.setVisibility(View.GONE);
            }
        });
    }

    private void getUserIntegral() {
        ApiOrderActions.getIntegralRecords(getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer), SharePreferenceMethodUtils.getShareUserName(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                IntegralData integralRecords = new Gson().fromJson(responseInfo.result, IntegralData.class);
                if (integralRecords.status == 1 && integralRecords.info != null) {
                    // A balance of zero or less hides the integral row and leaves the integral
                    // field as it was.
                    if (integralRecords.info.integral > 0) {
                        integral = integralRecords.info.integral;
                        String result = JYMathDoubleUtils.round(eachOffsetCash * integralRecords.info.integral, 1) +"";
                        // Prices are recalculated once the balance is known, so the integral
                        // offset can be included.
                        calAndShowPrice();
                    }else {
                        rlIntegral.setVisibility(View.GONE);
                    }
                }else {
                    rlIntegral.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * Only the string "1" allows first-order cuts to stack; null or any other value is treated as
     * not stackable.
     */
    private String isFirstOrderCutCanUseWithOtherCut;//0:不可以 1：可以 是否首单减是否可以和其他优惠一起使用

    /**
     * Every outcome, including failure, ends in showHD(), so the activity display always runs;
     * hasOrder changes only when the server returns a value.
     */
    private void getSettings() {//hasOrder 用户是否购买过商家订单
        ApiHomeActions.getSettings(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> httpResult) {
                SettingsBean serverHttpResult = new Gson().fromJson(httpResult.result, SettingsBean.class);
                if (1 == serverHttpResult.getStatus()) {
                    if (serverHttpResult.getInfo().getHasOrder()!=null) {
                        hasOrder = serverHttpResult.getInfo().getHasOrder();
                        showHD();
                    }else {
                        showHD();
                    }
                }else {
                    showHD();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                showHD();

            }
        });
    }

    /**
     * Flattens each game that is active right now into one GameRuleBean per rule, caches them
     * under the shop id, then chains to getSettings() on success or failure.
     */
    private void setHuoDong(final Long shopId) {
        ApiHomeActions.getShopGame(shopId + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> httpResult) {
                LogUtils.eTag("Eggla店铺活动 ", httpResult.result);
                ShopGameBeanV2 shopGameBeanV2 = new Gson().fromJson(httpResult.result, ShopGameBeanV2.class);
                if (1 == shopGameBeanV2.getStatus()) {
                    List<GameRuleBean> shopGameList = new ArrayList<>();
                    for (int i = 0; i < shopGameBeanV2.getData().size(); i++) {
                        if (shopGameBeanV2.getData().get(i)!=null) {
                            Long nowTime = System.currentTimeMillis();
                            // Both ends of the time window are inclusive.
                            if (shopGameBeanV2.getData().get(i).getStartTime() <= nowTime && shopGameBeanV2.getData().get(i).getEndTime() >= nowTime) {
                                for (int j = 0; j < shopGameBeanV2.getData().get(i).getRuleList().size(); j++) {
                                    if (shopGameBeanV2.getData().get(i).getRuleList().get(j) !=null) {
                                        GameRuleBean gameRuleBean = new GameRuleBean();
                                        gameRuleBean.sethId(shopGameBeanV2.getData().get(i).getId());
                                        gameRuleBean.setBossType(shopGameBeanV2.getData().get(i).getBossType());
                                        gameRuleBean.setGameType(shopGameBeanV2.getData().get(i).getGameType());
                                        gameRuleBean.setStartTime(shopGameBeanV2.getData().get(i).getStartTime());
                                        gameRuleBean.setEndTime(shopGameBeanV2.getData().get(i).getEndTime());
                                        gameRuleBean.setCanEnjoyTimes(shopGameBeanV2.getData().get(i).getCanEnjoyTimes());
                                        gameRuleBean.setHname(shopGameBeanV2.getData().get(i).getName());
                                        gameRuleBean.setHdescs(shopGameBeanV2.getData().get(i).getDescs());
                                        gameRuleBean.setHnote(shopGameBeanV2.getData().get(i).getNote());
                                        gameRuleBean.setShopId(shopId);
                                        if (shopGameBeanV2.getData().get(i).getRuleList() != null && shopGameBeanV2.getData().get(i).getRuleList().get(j) != null) {
                                            gameRuleBean.setgId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getId());
                                            gameRuleBean.setGname(shopGameBeanV2.getData().get(i).getRuleList().get(j).getName());
                                            gameRuleBean.setRang(shopGameBeanV2.getData().get(i).getRuleList().get(j).getRang());
                                            gameRuleBean.setAward(shopGameBeanV2.getData().get(i).getRuleList().get(j).getAward());
                                            gameRuleBean.setGoodsId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsId());
                                            // Goods details are copied only when the goods info
                                            // has a name.
                                            if (shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo() != null &&
                                                    shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getName() !=null) {
                                                gameRuleBean.setsId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getId());
                                                gameRuleBean.setSname(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getName());
                                                gameRuleBean.setSdescs(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getDescs());
                                                gameRuleBean.setPrice(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getPrice());
                                                gameRuleBean.setOriginalPrice(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getOriginalPrice());
                                                gameRuleBean.setImageUrl(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getImageUrl());
                                            }
                                        }
                                        shopGameList.add(gameRuleBean);
                                    }
                                }
                            }
                        }
                    }

                    // The shop's cached entries are cleared even when nothing is active, so games
                    // from an earlier load do not linger.
                    if (shopGameList.size() > 0) {
                        SysDBUtils.getInstance().cleartPlatFormBeanListById(shopId);
                        SysDBUtils.getInstance().savePlatFormBeanList(shopGameList);
                    } else {
                        SysDBUtils.getInstance().cleartPlatFormBeanListById(shopId);
                    }
                }
                getSettings();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getSettings();
                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, R.string.Network_connection_error);
            }
        });
    }

    private PaymentAdapter paymentAdapter;
    private void initGoodsList() {
        paymentAdapter = new PaymentAdapter(this, showGoodsList);
        mylistview.setAdapter(paymentAdapter);
    }

    /**
     * 显示活动标识界面
     */
    private void setMovable() {
        // Builds one list from the shop's cached games, where the mode allows them, plus the
        // platform games cached under -1, then picks the discount and gift to show.
        List<GameRuleBean> bossPolicyList = new ArrayList<>();
        List<GameRuleBean> platFormList = new ArrayList<>();
        List<GameRuleBean> mustPlatFormList = new ArrayList<>();
        String names = SharePreferenceMethodUtils.getSquareShopMode();
        //非多店模式 1平台活动
        if (!isMoreShop) {
            // In square-shop mode "1", shop games are used only when no positive square id is set;
            // in any other mode they are always used; in multi-shop mode they are never used.
            if (ValidateUtil.isNotNull(names) && names.equals("1")) {//线上平台
                if (squareid == null || squareid <= 0) {
                    bossPolicyList = SysDBUtils.getInstance().getPlatFormBeanList(shopId);
                }
            } else {
                bossPolicyList = SysDBUtils.getInstance().getPlatFormBeanList(shopId);
            }
        }
        //总后台的优惠活动
        platFormList = SysDBUtils.getInstance().getPlatFormBeanList(-1L);
        if (platFormList != null && platFormList.size() > 0) {
            for (int i = 0; i < platFormList.size(); i++) {
                // Platform entries with no agent list apply to every agent; otherwise the agent
                // id, as a string, must appear in that list.
                if (ValidateUtil.isNotNull(platFormList.get(i).getAgentIds())) {
                    if (platFormList.get(i).getAgentIds().contains(agentId + "")) {
                        bossPolicyList.add(platFormList.get(i));
                    }
                } else {
                    bossPolicyList.add(platFormList.get(i));
                }
            }
        }
        mustPlatFormList = SysDBUtils.getInstance().getPlatFormBeanList(-1L);
        if (mustPlatFormList != null && mustPlatFormList.size() > 0) {
            bossPolicyList.addAll(SysDBUtils.getInstance().getPlatFormBeanList(-1L));
        }

        // All selections are reset, so a repeated call does not keep a choice from an earlier
        // total.
        String jian = "";//满减
        String zeng = "";//满赠
        jianPrice = 0;
        gameId = "";
        gameRuleId = "";
        zengId = "";
        zengxID = "";
        shouJianId = "";
        shouJianRuleId = "";
        shouZengId = "";
        shouZengxID = "";
        if (bossPolicyList != null && bossPolicyList.size() > 0) {
            // Holds the threshold of the full-reduction rule picked so far; gift rules must beat
            // it to take over.
            double manCz = 0;//满赠满足条件
            for (int i = 0; i < bossPolicyList.size(); i++) {
                if (bossPolicyList.get(i)!=null) {
                    Long nowTime = System.currentTimeMillis();
                    //当前时间大于开始时间 小于结束时间 话动有效
                    if (bossPolicyList.get(i).getStartTime() <= nowTime && bossPolicyList.get(i).getEndTime() >= nowTime &&
                            toprice >= bossPolicyList.get(i).getRang()) {
                        // A full reduction replaces the current one only if both its threshold and
                        // its award are higher, and it clears any gift text. Example: with toprice
                        // 60, rules 30→5 then 50→8 give 8; if 50→8 comes first, 30→5 is rejected.
                        if (1 == bossPolicyList.get(i).getGameType() && bossPolicyList.get(i).getRang() > manCz && bossPolicyList.get(i).getAward() > jianPrice) {//满减可叠加 但是还是只找的价格最高的
                            manCz = bossPolicyList.get(i).getRang();
                            jian = getResources().getString(R.string.Enjoy_the_concession_reduce) + bossPolicyList.get(i).getAward() + getResources().getString(R.string.yuan);
                            jianPrice = bossPolicyList.get(i).getAward();
                            gameId = bossPolicyList.get(i).gethId() + "";
                            gameRuleId = bossPolicyList.get(i).getgId() + "";
                            zeng = "";
                        }
                        // A gift rule whose threshold is above the picked reduction's threshold
                        // wins, and all reduction state is cleared. manCz is not raised, so a
                        // later reduction can still replace it.
                        if (2 == bossPolicyList.get(i).getGameType() && bossPolicyList.get(i).getRang() > manCz) {
                            zeng = bossPolicyList.get(i).getGname();
                            zengId = bossPolicyList.get(i).gethId() + "";
                            zengxID = bossPolicyList.get(i).getgId() + "";
                            jianPrice = 0;
                            gameId = "";
                            gameRuleId = "";
                        }
                    }
                }
            }
            // The second pass runs after the first, so first-order rules can add to or override
            // what the first pass picked, and only for users with no earlier order.
            for (int i = 0; i < bossPolicyList.size(); i++) {
                if(bossPolicyList.get(i)!=null) {
                    Long nowTime = System.currentTimeMillis();
                    //当前时间大于开始时间 小于结束时间 话动有效
                    if (bossPolicyList.get(i).getStartTime() <= nowTime && bossPolicyList.get(i).getEndTime() >= nowTime &&
                            hasOrder == 0) {//仅限未下过单的用户
                        if (toprice >= bossPolicyList.get(i).getRang()) {//满足条件
                            if (3 == bossPolicyList.get(i).getGameType()) {
                                // When stacking is allowed, the award is added to the current cut.
                                // Example: a full reduction of 8 plus a first-order cut of 3 gives
                                // 11. The first-pass ids are kept and the first-order ids are
                                // stored separately.
                                if (ValidateUtil.isNotNull(isFirstOrderCutCanUseWithOtherCut) && isFirstOrderCutCanUseWithOtherCut.equals("1")) {//首单减 可以和其他叠加
                                    jian = getResources().getString(R.string.Enjoy_the_concession_reduce_first) + getResources().getString(R.string.yuan);
                                    jianPrice += bossPolicyList.get(i).getAward();
                                    shouJianId = bossPolicyList.get(i).gethId() + "";
                                    shouJianRuleId = bossPolicyList.get(i).getgId() + "";
                                } else {//首单减 和其他不叠加 找到最大的 首单减
                                    if (bossPolicyList.get(i).getAward() > jianPrice) {
                                        jian = getResources().getString(R.string.Enjoy_the_concession_reduce_first) + getResources().getString(R.string.yuan);
                                        jianPrice = bossPolicyList.get(i).getAward();
                                        gameId = bossPolicyList.get(i).gethId() + "";
                                        gameRuleId = bossPolicyList.get(i).getgId() + "";
                                    }
                                }
                            }
                            if (4 == bossPolicyList.get(i).getGameType()) {
                                // In stacking mode a first-order gift is appended to any gift text
                                // and clears every cut. If a cut already exists, this happens only
                                // when the gift's threshold is above manCz.
                                if (ValidateUtil.isNotNull(isFirstOrderCutCanUseWithOtherCut) && isFirstOrderCutCanUseWithOtherCut.equals("1")) {//首单满赠 可以和其他叠加
                                    if (jianPrice > 0) {//有首次减
                                        if (bossPolicyList.get(i).getRang() > manCz) {
                                            if (ValidateUtil.isNotNull(bossPolicyList.get(i).getGname())) {
                                                zeng += bossPolicyList.get(i).getGname();
                                            }
                                            shouZengId = bossPolicyList.get(i).gethId() + "";
                                            shouZengxID = bossPolicyList.get(i).getgId() + "";
                                            jianPrice = 0;
                                            gameId = "";
                                            gameRuleId = "";
                                            shouJianId = "";
                                            shouJianRuleId = "";
                                        }
                                    } else {//无首次减
                                        if (ValidateUtil.isNotNull(bossPolicyList.get(i).getGname())) {
                                            zeng += bossPolicyList.get(i).getGname();
                                        }
                                        shouZengId = bossPolicyList.get(i).gethId() + "";
                                        shouZengxID = bossPolicyList.get(i).getgId() + "";
                                        jianPrice = 0;
                                        gameId = "";
                                        gameRuleId = "";
                                        shouJianId = "";
                                        shouJianRuleId = "";
                                    }
                                } else {//首单满赠 和其他不叠加 找到最大的 首单满赠
                                    // In non-stacking mode a first-order gift replaces the gift
                                    // text and the gift ids, and clears every cut.
                                    if (bossPolicyList.get(i).getRang() > manCz) {
                                        zeng = bossPolicyList.get(i).getGname();
                                        zengId = bossPolicyList.get(i).gethId() + "";
                                        zengxID = bossPolicyList.get(i).getgId() + "";
                                        jianPrice = 0;
                                        gameId = "";
                                        gameRuleId = "";
                                        shouJianId = "";
                                        shouJianRuleId = "";
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With neither cut nor gift text, the full goods total is shown with a zero discount.
            if (!ValidateUtil.isNotNull(jian) && !ValidateUtil.isNotNull(zeng)) {//没有活动
                tv_total.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
                tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
                mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + "0.0");
                fl_huodong.setVisibility(View.GONE);
            } else {
                tv_manzeng.setText(zeng);
                fl_huodong_zeng.setVisibility(View.VISIBLE);
                // The shown total is the goods total minus the cut. Example: 100 minus 11 shows
                // 89.0.
                tv_total.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sub(totalGoodsprice, jianPrice));
                tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sub(totalGoodsprice, jianPrice));
                mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + jianPrice);
                fl_huodong.setVisibility(View.VISIBLE);
            }
        } else {//没有活动
            fl_huodong.setVisibility(View.GONE);
            mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + "0.0");
            tv_total.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
            tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
        }
        LogUtils.eTag("test--", jian + "====" + zeng);
        // Gift row visibility is decided again here for both branches above, and this overrides
        // the setting made in the activity branch.
        if (ValidateUtil.isNotNull(zeng)) {
            tv_manzeng.setText(zeng);
            fl_huodong_zeng.setVisibility(View.VISIBLE);
        } else {
            fl_huodong_zeng.setVisibility(View.GONE);
        }
        // The packing fee is added by reading the total back from the label after removing the
        // currency flag. Example: a label of 89.0 plus a fee of 2 shows 91.0. If the label lacks
        // the flag, the base read is 0.
        if (packetPrice != null && packetPrice > 0) {
            double totalsend = 0;
            if (ValidateUtil.isNotNull(tv_total.getText().toString().trim()) && tv_total.getText().toString().trim().contains(sysCommon.getMoneyFlag(mContext))) {
                totalsend = JYMathDoubleUtils.str2Double(tv_total.getText().toString().trim().replace(sysCommon.getMoneyFlag(mContext), ""));
            }
            tv_total.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sum(totalsend, packetPrice));
            tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sum(totalsend, packetPrice));
        }
        // Runs last so the shared price calculation sees the final jianPrice and the labels set
        // above.
        calAndShowPrice();
    }

}
