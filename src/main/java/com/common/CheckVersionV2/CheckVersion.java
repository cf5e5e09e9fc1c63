/*
 * Fetches the latest version record through ApiHomeActions and parses it with Gson into
 * VersionBean. It reports the outcome of the check to a VersionCallBackInterface before deciding
 * whether to show the update dialog. getNewVersion is the entry point, and offer runs only when
 * the server's versionCode is greater than this build's BuildConfig.VERSION_CODE. The dialog then
 * reports the user's choice through doSure or doCancel. The stored Context both builds the dialog
 * and starts the view intent, so it must be able to host a dialog.
 */
package com.common.CheckVersionV2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eltalin.baidushenghuo.BuildConfig;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Asks the server for the newest app version. If it is newer than this build, offers the update
 * in a dialog; "update" opens its download address.
 */
public class CheckVersion {

    /**
     * Used after the request returns, both for the dialog and for the download intent.
     */
    private final Context context;

    public CheckVersion(Context context) {
        this.context = context;
    }

    public void getNewVersion(final VersionCallBackInterface callBack) {
        ApiHomeActions.getNewVersion(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                VersionBean bean = new Gson().fromJson(responseInfo.result, VersionBean.class);
                // A reply with no body, a status other than 1, or no info object counts as a
                // failed check, and no dialog can follow.
                if (bean == null || bean.status == null || bean.status != 1 || bean.info == null) {
                    callBack.onFail();
                    return;
                }
                // Fires for every valid reply, even when no update is offered, so callers cannot
                // tell from it alone whether a dialog will appear.
                callBack.onSuccess();
                // Example: server code 12 against build code 11 shows the dialog; 11 or lower
                // shows nothing.
                if (bean.info.versionCode > BuildConfig.VERSION_CODE) {
                    offer(bean.info, callBack);
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                callBack.onFail();
            }
        });
    }

    private void offer(final VersionBean.InfoBean info, final VersionCallBackInterface callBack) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.core_new_version, info.versionName))
                .setMessage(info.note)
                .setPositiveButton(R.string.core_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands downloadUrl to whatever app handles ACTION_VIEW for it, then tells
                        // the caller that the user accepted.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)));
                        callBack.doSure();
                    }
                })
                .setNegativeButton(R.string.core_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.doCancel();
                    }
                })
                .show();
    }

    /** {status, info:{versionCode, versionName, downloadUrl, note}} */
    static class VersionBean {
        Integer status;
        InfoBean info;

        static class InfoBean {
            int versionCode;
            String versionName;
            String downloadUrl;
            String note;
        }
    }
}
