/*
 * Shows a four-step guide for applying in one of two modes, store opening or rider recruitment,
 * chosen by an int intent extra, and turns the start button into a link to the matching app
 * download. onCreate inflates the layout, binds the views through ButterKnife, and then runs
 * initView and initData in that order, because initData writes to the bound views. The mode read
 * in initData is kept in the type field, so the click handler later picks the download address for
 * the same mode that set the texts.
 */
package com.eltalin.o2o.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.youxiangdj.R;

public class ShopApplyActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_info)
    TextView tvOneInfo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_info)
    TextView tvTwoInfo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_info)
    TextView tvThreeInfo;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_fourinfo)
    TextView tvFourinfo;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_fiveinfo)
    TextView tvFiveinfo;
    @BindView(R.id.btn_start)
    Button btnStart;


    /**
     * Mode read once in initData; only TYPE_POSTMAN is tested, so any other value, including an
     * absent extra, takes the store branch.
     */
    private int type;
    /**
     * Key under which callers put the mode as an int extra.
     */
    public class Extras {
        public  static final  String TYPE="tyep";
    }
    public class Type{
        public static final int TYPE_SHOP=0;//入驻商家
        public static final int TYPE_POSTMAN=1;//骑手招募
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply);
        SystemBarTintManagerV2.setTranslucentStatus(this);
        // Binding must come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Falls back to TYPE_SHOP when the caller sets no extra.
        type = getIntent().getIntExtra(Extras.TYPE, Type.TYPE_SHOP);
        // Each step line is a number prefix plus resource text; the mode branch below appends the
        // app name and the port word to step one and its info line.
        String text1 = "1." + GetTextUtil.getResText(this, R.string.Download);
        String text1_info = GetTextUtil.getResText(this, R.string.Download) + GetTextUtil.getResText(this, R.string.about_name);

        String text2 = "2." + GetTextUtil.getResText(this, R.string.Data_upload);
        String text2_info = GetTextUtil.getResText(this, R.string.Data_upload) + "," + GetTextUtil.getResText(this, R.string.Perfect_information);

        String text3 = "3." + GetTextUtil.getResText(this, R.string.Review);
        String text4 = "4." + GetTextUtil.getResText(this, R.string.Waiting_for_contact);

        String button_info = "";
        // Both branches set the title, extend step one and pick the button label; in rider mode,
        // for example, step one becomes "1." + Download + PostManApp + Port.
        if (type == ShopApplyActivity.Type.TYPE_POSTMAN) {
            tvMainTitle.setText(getResources().getString(R.string.Rider_Recruitment));
            text1 += GetTextUtil.getResText(this, R.string.PostManApp) + GetTextUtil.getResText(this, R.string.Port);
            text1_info += GetTextUtil.getResText(this, R.string.PostManApp) + GetTextUtil.getResText(this, R.string.Port) + "APP,"
                    + GetTextUtil.getResText(this, R.string.carry_out) + GetTextUtil.getResText(this, R.string.Register_an_account);
            button_info = GetTextUtil.getResText(this, R.string.Apply_to_be_postman);
        } else {
            tvMainTitle.setText(getResources().getString(R.string.Merchants_Settled));
            text1 += GetTextUtil.getResText(this, R.string.ShopApp) + GetTextUtil.getResText(this, R.string.Port);
            text1_info += GetTextUtil.getResText(this, R.string.ShopApp) + GetTextUtil.getResText(this, R.string.Port) + "APP,"
                    + GetTextUtil.getResText(this, R.string.carry_out) + GetTextUtil.getResText(this, R.string.Register_an_account);
            button_info = GetTextUtil.getResText(this, R.string.Apply_to_open_store);
        }
        tvOne.setText(text1);
        tvOneInfo.setText(text1_info);

        tvTwo.setText(text2);
        tvTwoInfo.setText(text2_info);

        tvThree.setText(text3);

        // The fourth step's text goes into tvFive; tvThreeInfo, tvFour and the two remaining info
        // views keep whatever text the layout gives them.
        tvFive.setText(text4);

        btnStart.setText(button_info);

    }


    @OnClick({R.id.btn_start, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // For the current mode, reads a stored flag and a stored address; the address is used
            // only when the flag equals "1" and the address is non-empty, otherwise download stays
            // empty.
            case R.id.btn_start:
                String download = "";
                if (type == ShopApplyActivity.Type.TYPE_POSTMAN) {
                    tvMainTitle.setText(getResources().getString(R.string.Rider_Recruitment));
                    String hasdownload = SharePreferenceMethodUtils.getHasAppPostDownloadUrl();
                    String appDownloadUrl = SharePreferenceMethodUtils.getAppPostDownloadUrl();
                    if (ValidateUtil.isNotNull(hasdownload) && hasdownload.equals("1") && ValidateUtil.isNotNull(appDownloadUrl)) {
                        download = appDownloadUrl;
                    }
                } else {
                    tvMainTitle.setText(getResources().getString(R.string.Merchants_Settled));
                    String hasdownload = SharePreferenceMethodUtils.getHasAppShopDownloadUrl();
                    String appDownloadUrl = SharePreferenceMethodUtils.getAppShopDownloadUrl();
                    if (ValidateUtil.isNotNull(hasdownload) && hasdownload.equals("1")&&ValidateUtil.isNotNull(appDownloadUrl)) {
                        download = appDownloadUrl;
                    }
                }

                // With an empty address the tap does nothing; otherwise the Uri goes to whatever
                // app handles ACTION_VIEW for it.
                if (ValidateUtil.isNotNull(download)) {
                    Uri uri = Uri.parse(download);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                break;
        }
    }
}
