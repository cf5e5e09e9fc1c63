/*
 * Drives a search screen: five fixed suggestion labels fill a grid, typing toggles between that
 * grid and a result list, and the search button queries shops through ApiHomeActions.getShopList.
 * onCreate must run first, because initView looks up the views and reads the saved user
 * coordinates that later requests send. A successful response replaces dataBeen, builds a new list
 * adapter over it and then calls juli, which fills each row's distance and, for delivery price
 * type "3", its delivery price, using either the saved coordinates or a one-shot AMap location.
 * The protected fields and hooks let subclasses change the query parameters or what the search
 * button runs.
 */
package com.eltalin.baidushenghuo.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.common.utils.JYMathDoubleUtils;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.adapter.HomeShopListAdapter;
import com.eltalin.baidushenghuo.adapter.SearchGridViewAdapter;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.bean.HomeSearchBean;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.o2o.utils.ShopUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchBaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the same five labels, in the same order, that initData writes into the suggestion
     * grid.
     */
    public  String[] name = {"黄焖鸡", "麻辣烫", "肯德基", "蛋糕", "面包"};
    private GridView gridView;
    private TextView tv_back;

    protected EditText et_search_content;

    protected TextView tv_search;
    protected SearchGridViewAdapter adapter;

    protected LinearLayout ll_list;
    protected ListView listview;
    /**
     * Backing list for the suggestion grid; initData appends to it on each call.
     */
    protected List<HomeSearchBean> searchBean=new ArrayList<>();

    protected SharePreferenceUtils sharePreferenceUtils;
    protected String typeId;
    protected SharedPreferences shoplist;
    protected HomeShopListAdapter homeShopListAdapter;
    /**
     * Saved user-selected coordinates, read once in initView and sent with every shop request;
     * juli rereads the preferences itself instead of using these.
     */
    protected String lat ;
    protected String lng ;

    //地图定位
    protected AMapLocationClient mLocationClient;
    /**
     * Region filters sent to the shop API; only city is refreshed from preferences, in
     * getShopList, while the others are sent as set here or by a subclass.
     */
    protected String provence ="";
    protected String city = "";
    protected String county = "";
    protected String region = "";
    /**
     * Paging is fixed at the first page of ten rows; this class never advances page, so a repeated
     * query returns the same first page.
     */
    protected String page = "1";
    protected String size = "10";
    protected String order = "";// 排序值
    protected String content = "";

    protected String searchType="";// 搜索类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ViewUtils.inject(this);
        SystemBarTintManagerV2.setTranslucentStatus(this);
        // Must be created before initView, which reads the saved coordinates through it.
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // initView comes before initData because initData needs gridView to have been found.
        initView();
        initData();
    }

    @Override
    public void initView() {
        gridView = (GridView) findViewById(R.id.gridView);
        tv_back = (TextView) findViewById(R.id.tv_back);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        tv_search = (TextView) findViewById(R.id.tv_search);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        listview = (ListView) findViewById(R.id.listview);


        tv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        setOnclick();
        // Empty strings when no location was saved; they are passed to the API unchanged.
        lat = sharePreferenceUtils.getString("userSelectedLat", "");
        lng = sharePreferenceUtils.getString("userSelectedLng", "");
    }

    protected void setOnclick() {
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box clears the current results and turns the button into a cancel
                // action with the suggestion grid visible; any text turns it into a search action
                // with the result list visible. onClick relies on these labels to choose what the
                // button does.
                if (TextUtils.isEmpty(et_search_content.getText().toString())){
                    dataBeen.clear();
                    // The adapter exists only after a first successful search, hence the null
                    // check.
                    if (homeShopListAdapter!=null){
                        homeShopListAdapter.notifyDataSetChanged();
                    }
                    tv_search.setText(getResources().getString(R.string.Cancel));
                    ll_list.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }else {
                    tv_search.setText(getResources().getString(R.string.Search));
                    ll_list.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 商家列表
     */
    protected List<HomeRecommendShopBean.DataBean> dataBeen= new ArrayList<>();
    /**
     * Sends the trimmed search box text with the current filters and fields; the callback runs
     * later, so the list and adapter change only when a response arrives.
     */
    protected void getShopList() {
        // Re-read on each search so that a city chosen elsewhere after this screen opened is used.
        city = sharePreferenceUtils.getString("userSelectedCity", "");

        ApiHomeActions.getShopList(provence, city, county, region,
                lng, lat, typeId, page, size, order,
                et_search_content.getText().toString().trim(),searchType,"",new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        HomeRecommendShopBean data = new Gson().fromJson(responseInfo.result,HomeRecommendShopBean.class);


                        // Status 1 means the request worked; any other status shows the server's
                        // error text as a toast.
                        if (1==data.getStatus()) {
                            //有请求到数据
                            if (data.getData() != null && data.getData().size() > 0) {
                                // The response list replaces dataBeen rather than being merged, so
                                // a new search discards earlier rows; the adapter and click
                                // listener are rebuilt around the new list.
                                dataBeen = data.getData();
                                homeShopListAdapter = new HomeShopListAdapter(HomeSearchBaseActivity.this, HomeSearchBaseActivity.this,dataBeen);
                                listview.setAdapter(homeShopListAdapter);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads dataBeen at click time, so the shop opened is the
                                        // one at that position in the latest results.
                                        ShopUtils.gotoShop(HomeSearchBaseActivity.this,
                                                dataBeen.get(position).getId()+"",dataBeen.get(position).getCloudShopType(),
                                                dataBeen.get(position).getSquareId());
                                    }
                                });
                                // Distances need the rows in place, so this runs only after the
                                // adapter is set; juli calls notifyDataSetChanged on this adapter.
                                juli();
                            } else {
                                // A successful status with no rows shows a no-results toast and
                                // leaves the previous list in place.
                                ToastUtil.showToast(HomeSearchBaseActivity.this,getResources().getString(R.string.No_Searched));

                            }
                        } else {
                            ToastUtil.showToast(HomeSearchBaseActivity.this,data.getError());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(HomeSearchBaseActivity.this,getResources().getString(R.string.Network_connection_error));
                    }
                });
    }
    //算店铺距离
    protected void juli() {
        // Read fresh from preferences; an empty lat or lng triggers a one-shot location fix
        // instead.
        String lat = sharePreferenceUtils.getString("userSelectedLat", "");
        String lng = sharePreferenceUtils.getString("userSelectedLng", "");
        // Delivery prices are computed only when this type is "3"; for null, empty or other values
        // only the distance is set.
        String shopDeliveryPriceTypeStr = SharePreferenceMethodUtils.getShopDeliveryPriceType();
        if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lng)){
            //定位 获取当前经纬度
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix is enough, since the listener recomputes all rows once; the client is
            // stopped in onDestroy.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                        // No fix (e.g. no permission or signal): the rows keep what the server gave.
                        if (location.getErrorCode() != 0) {
                            return;
                        }
                        for (int i=0;i<dataBeen.size();i++){
                            double shop_lat =dataBeen.get(i).getLat();
                            double shop_lng = dataBeen.get(i).getLng();
                            // Distance from the device fix to each shop; DoubleUtil.changeDouble1
                            // turns it into the stored length.
                            double distance = DistributionUtils.getDistance(new NaviLatLng(shop_lat,shop_lng),new NaviLatLng(location.getLatitude(),location.getLongitude()));
                            double length =  DoubleUtil.changeDouble1(distance);
                            dataBeen.get(i).setLength(length);
                            if(!"".equals(shopDeliveryPriceTypeStr)&&null!=shopDeliveryPriceTypeStr){
                                if(shopDeliveryPriceTypeStr.equals("3")){
                                    //定位成功  运费
                                    Double price = 0.0;
                                    // Within withinDistance only the fixed cost applies. Beyond it
                                    // the excess is rounded up to a whole unit and charged at
                                    // oneKmCost: with withinDistance 3, length 4.2, fixedCost 5
                                    // and oneKmCost 2, the excess 1.2 rounds up to 2 and the price
                                    // is 5 + 2 × 2 = 9.
                                    if(length>dataBeen.get(i).getWithinDistance()){
                                        Double nol_Km = JYMathDoubleUtils.sub(length,dataBeen.get(i).getWithinDistance());
                                        double nol_km_up = Math.ceil(nol_Km);
                                        price = JYMathDoubleUtils.add(dataBeen.get(i).getFixedCost(), JYMathDoubleUtils.mul(nol_km_up, dataBeen.get(i).getOneKmCost()));
                                    }else {
                                        price = dataBeen.get(i).getFixedCost();
                                    }
                                    dataBeen.get(i).setDistancePrice(price);
                                }
                            }
                        }
                        // Refreshes the rows once after every shop is updated; this listener runs
                        // after juli has returned.
                        homeShopListAdapter.notifyDataSetChanged();
                }
            });
            mLocationClient.startLocation();
        }else {

            // Same per-row calculation as the location listener, but using the saved coordinates
            // and applied at once.
            for (int i=0;i<dataBeen.size();i++){
                double shop_lat =dataBeen.get(i).getLat();
                double shop_lng = dataBeen.get(i).getLng();
                double distance = DistributionUtils.getDistance(new NaviLatLng(shop_lat,shop_lng),
                        new NaviLatLng(JYMathDoubleUtils.str2Double(lat).doubleValue(),JYMathDoubleUtils.str2Double(lng).doubleValue()));
                double length = DoubleUtil.changeDouble1(distance);
                dataBeen.get(i).setLength(length);
                if(!"".equals(shopDeliveryPriceTypeStr)&&null!=shopDeliveryPriceTypeStr){
                    if(shopDeliveryPriceTypeStr.equals("3")){
                        //运费
                        Double price = 0.0;
                        // Same price rule as in the listener: Math.ceil charges any part of a unit
                        // beyond withinDistance as a full unit.
                        if(length>dataBeen.get(i).getWithinDistance()){
                            Double nol_Km = JYMathDoubleUtils.sub(length,dataBeen.get(i).getWithinDistance());
                            double nol_km_up = Math.ceil(nol_Km);
                            price = JYMathDoubleUtils.add(dataBeen.get(i).getFixedCost(), JYMathDoubleUtils.mul(nol_km_up, dataBeen.get(i).getOneKmCost()));
                        }else {
                            price = dataBeen.get(i).getFixedCost();
                        }
                        dataBeen.get(i).setDistancePrice(price);
                    }
                }
            }
            homeShopListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if juli ran without saved coordinates.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void initData() {

        // Adds the five fixed suggestions; the switch index fixes their order in the grid.
        for (int i = 0; i < 5; i++) {
            HomeSearchBean homeSearchBean = new HomeSearchBean();
            switch (i) {
                case 0:
                    homeSearchBean.setName("黄焖鸡");
                    break;
                case 1:
                    homeSearchBean.setName("麻辣烫");
                    break;
                case 2:
                    homeSearchBean.setName("肯德基");
                    break;
                case 3:
                    homeSearchBean.setName("蛋糕");
                    break;
                case 4:
                    homeSearchBean.setName("面包");
                    break;
            }
            searchBean.add(homeSearchBean);
        }
        adapter = new SearchGridViewAdapter(this, searchBean);
        gridView.setAdapter(adapter);
    }

    /**
     * Search-button hook; protected so subclasses can change what a search runs.
     */
    protected void getGameList() {
        getShopList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Chooses the action by the label onTextChanged last set; only these two literal
                // labels do anything, and other text is ignored.
                switch (tv_search.getText().toString()) {
                    case "取消":
                        onBackPressed();
                        break;
                    case "搜索":
                        getGameList();
                        break;
                }
                break;
        }
    }
}
