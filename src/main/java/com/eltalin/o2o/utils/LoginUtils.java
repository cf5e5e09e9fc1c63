/*
 * Answers whether the user is logged in and opens the login screen; both methods are static and
 * keep no state.
 */
package com.eltalin.o2o.utils;

import android.content.Context;
import android.content.Intent;

import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.o2o.activity.mine.LoginActivityV2;

/**
 * The user's login state: logged in while a token is stored (the "access_token" that BaseRequestParams sends).
 */
public class LoginUtils {

    public static boolean isLogin() {
        // Only whether a token is stored counts; the token isn't checked with the server here.
        return ValidateUtil.isNotNull(SharePreferenceMethodUtils.getAccessToken());
    }

    public static void gotoLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivityV2.class));
    }
}
