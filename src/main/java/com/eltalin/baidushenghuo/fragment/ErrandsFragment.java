/*
 * Hosts the bundled local errand page in a WebView, with the stored user name in the query string,
 * and lets the page open the native address picker. When the page calls openNewNativePage with
 * type "1", its json argument is saved in addr and the picker starts. The chosen address returns
 * as an EventBus event with key 36. Gson turns it into JSON, and it is sent to the page through
 * modifyFromAddr or modifyToAddr depending on addr. Registration with EventBus happens on first
 * view creation and is undone in onDestroy.
 */
package com.eltalin.baidushenghuo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.impl.MWebViewClient;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;

import de.greenrobot.event.EventBus;

public class ErrandsFragment extends Fragment {
    /**
     * Filled by the ButterKnife.bind call in initView from the wb_view id.
     */
    @BindView(R.id.wb_view)
    WebView webView;
    private View view;
    private SharePreferenceUtils sharePreferenceUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only once. On later calls the cached view is removed from its previous
        // parent, since a view cannot be attached to two parents; page state and event
        // registration survive.
        if (view == null) {
            initView(inflater);
        }else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }
    private void initView(LayoutInflater inflater) {
        // Inflated without a parent, so no container layout params are applied.
        view = inflater.inflate(R.layout.fragment_web_view, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        webSettings.setUseWideViewPort(true); // 适配网页分辨率宽
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Enable Javascript
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setGeolocationEnabled(true);//启用地理定位
        // These calls override the zoom settings set above, so the final state has zoom disabled.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebViewClient(new MWebViewClient(getContext()));
        // The page reaches sayHello and openNewNativePage through the name JYJSInterface.
        webView.addJavascriptInterface(new JYJSInterface(), "JYJSInterface");
        String url = "file:///android_asset/o2o_paotui_h5/daigou.html?app=youjia"
                + "&username=" + SharePreferenceMethodUtils.getShareUserName();

        webView.loadUrl(url);
    }

    public void onEventMainThread(CommonEvent commonEvent) {
        // Does nothing until the page has stored an addr. Only the exact strings "fromAddr" and
        // "toAddr" lead to a script call.
        if (commonEvent.getKey() == 36 && addr != null) {
            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) commonEvent.getObj();
            String s = new Gson().toJson(dataBean);
            switch (addr) {
                case "fromAddr":
                    // The address JSON is wrapped in single quotes as the script's argument.
                    webView.loadUrl("javascript:modifyFromAddr('" + s + "');");
                    break;
                case "toAddr":
                    webView.loadUrl("javascript:modifyToAddr('" + s + "');");
                    break;
            }
        }
    }

    /**
     * Holds the page's last json argument; it is never cleared, so every later key 36 event is
     * also forwarded.
     */
    private String addr;
    public class JYJSInterface {
        @JavascriptInterface
        public void sayHello(String msg) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void openNewNativePage(String type, String index, String json) {
            // index is ignored, and types other than "1" fall through without action.
            switch (type) {
                case "1":
                    addr = json;
                    Intent intent = new Intent(getActivity(), AddressListActivityV2.class);
                    intent.putExtra("data", json);
                    intent.putExtra("type", AddressListActivityV2.TYPE_PICK);
                    startActivity(intent);
                    break;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消EventBus注册
    }
}
