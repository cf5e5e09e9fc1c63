package com.eltalin.o2o.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.bean.RedpacketJsonBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.R;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.PsTimeDaysBean;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener{
    private String time;
    private String timeZiQu;
    private ArrayList<PsTimeDaysBean> workDaysWeek;
    private DeliveryTimeBean psDeliveryTimeBean;
    private DeliveryTimeBean zQDeliveryTimeBean;
    private ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    private AMapLocationClient mLocationClient;
    private List<PsTimeDaysBean> zqWorkDaysWeek;
    private int postmanOverTime;//分钟数
    private boolean isOverRange;
    private String hasDeliveryTimeByDistance;
    private String deliveryId;
    private String lat ;
    private String lng;
    private Switch swTuishui;
    private String red_envelopes_id;
    private String red_envelopes_price;
    private String redpacketJson;
    private String useVipPacket;
    private String countryAndProvonce;
    private String huzhaoNum;
    private String huzhaoCountry;
    private String passportLastName;
    private String passportFirstName;
    private SharePreferenceUtils sharePreferenceUtils;
    private String buyName,buyPhone;
    private TextView tvPsuserinfo,tv_time,tvTimeZiqu,tv_address,tvDistance,tvTuishuiinfo,tvUsername,tvUserphone;
    /**
     * Builds the bookable days and their time slots, filling workDaysWeek for delivery and
     * zqWorkDaysWeek for pickup, then preselects the first slot. workDaysWeek holds Calendar
     * DAY_OF_WEEK digits, where 1 is Sunday and 7 is Saturday.
     */
    private void setBespokeTimeWithWorkDays(String workDaysWeek,Integer bookingDays,String hasNowTime) {
        // With no configured slots, one all-day slot from 00:00 to 23:59 is used, so every work
        // day still gets a candidate.
        if (!ValidateUtil.isAbsList(deliveryTimeBeans)) {
            deliveryTimeBeans = new ArrayList<DeliveryTimeBean>();
            DeliveryTimeBean deliveryTimeBean = new DeliveryTimeBean();
            deliveryTimeBean.setStratHour(0);
            deliveryTimeBean.setStartMinute(0);
            deliveryTimeBean.setEndHour(23);
            deliveryTimeBean.setEndMinute(59);
            deliveryTimeBeans.add(deliveryTimeBean);
        }

        if (ValidateUtil.isNotNull(workDaysWeek) && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            // Scans 49 calendar days by default. With the flag "1" and bookingDays n >= 0 it scans
            // 7*(n+1) days; for example, bookingDays 2 gives 21. Every 7 days contain each weekday
            // once, so this finds n+1 work days whenever at least one weekday is listed.
            int totalDaysAdd=49;
            String isRookiesStore=SharePreferenceMethodUtils.getHasShowDeliveryDaysSet();
            Calendar mCalendar = Calendar.getInstance();
            ArrayList<PsTimeDaysBean> psWorkDaysWeek=new ArrayList<>();
            if(ValidateUtil.isNotNull(isRookiesStore)&&isRookiesStore.equals("1")){
                if(bookingDays!=null&&bookingDays>-1){
                    totalDaysAdd=7*(bookingDays+1);
                }
            }
            // When hasNowTime is null or "0", today is skipped and the first candidate is
            // tomorrow.
            if (ValidateUtil.isNull(hasNowTime) || hasNowTime.equals("0")) {
                mCalendar.add(Calendar.DAY_OF_WEEK, 1);// 日期加一
            }
            for (int i=1;i<=totalDaysAdd;i++){
                int week=mCalendar.get(Calendar.DAY_OF_WEEK);
                // A substring match on the digit string, so "23456" matches Monday through Friday.
                if (workDaysWeek.contains(week+"")) {
                    PsTimeDaysBean psTimeDaysBean = new PsTimeDaysBean();
                    psTimeDaysBean.setDay(DateTimeUtils.getDate6(mCalendar.getTime()));
                    psTimeDaysBean.setYearMounthAndDay(DateTimeUtils.timeStampYear3Date(mCalendar.getTimeInMillis()));
                    psTimeDaysBean.setWeek(DateTimeUtils.getWeek(week));
                    // The Calendar keeps the current time of day, so timeMillis is not midnight of
                    // that date.
                    psTimeDaysBean.setTimeMillis(mCalendar.getTimeInMillis() + "");
                    psWorkDaysWeek.add(psTimeDaysBean);
                }
                mCalendar.add(Calendar.DAY_OF_WEEK, 1);// 日期加一
            }
            for (int t=0;t<psWorkDaysWeek.size();t++){
                PsTimeDaysBean psTimeDaysBean=psWorkDaysWeek.get(t);
                if(psTimeDaysBean!=null){
                    ArrayList<DeliveryTimeBean> deliveryTimeBeans1 = new ArrayList<DeliveryTimeBean>();
                    for (int n = 0; n < deliveryTimeBeans.size(); n++) {
                        DeliveryTimeBean deliveryTimeBean = deliveryTimeBeans.get(n);
                        long nowTime = System.currentTimeMillis();
                        String statTimeSs;
                        // Pads to two digits so the string reads HH:mm:00; for example, 9 becomes
                        // "09".
                        if (deliveryTimeBean.getStratHour() > 9) {
                            statTimeSs = deliveryTimeBean.getStratHour() + "";
                        } else {
                            statTimeSs = "0" + deliveryTimeBean.getStratHour();
                        }
                        String statTimeMs;
                        if (deliveryTimeBean.getStartMinute() > 9) {
                            statTimeMs = deliveryTimeBean.getStartMinute() + "";
                        } else {
                            statTimeMs = "0" + deliveryTimeBean.getStartMinute();
                        }
                        String startTimeString = psTimeDaysBean.getYearMounthAndDay() + " " +
                                statTimeSs + ":" + statTimeMs + ":" + "00";
                        long userStartTime = Long.parseLong(DateTimeUtils.date2TimeStamp(startTimeString));
                        // The lead time is read in minutes. A missing or non-numeric value falls
                        // back to 30 minutes, which is 1,800,000 ms.
                        String limitTime = SharePreferenceMethodUtils.getIsPsTimeChoicePeriodTime();
                        long startAddTime;
                        try {
                            startAddTime = Integer.valueOf(limitTime) * 60 * 1000;
                        } catch (Exception e) {
                            startAddTime = 30 * 60 * 1000;
                        }
                        // A slot is kept only if it starts strictly more than the lead time from
                        // now. With now at 10:00 and a 30-minute lead, a 10:30 start is dropped
                        // and 10:31 is kept.
                        if (userStartTime - nowTime > startAddTime) {
                            // A new bean per day, so setting workDayPos leaves the template in
                            // deliveryTimeBeans untouched.
                            DeliveryTimeBean deliveryTimeBean1=new DeliveryTimeBean(deliveryTimeBean);
                            // workDayPos indexes psWorkDaysWeek, not this.workDaysWeek. Days are
                            // dropped below, so the two positions can differ.
                            deliveryTimeBean1.setWorkDayPos(t);
                            deliveryTimeBeans1.add(deliveryTimeBean1);
                        }
                    }
                    psTimeDaysBean.setDeliveryTimeBeans(deliveryTimeBeans1);
                }
            }
            // Number of scanned work days offered for display: 7 by default, or bookingDays+1 with
            // the flag "1".
            int addLength=7;
            if(ValidateUtil.isNotNull(isRookiesStore)&&isRookiesStore.equals("1")){
                if(bookingDays!=null&&bookingDays>-1){
                    addLength=bookingDays+1;
                }
            }
            this.workDaysWeek=new ArrayList<>();
            this.zqWorkDaysWeek=new ArrayList<>();
            for (int t=0;t<addLength;t++){
                PsTimeDaysBean psTimeDaysBean=psWorkDaysWeek.get(t);
                // A day whose slots all fell inside the lead time is left out of both lists.
                if(psTimeDaysBean!=null&&ValidateUtil.isAbsList(psTimeDaysBean.getDeliveryTimeBeans())){
                    this.workDaysWeek.add(psTimeDaysBean);
                    // 自取用的副本
                    PsTimeDaysBean zPsTimeDaysBean=new PsTimeDaysBean();
                    zPsTimeDaysBean.setDay(psTimeDaysBean.getDay());
                    zPsTimeDaysBean.setTimeMillis(psTimeDaysBean.getTimeMillis());
                    zPsTimeDaysBean.setWeek(psTimeDaysBean.getWeek());
                    zPsTimeDaysBean.setYearMounthAndDay(psTimeDaysBean.getYearMounthAndDay());
                    List<DeliveryTimeBean>zDeliveryTimeBeansList=new ArrayList<>();
                    for(DeliveryTimeBean zDeliveryTimeBean:psTimeDaysBean.getDeliveryTimeBeans()){
                        DeliveryTimeBean zdDeliveryTimeBean=new DeliveryTimeBean();
                        zdDeliveryTimeBean.setSelect(zDeliveryTimeBean.getSelect());
                        zdDeliveryTimeBean.setEndHour(zDeliveryTimeBean.getEndHour());
                        zdDeliveryTimeBean.setEndMinute(zDeliveryTimeBean.getEndMinute());
                        zdDeliveryTimeBean.setStratHour(zDeliveryTimeBean.getStratHour());
                        zdDeliveryTimeBean.setStartMinute(zDeliveryTimeBean.getStartMinute());
                        zdDeliveryTimeBean.setWorkDayPos(zDeliveryTimeBean.getWorkDayPos());
                        zDeliveryTimeBeansList.add(zdDeliveryTimeBean);
                    }
                    zPsTimeDaysBean.setDeliveryTimeBeans(zDeliveryTimeBeansList);
                    zqWorkDaysWeek.add(zPsTimeDaysBean);
                }
            }
            // Preselects the earliest remaining slot for both delivery and pickup.
            if (ValidateUtil.isAbsList(this.workDaysWeek) && ValidateUtil.isAbsList(this.workDaysWeek.get(0).getDeliveryTimeBeans())) {
                DeliveryTimeBean deliveryTimeBean =this.workDaysWeek.get(0).getDeliveryTimeBeans().get(0);
                String date= this.workDaysWeek.get(0).getDay();
                String week="["+ this.workDaysWeek.get(0).getWeek()+"]";
                String stTimeH;
                if(deliveryTimeBean.getStratHour()>9){
                    stTimeH=deliveryTimeBean.getStratHour()+"";
                }else{
                    stTimeH="0"+deliveryTimeBean.getStratHour();
                }
                String stTimeM;
                if(deliveryTimeBean.getStartMinute()>9){
                    stTimeM=deliveryTimeBean.getStartMinute()+"";
                }else{
                    stTimeM="0"+deliveryTimeBean.getStartMinute();
                }
                String endTimeH;
                if(deliveryTimeBean.getEndHour()>9){
                    endTimeH=deliveryTimeBean.getEndHour()+"";
                }else{
                    endTimeH="0"+deliveryTimeBean.getEndHour();
                }
                String endTimeM;
                if(deliveryTimeBean.getEndMinute()>9){
                    endTimeM=deliveryTimeBean.getEndMinute()+"";
                }else{
                    endTimeM="0"+deliveryTimeBean.getEndMinute();
                }
                String timeRange=stTimeH+":"+stTimeM+ "-"+endTimeH+":"+endTimeM;
                String dateTime=date+week+timeRange;
                tv_time.setTextColor(getResources().getColor(R.color.black));
                tv_time.setText(dateTime);
                // Both selections refer to this one bean from workDaysWeek, not to its pickup
                // copy.
                psDeliveryTimeBean = deliveryTimeBean;
                psDeliveryTimeBean.setSelect(true);
                tvTimeZiqu.setText(dateTime);
                zQDeliveryTimeBean = deliveryTimeBean;
                zQDeliveryTimeBean.setSelect(true);

                String endTimeString=this.workDaysWeek.get(0).getYearMounthAndDay()+" "+
                        endTimeH+":"+endTimeM+ ":"+"00";
                // The stored time is the slot end minus 6000 ms, in epoch milliseconds; for
                // example, an end of 23:59:00 becomes 23:58:54.
                long userEndTime=DateTimeUtils. date2TimeStampLong(endTimeString)-(1000*6);
                time=userEndTime+"";
            }
            // The pickup time is now plus postmanOverTime minutes; for example, 20 minutes adds
            // 1,200,000 ms.
            long ziqunowTime=Long.parseLong(DateTimeUtils.timeStamp())+(postmanOverTime*60*1000);
            timeZiQu=ziqunowTime+"";

        }
    }

    /**
     * Uses the saved selected coordinates when both are present. Otherwise it takes one
     * high-accuracy AMap fix, and the distance is shown later from the listener.
     */
    private void initShopDistance(ShopInfoBean.InfoBean infoBean) {
        String is_custom_address = sharePreferenceUtils.getString("userSelectedLat", "");
        String is_custom_address2 = sharePreferenceUtils.getString("userSelectedLng", "");
        if (TextUtils.isEmpty(is_custom_address) || TextUtils.isEmpty(is_custom_address2)) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // A null or out-of-range fix leaves the distance label unchanged.
                        if (ValidateUtil.isLatLng(amapLocation.getLatitude(), amapLocation.getLongitude())) {
                            doDistance(amapLocation.getLatitude(),amapLocation.getLongitude(),infoBean);
                        }
                    }
                }
            });
            mLocationClient.startLocation();
        }else{
            doDistance(JYMathDoubleUtils.str2Double(is_custom_address),JYMathDoubleUtils.str2Double(is_custom_address2),infoBean);
        }
    }

    private void doDistance(Double lat,Double lng,ShopInfoBean.InfoBean infoBean ){
        NaviLatLng mEndPoints = new NaviLatLng(infoBean.getLat(), infoBean.getLng());
        NaviLatLng mStartPoints = new NaviLatLng(lat, lng);
        double distance = DistributionUtils.getDistance(mEndPoints, mStartPoints);
        // The distance is in kilometres. Under 1 km it is shown in metres; for example, 0.5
        // becomes "500.0m".
        distance = DoubleUtil.changeDouble1(distance);
        // The agent lookup by distance runs only when hasDeliveryTimeByDistance is "1".
        if (ValidateUtil.isNotNull(hasDeliveryTimeByDistance) && hasDeliveryTimeByDistance.equals("1")) {
            getAgentInfo(distance);
        }
        if (distance < 1) {
            tvDistance.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Away_from_you) + distance * 1000 + "m");
        } else {
            tvDistance.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Away_from_you)  + distance + "km");
        }
    }

    /**
     * Dispatches on the event key: 32 is buyer info, 11 is a chosen address, 49 is a chosen
     * discount and 146 is tax-refund passport data.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()){
            /**
             * 购买人信息
             */
            case 32:
                 tvUsername.setText(event.getValue());
                 tvUserphone.setText(event.getOtherValue());
                 buyName=event.getValue();
                 buyPhone=event.getOtherValue();
             break;
            /**
             * 收货人信息
             */
            case 11:
                // A new address clears the refund switch and any chosen coupon, so they must be
                // picked again.
                swTuishui.setChecked(false);
                 red_envelopes_price="";
                 redpacketJson="";
                 red_envelopes_id="";
                AddressListBean.DataBean dataBean= (AddressListBean.DataBean) event.getObj();
                tv_address.setVisibility(View.VISIBLE);
                // deliveryId, lat and lng are taken from the chosen address, and the same values
                // are saved as the user's defaults below.
                deliveryId=dataBean.getId()+"";
                String address="";
                if(ValidateUtil.isNotNull(dataBean.getAddress())){
                    address=address+dataBean.getAddress();
                }
                if(ValidateUtil.isNotNull(dataBean.getAddress2())){
                    address=address+dataBean.getAddress2();
                }
                if(ValidateUtil.isNotNull(dataBean.getAddress3())){
                    address=address+dataBean.getAddress3();
                }
                tv_address.setText(address);
                buyName=dataBean.getBuyer();
                buyPhone=dataBean.getTelephone();
                String s="";
                if(ValidateUtil.isNotNull(buyName)) {
                    tvUsername.setText(buyName);
                    s=s+buyName;
                }
                if(ValidateUtil.isNotNull(buyPhone)){
                    tvUserphone.setText(buyPhone);
                    s=s+"  "+buyPhone;
                }
                // The info line is hidden when neither name nor phone is present.
                if(ValidateUtil.isNotNull(s)){
                    tvPsuserinfo.setVisibility(View.VISIBLE);
                    tvPsuserinfo.setText(s);
                }else{
                    tvPsuserinfo.setVisibility(View.GONE);
                }
                countryAndProvonce="";
                if(ValidateUtil.isNotNull(dataBean.getCountry())){
                    countryAndProvonce=countryAndProvonce+dataBean.getCountry();
                }
                if(ValidateUtil.isNotNull(dataBean.getProvince())){
                    countryAndProvonce=countryAndProvonce+dataBean.getProvince();
                }else {
                    countryAndProvonce="";
                }
                if(ValidateUtil.isNotNull(dataBean.getCity())){
                    countryAndProvonce=countryAndProvonce+dataBean.getCity();
                }
                SharePreferenceMethodUtils.putShareUserDefaultAddress(dataBean.getAddress());
                SharePreferenceMethodUtils.putShareUserDefaultAddress2(dataBean.getAddress2()+dataBean.getAddress3());
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryName(dataBean.getBuyer());
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryPhone(dataBean.getTelephone());
                SharePreferenceMethodUtils.putShareUserDefaultLAT(dataBean.getLat()+"");
                SharePreferenceMethodUtils.putShareUserDefaultLNG(dataBean.getLng()+"");
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryID(dataBean.getId()+"");
                SharePreferenceMethodUtils.putShareUserDefaultDeliverySchoolID(dataBean.getAgentId()+"");
                SharePreferenceMethodUtils.putShareUserDefaultCountry(ValidateUtil.isNotNull(dataBean.getCountry())?dataBean.getCountry():"");
                SharePreferenceMethodUtils.putShareUserDefaultProvince(ValidateUtil.isNotNull(dataBean.getProvince())?dataBean.getProvince():"");
                SharePreferenceMethodUtils.putShareUserDefaultCity(ValidateUtil.isNotNull(dataBean.getCity())?dataBean.getCity():"");
                lat=dataBean.getLat()+"";
                lng=dataBean.getLng()+"";
                // Re-checks the delivery range against the newly chosen coordinates.
                isOverRange(lat,lng);
            break;
            /**
             * 选择优惠
             */
            case 49:
                 red_envelopes_price=event.getOtherValue();
                if(ValidateUtil.isNull( red_envelopes_price))
                red_envelopes_price="";
                 // The VIP flag is reset on every discount choice. A negative id sets it back to
                 // "1".
                 useVipPacket="0";
                calAndShowPrice();
                if(ValidateUtil.isNotNull(event.getValue())&&Integer.parseInt(event.getValue())<0){
                    useVipPacket="1";
                    redpacketJson="";
                    red_envelopes_id="";
                }
                if(ValidateUtil.isNotNull(event.getValue())){
                    red_envelopes_id=event.getValue();
                    List<RedpacketJsonBean> redpacketJsonBeans=new ArrayList<>();
                    RedpacketJsonBean redpacketJsonBean=new RedpacketJsonBean();
                    redpacketJsonBean.setGameId(event.getValue());
                    redpacketJsonBeans.add(redpacketJsonBean);
                    // The coupon is sent as a one-element JSON array holding its gameId.
                    redpacketJson=new Gson().toJson(redpacketJsonBeans);
                }else{
                    redpacketJson="";
                    red_envelopes_id="";
                }
                break;
            /**
             * 退税
             */
            case 146:
                // Only non-empty values overwrite, so fields missing from this event keep their
                // earlier values.
                if(ValidateUtil.isNotNull(event.getValue()))
                huzhaoNum=event.getValue();
                if(ValidateUtil.isNotNull(event.getValue1()))
                passportLastName=event.getValue1();
                if(ValidateUtil.isNotNull(event.getOtherValue()))
                passportFirstName=event.getOtherValue();
                tvTuishuiinfo.setText(passportLastName+passportFirstName);
                if(ValidateUtil.isNotNull(event.getValue2()))
                huzhaoCountry=event.getValue2();
                break;
        }
    }
}
