/*
 * Edits one address record. onCreate reads the mode and an optional JSON address. initView sets
 * the title by mode, and initData fills the fields and seeds site from that address. Tapping the
 * place opens the map picker, and its result in onActivityResult replaces site. save checks name,
 * phone and place, then sends either the modify call with the address id or the add call. The
 * screen closes once the server answers status 1, and the list screen reloads on resume.
 */
package com.eltalin.o2o.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.bean.SiteBean;
import com.eltalin.o2o.activity.common.MapAddressActivity;
import com.eltalin.o2o.utils.CitySelectUtils;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Adds a shipping address (extra "type" TYPE_ADD) or modifies one (TYPE_MODIFY, extra "data": the address as
 * JSON). The place comes from the map picker; receiver, phone and door number are typed.
 */
public class AddAndModifyAddressActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_MODIFY = 1;
    public static final int TYPE_ADD = 2;
    private static final int REQUEST_PLACE = 1;

    private EditText etBuyer, etTelephone, etAddress2;
    private TextView tvAddress;
    /**
     * Defaults to TYPE_ADD when the extra is missing; together with bean it decides which server
     * call save makes.
     */
    private int type;
    /**
     * Parsed from the "data" extra and null when none was passed; save then falls back to the add
     * call even for TYPE_MODIFY, since it has no id to send.
     */
    private AddressListBean.DataBean bean;
    /** The picked place; for a modify it starts as the address's own place. */
    private SiteBean site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_modify_address);
        type = getIntent().getIntExtra("type", TYPE_ADD);
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            bean = new Gson().fromJson(data, AddressListBean.DataBean.class);
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        etBuyer = (EditText) findViewById(R.id.et_buyer);
        etTelephone = (EditText) findViewById(R.id.et_telephone);
        etAddress2 = (EditText) findViewById(R.id.et_address2);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ((TextView) findViewById(R.id.tv_main_title)).setText(type == TYPE_MODIFY
                ? R.string.address_modify_title : com.eltalin.common.R.string.Add_address);
        findViewById(R.id.tv_back).setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An add, or a modify opened without data, starts with empty fields and no site, so save
        // asks for a place before anything is sent.
        if (type != TYPE_MODIFY || bean == null) {
            return;
        }
        etBuyer.setText(bean.getBuyer());
        etTelephone.setText(bean.getTelephone());
        etAddress2.setText(bean.getAddress2());
        tvAddress.setText(bean.getAddress());
        // Seeding site from the stored address lets a modify be saved without opening the map
        // again; every field save sends comes from here or from a later pick.
        site = new SiteBean();
        site.setName(bean.getAddress());
        site.setProvince(bean.getProvince());
        site.setCity(bean.getCity());
        site.setCounty(bean.getCounty());
        site.setLat(bean.getLat());
        site.setLng(bean.getLng());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_address:
                // The map opens at the current place if one is set, else at the city and
                // coordinates read from preferences.
                String city = site != null ? site.getCity() : SharePreferenceMethodUtils.getUserSelectCity("");
                String lat = site != null ? site.getLat() + "" : SharePreferenceMethodUtils.getUserSelectedLat();
                String lng = site != null ? site.getLng() + "" : SharePreferenceMethodUtils.getUserSelectedLng();
                CitySelectUtils.gotoMapAddress(this, city, "2", lat, lng, REQUEST_PLACE);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves site and its label unchanged.
        if (requestCode == REQUEST_PLACE && resultCode == RESULT_OK && data != null) {
            site = new Gson().fromJson(data.getStringExtra(MapAddressActivity.EXTRA_SITE), SiteBean.class);
            tvAddress.setText(site.getName());
        }
    }

    private void save() {
        String buyer = etBuyer.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(buyer)) {
            ToastUtil.showToast(mContext, R.string.address_input_name);
            return;
        }
        // Whole-string match of an optional plus and then 6 to 15 digits: "+123456" passes, while
        // "12345" (too short) or "123 456" (a space) fail.
        if (!telephone.matches("\\+?[0-9]{6,15}")) {
            ToastUtil.showToast(mContext, R.string.address_input_phone);
            return;
        }
        if (site == null) {
            ToastUtil.showToast(mContext, R.string.address_choose_place);
            return;
        }
        // The shared callback calls onOk only on status 1; any other answer shows the server's
        // error and leaves the screen open for another try.
        RequestCallBack<String> callBack = new RegisterActivityV2.Callback(mContext) {
            @Override
            public void onOk() {
                finish();
            }
        };
        // The door number is optional and is sent even when empty.
        String address2 = etAddress2.getText().toString().trim();
        if (type == TYPE_MODIFY && bean != null) {
            ApiMineActions.modifyUserAddress(bean.getId() + "", buyer, telephone, site.getProvince(), site.getCity(),
                    site.getCounty(), site.getName(), address2, site.getLat() + "", site.getLng() + "", callBack);
        } else {
            ApiMineActions.addUserAddress(buyer, telephone, site.getProvince(), site.getCity(),
                    site.getCounty(), site.getName(), address2, site.getLat() + "", site.getLng() + "", callBack);
        }
    }
}
