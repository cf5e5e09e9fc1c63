package com.eltalin.o2o.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.ShopZhiYouBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.List;

/**
 * Order submission screen. Its delivery mode, pickup mode, tax and fee rows are filled from the
 * shop details loaded in getShopIsPeiSong.
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

    private String shoplat;
    private String shoplng;

    private List<ShopZhiYouBean> shopPostSets;//直邮派送方式

    private String postType;
    private Double shopTaxRate;
    private ShopInfoBean.InfoBean shopInfo;

    private boolean isZY;//是否设置过直邮

    private boolean isOverRange; // 是否超出范围
    private SharePreferenceUtils sharePreferenceUtils;

    private int isPeisong;//是否配送 1是配送,0是不配送,3直邮
    private int isDaoDian;
    private boolean haveTuishui;//是否设置退税
    private String hasDrawbackOrNo;
    private Integer squareid;
    private Integer isWork;

    private String shopName;
    private String deliveryWorkDays;

    private String isPsTimeChoicePeriod;

    private LinearLayout llTuishui, ll_time;
    private LinearLayout llCanju;
    private RelativeLayout egglaActivityShoppcarLayoutRatemoney;
    private TextView tvShopname;
    private TextView tvNowork;
    private View vBgmask;
    private RadioButton rbTangshi;
    private TextView mEgglaActivityShoppcarTvZq;
    private TextView mEgglaActivityShoppcarShopaddress;
    private TextView mEgglaActivityShoppcarTvWl;
    private TextView tvPlatformServiceFee, tv_shop_type;
    private Long shopId;
    private Double platformServiceFee;

    /**
     * Loads the shop details and sets the delivery flags and visible rows from them. The progress
     * dialog shown here is hidden on every path: early return, normal finish, caught exception and
     * network failure.
     */
    private void getShopIsPeiSong() {
        sysCommon.showProgressDialog(this);
        ApiHomeActions.getShopInfo(shopId + "", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    ShopInfoBean bean = null;
                    LogUtils.eTag("商家详情", responseInfo.result);
                    // A parse failure only logs the error and leaves bean null, which the next
                    // check handles.
                    try {
                        bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.eTag("商家信息错误", e.getMessage());
                    }
                    if (bean == null) {
                        // The return skips the hide at the end of onSuccess, so the dialog has to
                        // be closed here.
                        sysCommon.hideProgressDialog();
                        return;
                    }
                    // Any status other than 1 shows the server error. Status 1 with null info
                    // changes nothing on screen.
                    if (1 == bean.getStatus()) {
                        if (null != bean.getInfo()) {
                            //判断当前城市和商品是否支持退税
                            if (ValidateUtil.isNotNull(hasDrawbackOrNo) && hasDrawbackOrNo.equals("1") && bean.getInfo()
                                    .getOpenTaxRefund() != null && 1 - bean.getInfo().getOpenTaxRefund() == 0) {
                                //显示退税
                                haveTuishui = true;
                                // The refund row is shown only when hasDrawbackOrNo is "1" and the
                                // shop's openTaxRefund is exactly 1.
                                llTuishui.setVisibility(View.VISIBLE);
                            } else {
                                llTuishui.setVisibility(View.GONE);
                            }

                            // The fee and its text are updated only when the city agent supplies a
                            // fee. Otherwise the earlier value stays.
                            if (bean.getInfo().getCityAgent() != null && bean.getInfo().getCityAgent().getPlatformServiceFee() != null) {
                                //平台服务费
                                platformServiceFee = bean.getInfo().getCityAgent().getPlatformServiceFee();
                                tvPlatformServiceFee.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + NumberFormatUtil
                                        .getDoublePointNum(platformServiceFee, false));
                            }


                            /**设置到店和上门逻辑**/
                            if (bean.getInfo().getIsDaoDian() == null || 0 == bean.getInfo().getIsDaoDian()) {
                                // A null or 0 isDaoDian means no in-store option. The value 2 also
                                // shows the dine-in button and selects it by default.
                                isDaoDian = 0;
                                vBgmask.setVisibility(View.INVISIBLE);
                                mEgglaActivityShoppcarTvZq.setVisibility(View.INVISIBLE);
                            } else {
                                isDaoDian = bean.getInfo().getIsDaoDian();
                                vBgmask.setVisibility(View.VISIBLE);
                                mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
                                if (2 == isDaoDian) {//显示堂食并默认选中
                                    rbTangshi.setVisibility(View.VISIBLE);
                                    rbTangshi.setChecked(true);
                                } else {
                                    rbTangshi.setVisibility(View.GONE);
                                }
                            }

                            //isWork：营业状态：1营业，0非营业
                            if (bean.getInfo().getIsWork() != null && 1 - bean.getInfo().getIsWork() == 0) {
                                isWork = bean.getInfo().getIsWork();
                                tvNowork.setVisibility(View.GONE);
                            } else {
                                isWork = 0;
                                tvNowork.setVisibility(View.VISIBLE);
                            }


                            /**isPeiSong:是否配送，1配送，0自提**/
                            if (bean.getInfo().getIsPeiSong() != null && 1 - bean.getInfo().getIsPeiSong() == 0) {
                                // Only an isPeiSong of exactly 1 counts as delivery. Null or any
                                // other value means self pickup.
                                isPeisong = 1;
                            } else {
                                isPeisong = 0;
                            }

                            if (bean.getInfo().getCanZhiYou() != null && 1 - bean.getInfo().getCanZhiYou() == 0) {
                                isZY = true;
                                // Direct mail replaces pickup only when the shop does not deliver,
                                // making isPeisong 3 and hiding the time and tableware rows. A
                                // shop that both delivers and mails keeps isPeisong 1, with isZY
                                // true.
                                if (isPeisong == 0) {
                                    isPeisong = 3;
                                    ll_time.setVisibility(View.GONE);
                                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                                    llCanju.setVisibility(View.GONE);
                                }
                            }

                            //设置上面盖子
                            if (isPeisong == 0) {
                                // This must run after the in-store block because it overrides the
                                // mask set there. With pickup only, the mask is hidden even when
                                // isDaoDian is non-zero.
                                mEgglaActivityShoppcarTvWl.setVisibility(View.INVISIBLE);
                                vBgmask.setVisibility(View.INVISIBLE);
                            } else {
                                mEgglaActivityShoppcarTvWl.setVisibility(View.VISIBLE);
                                if (isDaoDian != 0) {
                                    vBgmask.setVisibility(View.VISIBLE);
                                }
                            }

                            //获取商家设置的直邮配送方法
                            shopPostSets = bean.getInfo().getShopPostSets();


                            String shareName = SharePreferenceMethodUtils.getShareName();
                            String shareTelPhone = SharePreferenceMethodUtils.getShareTelPhone();

                            String shareUserDefaultAddress = SharePreferenceMethodUtils.getShareUserDefaultAddress();
                            String shareUserDefaultAddress2 = SharePreferenceMethodUtils.getShareUserDefaultAddress2();
                            String share_user_default_delivery_name = SharePreferenceMethodUtils.getShareUserDefaultDeliveryName();
                            String shareUserDefaultDeliveryPhone = SharePreferenceMethodUtils.getShareUserDefaultDeliveryPhone();


                            // This runs after isPeisong is final, since the address section
                            // depends on the delivery mode.
                            showPeisongZiqu(shareUserDefaultAddress, shareUserDefaultAddress2, share_user_default_delivery_name, shareUserDefaultDeliveryPhone, shareName, shareTelPhone);

                            //本地没有商家经纬度时用接口返回的经纬度，并重新判断配送范围
                            boolean needGetLocation = false;
                            // The server latitude is used only when the local one is empty or
                            // "0.0" and the server value is above 0. Longitude is checked on its
                            // own, and either replacement triggers the range check.
                            if ((!ValidateUtil.isNull(shoplat) && !(shoplat.equals("0.0"))) || bean.getInfo().getLat() == null || !(bean.getInfo().getLat() > 0)) {
                                needGetLocation = false;
                            } else {
                                shoplat = bean.getInfo().getLat() + "";
                                needGetLocation = true;
                            }
                            if ((ValidateUtil.isNull(shoplng) || shoplng.equals("0.0")) && bean.getInfo().getLng() != null && bean.getInfo().getLng() > 0) {
                                shoplng = bean.getInfo().getLng() + "";
                                needGetLocation = true;
                            }

                            if (needGetLocation) {
                                isOverRange(lat, lng);
                            }

                            // A missing preference counts as "cn". Any other language takes the
                            // name from the shop's language data.
                            String sameLanguage = sharePreferenceUtils.getString("sameLanguage", "cn");
                            if (ValidateUtil.isNotNull(sameLanguage) && !sameLanguage.equals("cn")) {
                                shopName = LanguageUtils.getGsonString(bean.getInfo().getShopNameLang(), MeiTuanSubmitOrderActivity.this);
                            } else {
                                shopName = bean.getInfo().getShopName();
                            }

                            // The shop name row appears only with a non-empty name and a non-null,
                            // non-zero squareid.
                            if (ValidateUtil.isNotNull(shopName) && squareid != null && squareid != 0) {
                                tvShopname.setVisibility(View.VISIBLE);
                                tvShopname.setText(shopName);
                            }


                            // 配送时区分商家配送和平台配送，否则为自提
                            if (bean.getInfo().getIsPeiSong() != null && bean.getInfo().getIsPeiSong() == 1) {
                                // postType is set only for delivery shops. With self pickup it
                                // keeps its previous value.
                                if (bean.getInfo().getIsSelfPost() != null && bean.getInfo().getIsSelfPost()
                                        == 1) {
                                    tv_shop_type.setText(getResources().getString(R.string.Merchant_shipping));
                                    postType = getResources().getString(R.string.Merchant_shipping);
                                } else {
                                    tv_shop_type.setText(getResources().getString(R.string.Platform_distribution));
                                    postType = getResources().getString(R.string.Platform_distribution);
                                }
                            } else {
                                tv_shop_type.setText(getResources().getString(R.string.Self_lifting));
                            }

                            // The tax row needs a rate above 0 and a taxCalculationType that is
                            // not empty or "0". Prices are recalculated whenever the rate is above
                            // 0, even if the row stays hidden.
                            shopInfo = bean.getInfo();
                            shopTaxRate = shopInfo.getShopTaxRate();
                            if (shopTaxRate == null || shopTaxRate <= 0) {//商家税率大于0显示  否则不显示
                                egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                            } else {
                                if (ValidateUtil.isNull(taxCalculationType) || taxCalculationType.equals("0")) {
                                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                                } else {
                                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.VISIBLE);
                                }
                                calAndShowPrice();
                            }

                            mEgglaActivityShoppcarShopaddress.setText(bean.getInfo().getAddress());

                            // The shop's own delivery time wins, and the city agent's is the
                            // fallback. When neither is set, no time is parsed.
                            if (ValidateUtil.isNotNull(bean.getInfo().getDeliveryTime())) {
                                paseDeliveryTime(bean.getInfo().getDeliveryTime());
                            } else if (bean.getInfo().getCityAgent() != null && ValidateUtil.isNotNull(bean.getInfo().getCityAgent().getDeliveryTime())) {
                                paseDeliveryTime(bean.getInfo().getCityAgent().getDeliveryTime());
                            }
                            deliveryWorkDays = bean.getInfo().getDeliveryWorkDays();
                            if (ValidateUtil.isNull(deliveryWorkDays)) {
                                // An empty setting means all seven day codes, 0 through 6.
                                deliveryWorkDays = "1,2,3,4,5,6,0";
                            }
                            // Booking times are limited to work days only when the feature is on
                            // and isPsTimeChoicePeriod is "1".
                            if (sysCommon.hasDeliveryWorkDays()) {
                                if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(deliveryWorkDays)) {
                                    setBespokeTimeWithWorkDays(deliveryWorkDays, bean.getInfo().getShowDeliveryDays(), bean.getInfo().getCanDeliveryDays());
                                }
                            }

                            // The distance is set up last, after the coordinates above may have
                            // been replaced.
                            initShopDistance(bean.getInfo());


                        }
                    } else {
                        ToastUtil.showToast(mContext, bean.getError());
                    }

                } catch (Exception e) {
                    // Any exception while filling the views is only logged, so the dialog is still
                    // hidden below.
                    e.printStackTrace();
                    LogUtils.eTag("商家信息错误", e.getMessage());
                }
                sysCommon.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // A network failure leaves every field unchanged and only shows the connection
                // error.
                sysCommon.hideProgressDialog();
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }


}
