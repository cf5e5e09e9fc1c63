/*
 * Builds the common body parameters sent with requests. Each new instance creates an xUtils
 * RequestParams and fills it with the stored access token, the chosen language, the app key string
 * resource and, when the stored installed flag is set, a JSON device description produced by
 * getDevInfoJson().
 */
package com.eltalin.baidushenghuo.api;

import com.google.gson.Gson;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.bean.DevInfoBean;
import com.eltalin.common.utils.NetInfoUtils;
import com.eltalin.common.utils.ROM;
import com.eltalin.common.utils.SystemInfoUtils;
import com.lidroid.xutils.http.RequestParams;

public class BaseRequestParams {
    private RequestParams params;

    /**
     * Returns the same instance on every call, so parameters added by callers go into the object
     * filled by the constructor.
     */
    public RequestParams getParams() {
        return this.params;
    }

    public BaseRequestParams() {
        this.params = new RequestParams();
        SharePreferenceUtils pref = new SharePreferenceUtils(MyApplication.getInstance());
        // If the preferences are missing, the token falls back to an empty string and the language
        // to "cn".
        this.params.addBodyParameter("token", pref.getString("access_token", ""));
        this.params.addBodyParameter("lang", pref.getString("sameLanguage", "cn"));
        this.params.addBodyParameter("sysAppKey", MyApplication.getInstance().getResources().getString(R.string.sysCustomer));
        // devJson is added only when getIsInstalled() is true; otherwise the body carries just the
        // three fields above.
        if (SharePreferenceMethodUtils.getIsInstalled()) {
            this.params.addBodyParameter("devJson", getDevInfoJson());
        }
    }

    private String getDevInfoJson() {
        Gson gson = new Gson();
        // 网络状态值不大于1时记为2，否则记为1
        int netType = NetInfoUtils.getNetworkState(MyApplication.getInstance()) <= 1 ? 2 : 1;
        SystemInfoUtils.getDeviceBrand();
        String systemModel = SystemInfoUtils.getSystemModel();
        String systemVersion = SystemInfoUtils.getSystemVersion();
        String name = ROM.getName();
        String version = ROM.getVersion();
        DevInfoBean devInfo = new DevInfoBean();
        devInfo.setDevType(systemModel);
        devInfo.setDevNet(netType);
        // For example, a system version of "10" is sent as "android10".
        devInfo.setDevVersion("android" + systemVersion);
        devInfo.setDevPageStatus(-1);
        devInfo.setDevExtra("");
        devInfo.setAppType("Android");
        // If the ROM version contains "unknown", only the ROM name is sent. Otherwise name and
        // version are joined without a separator, so name "X" and version "1" give "X1".
        if (version.contains("unknown")) {
            devInfo.setDevOsVersion(name);
        } else {
            devInfo.setDevOsVersion(name + version);
        }
        return gson.toJson(devInfo);
    }
}
