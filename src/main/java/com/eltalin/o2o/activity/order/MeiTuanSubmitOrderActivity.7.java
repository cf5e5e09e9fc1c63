package com.eltalin.o2o.activity.order;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import com.common.picker.DateUtils;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.api.BaseRequestParams;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.factory.DialogFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提交订单 美团外卖
 */

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity
        implements View.OnClickListener {

    /**
     * Delivery time as a millisecond timestamp string.
     */
    private String time;
    /**
     * Pickup time as a millisecond timestamp string.
     */
    private String timeZiQu;
    /**
     * Delivery duration in minutes that is added to the current time.
     */
    private int postmanOverTime;
    private Double yunfeiV2;
    private String isZiQu;
    /**
     * Delivery windows filled by paseDeliveryTime.
     */
    private ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    private Double totalWeight;
    private String deliveryId;
    private List<String> shopIdList;
    private String ziQuTime;

    private Thread psTimeThread;

    private TextView tvTimeZiqu;

    private TextView tv_time;

    /**
     * Fills in the default delivery time (time, tv_time) and pickup time (timeZiQu, tvTimeZiqu).
     * There are three modes: month and day only sets tomorrow; shop-maintained windows pick the
     * first reachable open slot; otherwise both are now plus the delivery duration.
     */
    private void setBespokeTime() {
        String now = DateTimeUtils.timeStamp();
        // now must be a millisecond timestamp string, since it is parsed with Long.parseLong
        // below; if it is empty nothing is set.
        if (!ValidateUtil.isNotNull(now)) {
            return;
        }

        //系统设置里面 是否显示日期格式
        String isOnlyShowMonthDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        String hasDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        //1:只有月和日没有小时分钟
        if (ValidateUtil.isNotNull(isOnlyShowMonthDay) && isOnlyShowMonthDay.equals("1")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            tv_time.setText(DateTimeUtils.timeStampMonthDate(c.getTimeInMillis()
                    + postmanOverTime * 60 * 1000));
            tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(c.getTimeInMillis()
                    + postmanOverTime * 60 * 1000));
            time = "" + (c.getTimeInMillis());
            timeZiQu = "" + (c.getTimeInMillis());

            // The thread is started only when it is not already running, so repeated calls don't
            // start it twice while it runs.
            if (!psTimeThread.isAlive()) {
                psTimeThread.start();
            }
            return;
        }
        //如果商家维护了配送时间 那么计算标准配送时间 没维护就按当前时间加上配送时长算
        if (ValidateUtil.isNotNull(hasDeliveryTime)
                && hasDeliveryTime.equals("1")
                && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            // Lists each hour 0..23 that falls inside some window, with start and end hours
            // inclusive, in ascending order with no duplicates. Windows "09:30-11:00,14:00-15:00"
            // give 09, 10, 11, 14, 15. Windows with a null start or end hour are skipped.
            ArrayList<String> hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                    if (timeBean.getStratHour() != null && i >= timeBean.getStratHour()) {
                        if (timeBean.getEndHour() != null && i <= timeBean.getEndHour()) {
                            hours.add(DateUtils.fillZero(i));
                            break;
                        }
                    }
                }
            }

            //先找小时
            Calendar c = Calendar.getInstance();

            boolean hasOk = false;
            String saveHour = DateUtils.fillZero(c.get(Calendar.HOUR_OF_DAY));
            // Hours are ascending, so the first one at or after the current hour is today's
            // earliest open hour. If none is found, hasOk stays false and the first hour of
            // tomorrow is used.
            for (String aHours : hours) {
                try {
                    if (Integer.parseInt(aHours) < Integer.parseInt(saveHour)) {
                        continue;
                    }
                    hasOk = true;
                    saveHour = aHours;
                    break;
                } catch (Exception e) {
                }
            }
            String ret;
            boolean isInPSTime = false;
            if (hasOk) {
                //找到一个小时后找分钟
                ArrayList<String> minutes = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                        try {
                            // For the chosen hour, each minute 0..59 is kept if any window allows
                            // it, and the break stops a minute from being added twice when windows
                            // overlap. With window 09:30-11:15, hour 09 gives 30..59, hour 10
                            // gives 00..59 and hour 11 gives 00..15. A window inside one hour,
                            // such as 14:10-14:40, gives only 10..40.
                            if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                    && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                    continue;
                                }
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                    && i >= timeBean.getStartMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) == timeBean.getEndHour()
                                    && i <= timeBean.getEndMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) > timeBean.getStratHour()
                                    && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // When no minute is allowed in the hour, "0" is used.
                String saveMinute = ValidateUtil.isAbsList(minutes) ? minutes.get(0) : "0";
                boolean needMoveToNextDay = false;
                try {
                    // postmanOverTime is in minutes, so 30 adds 1,800,000 ms. The product is
                    // computed in int before it is added to the long value.
                    long nowStampAddTime = Long.parseLong(now) + postmanOverTime * 60 * 1000;
                    int addTimeMin;
                    // 当前时间加上配送时长 是否已晚于今天的第一个配送时间
                    boolean isAfterFirstTime;
                    // This compares now plus delivery duration with today's first open slot. If
                    // arrival comes no later than the slot, the slot's minute is used; otherwise
                    // the arrival minute is used and isAfterFirstTime marks that arrival falls
                    // after opening.
                    if (nowStampAddTime <= Long.parseLong(DateTimeUtils.date2TimeStamp(
                            DateTimeUtils.getNowYear() + "-"
                                    + DateTimeUtils.getNowMonth() + "-"
                                    + DateTimeUtils.getNowDay() + " "
                                    + saveHour + ":"
                                    + saveMinute + ":00"))) {
                        addTimeMin = Integer.parseInt(saveMinute);
                        isAfterFirstTime = false;
                    } else {
                        SimpleDateFormat formatMin = new SimpleDateFormat("mm");
                        addTimeMin = Integer.parseInt(formatMin.format(new Date(nowStampAddTime)));
                        isAfterFirstTime = true;
                    }
                    //取出当前加上配送时间的小时
                    String addTimeHour = new SimpleDateFormat("HH").format(new Date(nowStampAddTime));
                    // The earliest arrival still fits in today's first open hour if its hour is
                    // not later and its minute is before that hour's last allowed minute. Then
                    // that minute is kept, and the slot counts as in delivery time only when
                    // arrival was after the slot's first minute. If minutes is empty, get throws
                    // and the outer catch keeps the hour and minute picked above.
                    if (Integer.parseInt(addTimeHour) <= Integer.parseInt(saveHour)
                            && addTimeMin < Integer.parseInt(minutes.get(minutes.size() - 1))) {
                        saveMinute = "" + addTimeMin;
                        isInPSTime = isAfterFirstTime;
                    } else {
                        //找出比这个时间大一点的时间是哪个
                        boolean needGoToNextDay = true;
                        // Otherwise this takes the first open hour at or after the arrival hour
                        // whose allowed minutes contain the arrival minute. If there is none, the
                        // first slot of the next day is used.
                        for (String aHours : hours) {
                            if (Integer.parseInt(aHours) < Integer.parseInt(addTimeHour)) {
                                continue;
                            }
                            if (inMin(nowStampAddTime, aHours)) {
                                saveHour = aHours;
                                needGoToNextDay = false;
                                break;
                            }
                        }
                        if (needGoToNextDay) {
                            needMoveToNextDay = true;
                        } else {
                            //找到一个小时后找分钟
                            minutes.clear();
                            for (int i = 0; i < 60; i++) {
                                for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                                    try {
                                        if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                                && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                            if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                                continue;
                                            }
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                                && i >= timeBean.getStartMinute()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) == timeBean.getEndHour()
                                                && i <= timeBean.getEndMinute()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) > timeBean.getStratHour()
                                                && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            if (!ValidateUtil.isAbsList(minutes)) {
                                saveMinute = "00";
                            } else {
                                saveMinute = minutes.get(0);
                                // When arrival is later than the new hour's first open minute, the
                                // arrival minute is used and the time counts as in delivery time.
                                if (nowStampAddTime > Long.parseLong(DateTimeUtils.date2TimeStamp(
                                        DateTimeUtils.getNowYear() + "-"
                                                + DateTimeUtils.getNowMonth() + "-"
                                                + DateTimeUtils.getNowDay() + " "
                                                + saveHour + ":"
                                                + saveMinute + ":00"))) {
                                    saveMinute = new SimpleDateFormat("mm").format(new Date(nowStampAddTime));
                                    isInPSTime = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                if (needMoveToNextDay) {
                    //设置为下一天的第一个配送时间
                    int n = Integer.parseInt(DateTimeUtils.getNowDay()) + 1;
                    String showDay;
                    if (n >= 10) {
                        showDay = n + "";
                    } else {
                        showDay = "0" + n;
                    }
                    ArrayList<String> minutesNextDay = new ArrayList<>();
                    // When no hour falls in any window, 10 o'clock is used.
                    String nextDayHour = ValidateUtil.isAbsList(hours) ? hours.get(0) : "10";
                    String nextDayMinute;
                    for (int i = 0; i < 60; i++) {
                        for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                            try {
                                if (Integer.parseInt(nextDayHour) == timeBean.getStratHour()
                                        && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                    if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                        continue;
                                    }
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) == timeBean.getStratHour()
                                        && i >= timeBean.getStartMinute()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) == timeBean.getEndHour()
                                        && i <= timeBean.getEndMinute()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) > timeBean.getStratHour()
                                        && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    // When no minute is allowed, the slot starts on the hour.
                    nextDayMinute = ValidateUtil.isAbsList(minutesNextDay) ? minutesNextDay.get(0) : "00";

                    ret = DateTimeUtils.getNowYear() + "-"
                            + DateTimeUtils.getNowMonth() + "-"
                            + showDay + " "
                            + nextDayHour + ":"
                            + nextDayMinute + ":00";
                } else {
                    ret = DateTimeUtils.getNowYear() + "-"
                            + DateTimeUtils.getNowMonth() + "-"
                            + DateTimeUtils.getNowDay() + " "
                            + saveHour + ":"
                            + saveMinute + ":00";
                }
            } else {
                //明天找第一个小时
                int n = Integer.parseInt(DateTimeUtils.getNowDay()) + 1;
                String showDay;
                if (n >= 10) {
                    showDay = n + "";
                } else {
                    showDay = "0" + n;
                }
                //找到一个小时后找分钟
                ArrayList<String> minutes = new ArrayList<>();

                String saveHourNext = ValidateUtil.isAbsList(hours) ? hours.get(0) : "10";
                String saveMinuteNext;
                for (int i = 0; i < 60; i++) {
                    for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                        try {
                            if (Integer.parseInt(saveHourNext) == timeBean.getStratHour()
                                    && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                    continue;
                                }
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) == timeBean.getStratHour()
                                    && i >= timeBean.getStartMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) == timeBean.getEndHour()
                                    && i <= timeBean.getEndMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) > timeBean.getStratHour()
                                    && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                saveMinuteNext = ValidateUtil.isAbsList(minutes) ?
                        minutes.get(0) : "00";

                String nowStampStrNext = DateTimeUtils.getNowYear() + "-"
                        + DateTimeUtils.getNowMonth() + "-"
                        + showDay + " "
                        + saveHourNext + ":"
                        + saveMinuteNext + ":00";
                ret = nowStampStrNext;
            }

            // The pickup time ignores the delivery windows and is always now plus the delivery
            // duration.
            time = DateTimeUtils.date2TimeStamp(ret);
            tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            timeZiQu = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);
            tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
            // When the chosen time was not reached by the arrival time inside a window, such as an
            // order before opening or one moved to another hour or day, the user is told and OK
            // opens the time picker.
            if (!isInPSTime) {
                DialogFactory.showMessageDialog(MeiTuanSubmitOrderActivity.this,
                        GetTextUtil.getResText(this, R.string.notifyTitle),
                        GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Current_Time_Not_In_Ps_Time),
                        true, true,
                        new DialogFactory.MessageDialogCallBack() {
                            @Override
                            public void onCancle(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onOk(DialogInterface dialog) {
                                //跳转配送时间选择
                                onYearMonthDayTimePicker1(tv_time);
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            time = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);
            timeZiQu = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);

            if (!psTimeThread.isAlive()) {
                psTimeThread.start();
            }
        }
    }

    /**
     * Returns true when the minute of the timestamp lies between the first and last allowed minute
     * of the given hour. The hour of the timestamp itself is not compared, and with no allowed
     * minutes it returns false. For window 09:30-11:15 and hour 11, a time of 11:10 gives true and
     * 11:20 gives false.
     */
    private boolean inMin(long nowStampStr, String hour) {
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                try {
                    if (Integer.parseInt(hour) == timeBean.getStratHour()
                            && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                        if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                            continue;
                        }
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) == timeBean.getStratHour()
                            && i >= timeBean.getStartMinute()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) == timeBean.getEndHour()
                            && i <= timeBean.getEndMinute()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) > timeBean.getStratHour()
                            && Integer.parseInt(hour) < timeBean.getEndHour()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
        if (ValidateUtil.isAbsList(minutes)) {
            String min;
            SimpleDateFormat formatMin = new SimpleDateFormat("mm");
            Date dateMin = new Date(nowStampStr);
            min = formatMin.format(dateMin);
            return Integer.parseInt(min) >= Integer.parseInt(minutes.get(0))
                    && Integer.parseInt(min) <= Integer.parseInt(minutes.get(minutes.size() - 1));
        }
        return false;
    }

    /**
     * Parses comma-separated windows of the form "HH:mm-HH:mm", such as "09:30-11:00,14:00-15:00".
     * The list is replaced on every call. A malformed entry is skipped by itself, and a null input
     * leaves the list empty.
     */
    private void paseDeliveryTime(String deliveryTime) {
        try {
            deliveryTimeBeans = new ArrayList<>();
            String[] times = deliveryTime.split(",");
            for (String time : times) {
                if (!ValidateUtil.isNotNull(time)) {
                    continue;
                }
                String[] tm = time.split("-");
                try {
                    String startTime = tm[0];
                    String endTime = tm[1];
                    String[] startTimeArr = startTime.split(":");
                    String[] endTimeArr = endTime.split(":");
                    int startHour = Integer.parseInt(startTimeArr[0]);
                    int startMinute = Integer.parseInt(startTimeArr[1]);
                    int endHour = Integer.parseInt(endTimeArr[0]);
                    int endMinute = Integer.parseInt(endTimeArr[1]);
                    DeliveryTimeBean deliveryTimeBean = new DeliveryTimeBean();
                    deliveryTimeBean.setStratHour(startHour);
                    deliveryTimeBean.setStartMinute(startMinute);
                    deliveryTimeBean.setEndHour(endHour);
                    deliveryTimeBean.setEndMinute(endMinute);
                    deliveryTimeBeans.add(deliveryTimeBean);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Types "0" and "3" use the delivery time when one is shown, and the others use the pickup
     * time. When neither is shown, ziQuTime keeps its earlier value.
     */
    private void setZiQuTime() {
        if ((isZiQu.equals("0") || isZiQu.equals("3"))
                && ValidateUtil.isNotNull("" + tv_time.getText())) {
            //快递配送时间
            ziQuTime = time;
        } else if (ValidateUtil.isNotNull(GetTextUtil.getTextViewText(tvTimeZiqu))) {
            ziQuTime = timeZiQu;
        }
    }

    /**
     * Fetches the weight-based delivery fee and then recalculates the price. When weight pricing
     * is not configured or is "0", no request is made and the price is recalculated with the
     * current fee.
     */
    private void getYunFei() {
        if (ValidateUtil.isNull(SharePreferenceMethodUtils.getHasWeightCost())
                || "0".equals(SharePreferenceMethodUtils.getHasWeightCost())) {
            //没有配置重量计价 就直接计算价格吧
            calAndShowPrice();
            return;
        }
        RequestParams params = new BaseRequestParams().getParams();
        String shopIdStr = "";
        if (shopIdList.size() > 0) {
            for (int i = 0; i < shopIdList.size(); i++) {
                // Each id is followed by a comma, so ids 12 and 15 are sent as "12,15,".
                shopIdStr = shopIdStr + shopIdList.get(i) + ",";
            }
        }
        params.addBodyParameter("deliveryId", deliveryId);
        params.addBodyParameter("shopIds", shopIdStr);
        params.addBodyParameter("totalWeight", totalWeight + "");

        ApiOrderActions.deliveryCost(params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the fee and price are left unchanged.
                ToastUtil.showToast(mContext, R.string.Network_connection_error);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DebugUtils.print("配送费用计算" + responseInfo.result.toString());
                Gson gson = new Gson();
                CommonRequestResultBean resultBean = gson.fromJson(responseInfo.result,
                        CommonRequestResultBean.class);
                // Only status 1 updates the fee; any other status leaves the fee and shown price
                // unchanged. A missing or empty info means a fee of 0.
                if (1 == resultBean.getStatus()) {
                    if (resultBean.getInfo() != null
                            && ValidateUtil.isNotNull(resultBean.getInfo().toString())) {
                        yunfeiV2 = JYMathDoubleUtils.str2Double(resultBean.getInfo().toString());
                    } else {
                        yunfeiV2 = 0.0;
                    }
                    calAndShowPrice();
                }
            }
        });
    }
}
