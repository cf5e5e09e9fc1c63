package com.eltalin.o2o.activity.order;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.LogUtils;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.LoginBean;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.common.R;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.VipRedPackInfoBean;
import com.eltalin.o2o.factory.DialogFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Calendar;

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {



    private PercentRelativeLayout prlVip;
    private String passportLastName;
    private String passportFirstName;

    //会员信息
    private LoginBean userInfobean;
    //vip红包
    private RedEnvelopesBean vipRedBean;
    //vip信息
    private VipRedPackInfoBean.InfoBean vipInfo;

    /**
     * Fetches VIP pack info, fills the VIP texts, and builds vipRedBean with one unused entry per
     * pack count.
     */
    private void initVipInfo() {
        ApiMineActions.getVipInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("Vip信息", responseInfo.result);
                try {
                    VipRedPackInfoBean bean = new Gson().fromJson(responseInfo.result, VipRedPackInfoBean.class);
                    // Status is Integer; the null check must come first, because subtracting 1
                    // unboxes it. The condition holds only when status equals 1.
                    if (bean != null && bean.getStatus() != null && bean.getStatus() - 1 == 0
                            && bean.getInfo() != null) {
                        vipInfo = bean.getInfo();
                        if (vipInfo.getTotalCounts() != null && vipInfo.getPrice() != null) {
                            // The total is count times unit price: 5 at 3.0 each shows as 15.0
                            // formatted by getDoublePointNum.
                            double redTotal = vipInfo.getTotalCounts() * vipInfo.getPrice();
                            String s = NumberFormatUtil.getDoublePointNum(redTotal, false);
                            Double vipPrice = vipInfo.getVipOpenPrice();
                            String s1 = NumberFormatUtil.getDoublePointNum(vipPrice, false);
                            tvVipredtotalprice.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.OpenVip_Use_Red_Pack) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + s + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Promo_Code));
                            tvVipredcount.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + DoubleUtil.removeZero(vipInfo.getPrice()) + " X " + vipInfo.getTotalCounts() + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Zhang));
                            tvVipprice.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + s1);
                            tvVipbottomtrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.This_Order_Can_Use) + " | " + vipInfo.getCanUseDays() + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.CanUse_Day) + " | " + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Any_Business));
                            String menkan = DoubleUtil.removeZero(vipInfo.getPriceRang());
                            // An empty threshold after removeZero switches the text to the
                            // no-threshold message.
                            if (ValidateUtil.isNotNull(menkan)) {
                                tvMenkan.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Satisfy) + menkan + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Available));
                            } else {
                                tvMenkan.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.No_threshold));
                            }
                            // This builds one placeholder entry per count. With a count of zero no
                            // list is built, and vipRedBean keeps whatever it held before.
                            if (vipInfo.getTotalCounts() != null && vipInfo.getTotalCounts() > 0) {
                                Calendar calendar = Calendar.getInstance();
                                // The end time is computed once, 30 days from now, and shared by
                                // every generated entry.
                                calendar.add(Calendar.DAY_OF_MONTH, 30);
                                long after30days = calendar.getTimeInMillis();
                                vipRedBean = new RedEnvelopesBean();
                                ArrayList<RedEnvelopesBean.DataBean> vipBeanList = new ArrayList<>();
                                for (int i = 1; i <= vipInfo.getTotalCounts(); i++) {
                                    RedEnvelopesBean.DataBean dataBean = new RedEnvelopesBean.DataBean();
                                    // Placeholder ids run negative so every entry in the list gets
                                    // a distinct id; a count of 3 gives ids -1, -2 and -3.
                                    dataBean.setId((long) (i * -1));
                                    dataBean.setChoosed(false);
                                    dataBean.setPriceRang(vipInfo.getPriceRang());
                                    dataBean.setPrice(vipInfo.getPrice());
                                    dataBean.setShopId((long) 0);
                                    dataBean.setIsUsed(0);
                                    dataBean.setEndTime(after30days);
                                    dataBean.setPacketType(2);
                                    dataBean.setShopUsername("");
                                    vipBeanList.add(dataBean);
                                }
                                vipRedBean.setData(vipBeanList);
                            }

                        }
                    }
                } catch (Exception e) {
                    LogUtils.eTag("Vip信息", "异常：" + e.getMessage());
                }
            }

            // Failure is ignored, so the VIP views keep their layout text.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 获取会员信息
     */
    private void getUserInfo() {
        ApiMineActions.getUserInfoGet(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("个人基本信息", responseInfo.result);
                Gson gson = new Gson();
                userInfobean = gson.fromJson(responseInfo.result, LoginBean.class);
                if (userInfobean.getStatus() != null && userInfobean.getStatus() - 1 == 0 && userInfobean.getInfo() != null) {
                    // Visibility of the VIP block is changed only when hasVip() is true; otherwise
                    // the layout default stays.
                    if (sysCommon.hasVip()) {
                        Long vipExpireMills = userInfobean.getInfo().getVipExpireTime();
                        // The VIP block is hidden only for an expiry time later than now. A null
                        // or past expiry shows it.
                        if (vipExpireMills != null && vipExpireMills > System.currentTimeMillis()) {
                            prlVip.setVisibility(View.GONE);
                        } else {
                            prlVip.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each passport field is overwritten only when the response value is
                    // non-empty, so an empty value keeps the earlier one.
                    if (ValidateUtil.isNotNull(userInfobean.getInfo().getPassportLastName())) {
                        passportLastName = userInfobean.getInfo().getPassportLastName();
                    }
                    if (ValidateUtil.isNotNull(userInfobean.getInfo().getPassportFirstName())) {
                        passportFirstName = userInfobean.getInfo().getPassportFirstName();
                    }
                    tvTuishuiinfo.setText(passportLastName + passportFirstName);
                    if (ValidateUtil.isNotNull(userInfobean.getInfo().getPassportNo())) {
                        huzhaoNum = userInfobean.getInfo().getPassportNo();
                    }
                    if (ValidateUtil.isNotNull(userInfobean.getInfo().getPassportCountry())) {
                        huzhaoCountry = userInfobean.getInfo().getPassportCountry();
                    }
                }
            }

            // Failure is ignored, so passport fields and the VIP block stay as they were.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    private TextView tvVipredtotalprice, tvVipredcount, tvVipprice, tvVipbottomtrip;
    private TextView tvMenkan;//满条件文本
    private TextView tvTuishuiinfo;//退税信息
    private String huzhaoNum;//护照号码
    private String huzhaoCountry;//护照国籍


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This static selection is cleared here so a later instance does not start with this
        // screen's delivery time.
        DialogFactory.selectDeliveryTimeBean = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected boolean isHaveTitle() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return com.eltalin.youxiangdj.R.layout.meituan_activity_submitorder;
    }


    /**
     * Keys for the intent extras this screen reads.
     */
    public class Extra {
        public final static String SHOPLAT = "shoplat";
        public final static String HASCANJU = "hasCanJu";
        public final static String CANJUPRICE = "canJuPrice";
        public final static String LIST = "list";
        public final static String HASORDER = "hasOrder";
        public final static String WITHINDISTANCE = "withinDistance";
        public final static String SHOPNAME = "shopName";
        public final static String SHOPLNG = "shoplng";
        public final static String SHOPID = "shopId";
        public final static String ISZY = "isZY";
        public final static String ISFREE_GOODS = "isFreeGoods";
        public final static String ISPEISONG = "isPeiSong";
        public final static String ISMORESHOP = "isMoreShop";
        public final static String YUNFEI = "yunfei";
        public final static String FREEYUNFEI = "freeYunFei";
        public final static String FREEYUNFEIMONEY = "freeYunFeiMoney";
        public final static String ONEKMCOST = "oneKmCost";
        public final static String FIXEDCOST = "fixedCost";
        public final static String SQUAREID = "squareId";
        public final static String ISDAODIAN = "isDaoDian";
        public final static String AGENTID = "agentId";
    }
}
