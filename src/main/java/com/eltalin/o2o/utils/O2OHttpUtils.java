/*
 * An xUtils HttpUtils built with a timeout in milliseconds; it adds nothing else.
 */
package com.eltalin.o2o.utils;

import com.lidroid.xutils.HttpUtils;

/**
 * The app's HTTP client (one shared instance: MyApplication.getHttpUtilsInstance()).
 */
public class O2OHttpUtils extends HttpUtils {

    public O2OHttpUtils(int timeoutMs) {
        super(timeoutMs);
    }
}
