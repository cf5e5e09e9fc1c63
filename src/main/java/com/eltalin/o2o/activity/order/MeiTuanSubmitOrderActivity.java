package com.eltalin.o2o.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.route.RouteSearch;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.adapter.PaymentAdapter;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.bean.GoodsInfoBean;
import com.eltalin.baidushenghuo.bean.LoginBean;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.views.MyListView;
import com.eltalin.common.R;
import com.eltalin.common.utils.ActivityUtils;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.adapter.MoreShopPaymentAdapter;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.PsTimeDaysBean;
import com.eltalin.o2o.bean.ShopZhiYouBean;
import com.eltalin.o2o.bean.VipRedPackInfoBean;
import com.eltalin.o2o.widget.MyExpandListView;
import com.eltalin.o2o.widget.TipChoiceView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout screen for an order. It keeps the delivery time current and ties points, VIP red
 * packets, dine-in or takeaway and tax refund to the price through calAndShowPrice().
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {
    private ImageView imgTopselect;
    private LinearLayout llSelectRedpack;
    private TextView tv_shop_type;
    private TextView tv_time;
    private LinearLayout ll_time;
    private TextView egglaActivityShoppcarTvPsratemoney;
    private TextView tv_address;
    private LinearLayout mEgglaActivityShoppcarLayoutAddress;
    private TextView mEgglaActivityShoppcarTvLjmoney;
    private LinearLayout mEgglaActivityShoppcarLayoutPsmoney;
    private RelativeLayout egglaActivityShoppcarLayoutRatemoney;
    private TextView mEgglaActivityShoppcarTvPsmoney;
    private TextView egglaActivityShoppcarTvRatemoney;
    private TextView tvSeemap;
    private TextView tv_total;
    private TextView mEgglaActivityShoppcarTvBuy;
    private TextView tvNowork;
    private TextView mEgglaActivityShoppcarSelecttime;
    private TextView egglaActivityPayTvIntegral;
    private CheckBox cbDaodianxieyi;
    private TextView tvGoodstotal;
    private TextView tvHj;
    private TextView tvHjhasrate;
    private TextView mEgglaActivityShoppcarShopaddress;
    private TextView tv_total_bottom;
    private EditText et_note;
    private LinearLayout egglaActivityPayLlIntegral;
    private Switch egglaActivityPayWtUseintegral;
    private FrameLayout fl_pack_price;
    private TextView tv_pack_price;
    private FrameLayout fl_huodong;
    private TextView tv_discount;
    private TextView tv_nopeisong;
    private FrameLayout fl_huodong_zeng;
    private TextView tv_manzeng;
    private MyListView mylistview;
    private MyExpandListView elGoodslist;
    private TextView tvRedicon;
    private TextView tv_red_envelopes;
    private TextView tvLjicon;
    private TextView tvPsicon;
    private TextView tvRateicon;
    private TextView tvXj;
    private TextView tvXjhasrate;
    private TextView tvDbicon;
    private TextView tvTipmoney;
    private TextView tvPlatformServiceFee;//平台服务费
    private TextView tvMenkan;
    private TextView tvPsmoneyTrip;
    private TextView tvMjicon;
    private TextView tvIntegralrule;
    private TextView tvTimeZiqu;
    private RadioButton rbTangshi;
    private RadioButton rbWaidai;
    private TextView tvUsername;
    private TextView tvUserphone;
    private TextView tvDistance;
    private TextView tvVipprice;
    private TextView tvVipredcount;
    private TextView tvVipbottomtrip;
    private TextView tvVipredtotalprice;
    private TextView tvCanjucount;
    private TextView tvVipChakanxiangqing;
    private PercentRelativeLayout prlVip;
    private LinearLayout llCanju;
    private TipChoiceView tcvTip;
    private LinearLayout llTip;
    private TextView tvShopname;
    private TextView tvZyflag;
    private TextView tvPsuserinfo;
    private Double fixedCost;
    private Double oneKmCost;
    private Double withinDistance;
    private Integer isWork = 1;
    private String deliveryWorkDays = null;
    private Double shopTaxRate;
    private Double tipRate; //小费比例

    private Double platformServiceFee = null;
    private String shopZhiYouMoney;
    private int isPeisong;
    private View vBgmask;
    private OptionsPickerView pvOptionsCanJu;
    private CheckBox cbOpenVip;
    private MoreShopPaymentAdapter moreShopPaymentAdapter;

    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    private ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    private Dialog dialogChoiceMap;
    private double eachOffsetCash;
    private String hasDeliveryTimeByDistance;
    private String hasDrawbackOrNo;
    private String havePlatformServiceFee;
    private String huzhaoCountry;
    private String huzhaoNum;
    private Switch integralSwBtn;
    private String isFirstOrderCutCanUseWithOtherCut;
    private String isPsTimeChoicePeriod;
    private String isTaxRefund;
    private RelativeLayout layoutHead;
    private LinearLayout llPsinfo;
    private LinearLayout llTuishui;
    private LinearLayout llTuishuiinfo;
    private LinearLayout llZiquxieyi;
    private LinearLayout llZqinfo;
    private LinearLayout llZqphone;
    private TextView mEgglaActivityShoppcarTvWl;
    private TextView mEgglaActivityShoppcarTvZq;
    private AMapLocationClient mLocationClient;
    private RouteSearch mRouteSearch;
    private String orderNo;
    private String orderNote;
    private String originalYunFei;
    private PaymentAdapter paymentAdapter;
    private DeliveryTimeBean psDeliveryTimeBean;
    private Dialog psTimeDialog;
    private RelativeLayout rlIntegral;
    private RelativeLayout rlPlatformServiceFee;
    private SharePreferenceUtils sharePreferenceUtils;
    private Long shopId;
    private ShopInfoBean.InfoBean shopInfo;
    private List<ShopZhiYouBean> shopPostSets;
    private String shouJianId;
    private String shouJianRuleId;
    private String shouZengId;
    private String shouZengxID;
    private Long sid;
    private Integer squareid;
    private Switch swTuishui;
    private String taxCalculationModel;
    private String taxCalculationType;
    private String time;
    private String timeZiQu;
    private double toprice1;
    private TextView tvDaodianxieyi;
    private TextView tvIntegral;
    private TextView tvTuishuiinfo;
    private TextView tvTuishuitrip;
    private LoginBean userInfobean;
    private VipRedPackInfoBean.InfoBean vipInfo;
    private RedEnvelopesBean vipRedBean;
    private ArrayList<PsTimeDaysBean> workDaysWeek;
    private DeliveryTimeBean zQDeliveryTimeBean;
    private Dialog zQTimeDialog;
    private List<PsTimeDaysBean> zqWorkDaysWeek;
    private Calendar calendar = Calendar.getInstance();
    private int hasOrder = 1;
    private String red_envelopes_id = "";
    private String red_envelopes_price = "";
    private boolean isOverRange = false;
    private Integer hasCanJu = 0;
    private Double cJrice = 0.0;
    private Double freeYunFei = 0.0;
    private Double freeYunFeiMoney = 0.0;
    private String awardAndSaleModel = "";
    private Integer shopDeliveryPriceType = 1;
    private Double totalWeight = 0.0;
    private Double yunfeiV2 = 0.0;
    private Boolean isMoreShop = false;
    private List<String> shopIdList = new ArrayList<>();
    private Long agentId = 0L;
    /**
     * Minutes added to now for the earliest delivery time. The default 30 becomes 30 * 60000 =
     * 1,800,000 ms.
     */
    private int postmanOverTime = 30;
    protected double integralMoney = 0.0;
    private long integral = 0L;
    private String yunfei = "";
    private String yunfeiZY = "";
    private String shopName = "";
    private String deliveryId = "";
    private String deliveryPrice = "";
    private String ziQuTime = "";
    private String isZiQu = "1";
    private double totalGoodsprice = 0.0;
    private double toprice = 0.0;
    private double jianPrice = 0.0;
    private Double packetPrice = 0.0;
    private int isDaoDian = 0;
    private String lat = "";
    private String lng = "";
    private String userDefaultLat = "";
    private String userDefaultLng = "";
    private String shoplng = "";
    private String shoplat = "";
    private String isUrgent = "0";
    private String redpacketJson = "";
    private String buyName = "";
    private String buyPhone = "";
    private String gameId = "";
    private String gameRuleId = "";
    private String zengId = "";
    private String zengxID = "";
    private String szengId = "";
    private String szengxID = "";
    private String sgameId = "";
    private String sgameRuleId = "";
    private List<ShopCarBean> showGoodsList = new ArrayList<>();
    private List<AddressListBean.DataBean> addressList = new ArrayList<>();
    private List<GoodsInfoBean> goodsList = new ArrayList<>();
    private boolean isZY = false;
    private String postType = "";
    private double totalPrice = 0.0;
    private long canUseIntegral = 0L;
    private double integralPercent = 0.0;
    private double youhuiPrice = 0.0;
    /**
     * Formats money to two decimals, so 3.456 is shown as "3.46".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private boolean isHaveFreeGoods = false;
    private String useVipPacket = "0";
    private List<ShopCarListBean> shopCarListBean = new ArrayList<>();
    private Map<Long, List<ShopCarBean>> shopMap = new HashMap<>();
    private String countryAndProvonce = "";
    private int redPackCount = 0;
    private double ridingDistance = 0.0;
    /**
     * Keeps psTimeThread looping. The loop stops only once this is false.
     */
    private boolean psTimeSwitch = true;
    private String passportLastName = "";
    private String passportFirstName = "";
    // Moves the shown delivery time to the earliest time the courier can make
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Messages can arrive after the screen is closed, so the text is only written while
            // the activity is alive and the view exists.
            if (!ActivityUtils.isDestroy(MeiTuanSubmitOrderActivity.this) && tv_time != null) {
                // The product is int arithmetic and would overflow past about 35,791 minutes. The
                // no-argument Handler posts to the looper of the thread that built the activity,
                // so the TextView is written there.
                tv_time.setText(DateTimeUtils.timeStamp2Date(System.currentTimeMillis() + postmanOverTime * 60000));
            }
            super.handleMessage(message);
        }
    };
    // Checks once a minute whether the shown delivery time has become too early
    private Thread psTimeThread = new Thread() {
        @Override
        public void run() {
            while (psTimeSwitch) {
                try {
                    // It sleeps before checking, so the first check happens a minute after start.
                    // InterruptedException falls into the catch below, so an interrupt alone does
                    // not end the loop.
                    Thread.sleep(60000L);
                    // The time is only ever moved later, never earlier. If the text cannot be
                    // parsed, the catch swallows it and the check runs again next minute.
                    if (Long.parseLong(DateTimeUtils.date2TimeStamp("" + tv_time.getText()))
                            < System.currentTimeMillis() + postmanOverTime * 60000) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                }
            }
        }
    };
    private boolean haveTuishui = false;
    private String taxRefundIgnoreCity = "";
    private boolean countryTaxRefundIgnore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, false);

        EventBus.getDefault().register(this);
        initListsner();

    }


    /**
     * Wires the switches and radio buttons whose state changes the order options or the price.
     */
    private void initListsner() {
        tvTuishuiinfo.setOnClickListener(this);
        mEgglaActivityShoppcarTvWl.setOnClickListener(this);
        mEgglaActivityShoppcarTvZq.setOnClickListener(this);
        egglaActivityPayWtUseintegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Points cannot be switched on with no point value. Turning the switch back off
                // re-enters this listener with false, which passes through.
                if (isChecked && integralMoney <= 0.0) {
                    egglaActivityPayWtUseintegral.setChecked(false);
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Insufficient_points);
                }
            }
        });

        integralSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The points discount is the value of one point times the usable points. For
                    // example, 0.01 * 500 = 5.00.
                    integralMoney = eachOffsetCash * canUseIntegral;
                } else {
                    integralMoney = 0.0;
                }
                // The price is recalculated both on and off, so the total never keeps a stale
                // points discount.
                calAndShowPrice();
            }
        });
        cbOpenVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //用了vip红包，而且没开通，不能用红包
                if (isChecked == false) {
                    // Only a VIP red packet is dropped when VIP is unchecked. An ordinary red
                    // packet selection stays as it is.
                    if (ValidateUtil.isNotNull(useVipPacket) && useVipPacket.equals("1")) {
                        useVipPacket = "0";
                        red_envelopes_price = "";
                        red_envelopes_id = "";
                        if (vipRedBean != null && vipRedBean.getData() != null) {
                            // Clears the chosen flag on every VIP packet so the list shows nothing
                            // selected.
                            for (RedEnvelopesBean.DataBean dataBean : vipRedBean.getData()) {
                                dataBean.setChoosed(false);
                            }
                        }
                    }
                }
                // Runs on every toggle, including checking VIP, since that changes the price too.
                calAndShowPrice();
            }
        });
        rbTangshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only isDaoDian == 2 allows dine-in. In any other case the button is forced off
                // and isChecked is overridden, so isZiQu falls back to "1".
                if (isDaoDian != 2) {//不支持到店
                    isChecked = false;
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Shop_USupport_TS);
                    rbTangshi.setChecked(false);
                }
                // "2" means dine-in and "1" means not dine-in, which matches the field default.
                isZiQu = isChecked ? "2" : "1";
                calAndShowPrice();
            }
        });
        rbWaidai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isDaoDian != 2) {//不支持到店
                    // Takeaway stays selected when dine-in is unsupported. No price recalculation
                    // happens here; the dine-in listener does that.
                    rbWaidai.setChecked(true);
                }

            }
        });

        swTuishui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                double promotion_amount;
                boolean showInfo = isChecked;
                try {
                    // The minimum goods total comes from preferences. If it is missing or not a
                    // number, the exception skips this rule and the switch keeps its state.
                    promotion_amount = Double.valueOf(SharePreferenceMethodUtils.getTaxRefundAmount());
                    // For example, a minimum of 500 with goods of 320 turns the switch back off.
                    if (isChecked && totalGoodsprice < promotion_amount) {
                        swTuishui.setChecked(false);
                        showInfo = false;
                        // The toast gets its own try so a failure while building the text does not
                        // affect the switch, which was already reset.
                        try {
                            ToastUtils.showShort(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.moneyNotEnough) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + promotion_amount);
                        } catch (Exception e) {
                        }
                    }

                } catch (Exception e) {
                }


                // This rule applies only when isZY is set. It reverts the switch only when
                // countryTaxRefundIgnore and isOverRange are true and isZiQu is "0".
                if (isChecked && isZY) {
                    if (countryTaxRefundIgnore && isOverRange && isZiQu.equals("0")) {
                        swTuishui.setChecked(false);
                        showInfo = false;
                        ToastUtils.showShort(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.CountryTaxRefundIgnore));
                    }
                }


                // The info panel follows showInfo, so it stays hidden whenever either rule
                // reverted the switch. The setChecked(false) calls also re-enter this listener
                // with false, which hides it.
                if (showInfo) {
                    llTuishuiinfo.setVisibility(View.VISIBLE);
                } else {
                    llTuishuiinfo.setVisibility(View.GONE);
                }
            }
        });
    }
}
