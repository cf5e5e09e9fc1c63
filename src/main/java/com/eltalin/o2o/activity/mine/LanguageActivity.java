/*
 * Lets the user pick an app language: initData reads which languages are installed from
 * preferences and reveals the matching entries, and a tap on an entry stores the choice in two
 * places and then restarts the screen that opened this one. The FROM_ACTIVITY extra is read once
 * into currentTag, and restartMainActivity uses it to choose that screen. Views and clicks come
 * from the ButterKnife binding, so ButterKnife.bind must run before initData touches any view.
 */
package com.eltalin.o2o.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.common.utils.ValidateUtil;
import com.eltalin.common.utils.o2u.LocalManageUtil;
import com.eltalin.o2o.activity.MainActivityV2;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.youxiangdj.R;

import java.util.Locale;

public class LanguageActivity extends BaseActivity {

    // Views and click handling are wired by LanguageActivity_ViewBinding
    TextView tvBack;
    TextView tvMainTitle;
    TextView txtChinese;
    TextView txtEnglish;
    TextView txtBo;
    TextView txtDe;
    TextView txtIt;
    TextView txtMs;
    TextView txtJapan;
    TextView txt_cambodian;
    TextView txt_laotian;
    TextView txt_weiwuer;
    private SharePreferenceUtils sharePreferenceUtils;

    /**
     * Intent extra key whose int value is one of the TAG_ACTIVITY_* constants below; initData
     * reads it to decide which screen is restarted after a language change.
     */
    public static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    public static final int TAG_ACTIVITY_MAIN = 1;
    public static final int TAG_ACTIVITY_LOGIN = 2;
    public static final int TAG_ACTIVITY_REGISTER = 3;
    public static final int TAG_ACTIVITY_REGISTER_V2 = 4;
    /**
     * Holds the FROM_ACTIVITY value; it is 0 only until initData runs, and restartMainActivity
     * treats 0 or any unknown value like TAG_ACTIVITY_MAIN.
     */
    private int currentTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Binding fills the view fields and the click handler, so it must come before initData,
        // which dereferences tvMainTitle and tvBack.
        ButterKnife.bind(this);
        SystemBarTintManagerV2.setTranslucentStatus(this);
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra yields TAG_ACTIVITY_MAIN, so the main screen is the default destination.
        currentTag = getIntent().getIntExtra(FROM_ACTIVITY, TAG_ACTIVITY_MAIN);
        tvMainTitle.setText(getResources().getString(R.string.eggla_mine_language));
        tvBack.setVisibility(View.VISIBLE);
        sharePreferenceUtils = new SharePreferenceUtils(mContext);
        // Matching below is by substring on this one string, so several entries can appear at
        // once; for example "en,ja" reveals English and Japanese. When the null check fails, no
        // entry's visibility is changed.
        String mInstalledLanguage = SharePreferenceMethodUtils.getInternationalLanguage();
        if (ValidateUtil.isNotNull(mInstalledLanguage)) {
            if (mInstalledLanguage.contains("en")) {
                txtEnglish.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains("lao")) {
                txt_laotian.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains("km")) {
                txt_cambodian.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains("wwl")) {
                txt_weiwuer.setVisibility(View.VISIBLE);

            }
            // Locale.JAPANESE.getLanguage() is "ja", so this works like the literal checks around
            // it; the Italian and German checks use "it" and "de" the same way.
            if (mInstalledLanguage.contains(Locale.JAPANESE.getLanguage())) {
                txtJapan.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains("ms")) {
                txtMs.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains(Locale.ITALIAN.getLanguage())) {
                txtIt.setVisibility(View.VISIBLE);

            }
            if (mInstalledLanguage.contains(Locale.GERMAN.getLanguage())) {
                txtDe.setVisibility(View.VISIBLE);
            }
            if (mInstalledLanguage.contains("bo")) {
                txtBo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void restartMainActivity() {
        // The flag is written before any navigation, so it is already stored when the next screen
        // starts.
        SharePreferenceMethodUtils.putIsInstalledLanguage(true);
        // TAG_ACTIVITY_MAIN shares the default branch, so 0 or an unrecognised tag also restarts
        // the main screen.
        switch (currentTag) {
            case TAG_ACTIVITY_LOGIN:
                JumpUtil.restartLoginActivityV2(this);
                break;
            case TAG_ACTIVITY_REGISTER:
                JumpUtil.restartRegisterActivity(this);
                break;
            case TAG_ACTIVITY_REGISTER_V2:
                JumpUtil.restartRegisterActivityV2(this);
                break;
            case TAG_ACTIVITY_MAIN:
            default:
                MainActivityV2.reStart(this);
                break;
        }
    }

    public void onViewClicked(View view) {
        // Every language case runs the same three steps in order: store a string code, store an
        // integer choice, then restart. Only the back arrow leaves without saving anything.
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.txt_cambodian:
                SharePreferenceMethodUtils.putSysSameLanguage("km");
                LocalManageUtil.saveSelectLanguage(this, 3);
                restartMainActivity();
                break;
            case R.id.txt_chinese:
                SharePreferenceMethodUtils.putSysSameLanguage("cn");
                LocalManageUtil.saveSelectLanguage(this, 1);
                restartMainActivity();
                break;
            case R.id.txt_laotian:
                SharePreferenceMethodUtils.putSysSameLanguage("lo");
                LocalManageUtil.saveSelectLanguage(this, 4);
                restartMainActivity();
                break;
            case R.id.txt_wiwuer:
                SharePreferenceMethodUtils.putSysSameLanguage("ug");
                LocalManageUtil.saveSelectLanguage(this, 5);
                restartMainActivity();
                break;
            case R.id.txt_japan:
                SharePreferenceMethodUtils.putSysSameLanguage("ja");
                LocalManageUtil.saveSelectLanguage(this, 6);
                restartMainActivity();
                break;
            case R.id.txt_ms:
                SharePreferenceMethodUtils.putSysSameLanguage("ms");
                LocalManageUtil.saveSelectLanguage(this, 7);
                restartMainActivity();
                break;
            case R.id.txt_it:
                SharePreferenceMethodUtils.putSysSameLanguage("it");
                LocalManageUtil.saveSelectLanguage(this, 8);
                restartMainActivity();
                break;
            case R.id.txt_de:
                SharePreferenceMethodUtils.putSysSameLanguage("de");
                LocalManageUtil.saveSelectLanguage(this, 9);
                restartMainActivity();
                break;
            case R.id.txt_bo:
                SharePreferenceMethodUtils.putSysSameLanguage("bo");
                LocalManageUtil.saveSelectLanguage(this, 10);
                restartMainActivity();
                break;
            case R.id.txt_english:
                SharePreferenceMethodUtils.putSysSameLanguage("en");
                LocalManageUtil.saveSelectLanguage(this, 2);
                restartMainActivity();
                break;
        }
    }


}
