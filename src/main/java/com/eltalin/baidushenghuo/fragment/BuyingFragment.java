/*
 * Hosts a bundled local HTML page in a WebView, with the stored user name in the query string, and
 * lets the page open the native address picker. When the page calls openNewNativePage with type
 * "1", the json argument is kept in addr and the picker starts. The picked address returns as an
 * EventBus event with key 36. It is turned into JSON by Gson and pushed into the page through a
 * script function chosen by addr. EventBus registration happens when the view is first built, and
 * the fragment unregisters in onDestroy.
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

public class BuyingFragment extends Fragment {
    WebView wbView;
    private View view;
    private SharePreferenceUtils sharePreferenceUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated view across onCreateView calls, detaching it from its old parent
        // first because a view can have only one parent. This also means the WebView setup and the
        // event registration run only once.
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
        // Inflated with no parent, so no container layout params are applied.
        view = inflater.inflate(R.layout.fragment_web_view, null);
        // wbView must be filled by this call before initWebView reads its settings.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = wbView.getSettings();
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
        // These calls override the zoom settings set above, so zoom ends up disabled.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        wbView.setWebViewClient(new MWebViewClient(getContext()));
        // Exposes the annotated methods of JYJSInterface to the page under the name JYJSInterface.
        wbView.addJavascriptInterface(new JYJSInterface(), "JYJSInterface");
        String url = "file:///android_asset/o2o_paotui_h5/paotui.html?app=youjia"
                        + "&username=" + SharePreferenceMethodUtils.getShareUserName();

        wbView.loadUrl(url);
    }

    public void onEventMainThread(CommonEvent commonEvent) {
        // Ignores events until the page has asked for an address. Only "fromAddr" or "toAddr" in
        // addr sends anything; any other value does nothing.
        if (commonEvent.getKey() == 36 && addr != null) {
            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) commonEvent.getObj();
            String s = new Gson().toJson(dataBean);
            switch (addr) {
                case "fromAddr":
                    // The JSON text is placed inside single quotes in the script call.
                    wbView.loadUrl("javascript:modifyFromAddr('" + s + "');");
                    break;
                case "toAddr":
                    wbView.loadUrl("javascript:modifyToAddr('" + s + "');");
                    break;
            }
        }
    }

    /**
     * Set from the page's json argument and read when the address event arrives; it stays set
     * afterwards, so later key 36 events also reach the page.
     */
    private String addr;
    public class JYJSInterface {
        @JavascriptInterface
        public void sayHello(String msg) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }

        /**
         * index is not used, and any type other than "1" is ignored.
         */
        @JavascriptInterface
        public void openNewNativePage(String type, String index, String json) {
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
