package com.eltalin.o2o.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.picker.DateTimePicker;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.GoodsInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.adapter.MoreShopPaymentAdapter;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.GoodsRateBean;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Order submission activity: shows the tax amounts returned for the goods,
 * and opens the delivery and pick-up time pickers.
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

    private RelativeLayout egglaActivityShoppcarLayoutRatemoney;
    private TextView egglaActivityShoppcarTvRatemoney;
    private TextView egglaActivityShoppcarTvPsratemoney;
    private TextView tvHjhasrate;
    private TextView tvXjhasrate;

    private List<GoodsInfoBean> goodsList;
    private MoreShopPaymentAdapter moreShopPaymentAdapter;
    private List<ShopCarListBean> shopCarListBean;
    private String taxCalculationModel;

    private Calendar calendar = Calendar.getInstance();
    private String time;
    private ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    private int postmanOverTime;
    private String isZiQu;
    private TextView tv_time;

    private String timeZiQu;
    private TextView tvTimeZiqu;

    // Fetch the tax information for the goods
    private void getRateMoney(Double goodsMoney) {

        String beans = new Gson().toJson(goodsList);
        if (ValidateUtil.isNotNull(beans)) {

            // The amount is sent as text, so a null goodsMoney is sent as "null".
            com.eltalin.baidushenghuo.api.ApiMineActions.getRateMoney(goodsMoney + "", beans, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    LogUtils.eTag("税费", responseInfo.result);
                    GoodsRateBean bean = new Gson().fromJson(responseInfo.result, GoodsRateBean.class);
                    // Status is unboxed only after the null check. Subtracting 1 and testing for
                    // zero means the status equals 1.
                    if (bean != null && bean.getStatus() != null && bean.getStatus() - 1 == 0 && bean.getInfo() != null) {
                        GoodsRateBean.InfoBean info = bean.getInfo();
                        if (info.getTotalGoodsTaxMoney2() != null) {
                            egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                            egglaActivityShoppcarTvRatemoney.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + NumberFormatUtil.getDoublePointNum(info.getTotalGoodsTaxMoney2(), true));
                        } else {
                            egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                        }


                        if (ValidateUtil.isAbsList(info.getOrderGoods()) && ValidateUtil.isAbsList(shopCarListBean)) {
                            if (moreShopPaymentAdapter != null) {
                                // Once a cart item matches an order goods id, the labelled
                                // continue moves to the next order goods. Only the first matching
                                // cart item across all shops gets the tax; later cart items with
                                // the same id keep their old value.
                                orderGoodsLoop:
                                for (GoodsRateBean.InfoBean.OrderGoodsBean orderGood : info.getOrderGoods()) {

                                    for (ShopCarListBean carListBean : shopCarListBean) {
                                        for (ShopCarBean carBean : carListBean.getGoods()) {
                                            // Ids are compared by subtracting them after null
                                            // checks, so boxed values are compared by number and
                                            // not by reference.
                                            if (carBean != null && carBean.getGoodsId() != null && orderGood.getGoodsId() != null && (carBean.getGoodsId() - orderGood.getGoodsId() == 0)) {

                                                carBean.setGoodsTaxMoney2(orderGood.getGoodsTaxMoney2());
                                                // 找到后处理下一个商品
                                                continue orderGoodsLoop;

                                            }
                                        }

                                    }

                                }

                                // Cart beans were updated in place above, so the same list is
                                // handed back to the adapter before redrawing.
                                moreShopPaymentAdapter.setDatas(shopCarListBean);
                                moreShopPaymentAdapter.notifyDataSetChanged();
                            }

                        }


                        // The delivery tax line is shown only in tax model "2" and only when the
                        // delivery tax is above zero.
                        if (ValidateUtil.isNotNull(taxCalculationModel) && taxCalculationModel.equals("2") && info.getDeliveryTaxMoney2() != null && info.getDeliveryTaxMoney2() > 0) {
                            egglaActivityShoppcarTvPsratemoney.setText("(" + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Order_Rate) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + info.getDeliveryTaxMoney2() + ")");
                            egglaActivityShoppcarTvPsratemoney.setVisibility(View.VISIBLE);
                        } else {
                            egglaActivityShoppcarTvPsratemoney.setVisibility(View.GONE);
                        }
                        // The "includes tax" labels show on any response with status 1. They are
                        // hidden when the status differs or the request fails.
                        tvHjhasrate.setVisibility(View.VISIBLE);
                        tvXjhasrate.setVisibility(View.VISIBLE);
                    } else {
                        tvXjhasrate.setVisibility(View.GONE);
                        tvHjhasrate.setVisibility(View.GONE);
                        egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    LogUtils.eTag("请求失败", s);
                    tvXjhasrate.setVisibility(View.GONE);
                    tvHjhasrate.setVisibility(View.GONE);
                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);

                }
            });

        }


    }

    /**
     * Delivery time picker. A pick must be no earlier than now and within 5 days, or 30 days when
     * isZiQu is "1".
     */
    public void onYearMonthDayTimePicker1(View view) {
        int mode = 3;
        String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1"))
            mode = 5; // 只显示月日

        String isShopMaintainDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        DateTimePicker picker;
        // The shop's own time slots are used only when the flag is "1" and the list is non-empty.
        // Otherwise the picker offers free times.
        if (ValidateUtil.isNotNull(isShopMaintainDeliveryTime) && isShopMaintainDeliveryTime.equals("1") && ValidateUtil.isAbsList(deliveryTimeBeans)) {

            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode, deliveryTimeBeans);

        } else {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode);
        }
        String year = DateTimeUtils.getNowYear();
        picker.setRange(Integer.parseInt(year), Integer.parseInt(year));
        // The preselected minute is the current minute plus postmanOverTime and is passed as is.
        // For example, 14:50 with postmanOverTime 20 gives minute 70.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) + postmanOverTime);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public boolean onDateTimePicked(String year, String month, String day, String hour,
                                            String minute) {

                // The year always comes from the current date, not the picked year. This matches
                // the range at 156, which allows only the current year.
                String str = DateTimeUtils.getNowYear() + "-" + month + "-" + day
                        + " " + hour + ":" + minute + ":" + "00";
                // The time is stored before validation, so a rejected pick still leaves this value
                // changed.
                time = DateTimeUtils.date2TimeStamp(str);
                // 最长预约天数：自取30天，配送5天
                int maxLimitDays = 5;
                // The limit depends on isZiQu, not on which picker was opened.
                if ("1".equalsIgnoreCase(isZiQu)) {
                    maxLimitDays = 30;
                }
                // The limit is now plus 24 * maxLimitDays hours: 120 hours for delivery and 720
                // hours for pick-up.
                String limitTimeStamp = DateTimeUtils.date2TimeStamp(DateTimeUtils.getTimeByHour(24 * maxLimitDays));
                try {
                    if (Long.parseLong(time) > Long.parseLong(limitTimeStamp)) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Longest_appointment) + maxLimitDays + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Day_in));
                        return false;
                    }
                    // The value is compared with System.currentTimeMillis(), so the parsed
                    // timestamp is treated as milliseconds. A time already past is rejected, with
                    // a different message for pick-up and delivery.
                    if (Long.parseLong(time) < System.currentTimeMillis()) {
                        if ("1".equalsIgnoreCase(isZiQu)) {
                            ToastUtils.showShort(R.string.The_time_you_selected_is_invalid);
                        } else {
                            ToastUtils.showShort(R.string.The_time_you_choose_is_not_available_for_delivery);
                        }
                        return false;
                    }
                } catch (Exception e) {

                }


                // The month/day-only flag is read again when the pick is made, not taken from the
                // mode chosen when the picker opened.
                String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
                if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1")) {
                    tv_time.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(time)));
                    tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(time)));

                } else {
                    // A delivery pick also fills the pick-up label, so both show the same time.
                    tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
                    tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
                }

                return true;
            }
        });
        picker.show();
    }

    // 自取时间选择
    public void onYearMonthDayTimePicker1ZQ(View view) {
        int mode = 3;
        String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1"))
            mode = 5; // 只显示月日
        String isShopMaintainDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        DateTimePicker picker;
        if (ValidateUtil.isNotNull(isShopMaintainDeliveryTime) && isShopMaintainDeliveryTime.equals("1") && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode, deliveryTimeBeans);
        } else {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode);
        }
        String year = DateTimeUtils.getNowYear();
        picker.setRange(Integer.parseInt(year), Integer.parseInt(year));
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) + postmanOverTime);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public boolean onDateTimePicked(String year, String month, String day, String hour,
                                            String minute) {

                String str = DateTimeUtils.getNowYear() + "-" + month + "-" + day
                        + " " + hour + ":" + minute + ":" + "00";
                // This picker writes only timeZiQu and the pick-up label. It never changes the
                // delivery time.
                timeZiQu = DateTimeUtils.date2TimeStamp(str);
                int maxLimitDays = 5;
                if ("1".equalsIgnoreCase(isZiQu)) {
                    maxLimitDays = 30;
                }
                String limitTimeStamp = DateTimeUtils.date2TimeStamp(DateTimeUtils.getTimeByHour(24 * maxLimitDays));
                try {
                    if (Long.parseLong(timeZiQu) > Long.parseLong(limitTimeStamp)) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Longest_appointment) + maxLimitDays + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Day_in));
                        return false;
                    }
                    // A past time is rejected in both cases, but the toast is shown only when
                    // isZiQu is "1".
                    if (Long.parseLong(timeZiQu) < System.currentTimeMillis()) {
                        if ("1".equalsIgnoreCase(isZiQu)) {
                            ToastUtils.showShort(R.string.The_time_you_selected_is_invalid);
                        }
                        return false;
                    }
                } catch (Exception e) {
                }

                String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
                if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1")) {
                    tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(timeZiQu)));
                } else {
                    tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(timeZiQu)));
                }
                return true;
            }
        });
        picker.show();
    }

}
