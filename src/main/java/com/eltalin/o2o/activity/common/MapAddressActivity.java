/*
 * Lists up to 20 map places of a city and hands back the tapped one. initData reads the extras
 * "lat", "lng" and "cityName", and starts an asynchronous place search; if a point is given, the
 * search is limited to a circle around it. Each result becomes a SiteBean in the list the adapter
 * shows. A tap either sets the activity result or posts an event, then closes the screen.
 */
package com.eltalin.o2o.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.utils.JYMathDoubleUtils;
import com.eltalin.baidushenghuo.adapter.SelectAddressPopAdapter;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.bean.SiteBean;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The map picker: the places around a point of a city. A tapped place goes back as the result (extra
 * EXTRA_SITE, the SiteBean as JSON) when the screen was started for one, else by CommonEvent 14.
 */
public class MapAddressActivity extends BaseActivity {

    public static final String EXTRA_SITE = "site";

    private ListView listview;
    /**
     * Shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<SiteBean> siteBeanList = new ArrayList<>();
    private SelectAddressPopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_address);
        initView();
        initData();
    }

    @Override
    public void initView() {
        listview = (ListView) findViewById(R.id.listview);
        ((TextView) findViewById(R.id.tv_main_title)).setText(com.eltalin.common.R.string.Please_choose_your_location);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        adapter = new SelectAddressPopAdapter(this, siteBeanList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SiteBean siteBean = siteBeanList.get(position);
                // getCallingActivity is non-null only when the screen was started with
                // startActivityForResult; that decides between the result and the event.
                if (getCallingActivity() != null) {
                    // The SiteBean travels as a JSON string under EXTRA_SITE, so the receiver
                    // parses it back with Gson.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_SITE, new Gson().toJson(siteBean)));
                } else {
                    EventBus.getDefault().post(new CommonEvent(14, siteBean));
                }
                finish();
            }
        });
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        // An empty keyword and an empty type, limited to the given city.
        PoiSearch.Query query = new PoiSearch.Query("", "", getIntent().getStringExtra("cityName"));
        // Only page 1 of 20 places is fetched; no further pages are requested.
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Any code other than 1000, or a missing result, returns without touching the
                // list.
                if (rCode != 1000 || poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                // Cleared first, so each search replaces the rows instead of adding to them.
                siteBeanList.clear();
                for (PoiItem item : poiResult.getPois()) {
                    SiteBean siteBean = new SiteBean();
                    siteBean.setName(item.getTitle());
                    // City and district are joined with no separator, e.g. "Hangzhou" + "Xihu"
                    // gives "HangzhouXihu".
                    siteBean.setAdress(item.getCityName() + item.getAdName());
                    siteBean.setProvince(item.getProvinceName());
                    siteBean.setCity(item.getCityName());
                    siteBean.setCounty(item.getAdName());
                    siteBean.setLat(item.getLatLonPoint().getLatitude());
                    siteBean.setLng(item.getLatLonPoint().getLongitude());
                    siteBeanList.add(siteBean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // Without a point the search covers the whole city.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !"null".equals(lat)) {
            // Both text values are turned into doubles by JYMathDoubleUtils.str2Double.
            LatLonPoint point = new LatLonPoint(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));
            // The search is limited to a circle of 5000 metres around the point, with results
            // sorted by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));
        }
        // The search is asynchronous; results arrive later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }
}
