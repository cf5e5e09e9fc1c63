/*
 * Sets up the app process: it opens a local database, reads manifest meta-data into static fields,
 * applies a stored base-host override, and records foreground and background switches for a
 * logged-in user. Third-party SDKs start one second after onCreate, through init, and only once
 * the stored installed flag is set. initSDKs then runs, in order, Adjust and Baidu statistics
 * through reflection, push, crash reporting, the phone-auth key request and the location client
 * setup. initTXIM is not called from onCreate; other code has to call it after the stored chat
 * flag and app id exist. Static getters expose the instance, a lazily created HTTP helper and the
 * DbUtils.
 */
package com.eltalin.baidushenghuo.appConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiConstants;
import com.eltalin.baidushenghuo.api.ApiMain;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.utils.AppStateTracker;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.base.BaseApplication;
import com.eltalin.common.utils.o2u.LocalManageUtil;
import com.eltalin.o2o.activity.MainActivityV2;
import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.eltalin.o2o.bean.AliAuthKeyBean;
import com.eltalin.o2o.data.OPERATING_DATA;
import com.eltalin.o2o.utils.HttpExceptionUtil;
import com.eltalin.o2o.utils.NotifyCationHelper;
import com.eltalin.o2o.utils.O2OHttpUtils;
import com.eltalin.o2o.utils.OperatingSubmitUtils;
import com.eltalin.o2o.utils.StyleUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyApplication extends BaseApplication implements Serializable {

    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static MyApplication myApplication = null;
    /**
     * Created lazily by getHttpUtilsInstance or by init, both with 10000 (10 * 1000), so whichever
     * runs first builds the same kind of instance and the other reuses it.
     */
    private static O2OHttpUtils httpUtils = null;
    private static SharePreferenceUtils sharePreferenceMethodUtils = null;
    private static String baseHost;
    /**
     * Both defaults hold only until onCreate overwrites them with manifest meta-data.
     */
    public static String APP_CODE = "";
    public static Integer PAOTUI_VERSION = 2;

    /**
     * Stays null if DbUtils.create throws in onCreate.
     */
    private static DbUtils dbUtils;

    public static MyApplication getInstance() {
        return myApplication;
    }



    public static O2OHttpUtils getHttpUtilsInstance() {
        if (httpUtils == null) {
            httpUtils = new O2OHttpUtils(10000);
        }
        return httpUtils;
    }


    public static String getBaseHost() {

        return baseHost;
    }

    private SharePreferenceUtils sharePreferenceUtils;


    /**
     * Null until the location listener receives a fix with error code 0.
     */
    public AMapLocation myAMapLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Replaced by a new helper on each successful initTXIM call.
     */
    private NotifyCationHelper notifyCationHelper;

    /**
     * Read from meta-data in initSDKs; push is not initialised when it is null or empty.
     */
    private String JPUSH_APPKEY;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getInstance already works for code called later in this method.
        myApplication = this;
        submitUtils = new OperatingSubmitUtils();
        // For a package p the path ends in "/o2obdsh/p.db". Only dbFile.getName(), here "p.db", is
        // passed to DbUtils.create below.
        String dbPath = Environment.getExternalStorageDirectory() + "/o2obdsh/" + getApplicationContext().getPackageName() + ".db";

        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            dbFile.mkdirs();
        }
        // A failure is only printed; dbUtils then stays null and getDbUtils returns null.
        try {
            dbUtils = DbUtils.create(this, dbFile.getName());

            dbUtils.configAllowTransaction(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        disableAPIDialog();

        APP_ID = SysMetaDataUtils.getMetaData(getApplicationContext(), "APP_ID");

        APP_CODE = SysMetaDataUtils.getMetaData(getApplicationContext(), "APP_CODE");
        // Replaces the default of 2 with the integer meta-data value.
        PAOTUI_VERSION = SysMetaDataUtils.getMetaDataInt(getApplicationContext(), "PAOTUI_VERSION");


        sharePreferenceUtils = new SharePreferenceUtils(getApplicationContext());
        try {
            // Runs before initChangedUrl and the flag write below, which go through the same
            // class; an exception is printed and start-up continues.
            SharePreferenceMethodUtils.initSharePreferenceUtils(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initChangedUrl();

        // Resets the chat success flag to "0" on every start; only a successful initTXIM sets it
        // to "1".
        SharePreferenceMethodUtils.putTXIMInitSuccess("0");


        // Third-party SDKs are initialised one second after start-up
        Handler handler = new Handler();
        // The Handler is created in onCreate, so init later runs on the main thread's looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.this.init();
            }
        }, 1000);


        // Installed synchronously, so it already covers the one-second delay before SDK start.
        BCCrashHandler.getInstance().init(this);

        LocalManageUtil.setApplicationLanguage(this);

        // Reports the app coming to the foreground ("app_o") or going to the background ("app_q")
        AppStateTracker.track(this, new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                String username = SharePreferenceMethodUtils.getShareUserName();
                if (ValidateUtil.isNull(username)) {
                    return;
                }
                // operatingUtils is overwritten on every state change, jsonInfo only here.
                operatingUtils = new OPERATING_DATA();
                operatingUtils.setOper("app_o");
                operatingUtils.setUser(username);
                // jsonInfo keeps the last foreground record; the background branch uses a local
                // string instead.
                jsonInfo = operatingUtils.jsonInfo();
                submitUtils.submitData(jsonInfo);
            }

            @Override
            public void appTurnIntoBackGround() {
                String username = SharePreferenceMethodUtils.getShareUserName();
                if (ValidateUtil.isNull(username)) {
                    return;
                }
                operatingUtils = new OPERATING_DATA();
                operatingUtils.setOper("app_q");
                operatingUtils.setUser(username);
                String info = operatingUtils.jsonInfo();
                submitUtils.submitData(info);
            }
        });


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        StyleUtils.initStyleSetting(this);

        initFont();
    }

    /**
     * An empty stored value keeps the compiled-in hosts. A stored value is written into
     * ApiConstants.base_host first, so HttpExceptionUtil and both changeBaseHost calls then see
     * the new host.
     */
    private void initChangedUrl() {
        String url = SharePreferenceMethodUtils.getChangedUrl();
        if (ValidateUtil.isNotNull(url)) {
            ApiConstants.base_host = url;
            HttpExceptionUtil.initCurrentPos(ApiConstants.base_host);
            ApiConstants.changeBaseHost();
            ApiMain.changeBaseHost();
        }

    }

    // Replaces the MONOSPACE typeface with the font named in the CURRENT_FONT meta-data
    private void initFont() {
        try {
            // For CURRENT_FONT "x.ttf" the asset "fonts/x.ttf" is loaded; a missing bundle, key or
            // asset throws into the empty catch and the default font stays.
            String metaData = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CURRENT_FONT");
            if (ValidateUtil.isNotNull(metaData)) {
                AssetManager assetManager = getAssets();
                Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/" + metaData);

                Field field = Typeface.class.getDeclaredField("MONOSPACE");
                field.setAccessible(true);
                // Writes the static field with a null receiver, so every later use of
                // Typeface.MONOSPACE in the process gets this font.
                field.set(null, typeface);

            }
        } catch (Exception e) {
        }

    }

    /**
     * Initialises the Adjust SDK through reflection, if it is present.
     */
    private void initAdjust() {
        try {
            // If the class is absent, the exception is caught and only logged, and start-up
            // continues.
            Class<?> aClass = Class.forName("com.eltalin.adjustsdk.AdJustManager");
            Method meth = aClass.getMethod("initSDK", new Class[]{Application.class, String.class});
            meth.invoke(null, new Object[]{this, "YOUR_ADJUST_APP_TOKEN"});
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.eTag("\u52a0\u8f7dAdjustSDK\u9519\u8bef", e.getMessage());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language, because a configuration change can reset the locale.
        LocalManageUtil.onConfigurationChanged(getApplicationContext());
    }

    private void init() {
        if (httpUtils == null) {
            httpUtils = new O2OHttpUtils(10 * 1000);
        }
        // SDKs are only initialised once the app has been installed
        if (SharePreferenceMethodUtils.getIsInstalled()) {
            // Because of the flag check, later app starts run this, while the start that precedes
            // setting the flag does not.
            initSDKs();
        }
    }


    public void initSDKs() {
        // Each reflective init catches its own exception, so a missing module does not stop push,
        // crash reporting or location.
        initAdjust();
        initUniApp();
        initBaidu();
        try {
            this.JPUSH_APPKEY = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            com.blankj.utilcode.util.LogUtils.eTag("\u6781\u5149\u8bbe\u7f6e", e.getMessage());
            System.out.println("---------------\u6781\u5149\u63a8\u9001Key\u4e0d\u5bf9-----------------");
        }
        if (!TextUtils.isEmpty(JPUSH_APPKEY)) {
            // Debug mode is always switched on before init whenever a key is present.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
        }


        try {
            String buglyAppId = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BUGLY_APP_ID");
            // The third argument, false, turns the SDK's debug mode off; a missing BUGLY_APP_ID is
            // passed on as null.
            CrashReport.initCrashReport(getApplicationContext(), buglyAppId, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The key request is asynchronous, so initLocation runs before the auth helper is
        // configured.
        initAliAuth();

        // Configures the client and listener; this method does not itself call startLocation.
        initLocation();
    }

    /**
     * Initialises TUIKit only when the stored flag is exactly "1" and the app id is non-empty. A
     * non-numeric id makes parseInt throw, the exception is printed, and the success flag stays
     * "0". Each successful call registers one more lifecycle callback and notification helper.
     */
    public void initTXIM() {
        String appId = SharePreferenceMethodUtils.getTXIMAppId();
        String hasHXChart = SharePreferenceMethodUtils.getHasHXChart();

        if (ValidateUtil.isNotNull(hasHXChart)) {
            if (hasHXChart.equals("1") && ValidateUtil.isNotNull(appId)) {
                try {
                    // For appId "1400" this yields 1400; the same number goes into TIMSdkConfig
                    // and TUIKit.init.
                    int sdkAppId = Integer.parseInt(appId);
                    TUIKitConfigs configs = TUIKit.getConfigs();
                    configs.setSdkConfig(new TIMSdkConfig(sdkAppId));
                    configs.setCustomFaceConfig(new CustomFaceConfig());
                    configs.setGeneralConfig(new GeneralConfig());
                    TUIKit.init(this, sdkAppId, configs);

                    this.notifyCationHelper = new NotifyCationHelper(this);
                    StatisticActivityLifecycleCallback callback = new StatisticActivityLifecycleCallback(this.notifyCationHelper);
                    // Register is called once per successful initTXIM, so calling it twice leaves
                    // two callbacks and two IM listeners.
                    this.registerActivityLifecycleCallbacks(callback);
                    SharePreferenceMethodUtils.putTXIMInitSuccess("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    private void initUniApp() {


    }

    /**
     * Fetches the SDK key for the phone number authentication service and initialises it.
     */
    private void initAliAuth() {
        ApiMineActions.getAliAuthKey(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AliAuthKeyBean bean = new Gson().fromJson(responseInfo.result, AliAuthKeyBean.class);
                // intValue() - 1 == 0 accepts only status 1; for example status 0 or 2 drops the
                // response without a log entry.
                if (bean != null && bean.getStatus() != null && bean.getStatus().intValue() - 1 == 0) {
                    if (bean.getInfo() != null && ValidateUtil.isNotNull(bean.getInfo().getAndroidSdkKey())) {
                        // The listener only logs token results; nothing else in this class reacts
                        // to them.
                        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(MyApplication.this, new TokenResultListener() {
                            @Override
                            public void onTokenSuccess(String s) {
                                Log.e("init", "onTokenSuccess");
                            }

                            @Override
                            public void onTokenFailed(String s) {
                                Log.e("init", "onTokenFailed: " + s);
                            }
                        });
                        // Authentication is configured only with a non-empty Android SDK key from
                        // the response.
                        mPhoneNumberAuthHelper.setAuthSDKInfo(bean.getInfo().getAndroidSdkKey());
                        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only logged; the request is not retried, and the auth helper stays uninitialised
                // until the next initSDKs run.
                com.blankj.utilcode.util.LogUtils.eTag("\u83b7\u53d6\u79d8\u94a5\u5931\u8d25", s);
            }
        });

    }

    protected void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        // Keeps the first successful fix and stops locating
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        myAMapLocation = aMapLocation;
                        mLocationClient.stopLocation();
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // With repeated mode and a 2000 ms interval, a fix is requested every 2 seconds. Fixes
        // with a non-zero error code leave it running, and the first one with code 0 stops it.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are accepted, so a test provider can supply myAMapLocation.
        mLocationOption.setMockEnable(true);

        mLocationOption.setInterval(2000);
        mLocationOption.setLocationCacheEnable(true);

        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Returns null before onCreate or when database creation failed.
     */
    public static DbUtils getDbUtils() {
        return dbUtils;
    }

    /**
     * Starts Baidu statistics through reflection, if it is present.
     */
    private void initBaidu() {
        try {
            Class<?> aClass = Class.forName("com.baidu.mobstat.StatService");
            // Authorisation, switch-on and start run in this order. If one lookup or call throws,
            // the later steps are skipped and the error is logged.
            Method method1 = aClass.getMethod("setAuthorizedState", new Class[]{android.content.Context.class, boolean.class});
            method1.invoke(null, new Object[]{this, true});

            Method method2 = aClass.getMethod("setOn", new Class[]{android.content.Context.class, int.class});
            method2.invoke(null, new Object[]{this, 1});

            Method method3 = aClass.getMethod("start", new Class[]{android.content.Context.class});
            method3.invoke(null, new Object[]{this});
        } catch (Exception ex) {
            com.blankj.utilcode.util.LogUtils.eTag("\u767e\u5ea6\u7edf\u8ba1\u9519\u8bef", ex.getMessage());
        }


    }

    @Override
    protected void attachBaseContext(Context base) {
        // The system language is saved before the context is replaced with the localised one that
        // becomes the base.
        LocalManageUtil.saveSystemCurrentLanguage(base);
        super.attachBaseContext(LocalManageUtil.setLocal(base));
        // Runs after super.attachBaseContext, once the base context is set, and before onCreate
        // loads classes from secondary dex files.
        MultiDex.install(this);
    }


    // Suppresses the hidden API warning dialog on Android P and above
    private void disableAPIDialog() {
        // Below API level 28 it returns at once.
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each block has its own try, so a failure in the first does not skip the second.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke takes a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its constructor registers the helper and the IM listener. Of the lifecycle methods, only
     * onActivityDestroyed does anything.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        private NotifyCationHelper notifyCationHelper;

        // Notifies about new messages that are not from the currently open chat
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage message : msgs) {
                    if (message != null) {
                        // If CURRENT_CHATUSER is null, equals returns false and the message is
                        // notified.
                        if (!message.getConversation().getPeer().equals(TXChatActicity.CURRENT_CHATUSER)) {
                            StatisticActivityLifecycleCallback.this.notifyCationHelper.sendMsg(message);
                        }
                    }
                }
            }
        };

        public StatisticActivityLifecycleCallback(NotifyCationHelper notifyCationHelper) {
            this.notifyCationHelper = notifyCationHelper;
            this.notifyCationHelper.register();
            // The listener is added on each construction, so one more listener is added per
            // successful initTXIM.
            TUIKit.addIMEventListener(this.mIMEventListener);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only destroying MainActivityV2 unregisters the helper; the callback itself stays
            // registered with the application.
            if (activity instanceof MainActivityV2) {
                this.notifyCationHelper.unRegister();
                com.blankj.utilcode.util.LogUtils.eTag("\u6ce8\u9500", "\u6211\u6ce8\u9500\u4e86");

            }
        }
    }

    /**
     * submitUtils is created in onCreate before AppStateTracker.track, so the callbacks never see
     * it null.
     */
    private String jsonInfo = "";
    private OPERATING_DATA operatingUtils = null;
    private OperatingSubmitUtils submitUtils = null;

}
