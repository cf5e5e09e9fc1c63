/*
 * Collects a passport number, the two name parts and a country for a tax-refund request, and sends
 * them once the user has ticked the agreement box. initView looks up the views, and initData then
 * fills them from a stored hint text and from intent extras, so initView must run first. On the OK
 * tap, submitTuiShui reads the fields, posts them as an EventBus event and sends them to the
 * server, closing the page when the status is 1. The two agreement links open rich text loaded by
 * getRichText.
 */
package com.eltalin.o2o.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.bean.min.RichTextBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.utils.WebViewUtils;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

/**
 * 退税信息录入页面
 */

public class TuishuiActivity extends EgglaBaseActivity implements View.OnClickListener {

    private EditText etHuzhaoNum, etHuzhaoLastName, etHuzhaoFirstName;
    private Spinner spCountry;
    private TextView tvTuishuitrip;
    private Button btnOk;
    /**
     * Country sent with the request: it starts as the first list entry, may be replaced by the
     * intent extra, and changes only on a user's spinner selection.
     */
    private String huzhaoCountry;
    private String[] mItems;//国家集合
    private TextView tv_privacy_agreement;
    private TextView tv_agreement;
    private CheckBox cbAgree;
    // The spinner reports its first item once by itself when laid out; that is no user's choice.
    private boolean countryShown;

    /**
     * Intent keys under which callers can prefill the form with saved passport data.
     */
    public class Extras {

        public static final String PASSPORTNO = "passportNo";
        public static final String PASSPORTLASTNAME = "passportLastName";
        public static final String PASSPORTFIRSTNAME = "passportFirstName";
        public static final String PASSPORTCOUNTRY = "passportCountry";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuishui;
    }

    @Override
    protected boolean isHaveTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取富文本内容
     *
     * @param typeId 富文本类型
     */
    public static void getRichText(final Context mContext, int typeId) {
        // Static, so any screen with a Context can call it. It sends the type id as a string with
        // the customer string resource; on status 1 with data, it opens the first item's content
        // and title in a local web view. Status 1 with an empty list shows a no-agreement toast,
        // and any other status shows nothing.
        ApiMineActions.getRichText(typeId + "", mContext.getResources().getString(R.string.sysCustomer), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RichTextBean bean = new Gson().fromJson(responseInfo.result, RichTextBean.class);
                if (1 == bean.getStatus()) {

                    if (bean.getData() != null && bean.getData().size() > 0) {
                        String richText = bean.getData().get(0).getDetailContent();
                        WebViewUtils.openLocalWebView(mContext, richText, bean.getData().get(0).getTitle(), "", "richText");
                    } else {
                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.No_agreement));
                    }
                }
            }

            // A failed request is told, as the tap shows nothing else.
            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, R.string.Network_connection_error);
            }
        });
    }


    @Override
    public void initView() {
        etHuzhaoNum = (EditText) findViewById(R.id.et_huzhao_num);
        etHuzhaoLastName = (EditText) findViewById(R.id.et_huzhao_lastname);
        etHuzhaoFirstName = (EditText) findViewById(R.id.et_huzhao_firstname);
        spCountry = (Spinner) findViewById(R.id.sp_country);
        tvTuishuitrip = (TextView) findViewById(R.id.tv_tuishuitrip);
        btnOk = (Button) findViewById(R.id.btn_ok);
        tv_privacy_agreement = (TextView) findViewById(R.id.tv_privacy_agreement);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);
        tv_agreement.setOnClickListener(this);
        tv_privacy_agreement.setOnClickListener(this);

    }

    @Override
    public void initData() {
        setCurrentTitle(GetTextUtil.getResText(this, R.string.tuishuiInfo));
        //查看是否有退税提示文案
        String drawbackTripTwo = SharePreferenceMethodUtils.getDrawbackTripTwo();
        if (ValidateUtil.isNotNull(drawbackTripTwo)) {
            tvTuishuitrip.setText(drawbackTripTwo);
            tvTuishuitrip.setVisibility(View.VISIBLE);
        }
        //提交退税请求
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a checkbox that exists and is unchecked blocks the request; it then shows
                // the agree-to-terms toast instead of submitting.
                if(cbAgree!=null&&!cbAgree.isChecked()){
                    ToastUtils.showShort( getResources().getString(R.string.Please_Agree)+getResources().getString(com.eltalin.common.R.string.Service_agreement)+
                            getResources().getString(com.eltalin.common.R.string.and)+ getResources().getString(com.eltalin.common.R.string.Privacy_Policy));
                }else{
                    submitTuiShui();
                }

            }
        });
        //国家选择
        mItems = new String[]{
                GetTextUtil.getResText(this, com.eltalin.common.R.string.China)
        };
        // Default country, used until a selection or the intent extra replaces it.
        huzhaoCountry = mItems[0];
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCountry.setAdapter(adapter);
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes for position 0 without any user choice; skipping it
                // stops it from overwriting a country taken from the intent. Example: the extra
                // sets a saved country, the layout then reports position 0, the flag flips, and
                // huzhaoCountry keeps the saved value.
                if (!countryShown) {
                    countryShown = true;
                    return;
                }
                huzhaoCountry = mItems[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //初始化护照信息
        String passportNo = getIntent().getStringExtra(Extras.PASSPORTNO);
        String passportFirstName = getIntent().getStringExtra(Extras.PASSPORTFIRSTNAME);
        String passportLastName = getIntent().getStringExtra(Extras.PASSPORTLASTNAME);
        String passportCountry = getIntent().getStringExtra(Extras.PASSPORTCOUNTRY);

        if (ValidateUtil.isNotNull(passportNo)) {
            etHuzhaoNum.setText(passportNo);
        }
        if (ValidateUtil.isNotNull(passportFirstName)) {
            etHuzhaoFirstName.setText(passportFirstName);
        }
        if (ValidateUtil.isNotNull(passportLastName)) {
            etHuzhaoLastName.setText(passportLastName);
        }
        // Replaces the country used for submission only; the spinner still shows its own entry.
        if (ValidateUtil.isNotNull(passportCountry)) {
            huzhaoCountry = passportCountry;
        }
    }

    /**
     * 提交退税信息
     */
    private void submitTuiShui() {

        // Values are read as GetTextUtil returns them; nothing here checks them for emptiness.
        final String passportNo = GetTextUtil.getTextViewText(etHuzhaoNum);
        String passportLastName = GetTextUtil.getTextViewText(etHuzhaoLastName);
        String passportFirstName = GetTextUtil.getTextViewText(etHuzhaoFirstName);

        //广播护照信息
        CommonEvent msgCommonEvent = new CommonEvent(146);
        // Posted before the request, so subscribers get the values whether or not the server
        // accepts them: number in value, first name in otherValue, last name in value1, country in
        // value2.
        msgCommonEvent.setValue(passportNo);
        msgCommonEvent.setOtherValue(passportFirstName);
        msgCommonEvent.setValue1(passportLastName);
        msgCommonEvent.setValue2(huzhaoCountry);
        EventBus.getDefault().post(msgCommonEvent);

        // Argument order is number, last name, first name, country, then a fixed "0".
        ApiMineActions.submitTuiShuiInfo(passportNo, passportLastName, passportFirstName, huzhaoCountry, "0", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("测试", responseInfo.result);
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                // The subtraction tests for status 1, which closes the page. Any other status with
                // an error text shows that text; otherwise nothing happens and the form stays
                // open.
                if (bean != null && bean.getStatus() != null && bean.getStatus() - 1 == 0) {
                    finish();
                } else if (bean != null && ValidateUtil.isNotNull(bean.getError())) {
                    ToastUtils.showShort(bean.getError());
                }
            }

            // A failed request is told, and the page stays open for another try.
            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(TuishuiActivity.this, R.string.Network_connection_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The privacy link asks getRichText for type 4 and the service agreement for type 5,
        // passing the inherited mContext.
        switch (v.getId()) {
            case R.id.tv_privacy_agreement:
                getRichText(mContext, 4);
                break;
            case R.id.tv_agreement:
                getRichText(mContext, 5);
                break;
        }
    }
}
