package com.eltalin.o2o.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.EgglaStartActivityUtil;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.GameInfoJsonBean;
import com.eltalin.baidushenghuo.bean.OrderBackBean;
import com.eltalin.baidushenghuo.bean.min.RichTextBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.VipRedPackInfoBean;
import com.eltalin.o2o.utils.AdJustHelper;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.OrderUtils;
import com.eltalin.o2o.utils.WebViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {
    private CheckBox cbDaodianxieyi;
    private CheckBox cbOpenVip;
    private EditText et_note;
    private String huzhaoCountry;
    private String huzhaoNum;
    private Switch integralSwBtn;
    private String isTaxRefund;
    private String orderNote;
    private DeliveryTimeBean psDeliveryTimeBean;
    private Switch swTuishui;
    private String timeZiQu;
    private double toprice1;
    private TextView tvCanjucount;
    private TextView tvUsername;
    private TextView tvUserphone;
    private TextView tv_total;
    private VipRedPackInfoBean.InfoBean vipInfo;
    private boolean isOverRange;
    private String ziQuTime;
    private String isZiQu;
    private String isUrgent;
    private String redpacketJson;
    private String buyName;
    private String buyPhone;
    private boolean isZY;
    private double totalPrice;
    private double ridingDistance;
    private Long shopId;
    private String deliveryPrice;
    private String deliveryId;
    private String orderNo;
    private double toprice;
    private boolean haveTuishui;
    private List<ShopCarBean> showGoodsList;
    private String gameId;
    private String gameRuleId;
    private String zengId;
    private String zengxID;
    private String shouJianId;
    private String shouJianRuleId;
    private String shouZengId;
    private String shouZengxID;
    private String red_envelopes_id;
    private Double packetPrice;
    private Integer squareid;
    private Double tipRate;
    private boolean isHaveFreeGoods;
    private DeliveryTimeBean zQDeliveryTimeBean;
    private Boolean isMoreShop;
    private long canUseIntegral;
    private String passportFirstName;
    private String passportLastName;

    /**
     * Validates the form and the selected promotions, then submits the order for the given
     * address. Each failed check shows a toast and stops before any request is sent.
     */
    public void submitOrder(String addressId) {
        // When a red packet is chosen and the phone check is enabled, the buyer phone must equal
        // the logged-in user name. This check runs first, so it compares the buyPhone held before
        // the pickup branch below overwrites it.
        if (!sysCommon.isRemoveRedpackPhoneCheck() && ValidateUtil.isNotNull(red_envelopes_id)) {
            if (ValidateUtil.isNull(buyPhone) || !buyPhone.equals(SharePreferenceMethodUtils.getShareUserName())) {
                ToastUtil.showToast(this, getResources().getString(com.eltalin.youxiangdj.R.string.cannot_redpacket));
                return;
            }
        }

        // An empty address returns without a message.
        if (ValidateUtil.isNull(addressId)) {
            return;
        }
        // Orders are accepted only while isWork is 1.
        if (isWork != 1) {
            ToastUtils.showShort(GetTextUtil.getResText(this, R.string.Already_off_work));
            return;
        }
        // This must run before ziQuTime is read for the delivery window and passed to the submit
        // call.
        setZiQuTime();
        int temType = 0;
        List<GameInfoJsonBean> beanList = new ArrayList<>();
        GameInfoJsonBean gameBean = new GameInfoJsonBean();
        GameInfoJsonBean zengBean = new GameInfoJsonBean();
        GameInfoJsonBean shoujianBean = new GameInfoJsonBean();
        GameInfoJsonBean shouzengBean = new GameInfoJsonBean();
        if (ValidateUtil.isNotNull(gameId)) {
            gameBean.setGameId(Long.parseLong(gameId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(gameRuleId)) {
            gameBean.setGameRuleId(Long.parseLong(gameRuleId));
        }

        if (ValidateUtil.isNotNull(zengId)) {
            zengBean.setGameId(Long.parseLong(zengId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(zengxID)) {
            zengBean.setGameRuleId(Long.parseLong(zengxID));
        }

        if (ValidateUtil.isNotNull(shouJianId)) {
            shoujianBean.setGameId(Long.parseLong(shouJianId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(shouJianRuleId)) {
            shoujianBean.setGameRuleId(Long.parseLong(shouJianRuleId));
        }

        if (ValidateUtil.isNotNull(shouZengId)) {
            shouzengBean.setGameId(Long.parseLong(shouZengId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(shouZengxID)) {
            shouzengBean.setGameRuleId(Long.parseLong(shouZengxID));
        }

        // Only pairs with both a game id and a rule id are sent. An id without its rule id is
        // dropped, so the JSON can be "[]" even when temType is 1. With no ids at all, an empty
        // string is sent.
        String json = "";
        if (temType != 0) {
            if (gameBean.getGameId() != null && gameBean.getGameRuleId() != null) {
                beanList.add(gameBean);
            }
            if (zengBean.getGameId() != null && zengBean.getGameRuleId() != null) {
                beanList.add(zengBean);
            }
            if (shoujianBean.getGameId() != null && shoujianBean.getGameRuleId() != null) {
                beanList.add(shoujianBean);
            }
            if (shouzengBean.getGameId() != null && shouzengBean.getGameRuleId() != null) {
                beanList.add(shouzengBean);
            }
            json = new Gson().toJson(beanList);
        }

        // Unless free goods are present, a total of zero or less blocks submission.
        if (!isHaveFreeGoods) {
            //非免单情况
            if (this.totalPrice <= 0) {
                ToastUtils.showShort(com.eltalin.youxiangdj.R.string.The_amount_does_not_meet_the_requirements);
                return;
            }
        }

        String useIntegral;
        if (integralSwBtn.isChecked()) {
            // Turning on the switch spends the whole canUseIntegral amount, sent as a string.
            useIntegral = canUseIntegral + "";
        } else {
            useIntegral = 0 + "";
        }

        // A self-delivery order that is out of range is switched from "0" to "3" here. This must
        // stay before the "1"/"2" check below and before the submit call, so that it sends the
        // pickup time string rather than the delivery window.
        if (isZY && isOverRange && isZiQu.equals("0")) {
            isZiQu = "3";
        }

        orderNote = et_note.getText().toString();

        // For pickup types "1" and "2", the buyer name and phone come from the text views, and the
        // in-store agreement must be accepted.
        if (isZiQu.equals("1") || isZiQu.equals("2")) {
            buyName = GetTextUtil.getTextViewText(tvUsername);
            buyPhone = GetTextUtil.getTextViewText(tvUserphone);
            if (!cbDaodianxieyi.isChecked()) {
                ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Please_Agree_DaoDian_Protocol);
                return;
            }
        }

        // The table count defaults to "1" when the view is empty.
        String canJuCount = "1";

        if (ValidateUtil.isNull(GetTextUtil.getTextViewText(tvCanjucount))) {
            canJuCount = "1";
        } else {
            canJuCount = GetTextUtil.getTextViewText(tvCanjucount);
        }

        //是否开通会员
        String isOpenVipS = "";
        // The VIP id is sent only when the box is checked and vipInfo has loaded. Otherwise it is
        // sent as an empty string.
        if (cbOpenVip.isChecked() && vipInfo != null) {
            isOpenVipS = vipInfo.getId() + "";
        }

        String expectTime;//期望送达时间
        // Each part is zero-padded to two digits. For example, start 9:5 and end 10:30 give
        // "<date> 09:05-10:30". The window is built only when the time and all four parts are
        // present, and it is otherwise empty.
        if (ValidateUtil.isNotNull(ziQuTime)
                && psDeliveryTimeBean != null
                && psDeliveryTimeBean.getStratHour() != null
                && psDeliveryTimeBean.getStartMinute() != null
                && psDeliveryTimeBean.getEndHour() != null
                && psDeliveryTimeBean.getEndMinute() != null
        ) {
            String stratHour = "";
            if (psDeliveryTimeBean.getStratHour() > 9) {
                stratHour = psDeliveryTimeBean.getStratHour() + "";
            } else {
                stratHour = "0" + psDeliveryTimeBean.getStratHour();
            }

            String startMinute = "";
            if (psDeliveryTimeBean.getStartMinute() > 9) {
                startMinute = psDeliveryTimeBean.getStartMinute() + "";
            } else {
                startMinute = "0" + psDeliveryTimeBean.getStartMinute();
            }

            String endHour = "";
            if (psDeliveryTimeBean.getEndHour() > 9) {
                endHour = psDeliveryTimeBean.getEndHour() + "";
            } else {
                endHour = "0" + psDeliveryTimeBean.getEndHour();
            }

            String endMinute = "";
            if (psDeliveryTimeBean.getEndMinute() > 9) {
                endMinute = psDeliveryTimeBean.getEndMinute() + "";
            } else {
                endMinute = "0" + psDeliveryTimeBean.getEndMinute();
            }
            // ziQuTime must be a numeric timestamp, or Long.parseLong throws.
            expectTime = DateTimeUtils.timeStamp3Date(Long.parseLong(ziQuTime)) + " " + stratHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

            LogUtils.eTag("配送时间", expectTime, ziQuTime);

        } else {
            expectTime = "";
        }

        String timeZiquStr;
        // This builds the same window for pickup, from timeZiQu and zQDeliveryTimeBean.
        if (ValidateUtil.isNotNull(timeZiQu)
                && zQDeliveryTimeBean != null
                && zQDeliveryTimeBean.getStratHour() != null
                && zQDeliveryTimeBean.getStartMinute() != null
                && zQDeliveryTimeBean.getEndHour() != null
                && zQDeliveryTimeBean.getEndMinute() != null
        ) {
            String stratHour = "";
            if (zQDeliveryTimeBean.getStratHour() > 9) {
                stratHour = zQDeliveryTimeBean.getStratHour() + "";
            } else {
                stratHour = "0" + zQDeliveryTimeBean.getStratHour();
            }

            String startMinute = "";
            if (zQDeliveryTimeBean.getStartMinute() > 9) {
                startMinute = zQDeliveryTimeBean.getStartMinute() + "";
            } else {
                startMinute = "0" + zQDeliveryTimeBean.getStartMinute();
            }

            String endHour = "";
            if (zQDeliveryTimeBean.getEndHour() > 9) {
                endHour = zQDeliveryTimeBean.getEndHour() + "";
            } else {
                endHour = "0" + zQDeliveryTimeBean.getEndHour();
            }

            String endMinute = "";
            if (zQDeliveryTimeBean.getEndMinute() > 9) {
                endMinute = zQDeliveryTimeBean.getEndMinute() + "";
            } else {
                endMinute = "0" + zQDeliveryTimeBean.getEndMinute();
            }
            timeZiquStr = DateTimeUtils.timeStamp3Date(Long.parseLong(timeZiQu)) + " " + stratHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

            LogUtils.eTag("自取时间", timeZiquStr, timeZiQu);

        } else {
            timeZiquStr = "";
        }

        String tipPrice = "";
        try {
            // The tip is totalPrice times tipRate; for example, 50 × 0.1 gives 5, formatted by
            // getDoublePointNum. Any exception, such as a null tipRate, leaves the tip as an empty
            // string.
            tipPrice = NumberFormatUtil.getDoublePointNum(JYMathDoubleUtils.mul(totalPrice, tipRate), true);
        } catch (Exception e) {

        }

        if (swTuishui.isChecked()) {
            if (ValidateUtil.isNull(huzhaoNum) || ValidateUtil.isNull(passportFirstName) || ValidateUtil.isNull(passportLastName) || ValidateUtil.isNull(huzhaoCountry)) {
                ToastUtils.showShort(GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.wanshanTuishuiInfo));
            }
        }

        // This is sent as "1" or "0".
        isTaxRefund = swTuishui.isChecked() ? "1" : "0";

        AdJustHelper.submitOrderEvent();
        //正常提交订单
        sysCommon.showProgressDialog(MeiTuanSubmitOrderActivity.this);
        // The expected-time argument is the delivery window when isZiQu is "0", and the pickup
        // window otherwise.
        ApiOrderActions.getOrderSubmit(
                useIntegral, shopId + "", deliveryId, deliveryPrice, buyName, buyPhone, addressId,
                "", isZiQu, ziQuTime, orderNote, isUrgent,
                json, redpacketJson,
                packetPrice + "", canJuCount,
                isOpenVipS, useVipPacket, //是否开通会员
                squareid, tipPrice, isZiQu.equals("0") ? expectTime : timeZiquStr, ridingDistance + "", isMoreShop,
                huzhaoNum,
                passportFirstName,
                passportLastName,
                huzhaoCountry,
                isTaxRefund,
                haveTuishui,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        LogUtils.eTag("提交订单 ", arg0.result.toString());
                        OrderBackBean orderBackBean = new Gson().fromJson(arg0.result, OrderBackBean.class);
                        // Reset toprice1 for each response. It takes mustPayMoney only when the
                        // total label shows the currency flag. Otherwise the payment page receives
                        // "0.0".
                        toprice1 = 0;
                        //1,保存订单成功 0保存订单失败
                        if (1 == orderBackBean.getStatus()) {
                            SharePreferenceMethodUtils.putHasOrder(1);
                            EventBus.getDefault().post(new CommonEvent(53, "" + String.valueOf(shopId)));

                            if (tv_total.getText().toString().contains(sysCommon.getMoneyFlag(mContext))) {
                                toprice1 = orderBackBean.getInfo().getMustPayMoney();
                            }
                            orderNo = orderBackBean.getInfo().getOrderNo() + "";

                            // Zeroing every quantity and saving the list empties this shop's cart
                            // once the order is stored.
                            for (int i = 0; i < showGoodsList.size(); i++) {
                                ShopCarBean shopCarBean = showGoodsList.get(i);
                                if (shopCarBean != null) {
                                    shopCarBean.setNumber(0);
                                }
                            }

                            SysDBUtils.getInstance().saveOrUpdateShopCarList(showGoodsList);

                            EventBus.getDefault().post(new CommonEvent(51, 3, shopId));
                            EventBus.getDefault().post(new CommonEvent(104));

                            EventBus.getDefault().post(new CommonEvent(113));

                            // This checks toprice, not toprice1. A free order with nothing to pay
                            // skips payment and opens the order detail directly.
                            if (isHaveFreeGoods && toprice <= 0) {
                                EventBus.getDefault().post(new CommonEvent(118));
                                if (sysCommon.isEgglaStyle()) {
                                    EgglaStartActivityUtil.gotoDetailsActivity(MeiTuanSubmitOrderActivity.this, orderNo);
                                } else {
                                    OrderUtils.gotoOrderListDetail(MeiTuanSubmitOrderActivity.this, orderNo, 2, true);
                                }
                                finish();
                                return;
                            } else {
                                JumpUtil.gotoPay(MeiTuanSubmitOrderActivity.this, orderNo, toprice1 + "");
                                finish();
                            }
                        } else {
                            // An error containing "address_out" is replaced by the localized
                            // out-of-range message.
                            if (ValidateUtil.isNotNull(orderBackBean.getError()) && orderBackBean.getError().contains("address_out")) {//地址超出接送范围
                                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Beyond_the_range_of_delivery_please_change_the_address));

                            } else {
                                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, orderBackBean.getError());
                            }
                        }
                        sysCommon.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // A network failure only shows a toast and hides the progress dialog. The
                        // cart is left unchanged.
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, R.string.Network_connection_error);
                        sysCommon.hideProgressDialog();
                    }
                });
    }

    private String useVipPacket;
    private Integer isWork;

    /**
     * 获取富文本
     */
    private void getRichText(int platForm) {
        // The platform code is sent as a string. Only the first item is opened as a local web
        // page. A status other than 1, or a network failure, does nothing.
        ApiMineActions.getRichText("" + platForm, getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                RichTextBean bean = new Gson().fromJson(arg0.result, RichTextBean.class);
                if (1 == bean.getStatus()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        String content = bean.getData().get(0).getDetailContent();
                        WebViewUtils.openLocalWebView(mContext, content, bean.getData().get(0).getTitle(), "", "richText");
                    } else {
                        ToastUtil.showToast(mContext, getResources().getString(com.eltalin.youxiangdj.R.string.No_agreement));
                    }
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }
        });
    }
}
