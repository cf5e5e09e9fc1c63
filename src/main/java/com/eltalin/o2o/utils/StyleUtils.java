/*
 * Caches the platform's style list in a static field and matches requests against it by styleType
 * and styleId. load fetches the list through ApiHomeActions and stores it only when the reply
 * parses with status 1 and has data. answer scans the cached list and calls exactly one callback
 * method. Callbacks run inside the HTTP callback when a load is needed; otherwise they run
 * synchronously inside getStyleSetting.
 */
package com.eltalin.o2o.utils;

import android.content.Context;

import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.common.bean.StyleSettingBean;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

/**
 * The platform's page styles, loaded from the server at start-up (initStyleSetting) and kept for
 * the process. getStyleSetting answers from them, loading them first if they aren't there yet.
 */
public class StyleUtils {

    public interface StyleCallback {
        void onSuccess(StyleSettingBean.DataBean data);

        /** isOnFiled: true if the styles couldn't be loaded, false if none is set for that place. */
        void onFiled(boolean isOnFiled);
    }

    /**
     * Null until a load succeeds; after that, only another successful load replaces it.
     */
    private static List<StyleSettingBean.DataBean> styles;

    public static void initStyleSetting(Context context) {
        // There is no callback, so the reply only fills the cache.
        load(null, 0, 0);
    }

    public static void getStyleSetting(int styleType, int styleId, StyleCallback callback) {
        if (styles != null) {
            answer(styleType, styleId, callback);
        } else {
            // While the cache is null, each call starts its own request. A failed load leaves the
            // cache null, so the next call tries again.
            load(callback, styleType, styleId);
        }
    }

    private static void load(final StyleCallback callback, final int styleType, final int styleId) {
        ApiHomeActions.getStyleSetting(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                StyleSettingBean bean = new Gson().fromJson(responseInfo.result, StyleSettingBean.class);
                if (bean != null && bean.getStatus() == 1 && bean.getData() != null) {
                    styles = bean.getData();
                }
                if (callback != null) {
                    // A failed parse or a status other than 1 leaves any earlier cache in place,
                    // so answer may still run on that earlier list.
                    if (styles != null) {
                        answer(styleType, styleId, callback);
                    } else {
                        callback.onFiled(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                if (callback != null) {
                    callback.onFiled(true);
                }
            }
        });
    }

    private static void answer(int styleType, int styleId, StyleCallback callback) {
        for (StyleSettingBean.DataBean data : styles) {
            if (data.getStyleType() == styleType && data.getStyleId() == styleId) {
                callback.onSuccess(data);
                return;
            }
        }
        // Reached only when no entry matches both ids. For example, styleType 2 with styleId 5
        // ends here when the list holds only type 2, id 3.
        callback.onFiled(false);
    }
}
