/*
 * Hosts the app's five main tabs: a ViewPager holding the home, cart, order, message and mine
 * fragments, switched by a RadioGroup. onCreate runs setup in a fixed order: views, then fragments
 * and settings, then remote setting fetches, the start-up ad fetch, tab listeners, push alias and
 * tag registration for a stored user, and a version check. The start-up ad flow clears the stored
 * ad, requests a new one and saves only the first entry through SysDBUtils. The back key sends the
 * user to the home screen and leaves this activity in place.
 */
package com.eltalin.baidushenghuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.common.CheckVersionV2.CheckVersion;
import com.common.CheckVersionV2.VersionCallBackInterface;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.base.BaseFragmentActivity;
import com.eltalin.baidushenghuo.bean.AdvertisementBean;
import com.eltalin.baidushenghuo.bean.AdvertisementTabelBean;
import com.eltalin.baidushenghuo.fragment.HomeFragment;
import com.eltalin.baidushenghuo.fragment.MainFragmentAdapter;
import com.eltalin.baidushenghuo.fragment.MessageFragment;
import com.eltalin.baidushenghuo.fragment.MineFragment;
import com.eltalin.baidushenghuo.fragment.OrderFragment;
import com.eltalin.baidushenghuo.fragment.ShopCarFragment;
import com.eltalin.baidushenghuo.utils.NopreloadAndNoScrollViewPager;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.common.SysSettingUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseFragmentActivity{
    private RadioGroup radioGroup;
    private SharePreferenceUtils sharePreferenceUtils;
    private NopreloadAndNoScrollViewPager vp_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // initView must run before initData and initListener, because both use radioGroup and
        // vp_content, which it looks up.
        initView();
        initData();
        SysSettingUtils.getSettingMobile(this);
        SysSettingUtils.getSysApiVersion(this);
        getStartAdImage();
        initListener();
        try{
            // Registration happens only when a user name is stored: the name becomes the JPush
            // alias and the user type, as a string, the single tag, e.g. type 2 gives tags {"2"};
            // any exception is swallowed so onCreate carries on.
            if (!TextUtils.isEmpty(SharePreferenceMethodUtils.getShareUserName())){
                Set<String> tags = new HashSet<String>();
                tags.add(""+SharePreferenceMethodUtils.getShareUserType());
                JPushInterface.setAliasAndTags(getApplicationContext(), SharePreferenceMethodUtils.getShareUserName(), tags, mAliasCallback);
            }
        }catch(Exception e){

        }
        CheckVersion checkVersion = new CheckVersion(this);
        // Every callback is empty, so the check's outcome has no effect on this activity.
        checkVersion.getNewVersion(new VersionCallBackInterface() {
            @Override
            public void doCancel() {

            }

            @Override
            public void doSure() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }
        });
    }
    /**
     * Only logs the registration result: code 0 is success, 6002 a timeout, any other code is
     * printed in the message; nothing is retried here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    System.out.println("Set tag and alias success");
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            System.out.println("极光error ："+logs);
        }

    };
    @Override
    public void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        vp_content= (NopreloadAndNoScrollViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        SysSettingUtils.getSetting(this);
        // Either extra may be null if the launcher did not supply it; HomeFragment receives the
        // values as they are.
        String city = getIntent().getStringExtra("city");
        String address = getIntent().getStringExtra("address");
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("city",city);
        bundle.putSerializable("address",address);
        homeFragment.setArguments(bundle);
        // List order fixes the page indexes 0 to 4 that the radio switch in initListener relies
        // on, so reordering here means updating that switch too.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(new ShopCarFragment());
        fragmentList.add(new OrderFragment());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new MineFragment());
        vp_content.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(),fragmentList));
        vp_content.setCurrentItem(0);
        // A limit of 5 covers all four pages besides the current one, so switching tabs never
        // destroys and rebuilds a fragment.
        vp_content.setOffscreenPageLimit(5);
    }

    private void initListener() {
        // Checking home before attaching the listener keeps this first check from firing it; page
        // 0 is already current from initData.
        radioGroup.check(R.id.rb_home);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_home:
                        vp_content.setCurrentItem(0);
                        break;
                    case R.id.rb_shop_car:
                        vp_content.setCurrentItem(1);
                        break;
                    case R.id.rb_order:
                        // Event code 23 is posted every time the order tab is picked, before the
                        // pager moves to it.
                        EventBus.getDefault().post(new CommonEvent(23));
                        vp_content.setCurrentItem(2);
                        break;
                    case R.id.rb_message:
                        vp_content.setCurrentItem(3);
                        break;
                    case R.id.rb_mine:
                        vp_content.setCurrentItem(4);
                        break;
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after launching the home screen consumes the key, so the activity is not
        // finished; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    private void getStartAdImage(){
        // The stored ad is cleared first, so after a failed request, an error status or empty data
        // no old ad remains.
        SysDBUtils.getInstance().cleartAdvertisementBeanList();
        ApiHomeActions.getAdvertisement("100", "", "济南", "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(responseInfo != null && responseInfo.result != null){
                    AdvertisementBean advertisementBean = new Gson().fromJson(responseInfo.result,AdvertisementBean.class);
                    if(advertisementBean == null){
                        return;
                    }
                    // Status 1 is the success case; any other status shows the server's error text
                    // as a toast.
                    if(1 == advertisementBean.getStatus()){
                        if(ValidateUtil.isAbsList(advertisementBean.getData())){
                            // Only the first ad is copied into a table bean and saved; a null
                            // first entry means nothing is saved.
                            if(advertisementBean.getData().get(0) == null){
                                return;
                            }
                            AdvertisementTabelBean advertisementTabelBean = new AdvertisementTabelBean();
                            advertisementTabelBean.setImageUrl(advertisementBean.getData().get(0).getImageUrl());
                            advertisementTabelBean.setDescs(advertisementBean.getData().get(0).getDescs());
                            advertisementTabelBean.setType(advertisementBean.getData().get(0).getType());
                            advertisementTabelBean.setIsLink(advertisementBean.getData().get(0).getIsLink());
                            advertisementTabelBean.setLink(advertisementBean.getData().get(0).getLink());
                            advertisementTabelBean.setLinkType(advertisementBean.getData().get(0).getLinkType());
                            SysDBUtils.getInstance().saveAdvertisementBean(advertisementTabelBean);
                        }
                    }else{
                        ToastUtil.showToast(MainActivity.this, advertisementBean.getError());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(MainActivity.this,"网络连接失败，请稍后再试！");
            }
        });
    }
}
