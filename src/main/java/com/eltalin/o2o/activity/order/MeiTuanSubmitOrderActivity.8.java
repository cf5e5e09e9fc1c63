package com.eltalin.o2o.activity.order;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.R;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.CommonResponseBean;
import com.eltalin.o2o.bean.ShopZhiYouBean;
import com.eltalin.o2o.common.SysSettingUtils;
import com.eltalin.o2o.utils.EgglaDataUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.List;
import java.util.Locale;

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener  {



    private ImageView imgTopselect;
    private List<ShopCarBean> showGoodsList;
    private TextView mEgglaActivityShoppcarTvWl;//外卖配送
    private TextView mEgglaActivityShoppcarTvZq;//到店自取
    private LinearLayout llZqinfo; //到店自取
    private LinearLayout llPsinfo;//外卖配送

    private String deliveryId;//传给服务器的id
    private TextView mEgglaActivityShoppcarShopaddress;//到店自取地址
    private TextView mEgglaActivityShoppcarSelecttime;//立即送出
    private LinearLayout mEgglaActivityShoppcarLayoutPsmoney;//配送费
    private LinearLayout llCanju;//餐具数量
    private LinearLayout mEgglaActivityShoppcarLayoutAddress;//地址
    private Long shopId;
    private String lat;
    private String lng;
    private String userDefaultLat;
    private String userDefaultLng;

    private String shoplng;
    private String shoplat;
    private boolean isOverRange;
    private RouteSearch mRouteSearch;
    /**
     * Distance to the customer in metres, set by the local check.
     */
    private double ridingDistance;

    /**
     * Delivery mode: 1 and 3 deliver, and 3 always counts as out of range. Other values mean
     * pickup.
     */
    private int isPeisong;

    private TextView tvPsuserinfo;
    private Switch swTuishui;

    private double totalGoodsprice;

    private String shopZhiYouMoney;
    private List<ShopZhiYouBean> shopPostSets;
    private boolean isZY;
    private View vBgmask;//美团自取的情况
    private String countryAndProvonce; //国家和地区
    private String taxRefundIgnoreCity; //某些城市忽略退税
    private boolean countryTaxRefundIgnore;
    private LinearLayout ll_time ;  //预定时间
    private TextView tv_nopeisong,tv_address; //配送地址
    private TextView tvZyflag; //专营店标识

    private int isDaoDian; //是否支持到店自取 0、不支持 1、支持
    private String isZiQu;//0外卖配送，1到店自取

    private void showPeisongZiqu(String addressArea, String addressDetail, String deliveryDDZQtime, String isOpenDDZQ, String ddzqName, String ddzqAddress) {
        // Modes 1 and 3 deliver, and any other value selects pickup.
        if (isPeisong == 1 || isPeisong == 3) {
            //外卖配送
            isZiQu = "0";
            // Without a chosen delivery address, no range check or fee update happens here.
            if (ValidateUtil.isNull(deliveryId)) {
                tv_address.setText(GetTextUtil.getResText(this, R.string.Please_choose_address));
                tvPsuserinfo.setVisibility(View.GONE); //配送地址
            } else {
                tv_address.setText(addressArea + addressDetail);
                tv_address.setVisibility(View.VISIBLE);
                // The range check uses the user's default coordinates. These also become the field
                // values that matchZYMoney geocodes.
                lat = userDefaultLat;
                lng = userDefaultLng;
                if (ValidateUtil.isNotNull(lat) && ValidateUtil.isNotNull(lng) ){
                    isOverRange(lat, lng); //判断是否超出配送范围
                }
            }
            mEgglaActivityShoppcarTvWl.setSelected(true);
            mEgglaActivityShoppcarTvZq.setSelected(false);
            mEgglaActivityShoppcarLayoutAddress.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarShopaddress.setVisibility(View.GONE);
            mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_pstime);

            mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.VISIBLE);
            llZqinfo.setVisibility(View.GONE);
            llPsinfo.setVisibility(View.VISIBLE);
            imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backleft);
        } else {
            //到店自取
            if (1 == isDaoDian) {
                isZiQu = "1";
                mEgglaActivityShoppcarTvWl.setSelected(false);
                mEgglaActivityShoppcarTvZq.setSelected(true);
                mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
                mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
                mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
                llZqinfo.setVisibility(View.VISIBLE);
                llPsinfo.setVisibility(View.GONE);
                imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

            } else {
                isZiQu = "1";
                mEgglaActivityShoppcarTvWl.setSelected(false);
                mEgglaActivityShoppcarTvZq.setSelected(true);
                mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
                mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
                mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
                llZqinfo.setVisibility(View.VISIBLE);
                llPsinfo.setVisibility(View.GONE);
                imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

            }
        }
        //后台强制默认到店自取
        if(EgglaDataUtils.isCanChoiceZQType() && ValidateUtil.isNotNull(EgglaDataUtils.isZiQu()) && EgglaDataUtils.isZiQu().equals("1")){
            isZiQu = "1";
            mEgglaActivityShoppcarTvWl.setSelected(false);
            mEgglaActivityShoppcarTvZq.setSelected(true);
            mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
            mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
            mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
            llZqinfo.setVisibility(View.VISIBLE);
            llPsinfo.setVisibility(View.GONE);
            imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

        }
    }

    /**
     * 计算两个坐标是否超出配送范围
     * @param lat
     * @param lng
     */
    private void isOverRange(final String lat, final String lng) {
        // Nothing is shown or priced when either point is empty or exactly "0.0". A zero written
        // another way, such as "0", passes this guard.
        if (ValidateUtil.isNull(shoplng) || ValidateUtil.isNull(shoplat)
                || "0.0".equalsIgnoreCase(shoplat) || "0.0".equalsIgnoreCase(shoplng)
                || ValidateUtil.isNull(lat) || ValidateUtil.isNull(lng)
                || "0.0".equalsIgnoreCase(lat) || "0.0".equalsIgnoreCase(lng)) {
            return;
        }

        tv_nopeisong.setVisibility(View.GONE);
        String isUseNetCheckOveRrange =SharePreferenceMethodUtils.getIsUseNetCheckOveRrange();//0 使用高德计算，1使用网络请求计算；

        // Mode 3 skips any distance check. The order always counts as out of range and is priced
        // by matchZYMoney.
        if (isPeisong == 3){
            if (!isZY){ //根据是否是自营店设置不同的状态值
                tv_nopeisong.setVisibility(View.VISIBLE);
            }else{
                tvZyflag.setVisibility(View.VISIBLE); //专营店标识
                ll_time.setVisibility(View.GONE); //专营店预定时间不显示
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Mail_Delivery));
                llCanju.setVisibility(View.GONE);
            }

            isOverRange = true;
            matchZYMoney();
        }else {

            // "1" selects the server check. Any other value, including null, uses the local
            // calculation.
            if (ValidateUtil.isNotNull(isUseNetCheckOveRrange) && isUseNetCheckOveRrange.equals("1")){
                netCheckOverRang(lat,lng);
            }else{
                localCheckOverRang(lat, lng);
            }
        }

    }


    /**
     * 匹配专营店配送方式
     * */
    private void matchZYMoney(){
        // This is cleared first so a fee from an earlier match never carries over. If nothing
        // matches or an exception is thrown, the fee stays "" and calcPsMoney still runs.
        shopZhiYouMoney = "";
        if (ValidateUtil.isAbsList(shopPostSets) && ValidateUtil.isAbsList(showGoodsList)){

            try {

                // Without a stored country and province, the field coordinates are reverse
                // geocoded. The tax-refund check below runs only when countryAndProvonce is
                // already set.
                if (!ValidateUtil.isNotNull(countryAndProvonce)){
                    List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(Double.valueOf(lat), Double.valueOf(lng),1);
                    if (ValidateUtil.isAbsList(addresses)){
                        Address address = addresses.get(0);
                        // Country, admin area and locality are joined with no separator, and
                        // missing parts become "". The getCountrys entries are matched against
                        // this joined text.
                        String location = (ValidateUtil.isNotNull(address.getCountryName())?address.getCountryName():"")
                                +(ValidateUtil.isNotNull(address.getAdminArea())?address.getAdminArea():"")
                                +(ValidateUtil.isNotNull(address.getLocality())?address.getLocality():"");

                        // Total quantity across the cart. Example: 2 of one item and 3 of another
                        // give 5.
                        int number = 0;
                        for (ShopCarBean shopCarBean: showGoodsList){
                            number += shopCarBean.getNumber();
                        }

                        // The first bean with a comma-separated getCountrys entry found inside the
                        // location wins, and later beans are not checked. An empty entry between
                        // commas matches any location, since contains("") is true.
                        OUTER:
                        for (ShopZhiYouBean bean : shopPostSets){
                            if (bean != null && ValidateUtil.isNotNull(bean.getCountrys())){
                                String[] countrys = bean.getCountrys().split(",");
                                for (String countrysName : countrys){

                                    if (location.contains(countrysName)){

                                        double yunfei = bean.getFixedCost();

                                        if (number > bean.getFixedPiece()){

                                            // Items above getFixedPiece are billed per started
                                            // block of getPrePiece. Example: fixed cost 10, fixed
                                            // piece 2, pre piece 3, pre price 5 and 7 items give
                                            // ceil(5 / 3) = 2 blocks, so the fee is 10 + 2 * 5 =
                                            // 20.
                                            yunfei += Math.ceil((double) (number - bean.getFixedPiece())
                                                    / bean.getPrePiece()) * bean.getPrePrice();
                                        }

                                        // 满额减免配送费
                                        if (bean.getFreeYunFei() != null && bean.getFreeYunFei() > 0
                                                && totalGoodsprice >= bean.getFreeYunFei() && bean.getFreeYunFeiMoney() != null){

                                            //配送费X -配送费Y
                                            yunfei -= bean.getFreeYunFeiMoney();
                                        }

                                        shopZhiYouMoney = (yunfei+"");
                                        break OUTER;
                                    }
                                }
                            }
                        }
                    }

                } else {

                    // 退税城市判断出错时忽略
                    try {
                        countryTaxRefundIgnore = false;
                        // Any city entry found inside countryAndProvonce turns the tax refund off.
                        // Errors here are swallowed so fee matching still runs.
                        if (ValidateUtil.isNotNull(taxRefundIgnoreCity)){
                            String[] citys = taxRefundIgnoreCity.split(",");
                            for (String city : citys){

                                if (countryAndProvonce.contains(city)){
                                    countryTaxRefundIgnore = true;
                                    ToastUtils.showShort(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.CountryTaxRefundIgnore));
                                    swTuishui.setChecked(false);
                                    break;
                                }

                            }
                        }
                    } catch (Exception ignored) {
                    }

                    int number = 0;
                    for (ShopCarBean shopCarBean: showGoodsList){
                        number += shopCarBean.getNumber();
                    }

                    OUTER:
                    for (ShopZhiYouBean bean : shopPostSets){
                        if (bean != null && ValidateUtil.isNotNull(bean.getCountrys())){
                            String[] countrys = bean.getCountrys().split(",");
                            for (String countrysName : countrys){

                                if (countryAndProvonce.contains(countrysName)){

                                    double yunfei = bean.getFixedCost();

                                    if (number > bean.getFixedPiece()){

                                        yunfei += Math.ceil((double) (number - bean.getFixedPiece())
                                                / bean.getPrePiece()) * bean.getPrePrice();
                                    }

                                    // 满额减免配送费
                                    if (bean.getFreeYunFei() != null && bean.getFreeYunFei() > 0
                                            && totalGoodsprice >= bean.getFreeYunFei() && bean.getFreeYunFeiMoney() != null){

                                        //配送费X -配送费Y
                                        yunfei -= bean.getFreeYunFeiMoney();
                                    }

                                    shopZhiYouMoney = (yunfei+"");
                                    break OUTER;
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // This catches bad lat/lng text and Geocoder errors, and the fee stays "".
                e.printStackTrace();
            }
        }

        calcPsMoney();//计算配送费
    }

    private void localCheckOverRang(String lat, String lng) {
        NaviLatLng mNaviLatLngStart = new NaviLatLng(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));
        NaviLatLng mNaviLatLngEnd = new NaviLatLng(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng));

        double staight = DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd);//直线距离
        // ridingDistance is kept in metres, while getDeliveryFee receives kilometres. Example: 2.3
        // becomes 2300.
        ridingDistance = DoubleUtil.changeDouble1(staight) * 1000;
        // Only setting 1 asks for a riding route. Every other value prices by straight-line
        // distance.
        if (SharePreferenceMethodUtils.getIsRedingDistance() != 1){//0 直线距离 1骑行距离
            //直线距离
            getDeliveryFee(DoubleUtil.changeDouble1(staight));
            return;
        }

        // A riding route is requested only when this version check passes, otherwise the
        // straight-line distance is used.
        if (SysSettingUtils.isOverVersion(this, "4.4.55")){

            //骑行
            LatLonPoint mStartPoint = new LatLonPoint(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng));//起点

            LatLonPoint mEndPoint = new LatLonPoint(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));//终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, mEndPoint);

            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onBusRouteSearched", busRouteResult.toString());
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onDriveRouteSearched", driveRouteResult.toString());
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onWalkRouteSearched", walkRouteResult.toString());
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    if (rideRouteResult != null) {
                        LogUtils.eTag("高德骑行距离计算RideRouteResult", rideRouteResult.toString());
                        // 1000 is the AMap success code. Any other code, a null result or an empty
                        // path list falls back to the straight-line distance.
                        if (i == 1000) {
                            double kil = 0;
                            if (rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                                // 取第一条骑行路线
                                kil = DoubleUtil.changeDouble1(JYMathDoubleUtils.div(JYMathDoubleUtils.str2Double(rideRouteResult.getPaths().get(0).getDistance() + ""), 1000));
                                ridingDistance = kil * 1000;
                            } else {
                                kil = DoubleUtil.changeDouble1(DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                                ridingDistance =  kil * 1000;
                            }

                            // Only ridingDistance is replaced here, and the kil passed to
                            // getDeliveryFee keeps the route value.
                            if (ridingDistance < 0){
                                //避免算出负数
                                ridingDistance =  DoubleUtil.changeDouble1(
                                        DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd)) * 1000;
                            }

                            getDeliveryFee(kil);
                        } else {
                            double kil = DoubleUtil.changeDouble1(
                                    DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                            ridingDistance = kil * 1000;
                            getDeliveryFee(kil);
                        }

                    } else {
                        double kil = DoubleUtil.changeDouble1(
                                DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                        ridingDistance = kil * 1000;
                        getDeliveryFee(kil);
                    }
                }
            });
            // The call is asynchronous. Range and fee are updated later in onRideRouteSearched,
            // not when this method returns.
            mRouteSearch.calculateRideRouteAsyn(query);
        }else{
            getDeliveryFee(DoubleUtil.changeDouble1(staight));
        }

    }

    /**
     * 根据距离判断是否超出配送范围并更新配送方式显示
     * @param distance
     */
    private void getDeliveryFee(double distance){
        // getDeliveryRange must be integer text, or Integer.valueOf throws. The comparison is in
        // kilometres, and a distance equal to the range counts as in range.
        if (distance > Integer.valueOf(SharePreferenceMethodUtils.getDeliveryRange())){//超出配送范围

            if (!isZY){
                ll_time.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
                llCanju.setVisibility(View.VISIBLE);
                tv_nopeisong.setVisibility(View.VISIBLE);
            }else{
                ll_time.setVisibility(View.GONE); //专营店不显示预定时间
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Mail_Delivery));
                llCanju.setVisibility(View.GONE);
                tvZyflag.setVisibility(View.VISIBLE); //专营店标识
            }

            isOverRange = true;

        }else{
            ll_time.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
            llCanju.setVisibility(View.VISIBLE);
            tv_nopeisong.setVisibility(View.GONE);
            tvZyflag.setVisibility(View.GONE); //专营店标识

            // The pickup tab is only revealed here, never hidden, so it stays visible once shown.
            if (isDaoDian != 0 ){ //根据后台设置是否显示到店自取
                vBgmask.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
            }

            isOverRange = false;
        }
        // This runs for both outcomes, so the fee is recalculated after every local range
        // decision.
        matchZYMoney();
    }

    /**
     * 网络判断范围
     *
     * @param lat
     * @param lng
     */
    private void netCheckOverRang(final String lat, final String lng){
        ApiMineActions.isOverRang(shopId + "", lat, lng, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonResponseBean bean = new Gson().fromJson(responseInfo.result, CommonResponseBean.class);
                // Only status 1 with info "1" means in range. Any other reply, including a null
                // bean, counts as out of range.
                if (null != bean && null != bean.getStatus() && 1 == bean.getStatus()
                        && ValidateUtil.isNotNull(bean.getInfo()) && bean.getInfo().equals("1")) {

                    isOverRange = false;

                    ll_time.setVisibility(View.VISIBLE);
                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
                    llCanju.setVisibility(View.VISIBLE);
                    tvZyflag.setVisibility(View.GONE); //专营店标识

                    if (isDaoDian != 0 ){ //根据后台设置是否显示到店自取
                        vBgmask.setVisibility(View.VISIBLE);
                        mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
                    }
                    // This path calls calcPsMoney directly without matchZYMoney, so
                    // shopZhiYouMoney keeps its previous value.
                    calcPsMoney();//计算配送费


                } else {
                    //超出配送范围

                    if (!isZY){
                        tv_nopeisong.setVisibility(View.VISIBLE);
                    }else{
                        tvZyflag.setVisibility(View.VISIBLE); //专营店标识
                        ll_time.setVisibility(View.GONE); //专营店预定时间不显示
                        mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                        llCanju.setVisibility(View.GONE);
                    }

                    isOverRange = true;
                    matchZYMoney();
                }
            }


            @Override
            public void onFailure(HttpException error, String errormessage) {
                // On a network failure, the local distance check decides instead.
                localCheckOverRang(lat, lng);
            }


        });



    }


}
