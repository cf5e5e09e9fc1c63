/*
 * Lets the user pick a delivery location: the current position (from AMap, or in international
 * mode from Google Play location services or the platform geocoder), one of three nearby points of
 * interest, a saved shipping address, or a typed place chosen from AMap input tips. Startup runs
 * initView, then initData, then initSearchListener, and initData loads the stored selected city
 * and position, then requests nearby shops, saved addresses and a fresh location. A chosen address
 * is written to preferences through SharePreferenceMethodUtils and posted on the default EventBus
 * as a CommonEvent plus, on most paths, an AddressBean, and most paths then close the page. The
 * same bus delivers events back into onEventMainThread, including ones this page posts itself.
 * Nearby shops come from the server, and juli measures them against the selected or current
 * position, sorts them by distance and shows the closest four.
 */
package com.eltalin.o2o.activity.common;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.common.utils.sysStringUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.adapter.AddressListAdapter;
import com.eltalin.baidushenghuo.adapter.SelectAddressPopAdapter;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.StringUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.AddressBean;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.bean.SiteBean;
import com.eltalin.common.bean.StyleSettingBean;
import com.eltalin.common.utils.ColorUtil;
import com.eltalin.common.utils.LocationUtils;
import com.eltalin.o2o.activity.MainActivityV2;
import com.eltalin.o2o.activity.mine.AddAndModifyAddressActivity;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.o2o.bean.GeocodeAddressBean;
import com.eltalin.o2o.utils.CitySelectUtils;
import com.eltalin.o2o.utils.EgglaDataUtils;
import com.eltalin.o2o.utils.GooglePlayUtil;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.LoginUtils;
import com.eltalin.o2o.utils.StyleUtils;
import com.eltalin.o2o.utils.WebViewUtils;
import com.eltalin.o2o.widget.eggla.simplelistview.EgglaSimpleListView;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Location state lives in plain string fields shared by many asynchronous callbacks; each callback
 * overwrites them as it arrives, so what a later tap stores depends on which callback ran last.
 */
public class SelectAddressActivityV2 extends BaseActivity implements View.OnClickListener {

    private TextView tv_city, tv_back, tv_main_title, tv_main_right;
    /**
     * city, province, district, county, lat, lng and latlng describe the position shown in
     * tv_location and are what a tap on it stores; lat and lng start as the stored selected
     * position read in initData. The names ending in 1, 2 and 3 belong to the three nearby-point
     * rows filled by doSearchQuery.
     */
    private String city, province, district, county, lat, lng, latlng, city1, city2, city3, latlng1, latlng2, latlng3;
    /**
     * Province and county of nearby-point rows one to three, paired by suffix with city1..city3
     * and latlng1..latlng3.
     */
    private String province1, province2, province3, county1, county2, county3;
    private LinearLayout ll_content, ll_shipping_address;
    /**
     * Location cached on the application object, copied in setLocation; when present it is saved
     * at once as the stored location.
     */
    private AMapLocation myAMapLocation;
    /**
     * Holds whichever client was assigned last: the application's client, the one-shot client from
     * setLocation, or the one from juli; onDestroy stops only that one.
     */
    private AMapLocationClient mLocationClient;
    private TextView tv_location, tv_location_one, tv_location_two, tv_location_three;
    private LinearLayout ll_more_address, ll_import_address;
    private LinearLayout ll_location_one, ll_location_two, ll_location_three;
    private TextView tv_anew_location;
    private ListView listview;
    private AddressListAdapter addressListAdapter;
    /**
     * Shared by reference with addressListAdapter, so it is refilled in place and the adapter
     * notified instead of being replaced.
     */
    private List<AddressListBean.DataBean> beanList = new ArrayList<>();
    private EditText et_search;

    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Built on the first non-empty search by initInputTipsListener and reused by every later tips
     * query.
     */
    private Inputtips.InputtipsListener inputTipsListener = null;

    private ListView listview_city;
    private LinearLayout llSearch;
    private View layout_head;//顶部状态栏高度占位

    /**
     * Rows of the tips list in listview_city, refilled in place after each successful tips reply.
     */
    private List<SiteBean> siteBeanList = new ArrayList<>();
    /**
     * Created on the first search and bound to listview_city once.
     */
    private SelectAddressPopAdapter selectAddressPopAdapter = null;
    private ImageView imgXiala;

    private LinearLayout llAmapaddressContent;//高德城市区域布局
    private LinearLayout llMoreShop;//更多美食店铺、更多百货店铺
    private EgglaSimpleListView slvShoplist;//蛋啦美食
    private LinearLayout llNearbyShopContainer;//附近美食


    /**
     * The call order matters: initView finds views and reads the Eggla flag, initData then
     * replaces three click listeners and starts requests that write into those views, and
     * initSearchListener needs et_search. The bus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address_v2);
        SystemBarTintManagerV2.setTranslucentStatus(this);

        EventBus.getDefault().register(this);
        // Static handle to the open page; onDestroy clears it only if it still points at this
        // instance.
        instance = this;
        initView();
        initData();
        initSearchListener();
    }

    @Override
    public void initView() {

        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_main_right = (TextView) findViewById(R.id.tv_main_right);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_location_one = (TextView) findViewById(R.id.tv_location_one);
        tv_location_two = (TextView) findViewById(R.id.tv_location_two);
        tv_location_three = (TextView) findViewById(R.id.tv_location_three);
        tv_anew_location = (TextView) findViewById(R.id.tv_anew_location);
        ll_more_address = (LinearLayout) findViewById(R.id.ll_more_address);
        ll_import_address = (LinearLayout) findViewById(R.id.ll_import_address);
        ll_location_one = (LinearLayout) findViewById(R.id.ll_location_one);
        ll_location_two = (LinearLayout) findViewById(R.id.ll_location_two);
        ll_location_three = (LinearLayout) findViewById(R.id.ll_location_three);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_shipping_address = (LinearLayout) findViewById(R.id.ll_shipping_address);
        layout_head = findViewById(R.id.layout_head);
        listview = (ListView) findViewById(R.id.listview);
        listview_city = (ListView) findViewById(R.id.listview_city);
        et_search = (EditText) findViewById(R.id.et_search);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        slvShoplist = (EgglaSimpleListView) findViewById(R.id.slv_shoplist);
        llMoreShop = (LinearLayout) findViewById(R.id.ll_more_shop);
        llAmapaddressContent = (LinearLayout) findViewById(R.id.ll_amapaddress_content);
        imgXiala = (ImageView) findViewById(R.id.img_xiala);


        tv_back.setVisibility(View.VISIBLE);
        tv_main_right.setVisibility(View.VISIBLE);
        tv_main_title.setText(com.eltalin.common.R.string.Select_Address);
        tv_main_right.setText(com.eltalin.common.R.string.Add_address);

        llNearbyShopContainer = (LinearLayout) findViewById(R.id.ll_nearby_shop_container);
        // Read before getStyleSetting below, because that request's failure callback consults
        // isEgglaStyle.
        isShowEgglaStyle = SharePreferenceMethodUtils.getIsShowEgglaStyle();
        String isInter = SharePreferenceMethodUtils.getIsShowInternational();
        // International mode "1" hides the AMap region block; any other value, empty included,
        // shows it.
        if ("1".equalsIgnoreCase(isInter)) {
            llAmapaddressContent.setVisibility(View.GONE);
        } else {
            llAmapaddressContent.setVisibility(View.VISIBLE);
        }

        // The city label and its arrow icon contrast with the primary color: black text and one
        // icon on a light color, white text and the other icon on a dark one.
        int colorPrimary = getResources().getColor(com.eltalin.signin.R.color.colorPrimary);
        if (ColorUtil.isLightRGB(colorPrimary)) {
            //设置了浅色背景
            tv_city.setTextColor(getResources().getColor(com.eltalin.common.R.color.black));
            imgXiala.setImageResource(R.drawable.xiala);
        } else {
            //设置了深色背景
            tv_city.setTextColor(getResources().getColor(R.color.white));
            imgXiala.setImageResource(R.drawable.icon_nav_sanjiao);
        }

        // A server style value decides whether the nearby-shop block shows: value 1 shows it and
        // any other value hides it. If the request fails, the block shows only when the Eggla flag
        // is set and MainActivityV2.SYS_STYLE equals 1.
        StyleUtils.getStyleSetting(1, 1, new StyleUtils.StyleCallback() {
            @Override
            public void onSuccess(StyleSettingBean.DataBean data) {
                int styleValueId = data.getStyleValueId();
                switch (styleValueId) {
                    case 1://显示
                        llNearbyShopContainer.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        llNearbyShopContainer.setVisibility(View.GONE);
                        break;
                    default://隐藏
                        llNearbyShopContainer.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onFiled(boolean isOnFiled) {
                // The null test runs first because comparing a null boxed value with 1 would unbox
                // it and throw.
                if (isEgglaStyle() && MainActivityV2.SYS_STYLE != null && MainActivityV2.SYS_STYLE == 1) {
                    llNearbyShopContainer.setVisibility(View.VISIBLE);
                } else {
                    llNearbyShopContainer.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 点击事件的监听
         */
        tv_back.setOnClickListener(this);
        // tv_location, ll_more_address and tv_city get this activity as listener here, but
        // MoreAddress and city, called later from initData, replace those three listeners, and
        // onClick has no case for them.
        tv_main_right.setOnClickListener(this);
        ll_more_address.setOnClickListener(this);
        ll_import_address.setOnClickListener(this);
        tv_anew_location.setOnClickListener(this);
        ll_location_one.setOnClickListener(this);
        ll_location_two.setOnClickListener(this);
        ll_location_three.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_city.setOnClickListener(this);

        // A tapped shop becomes the selected shop: its id is stored, CommonEvent key 108 is posted
        // with the id, EgglaDataUtils.setIsZY(false) runs and the page closes. The selected
        // address does not change.
        slvShoplist.setOnItemClickListener(new EgglaSimpleListView.OnItemClickListener<HomeRecommendShopBean.DataBean>() {
            @Override
            public void onItemClick(int position, HomeRecommendShopBean.DataBean dataBean) {
                //点击了店铺，保存所选店铺并返回
                SharePreferenceMethodUtils.putUserSelectLocationShopId(dataBean.getId() + "");
                // 发射切换店铺
                EventBus.getDefault().post(new CommonEvent(108, dataBean.getId()));
                EgglaDataUtils.setIsZY(false);
                SelectAddressActivityV2.this.onBackPressed();
            }
        });
    }

    /**
     * @desc 获取店铺列表
     */
    private void getShopList(String city, Double lat, Double lng, String search) {
        // 当前地址为空，则不请求店铺列表
        if (ValidateUtil.isNull(city)) {
            return;
        }
        // Filters go by position, and longitude is passed before latitude. The Double arguments
        // become text through string concatenation.
        ApiHomeActions.getShopList("",
                city,
                search,
                "",
                lng + "",
                lat + "",
                "",
                "1",
                "1000",
                "",
                "",
                "",
                "",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        HomeRecommendShopBean shopListBean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                        // On status 1 the shop list is replaced rather than appended to, and juli
                        // then measures, sorts and shows it; any other status is dropped without a
                        // message.
                        if (1 == shopListBean.getStatus()) {
                            dataBeanList.clear();
                            dataBeanList.addAll(shopListBean.getData());
                            juli();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Only a request failure shows the network error toast.
                        ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
                    }
                });
    }

    /**
     * 计算最近的店铺
     */
    private List<HomeRecommendShopBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * True while juli runs again from its location callback, which has written the lengths.
     */
    private boolean isLengthLocated;

    /**
     * A shop's length is written with setLength after rounding through DoubleUtil.changeDouble1,
     * so the server's length is overwritten whenever a reference point is known.
     */
    protected void juli() {
        String selectLat = sharePreferenceUtils.getString("userSelectedLat", "");
        String selectLng = sharePreferenceUtils.getString("userSelectedLng", "");
        // A stored selected position is the reference point. Without one, a one-shot location
        // request is made and its callback writes each shop's length, then runs juli again to
        // sort and show the shops.
        if (isLengthLocated) {
            // This branch skips measuring because the location callback has already done it, and
            // clearing the flag lets the next call start fresh.
            isLengthLocated = false;
        } else if (TextUtils.isEmpty(selectLat) || TextUtils.isEmpty(selectLng)) {
            //以当前定位地址为定点
            //定位地址
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode makes the listener fire for a single result, so juli is re-entered one
            // time per request.
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // No fix (e.g. no permission or signal): the shops keep the lengths the server gave.
                    if (aMapLocation.getErrorCode() == 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            double lat1 = dataBeanList.get(i).getLat();
                            double lng1 = dataBeanList.get(i).getLng();
                            double distance = DistributionUtils.getDistance(new NaviLatLng(lat1, lng1),
                                    new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            distance = DoubleUtil.changeDouble1(distance);
                            dataBeanList.get(i).setLength(distance);
                        }
                    }
                    // The flag is set even when the location result failed, so the second juli
                    // call sorts and shows the list instead of starting another request.
                    isLengthLocated = true;
                    juli();
                }
            });
            mLocationClient.startLocation();
            return;
        } else {
            //以当前选择的地址为定点
            for (int i = 0; i < dataBeanList.size(); i++) {
                double lat1 = dataBeanList.get(i).getLat();
                double lng1 = dataBeanList.get(i).getLng();
                double distance = DistributionUtils.getDistance(new NaviLatLng(lat1, lng1),
                        new NaviLatLng(Double.parseDouble(selectLat), Double.parseDouble(selectLng)));
                distance = DoubleUtil.changeDouble1(distance);
                dataBeanList.get(i).setLength(distance);
            }
        }
        // Sorts ascending by length. Comparing 1.2 with 0.5 gives (int)((1.2 - 0.5) * 1000), about
        // 700, so the longer shop goes later. Lengths less than 0.001 apart compare as equal.
        Collections.sort(dataBeanList, new Comparator<HomeRecommendShopBean.DataBean>() {
            @Override
            public int compare(HomeRecommendShopBean.DataBean o1, HomeRecommendShopBean.DataBean o2) {
                return (int) ((o1.getLength() - o2.getLength()) * 1000);
            }
        });

        List<HomeRecommendShopBean.DataBean> tempList = new ArrayList<>();
        if (null != dataBeanList && dataBeanList.size() > 0) {
            if (dataBeanList.size() > 4) {
                // subList is a view backed by dataBeanList, not a copy. With six shops indices 0
                // to 3 are shown; with three, all three are shown.
                tempList = dataBeanList.subList(0, 4);//取出前四个数据
            } else {
                tempList = dataBeanList;
            }
        } else {
            // An empty result still reaches setDatas below, with an empty list.
            ToastUtils.showShort(R.string.nearby_no_datas);
        }

        // A row shows the shop name in the language from getSysSameLanguage: empty or "cn" uses
        // the plain name, and any other code uses the localized name from
        // LanguageUtils.getGsonString, or the plain name when that is empty.
        slvShoplist.setDatas(this, R.layout.eggla_item_shoplist, tempList, new EgglaSimpleListView.CovertViewListener<HomeRecommendShopBean.DataBean>() {
            @Override
            public void covert(View view, HomeRecommendShopBean.DataBean data) {
                TextView tvShopname = (TextView) view.findViewById(R.id.eggla_item_shoplist_tv_shopname);

                String langCode = SharePreferenceMethodUtils.getSysSameLanguage();
                if(TextUtils.isEmpty(langCode) || langCode.equals("cn")) {
                    //中文时直接设置
                    tvShopname.setText(data.getShopName());
                } else {
                    //其他语言时，设置对应语言的
                    String langStr = LanguageUtils.getGsonString(data.getShopNameLang());
                    if(ValidateUtil.isNotNull(langStr)) {
                        tvShopname.setText(langStr);
                    } else {
                        //找不到对应的语言时，设置默认中文的
                        tvShopname.setText(data.getShopName());
                    }
                }
            }
        });
    }


    /**
     * MoreAddress and city run first and override listeners set in initView. sharePreferenceUtils
     * must exist before getShopList and initLocation, because juli and the fallback in setLocation
     * read it.
     */
    @Override
    public void initData() {
        MoreAddress();
        city();
        sharePreferenceUtils = new SharePreferenceUtils(this);

        city = SharePreferenceMethodUtils.getUserSelectCity("");
        lat = SharePreferenceMethodUtils.getUserSelectedLat();
        lng = SharePreferenceMethodUtils.getUserSelectedLng();

        //去掉后面的市
        city = sysStringUtils.removeLastShi(city);
        tv_city.setText(city);
        //获取附近店铺
        try {
            // Double.valueOf throws when the stored position is empty or not a number, and the
            // catch then skips this shop request; setLocation's fallback can still request shops
            // afterwards.
            getShopList(city, Double.valueOf(lat), Double.valueOf(lng), "");
        } catch (Exception e) {

        }
        // Saved addresses load only when an access token is stored; see getUserAddressInfo.
        getUserAddressInfo();
        initLocation();
        setAdapter();

    }

    /**
     * 初始化定位参数
     */
    private void initLocation() {
        //后台是否允许显示国际化样式isShowInternational
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        // Mode "1" uses Google Play services or the platform geocoder; any other value, empty
        // included, uses AMap with locationType 1.
        if ("1".equalsIgnoreCase(isShowInternational)) {
            setInternationalLocation();
        } else {
            int locationType = 1;
            setLocation(locationType);
        }
    }


    /**
     * 定位监听事件
     * locationType == 1 设置当前位置信息到界面
     * locationType == 2 设置当前位置信息到搜索缓存中
     */
    private void setLocation(int locationType) {
        // If the application-wide client exists it is restarted, so its shared location refreshes.
        // The field is then reassigned to a new one-shot client owned by this page.
        myAMapLocation = ((MyApplication) this.getApplication()).myAMapLocation;
        mLocationClient = ((MyApplication) this.getApplication()).mLocationClient;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
        //定位地址
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is a successful AMap result; any failure leaves the page
                    // unchanged.
                    if (aMapLocation.getErrorCode() == 0) {
                        city = aMapLocation.getCity();
                        city = sysCommon.convertSHI(city);
                        // With no city name but a positive latitude, the page falls back to
                        // reverse geocoding, which sets the fields and runs the nearby and shop
                        // requests itself, so this callback stops. A zero or negative latitude
                        // skips that fallback and goes on with an empty city.
                        if (TextUtils.isEmpty(city) && aMapLocation.getLatitude() > 0) {
                            //当city为空的情况下，通过经纬度获取地址
                            getAddressByLatLng(city, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                            return;
                        }
                        province = aMapLocation.getProvince();
                        county = aMapLocation.getDistrict();
                        district = aMapLocation.getDistrict();

                        lat = aMapLocation.getLatitude() + "";
                        lng = aMapLocation.getLongitude() + "";
                        latlng = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                        // Label preference: area-of-interest name, then point-of-interest name,
                        // then road, then the full address with province, city and district cut
                        // out, then a prompt string.
                        if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                            tv_location.setText(aMapLocation.getAoiName());
                        } else {
                            if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                                tv_location.setText(aMapLocation.getPoiName());
                            } else if (!TextUtils.isEmpty(aMapLocation.getRoad())) {
                                tv_location.setText(aMapLocation.getRoad());
                            } else if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                                // Example: with province P, city C, district D and address "PCD
                                // Road 5", the three replacements leave " Road 5"-style remainder
                                // "Road 5"; each part is cut only if the address contains it.
                                String address = aMapLocation.getAddress();
                                String replaceSheng = address;
                                if (replaceSheng.contains(aMapLocation.getProvince())) {
                                    replaceSheng = replaceSheng.replace(aMapLocation.getProvince(), "");
                                }
                                String replaceShi = replaceSheng;
                                if (replaceShi.contains(aMapLocation.getCity())) {
                                    replaceShi = replaceShi.replace(aMapLocation.getCity(), "");
                                }
                                String replaceQu = replaceShi;
                                if (replaceQu.contains(aMapLocation.getDistrict())) {
                                    replaceQu = replaceQu.replace(aMapLocation.getDistrict(), "");
                                }
                                tv_location.setText(replaceQu);
                            } else {
                                tv_location.setText(getResources().getString(com.eltalin.common.R.string.Please_choose_your_location));
                            }
                        }
                        province = aMapLocation.getProvince();
                        county = aMapLocation.getDistrict();
                        district = aMapLocation.getDistrict();
                        // Fills the three nearby rows around this new position.
                        doSearchQuery(city, aMapLocation.getLatitude(), aMapLocation.getLongitude(), "");
                    }
                }
            }
        });
        //定位完成回调中调用 stopLocation(); 方法可以停止定位，销毁定位客户端。
        mLocationClient.startLocation();
        // The cached application location is used at once, without waiting for the new result;
        // with locationType 1 it is saved as the stored location through setLocationInfo.
        if (null != myAMapLocation) {
            if (1 == locationType) {
                setLocationInfo(myAMapLocation);
            }
        } else {
            //消除定位回掉时间过长 的情况，如果定位失败，则使用缓存数据
            try {
                // These locals shadow the lat and lng fields; this.lat and this.lng below are the
                // selected position read in initData.
                String lat = sharePreferenceUtils.getString("userLocationLat", "");
                String lng = sharePreferenceUtils.getString("userLocationLng", "");
                Double latitude = JYMathDoubleUtils.str2Double(lat);
                Double longitude = JYMathDoubleUtils.str2Double(lng);
                // Nearby rows are searched around the stored location, while shops use the
                // selected position, both with the current city field. Any parse failure ends this
                // fallback quietly.
                doSearchQuery(city, latitude, longitude, "");
                double selectedLat = 0;
                double selectedLng = 0;
                selectedLat = JYMathDoubleUtils.str2Double(this.lat);
                selectedLng = JYMathDoubleUtils.str2Double(this.lng);
                getShopList(city, selectedLat, selectedLng, "");

            } catch (Exception e) {

            }
        }
    }

    /**
     * 国际版定位，优先使用google服务
     */
    private void setInternationalLocation() {
        //检测google定位服务是否可用
        boolean googlePlayServicesAvailable = GooglePlayUtil.onCheckGooglePlayServices(this);
        // Without usable Play services the platform location manager path is used instead.
        if (googlePlayServicesAvailable) {
            //google服务可用
            initLocationWithGoogleService();
        } else {
            //google服务不可用
            initLocationWithLocationManager();
        }
    }

    /**
     * 使用location manager获取定位信息
     */
    private void initLocationWithLocationManager() {
        // LocationUtils reports coordinates and a geocoded address through separate callbacks:
        // coordinates set lat, lng and latlng, and the address sets the region fields and the
        // label.
        LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
                String countryName = address.getCountryName();//获取国家名称
                String countryCode = address.getCountryCode();//获取国家代码
                String adminArea = address.getAdminArea();//获取省名称
                String locality = address.getLocality();//获取市名称

                String subLocality = address.getSubLocality();//获取区名称
                String thoroughfare = address.getFeatureName();//获取路段名称

                // These keep the geocoder's raw names, while the Google path passes city and
                // province through convertSHI and convertSHENG.
                city = locality;
                province = adminArea;
                county = subLocality;
                district = subLocality;

                // Built from the parts that are present, in the order province, city,
                // sub-locality, feature name, with no separators.
                String addressLine = "";

                if (ValidateUtil.isNotNull(adminArea)) {
                    addressLine += sysCommon.convertSHENG(adminArea);
                }
                if (ValidateUtil.isNotNull(locality)) {
                    addressLine += sysCommon.convertSHI(locality);
                }
                if (ValidateUtil.isNotNull(subLocality)) {
                    addressLine += subLocality;
                }
                if (ValidateUtil.isNotNull(thoroughfare)) {
                    addressLine += thoroughfare;
                }

                tv_location.setText(addressLine);
                LogUtils.eTag("Android定位地址", countryName, adminArea, locality, subLocality, thoroughfare);
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {
                lat = latitude + "";
                lng = longitude + "";
                latlng = latitude + "," + longitude;
                LogUtils.eTag("Android定位", latitude, longitude);
            }

            // A failed lookup leaves the label and fields as they were.
            @Override
            public void onGetAddressFailde() {
                //获取地址时错误
            }
        });
    }

    /**
     * 使用google服务提供定位信息
     */
    private void initLocationWithGoogleService() {
        // getLastLocation can yield no location, in which case the listener sees null and nothing
        // changes.
        @SuppressLint("MissingPermission") FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        @SuppressLint("MissingPermission") Task<Location> task = mFusedLocationClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    lat = location.getLatitude() + "";
                    lng = location.getLongitude() + "";
                    latlng = lat + "," + lng;
                    LogUtils.eTag("Android定位", lat, lng);

                    // Geocoder.getFromLocation blocks and can throw; an exception, like an empty
                    // result, falls back to the server lookup in getAddress.
                    Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                    String addressLine = "";
                    try {
                        List<android.location.Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (ValidateUtil.isAbsList(list)) {
                            android.location.Address address = list.get(0);
                            String countryName = address.getCountryName();//获取国家名称
                            String countryCode = address.getCountryCode();//获取国家代码
                            String adminArea = address.getAdminArea();//获取省名称
                            String locality = address.getLocality();//获取市名称

                            String subLocality = address.getSubLocality();//获取区名称
                            String thoroughfare = address.getFeatureName();//获取路段名称

                            city = sysCommon.convertSHI(locality);
                            province = sysCommon.convertSHENG(adminArea);
                            county = subLocality;
                            district = subLocality;

                            // getAddressLine(0) is preferred, and only if it throws is the line
                            // assembled from parts as in initLocationWithLocationManager.
                            try {
                                addressLine = address.getAddressLine(0);
                            } catch (Exception e) {
                                if (ValidateUtil.isNotNull(adminArea)) {
                                    addressLine += sysCommon.convertSHENG(adminArea);
                                }
                                if (ValidateUtil.isNotNull(locality)) {
                                    addressLine += sysCommon.convertSHI(locality);
                                }
                                if (ValidateUtil.isNotNull(subLocality)) {
                                    addressLine += subLocality;
                                }
                                if (ValidateUtil.isNotNull(thoroughfare)) {
                                    addressLine += thoroughfare;
                                }
                            }

                            // Unlike the other location callbacks, this path also stores the label
                            // as the selected address right away.
                            SharePreferenceMethodUtils.putUserSelectedAddress(addressLine);
                            tv_location.setText(addressLine);
                            LogUtils.eTag("Android定位地址", countryName, adminArea, locality, subLocality, thoroughfare);
                        } else {
                            //getFromLocation返回空的情况通过接口获取地址信息
                            try {
                                getAddress(location.getLatitude(), location.getLongitude());
                            } catch (Exception e1) {

                            }
                        }
                    } catch (Exception e) {
                        try {
                            //发生异常的情况通过接口获取地址信息
                            getAddress(location.getLatitude(), location.getLongitude());
                        } catch (Exception e1) {

                        }
                    }
                }
            }
        });
    }

    /**
     * 通过接口根据经纬度获取地址
     *
     * @param lat
     * @param lng
     */
    private void getAddress(double lat, double lng) {
        // Sends the position to the server as one "lat,lng" string.
        String latlng = lat + "," + lng;
        ApiMineActions.getAddress(latlng, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                GeocodeAddressBean addressBean = new Gson().fromJson(responseInfo.result, GeocodeAddressBean.class);
                // Only the first result is used: its formatted address becomes the label, and the
                // first component whose types include "locality" supplies the city; when none
                // matches, the city field keeps its value.
                if (null != addressBean && null != addressBean.getResults() && addressBean.getResults().size() > 0) {
                    String addressLine = addressBean.getResults().get(0).getFormatted_address();
                    List<GeocodeAddressBean.ResultsBean.AddressComponentsBean> addressComponents = addressBean.getResults().get(0).getAddress_components();
                    if (ValidateUtil.isAbsList(addressComponents)) {
                        for (GeocodeAddressBean.ResultsBean.AddressComponentsBean bean : addressComponents) {
                            if (bean.getTypes().contains("locality")) {
                                city = sysCommon.convertSHI(bean.getLong_name());
                                break;
                            }
                        }
                    }

                    tv_location.setText(addressLine);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 通过经纬度获取地址信息
     *
     * @param cityCode
     * @param lat
     * @param lng
     */
    private void getAddressByLatLng(String cityCode, String lat, String lng) {
        // Empty coordinates end the call without any request.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                //开始获取地址
                if (regeocodeResult != null) {
                    //获取地址
                    String locationCity = regeocodeResult.getRegeocodeAddress().getCity();
                    String locationLocation = "";
                    // The first area of interest names the place when there is one; otherwise the
                    // formatted address does.
                    if (regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getAois() != null &&
                            regeocodeResult.getRegeocodeAddress().getAois().size() > 0
                            ) {
                        locationLocation = regeocodeResult.getRegeocodeAddress().getAois().get(0).getAoiName();
                    } else {
                        locationLocation = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                    province = regeocodeResult.getRegeocodeAddress().getProvince();
                    county = regeocodeResult.getRegeocodeAddress().getDistrict();
                    district = regeocodeResult.getRegeocodeAddress().getDistrict();

                    // The parameters lat and lng shadow the fields, so the fields are named.
                    SelectAddressActivityV2.this.lat = lat;
                    SelectAddressActivityV2.this.lng = lng;
                    SelectAddressActivityV2.this.latlng = lat + "," + lng;
                    if (!TextUtils.isEmpty(locationLocation)) {
                        tv_location.setText(locationLocation);
                    } else {
                        tv_location.setText(getResources().getString(com.eltalin.common.R.string.Please_choose_your_location));
                    }

                    // With the fields set, the nearby-point search and the shop request both run
                    // around the same coordinates.
                    city = sysCommon.convertSHI(locationCity);
                    doSearchQuery(city, JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng), "");
                    getShopList(city, JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng), "");
                } else {
                    // A null result means the search failed, and only a toast is shown.
                    ToastUtils.showShort(com.eltalin.common.R.string.Positioning_failed);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500f,
                "autonavi");//经纬度、范围、坐标系

        // The reply arrives later in onRegeocodeSearched; nothing here waits for it.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    private void setAdapter() {
        addressListAdapter = new AddressListAdapter(mContext, beanList);
        listview.setAdapter(addressListAdapter);
        // A chosen saved address stores its text, province, city and county (the county also as
        // country and district), posts CommonEvent key 13 with the address, a "lat,lng" string and
        // the city, posts an AddressBean and closes the page. The position travels only inside the
        // event.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In non-international mode, setting this text fires the text watcher, which shows
                // the tips list and starts a tips query for the address before the page closes.
                et_search.setText("" + beanList.get(position).getAddress());
                sharePreferenceUtils.putString("userSelectedAddress", beanList.get(position).getAddress());

                String centuralPoint = beanList.get(position).getLat() + "," + beanList.get(position).getLng();

                SharePreferenceMethodUtils.putUserSelectProvince(beanList.get(position).getProvince());
                SharePreferenceMethodUtils.putUserSelectCountry(beanList.get(position).getCounty());
                SharePreferenceMethodUtils.putUserSelectCity(beanList.get(position).getCity());
                SharePreferenceMethodUtils.putUserSelectDistrict(beanList.get(position).getCounty());

                EventBus.getDefault().post(new CommonEvent(13, beanList.get(position).getAddress(),
                        centuralPoint, beanList.get(position).getCity()));
                //城市异步请求
                EventBus.getDefault().post(new AddressBean(
                        beanList.get(position).getProvince()
                        , beanList.get(position).getCity()
                        , beanList.get(position).getCounty()));
                onBackPressed();
            }
        });

    }

    /**
     * 搜索查询监听
     */
    private void initSearchListener() {
        if (et_search == null) {
            return;
        }
        //后台是否允许显示国际化样式isShowInternational
        String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
        // International mode turns the box into a button: a tap opens the Google map search when
        // getIsInternationalUseNative is "1", and otherwise the H5 map page, both with argument
        // "1".
        if ("1".equalsIgnoreCase(isShowInternational)) {
            et_search.setFocusableInTouchMode(false);
            et_search.setFocusable(false);
            et_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String isUseGoogleMap = SharePreferenceMethodUtils.getIsInternationalUseNative();
                    if (ValidateUtil.isNotNull(isUseGoogleMap) && isUseGoogleMap.equals("1")) {
                        JumpUtil.gotoGMSearchAddress(SelectAddressActivityV2.this,"1");
                    } else {
                        WebViewUtils.openH5Map(mContext, "1");
                    }
                }
            });
        } else {
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Whitespace-only input hides ll_content and shows the tips list. searchText
                    // then gets the trimmed empty string and returns without a query.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        listview_city.setVisibility(View.GONE);
                        ll_content.setVisibility(View.VISIBLE);
                    } else {
                        listview_city.setVisibility(View.VISIBLE);
                        ll_content.setVisibility(View.GONE);
                        // The trimmed text is searched, while the visibility choice above uses the
                        // untrimmed text.
                        searchText(charSequence.toString().trim());

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * 输入提示
     */
    private void searchText(String strng) {
        if (TextUtils.isEmpty(strng)) {
            return;
        }
        // The tips listener and adapter are built on the first search only.
        if (null == inputTipsListener) {
            initInputTipsListener();
        }
        if (!StringUtils.isEmpty(strng)) {
            // Tips are limited to the city shown on the label; an empty label falls back to the
            // city field, which is used without conversion.
            String citys = tv_city.getText().toString();
            citys = ValidateUtil.isNull(citys) ? city : sysCommon.convertSHI(citys);
            tipsQuery(citys, strng);
        }
    }

    private void initInputTipsListener() {
        // The adapter and item listener are created once and reused, while the tips listener is
        // rebuilt on each call, which searchText allows only while it is null.
        if (null == selectAddressPopAdapter) {
            selectAddressPopAdapter = new SelectAddressPopAdapter(this, siteBeanList);
            listview_city.setAdapter(selectAddressPopAdapter);
            listview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    SiteBean selectSiteBean = siteBeanList.get(position);
                    SiteBean siteBean = siteBeanList.get(position);
                    if (siteBean == null) {
                        return;
                    }
                    // Tips whose point was null got no coordinates in the listener below, so a tap
                    // on them does nothing.
                    if (siteBean.getLat() != null && siteBean.getLng() != null) {
                        GeocodeSearch geocoderSearch = new GeocodeSearch(SelectAddressActivityV2.this);
                        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                // A failed search (e.g. no network) gives no result, and the tap
                                // is dropped.
                                if (result == null || result.getRegeocodeAddress() == null) {
                                    return;
                                }
                                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                String cityName = regeocodeAddress.getCity();
                                if (!TextUtils.isEmpty(cityName)) {
                                    // Drops a trailing 市: for "济南市", length 3, lastIndexOf gives 2
                                    // and 2 - 2 = 0, leaving "济南". A name without 市 gives -1 and
                                    // stays as it is.
                                    if (cityName.lastIndexOf("市") - (cityName.length() - 1) == 0) {
                                        cityName = cityName.substring(0, cityName.length() - 1);
                                    }
                                } else {
                                    // With no city, the province name stands in, and the same test
                                    // drops a trailing 省.
                                    cityName = regeocodeAddress.getProvince();
                                    if (!TextUtils.isEmpty(cityName)) {
                                        if (cityName.lastIndexOf("省") - (cityName.length() - 1) == 0) {
                                            cityName = cityName.substring(0, cityName.length() - 1);
                                        }
                                    }
                                }
                                // The geocoded city replaces the district name that the tips
                                // listener put in the city slot.
                                siteBean.setCity(cityName);
                                // Tips built in this listener get no province or county, so these
                                // come from the geocode, while a bean that already has them keeps
                                // them.
                                if (TextUtils.isEmpty(siteBean.getProvince())) {
                                    String provinceName = sysCommon.convertSHENG(regeocodeAddress.getProvince());
                                    siteBean.setProvince(provinceName);
                                }
                                if (TextUtils.isEmpty(siteBean.getCounty())) {
                                    String county = regeocodeAddress.getDistrict();
                                    siteBean.setCounty(county);
                                }
                                setUserSelectedAddress(siteBean.getLat() + "", siteBean.getLng() + "", cityName, siteBean.getName());

                                SharePreferenceMethodUtils.putUserSelectProvince(siteBean.getProvince());
                                SharePreferenceMethodUtils.putUserSelectCountry(siteBean.getCounty());
                                SharePreferenceMethodUtils.putUserSelectCity(siteBean.getCity());
                                SharePreferenceMethodUtils.putUserSelectDistrict(siteBean.getCounty());
                                // Key 14 also reaches this page's own onEventMainThread, which
                                // repeats the nearby and shop requests for the site and relabels
                                // the city.
                                EventBus.getDefault().post(new CommonEvent(14, siteBean));
                                EventBus.getDefault().post(new AddressBean(
                                        siteBean.getProvince(),
                                        siteBean.getCity(),
                                        siteBean.getCounty()));

                                //蛋啦样式时留在当前页并刷新附近数据
                                if (isEgglaStyle()) {
                                    listview_city.setVisibility(View.GONE);
                                    // 设置地址就请求店铺
                                    doSearchQuery(siteBean.getCity(), siteBean.getLat(), siteBean.getLng(), "");
                                    getShopList(siteBean.getCity(), siteBean.getLat(), siteBean.getLng(), "");
                                    ll_content.setVisibility(View.VISIBLE);
                                    // Clearing the box fires the text watcher with empty text,
                                    // which hides the tips list and shows ll_content as well.
                                    et_search.setText("");
                                    return;
                                }
                                // Outside the Eggla style the page closes after the selection is
                                // stored and posted.
                                SelectAddressActivityV2.this.onBackPressed();
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }
                        });
                        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                        LatLonPoint latLonPoint = new LatLonPoint(siteBean.getLat(), siteBean.getLng());
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
                        geocoderSearch.getFromLocationAsyn(query);

                    }

                }
            });

        }
        inputTipsListener = new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                if (rCode == 1000) {// 正确返回
                    // The list is cleared only on success, so on any other code the previous tips
                    // stay visible.
                    if (siteBeanList != null && siteBeanList.size() > 0) {
                        siteBeanList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            SiteBean siteBean = new SiteBean();
                            siteBean.setName(list.get(j).getName());
                            // The tip's district occupies the city slot until a tap replaces it
                            // with the geocoded city.
                            siteBean.setCity(list.get(j).getDistrict());
                            if (list.get(j).getPoint() != null) {
                                siteBean.setLat(list.get(j).getPoint().getLatitude());
                                siteBean.setLng(list.get(j).getPoint().getLongitude());
                            }
                            siteBean.setAdress(list.get(j).getAddress());
                            siteBeanList.add(siteBean);

                        }
                        // The adapter is notified in both branches, so an empty reply shows an
                        // empty list.
                        selectAddressPopAdapter.notifyDataSetChanged();
                    } else {
                        selectAddressPopAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    private void tipsQuery(String citys, String strng) {
        // The query city is the given name with 市 appended, so "济南" becomes "济南市", and
        // setCityLimit(true) keeps tips inside that city.
        InputtipsQuery inputquery = new InputtipsQuery(strng, citys + "市");
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(inputTipsListener);
        inputTips.requestInputtipsAsyn();
    }


    /**
     * 设置里面用户选择的地址的信息
     *
     * @param lat
     * @param lng
     * @param city
     * @param address 选择的地址
     */
    private void setUserSelectedAddress(String lat, String lng, String city, String address) {
        // Writes the selected city, position and address text together, so later readers see one
        // consistent selection.
        SharePreferenceMethodUtils.putUserSelectCity(city);
        SharePreferenceMethodUtils.putUserSelectedLat(lat);
        SharePreferenceMethodUtils.putUserSelectedLng(lng);
        SharePreferenceMethodUtils.putUserSelectedAddress(address);
    }

    /**
     * 获取用户的收货地址
     */
    private void getUserAddressInfo() {
        String accessToken = SharePreferenceMethodUtils.getAccessToken();
        // With an empty access token no request is made and the saved-address section stays as
        // laid out.
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        ApiMineActions.getUserAddressList(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DebugUtils.print("获取用户所有的收货地址" + responseInfo.result.toString());
                AddressListBean addressListBean = new Gson().fromJson(responseInfo.result, AddressListBean.class);
                // Status 1 with a non-empty list shows the section, refills beanList in place and
                // stores the default address; status 1 with no data changes nothing.
                if (1 == addressListBean.getStatus()) {
                    if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                        if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                            ll_shipping_address.setVisibility(View.VISIBLE);
                            beanList.clear();
                            beanList.addAll(addressListBean.getData());
                            addressListAdapter.notifyDataSetChanged();
                            setUserDefaultAddress(addressListBean.getData());
                        } else {
                            ll_shipping_address.setVisibility(View.GONE);
                        }
                    }


                } else {
                    // A non-1 status shows the server's error text.
                    ToastUtil.showToast(SelectAddressActivityV2.this, addressListBean.getError());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A request failure shows the load-failed toast and leaves the list unchanged.
                ToastUtils.showShort(R.string.get_user_addresslist_filed);
            }
        });
    }

    /**
     * 设置用户默认地址信息
     *
     * @param list
     */
    private void setUserDefaultAddress(List<AddressListBean.DataBean> list) {
        // The first non-null entry flagged as default wins; if none is flagged, the first entry is
        // used unless it is null. A null or empty list clears every stored default field.
        if (null != list && (list.size() > 0)) {
            boolean isHave = false;
            for (int i = 0; i < list.size(); i++) {
                if (null == list.get(i)) {
                    continue;
                }
                if ((1 - list.get(i).getIsDefault()) == 0) {// isDefault为1是默认地址
                    SharePreferenceMethodUtils.putShareUserDefaultAddress(list.get(i).getAddress());
                    // The second address field stores address2 and address3 joined with no
                    // separator.
                    SharePreferenceMethodUtils.putShareUserDefaultAddress2(
                            list.get(i).getAddress2() + list.get(i).getAddress3()
                    );
                    SharePreferenceMethodUtils.putShareUserDefaultDeliverySchoolID(list.get(i).getAgentId() + "");

                    String longitude = list.get(i).getLng() + "";
                    String latitude = list.get(i).getLat() + "";
                    SharePreferenceMethodUtils.putShareUserDefaultLNG(longitude);
                    SharePreferenceMethodUtils.putShareUserDefaultLAT(latitude);
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryID(list.get(i).getId() + "");
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryName(list.get(i).getBuyer());
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryPhone(list.get(i).getTelephone());
                    // Country, province and city fall back to empty text when the entry has none.
                    SharePreferenceMethodUtils.putShareUserDefaultCountry(ValidateUtil.isNotNull(list.get(i).getCountry()) ? list.get(i).getCountry() : "");
                    SharePreferenceMethodUtils.putShareUserDefaultProvince(ValidateUtil.isNotNull(list.get(i).getProvince()) ? list.get(i).getProvince() : "");
                    SharePreferenceMethodUtils.putShareUserDefaultCity(ValidateUtil.isNotNull(list.get(i).getCity()) ? list.get(i).getCity() : "");

                    isHave = true;
                    // Returning here ends the method, so the isHave check below only runs when no
                    // entry was flagged.
                    return;
                }
            }
            if (!isHave) {
                if (null != list.get(0)) {
                    SharePreferenceMethodUtils.putShareUserDefaultAddress(list.get(0).getAddress());
                    SharePreferenceMethodUtils.putShareUserDefaultAddress2(
                            list.get(0).getAddress2() + list.get(0).getAddress3()
                    );
                    SharePreferenceMethodUtils.putShareUserDefaultDeliverySchoolID(list.get(0).getAgentId() + "");


                    String longitude = list.get(0).getLng() + "";
                    String latitude = list.get(0).getLat() + "";
                    SharePreferenceMethodUtils.putShareUserDefaultLNG(longitude);
                    SharePreferenceMethodUtils.putShareUserDefaultLAT(latitude);
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryID(list.get(0).getId() + "");
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryName(list.get(0).getBuyer());
                    SharePreferenceMethodUtils.putShareUserDefaultDeliveryPhone(list.get(0).getTelephone());
                    SharePreferenceMethodUtils.putShareUserDefaultCountry(ValidateUtil.isNotNull(list.get(0).getCountry()) ? list.get(0).getCountry() : "");
                    SharePreferenceMethodUtils.putShareUserDefaultProvince(ValidateUtil.isNotNull(list.get(0).getProvince()) ? list.get(0).getProvince() : "");
                    SharePreferenceMethodUtils.putShareUserDefaultCity(ValidateUtil.isNotNull(list.get(0).getCity()) ? list.get(0).getCity() : "");
                }
            }
        } else {
            SharePreferenceMethodUtils.putShareUserDefaultAddress("");
            SharePreferenceMethodUtils.putShareUserDefaultAddress2("");
            SharePreferenceMethodUtils.putShareUserDefaultLNG("");
            SharePreferenceMethodUtils.putShareUserDefaultLAT("");
            SharePreferenceMethodUtils.putShareUserDefaultDeliveryID("");
            SharePreferenceMethodUtils.putShareUserDefaultDeliveryName("");
            SharePreferenceMethodUtils.putShareUserDefaultDeliveryPhone("");
            SharePreferenceMethodUtils.putShareUserDefaultDeliverySchoolID("");
            SharePreferenceMethodUtils.putShareUserDefaultCountry("");
            SharePreferenceMethodUtils.putShareUserDefaultProvince("");
            SharePreferenceMethodUtils.putShareUserDefaultCity("");
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static SelectAddressActivityV2 instance;

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted
     * CommonEvent, including the ones this page posts itself.
     */
    public void onEventMainThread(CommonEvent commonEvent) {
        switch (commonEvent.getKey()) {
            // Key 12 only relabels the city.
            case 12:
                tv_city.setText(commonEvent.getValue());
                break;
            // Key 45 carries the city in value, latitude in otherValue and longitude in value1, by
            // doSearchQuery's argument order; only the nearby rows refresh, not the shops.
            case 45:
                String cityName = commonEvent.getValue();

                //去除城市后面带的市
                if (!TextUtils.isEmpty(cityName)) {
                    cityName = sysCommon.convertSHI(cityName);
                }
                tv_city.setText(cityName);
                doSearchQuery(cityName, JYMathDoubleUtils.str2Double(commonEvent.getOtherValue()), JYMathDoubleUtils.str2Double(commonEvent.getValue1()), "");
                break;
            // Key 14 carries a SiteBean: the region fields, lat and lng take its values, nearby
            // rows and shops refresh, and the label gets the city after removeLastShi.
            case 14:
                SiteBean siteBean = (SiteBean) commonEvent.getObj();
                if (null != siteBean) {
                    lat = siteBean.getLat() + "";
                    lng = siteBean.getLng() + "";
                    province = siteBean.getProvince();
                    county = siteBean.getCounty();
                    String cityName1 = siteBean.getCity();

                    doSearchQuery(cityName1, siteBean.getLat(), siteBean.getLng(), "");
                    getShopList(cityName1, siteBean.getLat(), siteBean.getLng(), "");
                    cityName1 = sysStringUtils.removeLastShi(cityName1);
                    tv_city.setText(cityName1);
                }
                //判断是否是境外版，
                String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
                // In international mode a key 14 event closes the page, even when it carried no
                // bean.
                if ("1".equalsIgnoreCase(isShowInternational)) {
                    finish();
                }
                break;
            // Keys 29 and 43 both close the page.
            case 29:
                finish();
                break;
            case 43:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @desc 设置当前定位信息及设置到本地缓存
     * @params location
     */
    private void setLocationInfo(AMapLocation location) {
        // This local shadows the city field; this.city below is the field.
        String city = location.getCity();
        String cityName;
        // The city name is preferred and the province is the fallback; if both are empty nothing
        // is stored and the field keeps its value.
        if (!TextUtils.isEmpty(city)) {
            cityName = sysCommon.convertSHI(city);
        } else {
            cityName = location.getProvince();
            if (!TextUtils.isEmpty(cityName)) {
                cityName = sysCommon.convertSHENG(cityName);
            }
        }
        if (ValidateUtil.isNull(cityName)) {
            return;
        }
        this.city = cityName;
        setDefaultAddress(location, cityName);

    }

    /**
     * @desc 设置默认的定位信息到本地
     * @params location
     * @params cityName 城市名称
     */
    private void setDefaultAddress(AMapLocation location, String cityName) {
        // Stores the position under the location keys, not the selected ones, while the district
        // also goes to the selected-district key.
        SharePreferenceMethodUtils.putUserLocationCity(cityName);
        SharePreferenceMethodUtils.putUserLocationLat(location.getLatitude() + "");
        SharePreferenceMethodUtils.putUserLocationLng(location.getLongitude() + "");
        SharePreferenceMethodUtils.putUserLocationAddress(location.getAoiName());
        SharePreferenceMethodUtils.putUserSelectDistrict(location.getDistrict());
    }

    /**
     * @desc 根据城市名称搜索地址接口,获取门牌号，街道里弄学校小区名称等
     * @params cityName 城市名称
     */
    private void doSearchQuery(String cityName, Double lat, Double lng, String search) {
        //兴趣点查询
        PoiSearch.Query query = new PoiSearch.Query(search, "", cityName);
        // Four points are requested per page, of which the rows below show at most three.
        query.setPageSize(4);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        // The Double arguments unbox here, so callers must pass non-null coordinates.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // 1000 is the success code, as in the tips listener; any other code is ignored
                // without a message.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // The reply is matched against the query built for this call, and a
                        // mismatch is dropped.
                        if (poiResult.getQuery().equals(query)) {
                            List<PoiItem> poiItems = poiResult.getPois();
                            if (poiItems != null && poiItems.size() > 0) {
                                try {
                                    if (poiItems.get(0) != null) {
                                        latlng1 = poiItems.get(0).getLatLonPoint() + "";
                                        province1 = poiItems.get(0).getProvinceName();
                                        city1 = poiItems.get(0).getCityName();
                                        county1 = poiItems.get(0).getAdName();
                                        tv_location_one.setText(poiItems.get(0).getTitle());
                                        // The first row also fills an empty tv_location, so a
                                        // failed location still leaves a label, or the
                                        // located-failed text when the row is blank.
                                        if (StringUtils.isEmpty(tv_location.getText().toString())) {
                                            if (!TextUtils.isEmpty(tv_location_one.getText().toString())) {
                                                tv_location.setText(tv_location_one.getText().toString());
                                            } else {
                                                tv_location.setText(R.string.located_failed);
                                            }
                                        }
                                    }
                                    // With fewer than three results the remaining rows are
                                    // emptied, and a tap on an empty row does nothing.
                                    if (poiItems.size() > 1 && poiItems.get(1) != null) {
                                        latlng2 = poiItems.get(1).getLatLonPoint() + "";
                                        city2 = poiItems.get(1).getCityName();
                                        province2 = poiItems.get(1).getProvinceName();
                                        county2 = poiItems.get(1).getAdName();
                                        tv_location_two.setText(poiItems.get(1).getTitle());
                                    } else {
                                        tv_location_two.setText("");
                                    }
                                    if (poiItems.size() > 2 && poiItems.get(2) != null) {
                                        latlng3 = poiItems.get(2).getLatLonPoint() + "";
                                        province3 = poiItems.get(2).getProvinceName();
                                        city3 = poiItems.get(2).getCityName();
                                        county3 = poiItems.get(2).getAdName();
                                        tv_location_three.setText(poiItems.get(2).getTitle());
                                    } else {
                                        tv_location_three.setText("");
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    } else {
                        // A null result or query shows the no-data toast.
                        ToastUtils.showShort(R.string.nearby_no_datas);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
        // The search runs asynchronously and the rows update when the listener fires.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 点击更多地址进入地图页面
     */
    private void MoreAddress() {
        // Replaces the listener set in initView and opens the map picker with the stored selected
        // city, a fixed default name when none is stored, and the current lat and lng.
        ll_more_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cityName = SharePreferenceMethodUtils.getUserSelectCity("济南");
                CitySelectUtils.gotoMapAddress(SelectAddressActivityV2.this, cityName, "1", lat, lng, null);

            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label means nothing to choose, and the tap is ignored.
                if (!StringUtils.isEmpty(tv_location.getText().toString())) {
                    sharePreferenceUtils.putString("userSelectedAddress", tv_location.getText().toString());
                    // A missing city falls back to the stored location city before conversion.
                    if (ValidateUtil.isNull(city)) {
                        city = SharePreferenceMethodUtils.getUserLocationCity();
                    }
                    city = sysCommon.convertSHI(city);
                    province = sysCommon.convertSHENG(province);
                    // district passes through convertSHI, while county is stored unchanged as
                    // country.
                    district = sysCommon.convertSHI(district);
                    SharePreferenceMethodUtils.putUserSelectCity(city);
                    SharePreferenceMethodUtils.putUserSelectProvince(province);
                    SharePreferenceMethodUtils.putUserSelectCountry(county);
                    SharePreferenceMethodUtils.putUserSelectDistrict(district);

                    SharePreferenceMethodUtils.putUserSelectedLat(lat);
                    SharePreferenceMethodUtils.putUserSelectedLng(lng);
                    SharePreferenceMethodUtils.putUserSelectedAddress(tv_location.getText().toString());

                    // Key 13 carries the label, latlng and city, like the saved-address and
                    // nearby-row taps.
                    EventBus.getDefault().post(new CommonEvent(13, tv_location.getText().toString(), latlng, city));
                    EventBus.getDefault().post(new AddressBean(province, city, district));
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // A new location runs through the same mode choice as at startup.
            case R.id.tv_anew_location:
                //重新定位
                initLocation();
                break;
            case R.id.tv_main_right:
                //添加新的收货地址
                String accessToken = SharePreferenceMethodUtils.getAccessToken();
                // Adding an address needs an access token; without one the login page opens
                // instead.
                if (TextUtils.isEmpty(accessToken)) {
                    LoginUtils.gotoLogin(this);
                    return;
                }
                JumpUtil.gotoAddAndModifyActivity(this, AddAndModifyAddressActivity.TYPE_ADD, null);
                break;
            // Each nearby row stores its label, province and county (the county as both country
            // and district) and posts key 13 and an AddressBean with that row's suffixed fields;
            // the city and position travel only in the events. An empty row, left blank when fewer
            // results came back, is ignored.
            case R.id.ll_location_one:
                if (!StringUtils.isEmpty(tv_location_one.getText().toString())) {
                    SharePreferenceMethodUtils.putUserSelectedAddress(tv_location_one.getText().toString());

                    SharePreferenceMethodUtils.putUserSelectProvince(province1);
                    SharePreferenceMethodUtils.putUserSelectCountry(county1);
                    SharePreferenceMethodUtils.putUserSelectDistrict(county1);
                    EventBus.getDefault().post(new CommonEvent(13, tv_location_one.getText().toString(), latlng1, city1));
                    //城市异步请求
                    EventBus.getDefault().post(new AddressBean(province1, city1, county1));
                    onBackPressed();
                }
                break;
            case R.id.ll_location_two:
                if (!StringUtils.isEmpty(tv_location_two.getText().toString())) {
                    SharePreferenceMethodUtils.putUserSelectedAddress(tv_location_two.getText().toString());

                    SharePreferenceMethodUtils.putUserSelectProvince(province2);
                    SharePreferenceMethodUtils.putUserSelectCountry(county2);
                    SharePreferenceMethodUtils.putUserSelectDistrict(county2);
                    EventBus.getDefault().post(new CommonEvent(13, tv_location_two.getText().toString(), latlng2, city2));
                    //城市异步请求
                    EventBus.getDefault().post(new AddressBean(province2, city2, county2));
                    onBackPressed();
                }
                break;
            case R.id.ll_location_three:
                if (!StringUtils.isEmpty(tv_location_three.getText().toString())) {
                    SharePreferenceMethodUtils.putUserSelectedAddress(tv_location_three.getText().toString());

                    SharePreferenceMethodUtils.putUserSelectProvince(province3);
                    SharePreferenceMethodUtils.putUserSelectCountry(county3);
                    SharePreferenceMethodUtils.putUserSelectDistrict(county3);
                    EventBus.getDefault().post(new CommonEvent(13, tv_location_three.getText().toString(), latlng3, city3));
                    //城市异步请求
                    EventBus.getDefault().post(new AddressBean(province3, city3, county3));
                    onBackPressed();
                }
                break;
        }
    }

    private void city() {
        // Replaces the listener set in initView. International mode opens the Google map search or
        // the H5 map by the same flag as the search box; otherwise the city list opens with
        // "home".
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //后台是否允许显示国际化样式
                String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
                if ("1".equalsIgnoreCase(isShowInternational)) {
                    String isUseGoogleMap = SharePreferenceMethodUtils.getIsInternationalUseNative();
                    if (ValidateUtil.isNotNull(isUseGoogleMap) && isUseGoogleMap.equals("1")) {
                        JumpUtil.gotoGMSearchAddress(SelectAddressActivityV2.this, "1");
                    } else {
                        WebViewUtils.openH5Map(mContext, "1");
                    }
                } else {
                    CitySelectUtils.gotoCityList(mContext, "home");
                }
            }
        });
    }



    /**
     * Read once in initView; only "1" turns on the behaviour isEgglaStyle checks.
     */
    private String isShowEgglaStyle;

    private boolean isEgglaStyle() {
        return !TextUtils.isEmpty(isShowEgglaStyle) && isShowEgglaStyle.equals("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The static handle is cleared only if it still points here, so a newer page's handle is
        // kept.
        if (instance == this) {
            instance = null;
        }
        // The page's own one-shot client: a fix still pending would reach the closed page.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
