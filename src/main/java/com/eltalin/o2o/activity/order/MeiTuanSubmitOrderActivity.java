/*
 * Drives the order-confirmation screen: it takes the cart items and the shop's fee rules from the
 * launching Intent, then loads shop details, promotions, points settings, the VIP offer, the
 * address list and delivery slots over the network, and keeps the shown totals current. Nearly
 * every change ends in calAndShowPrice, which rebuilds the payable amount from shared fields such
 * as toprice, yunfei or yunfeiV2, packetPrice, jianPrice, red_envelopes_price, integralMoney, tax,
 * tip and platform fee. Delivery range is judged by isOverRange, either locally or by request, and
 * the result flows through getDeliveryFee or matchZYMoney and calcPsMoney back to calAndShowPrice.
 * The buy button builds the goods JSON, and submitOrder validates the form before posting
 * everything to ApiOrderActions.getOrderSubmit and opening payment or order details. Results from
 * the pages this screen opens come back through onEventMainThread, and onDestroy stops the
 * background time checker and the location client.
 */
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
import com.common.utils.JYMathDoubleUtils;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.common.SysSettingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.bean.AreaPinYinBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.eltalin.baidushenghuo.api.BaseRequestParams;
import com.eltalin.baidushenghuo.bean.GameRuleBean;
import com.eltalin.baidushenghuo.bean.IntegralData;
import com.eltalin.baidushenghuo.bean.SettingsBean;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.o2o.bean.ShopGameBeanV2;
import com.lidroid.xutils.http.RequestParams;
import com.common.utils.ObjectUtils;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.order.CityAgentBean;
import com.eltalin.o2o.utils.GoodsUtils;
import com.eltalin.o2o.utils.LoginUtils;
import android.content.DialogInterface;
import com.common.picker.DateUtils;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.o2o.factory.DialogFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.location.Address;
import android.location.Geocoder;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.o2o.bean.CommonResponseBean;
import com.eltalin.o2o.utils.EgglaDataUtils;
import java.util.Locale;
import com.common.picker.DateTimePicker;
import com.eltalin.o2o.bean.GoodsRateBean;
import android.text.TextUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.eltalin.baidushenghuo.bean.RedpacketJsonBean;
import com.eltalin.common.bean.CommonEvent;
import com.common.utils.EgglaStartActivityUtil;
import com.eltalin.baidushenghuo.bean.GameInfoJsonBean;
import com.eltalin.baidushenghuo.bean.OrderBackBean;
import com.eltalin.baidushenghuo.bean.min.RichTextBean;
import com.eltalin.o2o.utils.AdJustHelper;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.OrderUtils;
import com.eltalin.o2o.utils.WebViewUtils;
import android.content.Intent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.eltalin.baidushenghuo.activity.order.EditUserActivity;
import com.eltalin.baidushenghuo.utils.StringUtils;
import com.eltalin.common.utils.MapUtil;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.bean.MoreShopSubmitBean;

/**
 * Implements View.OnClickListener so that one onClick switch handles every tappable view
 * registered in initView and initListsner. The overridden initView, initData, isHaveTitle and
 * getLayoutId come from EgglaBaseActivity, and mContext, used throughout, is inherited from that
 * class.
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
    /**
     * Start price for the mileage delivery template (shopDeliveryPriceType 3), read from the
     * Intent. calAndShowPrice replaces a null with 0.0 before using it.
     */
    private Double fixedCost;
    /**
     * Price for each started kilometre beyond withinDistance in calcPsMoney's mileage template.
     */
    private Double oneKmCost;
    /**
     * Distance in kilometres that fixedCost alone covers; calcPsMoney compares the measured
     * distance with it.
     */
    private Double withinDistance;
    /**
     * 1 when the shop reports itself open. A null or any other reported value becomes 0, and
     * submitOrder then refuses the order with the Already_off_work toast.
     */
    private Integer isWork = 1;
    /**
     * Comma list of weekday digits the shop delivers on. When the shop gives none, all seven
     * digits are filled in before setBespokeTimeWithWorkDays uses it.
     */
    private String deliveryWorkDays = null;
    /**
     * Shop-wide tax percent from the shop info. calAndShowPrice applies it to the whole total only
     * when taxCalculationType is "1" and the model is empty or "1".
     */
    private Double shopTaxRate;
    /**
     * Set by the tip chooser. A null or non-positive rate means calAndShowPrice adds no tip.
     */
    private Double tipRate; //小费比例
    // The total before tip and platform fee, which the tip rate is taken on (set by calAndShowPrice).
    private double tipBasePrice;

    /**
     * Flat fee from the city agent in the shop info. calAndShowPrice adds it last, after the tip,
     * and only when havePlatformServiceFee is "1" and the fee is positive.
     */
    private Double platformServiceFee = null;
    /**
     * Mail fee found by matchZYMoney for the receiver's region, as a string. It is empty when no
     * region rule matched, and calAndShowPrice then falls back to yunfeiZY.
     */
    private String shopZhiYouMoney;
    /**
     * Delivery mode: 1 when the shop info reports delivery, 0 when it does not, and 3 when it does
     * not but allows mail (canZhiYou). showPeisongZiqu and the address row treat 1 and 3 alike;
     * only 0 blocks choosing delivery.
     */
    private int isPeisong;
    private View vBgmask;
    /**
     * Diner-count picker, built once by showCanJuPicker and reused.
     */
    private OptionsPickerView pvOptionsCanJu;
    private CheckBox cbOpenVip;
    /**
     * Backs the grouped list elGoodslist with shopCarListBean. getRateMoney writes per-item tax
     * into the same rows and refreshes it.
     */
    private MoreShopPaymentAdapter moreShopPaymentAdapter;

    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * Delivery windows parsed by paseDeliveryTime from the shop's or the city agent's time string.
     * It stays null when neither supplies one, and setBespokeTimeWithWorkDays then fills a single
     * all-day window from 00:00 to 23:59.
     */
    private ArrayList<DeliveryTimeBean> deliveryTimeBeans;
    private Dialog dialogChoiceMap;
    /**
     * Money one point is worth, from getCityIntegral. It stays 0.0 until that reply arrives, and
     * calAndShowPrice divides by it.
     */
    private double eachOffsetCash;
    /**
     * "1" makes the courier lead time depend on distance, so doDistance calls getAgentInfo with
     * the measured kilometres. Any other value makes initData call getAgentInfo(0) at once.
     */
    private String hasDeliveryTimeByDistance;
    private String hasDrawbackOrNo;
    private String havePlatformServiceFee;
    private String huzhaoCountry;
    private String huzhaoNum;
    /**
     * The points switch inside rlIntegral that sets integralMoney. egglaActivityPayWtUseintegral
     * only refuses being turned on while there is no deduction.
     */
    private Switch integralSwBtn;
    /**
     * "1" lets first-order promotions add to the best full-reduction in setMovable instead of
     * competing with it.
     */
    private String isFirstOrderCutCanUseWithOtherCut;
    /**
     * "1", together with sysCommon.hasDeliveryWorkDays, replaces the free date-time picker with
     * day and slot dialogs built by setBespokeTimeWithWorkDays, and makes getAgentInfo return
     * before any request.
     */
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
    /**
     * Created only when no selected coordinates are stored; onDestroy stops it.
     */
    private AMapLocationClient mLocationClient;
    private RouteSearch mRouteSearch;
    /**
     * Order number from the submit reply, passed on to the payment or order-details screen.
     */
    private String orderNo;
    private String orderNote;
    private String originalYunFei;
    private PaymentAdapter paymentAdapter;
    /**
     * Delivery slot picked in the slot dialog, or preselected as the first slot. submitOrder
     * formats its hours and minutes into the expected-time text, so it stays null and the text
     * empty when no slot mode is active.
     */
    private DeliveryTimeBean psDeliveryTimeBean;
    private Dialog psTimeDialog;
    private RelativeLayout rlIntegral;
    private RelativeLayout rlPlatformServiceFee;
    /**
     * Created first in initView; calcPsMoney, the shop info callbacks and the red-packet button
     * all read preferences through it.
     */
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Shop id from the Intent, 0 when absent. It is used for shop info, promotions, the server
     * range check and the submit.
     */
    private Long shopId;
    private ShopInfoBean.InfoBean shopInfo;
    /**
     * Region rules for mail delivery from the shop info, searched by matchZYMoney.
     */
    private List<ShopZhiYouBean> shopPostSets;
    /**
     * Ids of the chosen first-order reduction and first-order gift. setMovable resets all four on
     * each run, and submitOrder turns each id pair into one GameInfoJsonBean.
     */
    private String shouJianId;
    private String shouJianRuleId;
    private String shouZengId;
    private String shouZengxID;
    private Long sid;
    /**
     * Square id from the Intent. A positive value, with square mode "1" or "3", loads the square's
     * info instead of the shop's and, in mode "1", keeps shop promotions out of setMovable.
     */
    private Integer squareid;
    private Switch swTuishui;
    /**
     * Tax calculation type and model from preferences. Type "1" taxes the total at shopTaxRate,
     * type "2" taxes each item at its own rate, and model "2" leaves tax to the server through
     * getRateMoney.
     */
    private String taxCalculationModel;
    private String taxCalculationType;
    /**
     * Delivery time as epoch milliseconds in a string. It is set by setBespokeTime, the picker,
     * the slot dialog and the handler, and setZiQuTime copies it into ziQuTime for delivery codes.
     */
    private String time;
    /**
     * Pickup time as epoch milliseconds in a string, set by the same routes for pickup;
     * setZiQuTime copies it into ziQuTime for pickup and dine-in.
     */
    private String timeZiQu;
    /**
     * Must-pay amount from the submit reply, passed to the payment screen.
     */
    private double toprice1;
    private TextView tvDaodianxieyi;
    private TextView tvIntegral;
    private TextView tvTuishuiinfo;
    private TextView tvTuishuitrip;
    private LoginBean userInfobean;
    /**
     * VIP offer from initVipInfo. While cbOpenVip is checked its open price is added to the total
     * and its id is sent as isOpenVipS.
     */
    private VipRedPackInfoBean.InfoBean vipInfo;
    /**
     * Synthetic red-packet list built by initVipInfo with ids -1 down to -n. The red-packet page
     * receives it only while cbOpenVip is checked.
     */
    private RedEnvelopesBean vipRedBean;
    /**
     * Bookable delivery days, each holding the slots still far enough ahead. Each slot's
     * workDayPos is its day's index here, and the slot dialog reads the day back by that index.
     */
    private ArrayList<PsTimeDaysBean> workDaysWeek;
    private DeliveryTimeBean zQDeliveryTimeBean;
    private Dialog zQTimeDialog;
    /**
     * Separate copies of the delivery days for pickup, so that marking a pickup slot selected does
     * not mark the matching delivery slot.
     */
    private List<PsTimeDaysBean> zqWorkDaysWeek;
    /**
     * Taken once when the activity object is built. Both pickers start from this instant, not from
     * the moment they are opened.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * 0 means the user has no earlier order, which lets first-order promotions apply in
     * setMovable. It starts at 1, is replaced from preferences in initData, and then from the
     * server in getSettings.
     */
    private int hasOrder = 1;
    /**
     * Id of the chosen red packet. While it is set, and the phone check is not removed,
     * submitOrder requires buyPhone to equal the logged-in user name.
     */
    private String red_envelopes_id = "";
    /**
     * Value of the chosen red packet as a string. calAndShowPrice turns an empty value into "0"
     * and subtracts it.
     */
    private String red_envelopes_price = "";
    /**
     * True once the receiver is found outside the delivery range, and always for isPeisong 3. It
     * picks the takeaway or the mail layout and, for non-ZY shops, blocks buying with delivery.
     */
    private boolean isOverRange = false;
    /**
     * Values from the Intent; calAndShowPrice subtracts cJrice only when hasCanJu is 11 and cJrice
     * is positive.
     */
    private Integer hasCanJu = 0;
    private Double cJrice = 0.0;
    /**
     * Free-delivery threshold and the reduction it gives. A reduction of -1 waives the whole fee,
     * and a positive one is taken off the fee but never below zero. Example: fee 8, threshold 30,
     * reduction 5 and goods 35 give a fee of 3.0.
     */
    private Double freeYunFei = 0.0;
    private Double freeYunFeiMoney = 0.0;
    /**
     * "2" prices items at their original price. Models "0" and "2", like an empty model, also make
     * showHD go straight to setMovable.
     */
    private String awardAndSaleModel = "";
    /**
     * 2 uses the start-price template stored in preferences, 3 the mileage values from the Intent;
     * any other value leaves yunfei as passed in. initShopDeliveryPriceType sets it, with 1 when
     * nothing is stored.
     */
    private Integer shopDeliveryPriceType = 1;
    /**
     * Weight of all portions, summed by the goods methods and sent with the weight-cost request.
     */
    private Double totalWeight = 0.0;
    /**
     * Delivery fee that calAndShowPrice adds. With weight pricing on it is the server's weight
     * cost from getYunFei; otherwise it is rebuilt on each run from yunfei or, for over-range ZY
     * shops, from the mail fee.
     */
    private Double yunfeiV2 = 0.0;
    private Boolean isMoreShop = false;
    /**
     * One shop id string per processed cart item, so a shop appears once for each of its items.
     * getYunFei joins it with trailing commas.
     */
    private List<String> shopIdList = new ArrayList<>();
    /**
     * Agent id from the Intent; it picks the courier lead time and filters platform promotions in
     * setMovable.
     */
    private Long agentId = 0L;
    /**
     * Minutes added to now for the earliest delivery. It is 30 until getAgentInfo replies with a
     * positive value.
     */
    private int postmanOverTime = 30;
    /**
     * Money currently deducted by points. While the points switch is on it is recomputed as
     * eachOffsetCash × canUseIntegral, and calAndShowPrice resets it to 0 when it would not be
     * less than the payable amount.
     */
    protected double integralMoney = 0.0;
    /**
     * The user's points balance, which caps canUseIntegral.
     */
    private long integral = 0L;
    /**
     * Delivery fee as a string. It starts from the Intent, is reduced by the free-delivery rule
     * during goods processing, and is rebuilt by calcPsMoney's templates.
     */
    private String yunfei = "";
    /**
     * Untouched copy of the Intent fee, the fallback mail fee for over-range ZY shops when no
     * region rule matched.
     */
    private String yunfeiZY = "";
    private String shopName = "";
    /**
     * Chosen address id. Empty means no address, which makes showPeisongZiqu show the
     * choose-address prompt and makes the buy button refuse delivery.
     */
    private String deliveryId = "";
    private String deliveryPrice = "";
    /**
     * Time submitted with the order, chosen by setZiQuTime from time or timeZiQu; submitOrder also
     * formats its date into the expected-time text.
     */
    private String ziQuTime = "";
    /**
     * Fulfilment code sent with the order: the delivery choices set "0", pickup sets "1", a
     * checked dine-in button sets "2", and submitOrder substitutes "3" for an over-range ZY
     * delivery. calAndShowPrice adds the delivery fee only for "0" and leaves packing out for "2".
     */
    private String isZiQu = "1";
    /**
     * Sum of item line prices after limit and free-portion splits. It is the base for
     * free-delivery thresholds, the tax-refund minimum and the mail-fee reduction.
     */
    private double totalGoodsprice = 0.0;
    /**
     * Goods total used as the payable base and as the promotion threshold; goods processing sets
     * it equal to totalGoodsprice.
     */
    private double toprice = 0.0;
    /**
     * Reduction chosen by setMovable, subtracted by calAndShowPrice and shown in the discount row.
     */
    private double jianPrice = 0.0;
    /**
     * Packing fee: each item's goodsPacketPrice × number, plus one shop packet price added after
     * the item loop.
     */
    private Double packetPrice = 0.0;
    /**
     * Pickup support: 0 hides pickup, 2 also shows and preselects dine-in, and any other non-zero
     * value offers pickup without dine-in.
     */
    private int isDaoDian = 0;
    /**
     * Receiver coordinates as strings, used for the range check and for calcPsMoney's distance.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Coordinates of the stored default address; showPeisongZiqu copies them into lat and lng when
     * an address is chosen.
     */
    private String userDefaultLat = "";
    private String userDefaultLng = "";
    /**
     * Shop coordinates as strings. Empty or "0.0" counts as unknown and makes isOverRange return
     * early; the shop info reply fills them in that case.
     */
    private String shoplng = "";
    private String shoplat = "";
    /**
     * When "1", calAndShowPrice adds the urgent delivery price from preferences to the fee for
     * delivery orders.
     */
    private String isUrgent = "0";
    /**
     * JSON list holding the chosen packet's id, sent with the order; empty when no packet or a VIP
     * packet is chosen.
     */
    private String redpacketJson = "";
    private String buyName = "";
    private String buyPhone = "";
    /**
     * Ids of the full-reduction (gameId, gameRuleId) and gift (zengId, zengxID) promotions picked
     * by setMovable and sent by submitOrder.
     */
    private String gameId = "";
    private String gameRuleId = "";
    private String zengId = "";
    private String zengxID = "";
    private String szengId = "";
    private String szengxID = "";
    private String sgameId = "";
    private String sgameRuleId = "";
    /**
     * Cart rows shown and priced. initGoodsInfo_v2 rebuilds it, putting limited and free portions
     * into their own rows ahead of the remainder row.
     */
    private List<ShopCarBean> showGoodsList = new ArrayList<>();
    private List<AddressListBean.DataBean> addressList = new ArrayList<>();
    /**
     * Line items serialised as the goods JSON for single-shop submits and for the tax request.
     * Goods processing appends to it without clearing, including split rows.
     */
    private List<GoodsInfoBean> goodsList = new ArrayList<>();
    /**
     * True when the shop allows mail (canZhiYou), either from the Intent or from the shop info
     * reply.
     */
    private boolean isZY = false;
    /**
     * Delivery type text saved from the shop info so it can be restored when the delivery tab is
     * chosen again.
     */
    private String postType = "";
    /**
     * Final payable shown in both total labels; submitOrder rejects a value of 0 or less unless a
     * free item was applied.
     */
    private double totalPrice = 0.0;
    /**
     * Points that may be spent on this order, set in calAndShowPrice and sent as useIntegral when
     * the switch is on.
     */
    private long canUseIntegral = 0L;
    /**
     * Percent of the payable amount points may cover; stays 0.0 unless the stored value parses as
     * a number.
     */
    private double integralPercent = 0.0;
    /**
     * Savings of sale prices against original prices, set by calcYHPrice and shown in the discount
     * row.
     */
    private double youhuiPrice = 0.0;
    /**
     * Formats the discount row with two decimals, so 3.5 shows as 3.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * True once a single free portion for a new user is zeroed. It lets submitOrder accept a
     * non-positive total and, after a successful submit with toprice not above 0, skips payment
     * for the order details.
     */
    private boolean isHaveFreeGoods = false;
    /**
     * "1" when the chosen packet is a VIP packet, recognised by its negative id; unchecking
     * cbOpenVip clears such a choice.
     */
    private String useVipPacket = "0";
    /**
     * Cart grouped by shop for the expandable list, rebuilt by showGoodsList.
     */
    private List<ShopCarListBean> shopCarListBean = new ArrayList<>();
    private Map<Long, List<ShopCarBean>> shopMap = new HashMap<>();
    /**
     * Country, province and city joined without separators. matchZYMoney and the refund-ignore
     * check look for names as substrings of it, and matchZYMoney reverse geocodes the coordinates
     * when it is empty.
     */
    private String countryAndProvonce = "";
    /**
     * Count of unused, unexpired packets from getRedEnvelopesList, shown while no packet is
     * chosen.
     */
    private int redPackCount = 0;
    /**
     * Distance in metres sent with the order: the straight line by default, replaced by the riding
     * route when that search succeeds.
     */
    private double ridingDistance = 0.0;
    /**
     * Loop guard for psTimeThread, cleared in onDestroy.
     */
    private boolean psTimeSwitch = true;
    /**
     * Passport names for tax refund, taken from the user info and from the refund page's event;
     * submitOrder requires both when refund is on.
     */
    private String passportLastName = "";
    private String passportFirstName = "";
    // Moves the shown and the submitted delivery time to the earliest time the courier can make
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Skips once the activity is destroyed. Example: postmanOverTime 30 adds 30 × 60000 =
            // 1,800,000 ms to now for both the label and time.
            if (!ActivityUtils.isDestroy(MeiTuanSubmitOrderActivity.this) && tv_time != null) {
                tv_time.setText(DateTimeUtils.timeStamp2Date(System.currentTimeMillis() + postmanOverTime * 60000));
                time = "" + (System.currentTimeMillis() + postmanOverTime * 60000);
            }
            super.handleMessage(message);
        }
    };
    // Checks once a minute whether the shown delivery time has become too early
    private Thread psTimeThread = new Thread() {
        @Override
        public void run() {
            // The first run waits a full minute before checking, and the loop ends once
            // psTimeSwitch is false.
            while (psTimeSwitch) {
                try {
                    Thread.sleep(60000L);
                    // The shown text is parsed back to a timestamp. Any text that does not parse
                    // throws into the empty catch and is ignored until the next minute.
                    if (Long.parseLong(DateTimeUtils.date2TimeStamp("" + tv_time.getText()))
                            < System.currentTimeMillis() + postmanOverTime * 60000) {
                        // The correction is handed to handler rather than made here, so the label
                        // changes on the handler's thread instead of this background one.
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Sent with the order. It becomes true when the platform refund switch is "1", and again when
     * the shop opens refund.
     */
    private boolean haveTuishui = false;
    /**
     * Comma list of city names from preferences; matchZYMoney turns refund off when the address
     * text contains one of them.
     */
    private String taxRefundIgnoreCity = "";
    /**
     * Set by matchZYMoney when the address matches an ignored city; the refund switch listener
     * then refuses refund for an over-range ZY delivery.
     */
    private boolean countryTaxRefundIgnore = false;

    /**
     * Registers for EventBus before wiring listeners, so results posted by the pages this screen
     * opens reach onEventMainThread; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, false);

        EventBus.getDefault().register(this);
        // Uses views bound in initView, so initView must have run before this point.
        initListsner();

    }


    /**
     * Wires the mode tabs, the refund info row and the change listeners of the points switches,
     * VIP box, dine-in and takeaway buttons and refund switch. Most listeners end in
     * calAndShowPrice, so toggling any of them reprices at once.
     */
    private void initListsner() {
        tvTuishuiinfo.setOnClickListener(this);
        mEgglaActivityShoppcarTvWl.setOnClickListener(this);
        mEgglaActivityShoppcarTvZq.setOnClickListener(this);
        // This switch only refuses being turned on while integralMoney is 0 or less; it never
        // changes integralMoney itself.
        egglaActivityPayWtUseintegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && integralMoney <= 0.0) {
                    egglaActivityPayWtUseintegral.setChecked(false);
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Insufficient_points);
                }
            }
        });

        // Turning points on sets the deduction to eachOffsetCash × canUseIntegral; for example 0.5
        // per point × 10 points is 5.0. calAndShowPrice then recomputes the usable points and may
        // reset the deduction to 0 when it would cover the whole amount.
        integralSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    integralMoney = eachOffsetCash * canUseIntegral;
                } else {
                    integralMoney = 0.0;
                }
                calAndShowPrice();
            }
        });
        // The open price is added or removed in calAndShowPrice, so both checking and unchecking
        // reprice.
        cbOpenVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //用了vip红包，而且没开通，不能用红包
                if (isChecked == false) {
                    // A VIP packet can only be used with the VIP opened, so unchecking clears the
                    // chosen packet and unmarks every synthetic VIP packet, so the packet page
                    // shows none chosen.
                    if (ValidateUtil.isNotNull(useVipPacket) && useVipPacket.equals("1")) {
                        useVipPacket = "0";
                        red_envelopes_price = "";
                        red_envelopes_id = "";
                        if (vipRedBean != null && vipRedBean.getData() != null) {
                            for (RedEnvelopesBean.DataBean dataBean : vipRedBean.getData()) {
                                dataBean.setChoosed(false);
                            }
                        }
                    }
                }
                calAndShowPrice();
            }
        });
        rbTangshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without dine-in (isDaoDian other than 2) the check is forced off with a toast,
                // and isZiQu then becomes "1".
                if (isDaoDian != 2) {//不支持到店
                    isChecked = false;
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Shop_USupport_TS);
                    rbTangshi.setChecked(false);
                }
                // Checked dine-in sends code "2", which calAndShowPrice prices without packing;
                // unchecked sends pickup code "1".
                isZiQu = isChecked ? "2" : "1";
                calAndShowPrice();
            }
        });
        rbWaidai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isDaoDian != 2) {//不支持到店
                    // Without dine-in the takeaway button is held checked; with dine-in its change
                    // needs no handling here, because the paired dine-in listener sets isZiQu.
                    rbWaidai.setChecked(true);
                }

            }
        });

        // Two checks can force refund back off. First, a goods total below the refund minimum from
        // preferences: with a minimum of 100 and goods of 80 the switch turns off and the toast
        // shows the message, money flag and 100.0. Second, for ZY shops, an ignored-city address
        // while over range with code "0". An unparseable minimum skips the first check.
        swTuishui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                double promotion_amount;
                boolean showInfo = isChecked;
                try {
                    promotion_amount = Double.valueOf(SharePreferenceMethodUtils.getTaxRefundAmount());
                    if (isChecked && totalGoodsprice < promotion_amount) {
                        swTuishui.setChecked(false);
                        showInfo = false;
                        try {
                            ToastUtils.showShort(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.moneyNotEnough) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + promotion_amount);
                        } catch (Exception e) {
                        }
                    }

                } catch (Exception e) {
                }


                if (isChecked && isZY) {
                    if (countryTaxRefundIgnore && isOverRange && isZiQu.equals("0")) {
                        swTuishui.setChecked(false);
                        showInfo = false;
                        ToastUtils.showShort(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.CountryTaxRefundIgnore));
                    }
                }


                // The passport info row shows only when the switch ends up on after both checks.
                if (showInfo) {
                    llTuishuiinfo.setVisibility(View.VISIBLE);
                } else {
                    llTuishuiinfo.setVisibility(View.GONE);
                }
            }
        });
    }


	/**
	 * Binds every view, then shows or hides optional rows from preference flags read once here:
	 * tax refund, platform fee, tip, tax labels, language icons and the pickup protocol.
	 * initListsner and initData use the fields bound here, so both must run after it.
	 */
	@Override
	public void initView() {
		sharePreferenceUtils = new SharePreferenceUtils(this);
		tv_nopeisong = (TextView) findViewById(R.id.tv_nopeisong);
		et_note = (EditText) findViewById(R.id.et_note);
		tv_discount = (TextView) findViewById(R.id.tv_discount);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_total_bottom = (TextView) findViewById(R.id.tv_total_bottom);
		tv_pack_price = (TextView) findViewById(R.id.tv_pack_price);
		tv_manzeng = (TextView) findViewById(R.id.tv_manzeng);
		tv_shop_type = (TextView) findViewById(R.id.tv_shop_type);
		fl_huodong = (FrameLayout) findViewById(R.id.fl_huodong);
		mEgglaActivityShoppcarTvWl = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_wl);
		mEgglaActivityShoppcarTvZq = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_zq);
		mEgglaActivityShoppcarLayoutAddress = (LinearLayout) findViewById(R.id.eggla_activity_shoppcar_layout_address);
		ll_time = (LinearLayout) findViewById(R.id.ll_time);
		mEgglaActivityShoppcarShopaddress = (TextView) findViewById(R.id.eggla_activity_shoppcar_shopaddress);
		mylistview = (MyListView) findViewById(R.id.mylistview);
		mEgglaActivityShoppcarTvPsmoney = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_psmoney);
		mEgglaActivityShoppcarLayoutPsmoney = (LinearLayout) findViewById(R.id.eggla_activity_shoppcar_layout_psmoney);
		fl_huodong_zeng = (FrameLayout) findViewById(R.id.fl_huodong_zeng);
		mEgglaActivityShoppcarTvLjmoney = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_ljmoney);
		// Delivery is the tab shown selected until showPeisongZiqu decides otherwise.
		mEgglaActivityShoppcarTvWl.setSelected(true);
		mEgglaActivityShoppcarSelecttime = (TextView) findViewById(R.id.eggla_activity_shoppcar_selecttime);
		mEgglaActivityShoppcarTvBuy = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_buy);
		llSelectRedpack = (LinearLayout) findViewById(R.id.ll_select_redpack);
		tv_red_envelopes = (TextView) findViewById(R.id.tv_red_pack);
		egglaActivityPayLlIntegral = (LinearLayout) findViewById(R.id.eggla_activity_pay_ll_integral);
		egglaActivityPayTvIntegral = (TextView) findViewById(R.id.eggla_activity_pay_tv_integral);
		egglaActivityPayWtUseintegral = (Switch) findViewById(R.id.eggla_activity_pay_wt_useintegral);
		rlIntegral = (RelativeLayout) findViewById(R.id.rl_integral);
		tvIntegralrule = (TextView) findViewById(R.id.tv_integralrule);
		tvIntegral = (TextView) findViewById(R.id.tv_integral);
		integralSwBtn = (Switch) findViewById(R.id.integral_sw_btn);
		tvUsername = (TextView) findViewById(R.id.tv_username);
		tvUserphone = (TextView) findViewById(R.id.tv_userphone);
		tvShopname = (TextView) findViewById(R.id.tv_shopname);
		tvCanjucount = (TextView) findViewById(R.id.tv_canjucount);
		llPsinfo = (LinearLayout) findViewById(R.id.ll_psinfo);
		llZqinfo = (LinearLayout) findViewById(R.id.ll_zqinfo);
		imgTopselect = (ImageView) findViewById(R.id.img_topselect);
		tvDistance = (TextView) findViewById(R.id.tv_distance);
		tvSeemap = (TextView) findViewById(R.id.tv_seemap);
		rbTangshi = (RadioButton) findViewById(R.id.rb_tangshi);
		rbWaidai = (RadioButton) findViewById(R.id.rb_waidai);
		tvTimeZiqu = (TextView) findViewById(R.id.tv_time_ziqu);
		cbDaodianxieyi = (CheckBox) findViewById(R.id.cb_daodianxieyi);
		tvDaodianxieyi = (TextView) findViewById(R.id.tv_daodianxieyi);
		tvVipChakanxiangqing = (TextView) findViewById(R.id.tv_vip_ckxq);
		layoutHead = (RelativeLayout) findViewById(R.id.layout_head);
		llZqphone = (LinearLayout) findViewById(R.id.ll_zqphone);
		prlVip = (PercentRelativeLayout) findViewById(R.id.prl_vip);
		tvVipredtotalprice = (TextView) findViewById(R.id.tv_vipredtotalprice);
		tvVipredcount = (TextView) findViewById(R.id.tv_vipredcount);
		tvMenkan = (TextView) findViewById(R.id.tv_menkan);
		tvVipprice = (TextView) findViewById(R.id.tv_vipprice);
		cbOpenVip = (CheckBox) findViewById(R.id.cb_openVip);
		tvVipbottomtrip = (TextView) findViewById(R.id.tv_vipbottomtrip);
		llZiquxieyi = (LinearLayout) findViewById(R.id.ll_ziquxieyi);
		tvPsicon = (TextView) findViewById(R.id.tv_psicon);
		tvLjicon = (TextView) findViewById(R.id.tv_ljicon);
		tvMjicon = (TextView) findViewById(R.id.tv_mjicon);
		tvDbicon = (TextView) findViewById(R.id.tv_dbicon);
		tvRedicon = (TextView) findViewById(R.id.tv_redicon);
		egglaActivityShoppcarLayoutRatemoney = (RelativeLayout) findViewById(R.id.eggla_activity_shoppcar_layout_ratemoney);
		tvRateicon = (TextView) findViewById(R.id.tv_rateicon);
		egglaActivityShoppcarTvRatemoney = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_ratemoney);
		elGoodslist = (MyExpandListView) findViewById(R.id.el_goodslist);
		tvXj = (TextView) findViewById(R.id.tv_xj);
		tvHj = (TextView) findViewById(R.id.tv_hj);
		tvZyflag = (TextView) findViewById(R.id.tv_zyflag);
		vBgmask = (View) findViewById(R.id.v_bgmask);
		egglaActivityShoppcarTvPsratemoney = (TextView) findViewById(R.id.eggla_activity_shoppcar_tv_psratemoney);
		tvXjhasrate = (TextView) findViewById(R.id.tv_xjhasrate);
		tvHjhasrate = (TextView) findViewById(R.id.tv_hjhasrate);
		tvNowork = (TextView) findViewById(R.id.tv_nowork);

		tcvTip = (TipChoiceView) findViewById(R.id.tcv_tip);
		tvTipmoney = (TextView) findViewById(R.id.tv_tipmoney);
		llTip = (LinearLayout) findViewById(R.id.ll_tip);

		tvPsuserinfo = (TextView) findViewById(R.id.tv_psuserinfo);


		fl_pack_price = (FrameLayout) findViewById(R.id.fl_pack_price);
		tvGoodstotal = (TextView) findViewById(R.id.tv_goodstotal);
		llCanju = (LinearLayout) findViewById(R.id.ll_canju);

		rlPlatformServiceFee = (RelativeLayout) findViewById(R.id.rl_platformServiceFee);
		tvPlatformServiceFee = (TextView) findViewById(R.id.tv_platformServiceFee);

		tvPsmoneyTrip = (TextView) findViewById(R.id.tv_psmoney_trip);


		llTuishui = (LinearLayout) findViewById(R.id.ll_tuishui);

		swTuishui = (Switch) findViewById(R.id.sw_tuishui);
		llTuishuiinfo = (LinearLayout) findViewById(R.id.ll_tuishuiinfo);
		tvTuishuiinfo = (TextView) findViewById(R.id.tv_tuishuiinfo);


		tvTuishuitrip = (TextView) findViewById(R.id.tv_tuishuitrip);

		// The refund row starts visible when the platform flag is "1"; getShopIsPeiSong later
		// hides it unless the shop also opens refund.
		hasDrawbackOrNo = SharePreferenceMethodUtils.getDrawbackOrNo();
		if(ValidateUtil.isNotNull(hasDrawbackOrNo) && hasDrawbackOrNo.equals("1")){
			haveTuishui = true;
			llTuishui.setVisibility(View.VISIBLE);
		}

		// A refund note from preferences is shown only when it is not empty.
		String checkTuishuiTitle = SharePreferenceMethodUtils.getDrawbackTrip();

		if(ValidateUtil.isNotNull(checkTuishuiTitle)){
			tvTuishuitrip.setText(checkTuishuiTitle);
			tvTuishuitrip.setVisibility(View.VISIBLE);
		}


		// Read once; setMovable consults it on each run to decide whether first-order promotions
		// stack.
		isFirstOrderCutCanUseWithOtherCut = SharePreferenceMethodUtils.getIsFirstOrderCutCanUseWithOtherCut();


		//是否开启平台服务费

		havePlatformServiceFee = SharePreferenceMethodUtils.getHavePlatformServiceFee();
		// The fee row's visibility follows the flag, but the fee itself arrives later in
		// getShopIsPeiSong.
		if(ValidateUtil.isNotNull(havePlatformServiceFee) && havePlatformServiceFee.equals("1")){
			rlPlatformServiceFee.setVisibility(View.VISIBLE);
		}else {
			rlPlatformServiceFee.setVisibility(View.GONE);
		}

		String hasTipMoney = SharePreferenceMethodUtils.getHasTipMoney();

		// The tip row is shown, and the chooser wired, only when hasTipMoney is "1"; otherwise
		// tipRate stays null and no tip is added anywhere.
		if(ValidateUtil.isNotNull(hasTipMoney) && hasTipMoney.equals("1")){
			tvTipmoney.setText(sysCommon.getMoneyFlag(this)+ NumberFormatUtil.getDoublePointNum(0.0,true));
			llTip.setVisibility(View.VISIBLE);


			/**************选小费逻辑**************/
			tcvTip.setOnChoiceListener(new TipChoiceView.OnChoiceListener(){
				@Override
				public void onChoice(Double selectRate) {
					tipRate = selectRate;
					double selectRatePrice = 0.0d;
					// A null or non-positive rate shows a zero tip.
					if(selectRate != null && selectRate > 0d){
						try {
							// For example, a tipBasePrice of 50 and a rate of 0.1 give a tip of 5,
							// so both totals show 55 after formatting.
							selectRatePrice = JYMathDoubleUtils.mul(tipBasePrice,selectRate);//计算比例价格
						}catch (Exception e){
						}
					}
					// The label shows the tip for the tip base stored by the last calAndShowPrice;
					// the call below then recomputes that base and the totals with the new rate.
					tvTipmoney.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this)+ NumberFormatUtil.getDoublePointNum(selectRatePrice,true));
					// Both total labels are rebuilt with the new rate.
					calAndShowPrice();
				}
			});
		}else {
			llTip.setVisibility(View.GONE);
		}

		taxCalculationType = SharePreferenceMethodUtils.getTaxCalculationType();
		taxCalculationModel = SharePreferenceMethodUtils.getTaxCalculationModel();
		//1 税率显示 2 抽税显示
		if(ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("1")){
			// Type "1" labels the tax row Order_Rate and type "2" Goods_Taxes; any other type
			// keeps the layout's label.
			tvRateicon.setText(GetTextUtil.getResText(this,R.string.Order_Rate));
		}else if(ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("2")){
			tvRateicon.setText(GetTextUtil.getResText(this,R.string.Goods_Taxes));
		}

		// Model "2" hides the delivery-tax note until getRateMoney fills it in.
		if(ValidateUtil.isNotNull(taxCalculationModel) && taxCalculationModel.equals("2")){
			egglaActivityShoppcarTvPsratemoney.setVisibility(View.GONE);
		}

		isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();

		SharePreferenceMethodUtils.getSysSameLanguage();
		// Any language other than "cn" clears the drawables from the fee and discount labels.
		String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();
		if(ValidateUtil.isNotNull(sysSameLanguage) && !sysSameLanguage.equals("cn")){
			tvPsicon.setCompoundDrawables(null, null, null, null);
			tvLjicon.setCompoundDrawables(null, null, null, null);
			tvMjicon.setCompoundDrawables(null, null, null, null);
			tvDbicon.setCompoundDrawables(null, null, null, null);
			tvRedicon.setCompoundDrawables(null, null, null, null);

			tvRateicon.setCompoundDrawables(null, null, null, null);
		}

		String hasZQProtocol = SharePreferenceMethodUtils.getHasZQProtocol();
		// The pickup protocol row follows the flag; submitOrder still demands the protocol box for
		// pickup and dine-in whether or not the row is shown.
		if(ValidateUtil.isNotNull(hasZQProtocol) && hasZQProtocol.equals("1")){
			llZiquxieyi.setVisibility(View.VISIBLE);
		}else {
			llZiquxieyi.setVisibility(View.GONE);
		}


		taxRefundIgnoreCity = SharePreferenceMethodUtils.getTaxRefundIgnoreCity();

		// tvTuishuiinfo and the two mode tabs are registered in initListsner instead, so every
		// registered view reaches onClick once.
		mEgglaActivityShoppcarTvBuy.setOnClickListener(this);
		ll_time.setOnClickListener(this);

		tvTimeZiqu.setOnClickListener(this);
		tvSeemap.setOnClickListener(this);
		tvUserphone.setOnClickListener(this);
		tvCanjucount.setOnClickListener(this);
		llZqphone.setOnClickListener(this);
		tvDaodianxieyi.setOnClickListener(this);
		tvVipChakanxiangqing.setOnClickListener(this);
		mEgglaActivityShoppcarLayoutAddress.setOnClickListener(this);
		llSelectRedpack.setOnClickListener(this);
		initPeiSongTime();
	}
	@Override
	public void initData() {
		// Reads Intent extras and preferences, processes the cart into totals, fills the adapters
		// and starts the network chain. Order matters: goods processing sets toprice before any
		// promotion is judged, and getSettings, reached after the shop or promotion request, calls
		// showHD, which calls setMovable and finally calAndShowPrice.
		setCurrentTitle(getResources().getString(com.eltalin.youxiangdj.R.string.Order_filling));
		setBackIcon(com.eltalin.youxiangdj.R.drawable.eggla_icon_fanhui);

		// Missing number extras default to 0, so a missing freeYunFei turns off the free-delivery
		// rule and a missing withinDistance makes the mileage template charge from the first
		// kilometre.
		hasCanJu = getIntent().getIntExtra("hasCanJu", 0);
		cJrice = getIntent().getDoubleExtra("canJuPrice", 0);
		freeYunFei = getIntent().getDoubleExtra("freeYunFei", 0);
		freeYunFeiMoney = getIntent().getDoubleExtra("freeYunFeiMoney", 0);
		fixedCost = getIntent().getDoubleExtra("fixedCost", 0);
		withinDistance = getIntent().getDoubleExtra("withinDistance", 0);
		oneKmCost = getIntent().getDoubleExtra("oneKmCost", 0);
		isMoreShop = getIntent().getBooleanExtra("isMoreShop",false);
		awardAndSaleModel = SharePreferenceMethodUtils.getAwardAndSaleModel();
		// Preference value used until getSettings replaces it with the server's.
		hasOrder = SharePreferenceMethodUtils.getHasOrder();//获取订单设置
		shopId = getIntent().getLongExtra("shopId", 0);
		agentId = getIntent().getLongExtra("agentId", 0);
		shopName =  getIntent().getStringExtra("shopName");
		yunfei = getIntent().getStringExtra("yunfei");
		// Keeps an untouched copy of the same extra, because yunfei itself is reduced later by the
		// free-delivery rule.
		yunfeiZY = getIntent().getStringExtra("yunfei");
		isPeisong = getIntent().getIntExtra("isPeiSong", 0);
		isDaoDian = getIntent().getIntExtra("isDaoDian", 0);
		squareid = getIntent().getIntExtra("squareId", 0);

		//是否支到店自取
		//让到店自取隐藏
		
		if(isDaoDian==0){
			// 0 hides the pickup tab and its mask; any value other than 0 or 2 keeps pickup but
			// hides dine-in; 2 shows both.
			vBgmask.setVisibility(View.INVISIBLE);
			mEgglaActivityShoppcarTvZq.setVisibility(View.INVISIBLE);
		}else if(isDaoDian!=2){
			rbTangshi.setVisibility(View.GONE);
		}
	
		
		// Only non-empty extras replace the shop coordinates, so an empty extra leaves them to the
		// shop info reply.
		if(ValidateUtil.isNotNull(getIntent().getStringExtra("shoplng"))){
			shoplng = getIntent().getStringExtra("shoplng");
		}
		
		if(ValidateUtil.isNotNull(getIntent().getStringExtra("shoplat"))){
			shoplat =getIntent().getStringExtra("shoplat");
		}
		
		//判断是否可以使用积分
		//积分配置
		String integralStr = SharePreferenceMethodUtils.getIntegralPercent();
		// An unparseable percent is ignored and leaves 0.0, which makes every order's usable
		// points 0.
		if (ValidateUtil.isNotNull(integralStr)) {
			try {
				integralPercent = Double.parseDouble(integralStr);
			} catch (Exception e) {
			}
		}
		
		// Must run before calcPsMoney, which picks its template from shopDeliveryPriceType.
		initShopDeliveryPriceType();
		
		// Shows the Intent fee as received; calAndShowPrice later shows the fee it actually uses.
		if(ValidateUtil.isNotNull(yunfei)){//不为空
			mEgglaActivityShoppcarTvPsmoney.setText(sysCommon.getMoneyFlag(mContext)+ yunfei);
		}else{
			mEgglaActivityShoppcarTvPsmoney.setText(sysCommon.getMoneyFlag(mContext)+ "0");
		}
		
		SharePreferenceMethodUtils.getUserSelectLocationShopId();
		
	
		
	
		
		isZY = getIntent().getBooleanExtra("isZY", false);
		
		
		// The cart arrives as a serialised ArrayList. calcYHPrice runs before initGoodsInfo_v2
		// rewrites prices and splits rows, so youhuiPrice reflects the cart as received.
		ArrayList<ShopCarBean> list=(ArrayList<ShopCarBean>) getIntent().getSerializableExtra("list");
		
		if(ValidateUtil.isAbsList(list)){
			showGoodsList.addAll(list);
			calcYHPrice();
		}
		
		String shareName = SharePreferenceMethodUtils.getShareName();
		String shareTelPhone = SharePreferenceMethodUtils.getShareTelPhone();
		String shareUserDefaultAddress = SharePreferenceMethodUtils.getShareUserDefaultAddress();
		String shareUserDefaultAddress2 = SharePreferenceMethodUtils.getShareUserDefaultAddress2();
		String shareUserDefaultDeliveryName = SharePreferenceMethodUtils.getShareUserDefaultDeliveryName();
		String shareUserDefaultDeliveryPhone = SharePreferenceMethodUtils.getShareUserDefaultDeliveryPhone();
		String shareUserDefaultDeliveryID = SharePreferenceMethodUtils.getShareUserDefaultDeliveryID();
		
		 String shareUserDefaultCountry = SharePreferenceMethodUtils.getShareUserDefaultCountry();
		 String shareUserDefaultProvince = SharePreferenceMethodUtils.getShareUserDefaultProvince();
		 String shareUserDefaultCity = SharePreferenceMethodUtils.getShareUserDefaultCity();
		
		 // The three parts are joined without separators, e.g. country, province and city names
		 // run straight together.
		 countryAndProvonce=shareUserDefaultCountry+shareUserDefaultProvince+shareUserDefaultCity;
		 userDefaultLat = SharePreferenceMethodUtils.getShareUserDefaultLAT();//纬度
		 userDefaultLng = SharePreferenceMethodUtils.getShareUserDefaultLNG();//经度
		 // Taken from preferences before getAddressList, which clears it when the id is no longer
		 // among the user's addresses.
		 deliveryId = shareUserDefaultDeliveryID;
		 // Without a login this goes to the login screen and requests nothing.
		 getAddressList();
		
		// With distance-based time off, the courier time is fetched now with distance 0; with it
		// on, doDistance fetches it once the shop distance is known.
		hasDeliveryTimeByDistance = SharePreferenceMethodUtils.getHasDeliveryTimeByDistance();
		if(ValidateUtil.isNull(hasDeliveryTimeByDistance) || hasDeliveryTimeByDistance.equals("0")){//没有开启
			getAgentInfo(0);
		}
		
		//默认地址
		tv_address.setText(shareUserDefaultAddress+shareUserDefaultAddress2);
		// Buyer name and phone default to the stored delivery contact; for pickup and dine-in
		// submitOrder reads them again from the shown labels.
		buyName = shareUserDefaultDeliveryName;
		buyPhone = shareUserDefaultDeliveryPhone;
		// The contact line puts two spaces between name and phone, e.g. name A and phone 1 give "A
		// 1".
		String psManStr="";
		if(ValidateUtil.isNotNull(shareUserDefaultDeliveryName)){
			tvUsername.setText(buyName);
			psManStr +=buyName;
		}
		
		if(ValidateUtil.isNotNull(buyPhone)){
			tvUserphone.setText(buyPhone);
			psManStr +="  "+buyPhone;
		}
		
		if(ValidateUtil.isNotNull(psManStr)){
			tvPsuserinfo.setVisibility(View.VISIBLE);
			tvPsuserinfo.setText(psManStr);
		}else{
			tvPsuserinfo.setVisibility(View.GONE);
		}
		
		//显示外卖还是自取
		showPeisongZiqu(shareUserDefaultAddress,shareUserDefaultAddress2,shareUserDefaultDeliveryName,shareUserDefaultDeliveryPhone,shareName,shareTelPhone);
		
		
		
		

		// initGoodsList below builds a second PaymentAdapter for the same list and replaces this
		// one.
		paymentAdapter = new PaymentAdapter(MeiTuanSubmitOrderActivity.this, showGoodsList);
		mylistview.setAdapter(paymentAdapter);
		
		
		// shopCarListBean is still empty here; showGoodsList fills it after goods processing and
		// refreshes this adapter.
		moreShopPaymentAdapter = new MoreShopPaymentAdapter(MeiTuanSubmitOrderActivity.this, shopCarListBean);
		elGoodslist.setAdapter(moreShopPaymentAdapter);
		
		initGoodsList();
		
		// Multi-shop carts always use initGoodsInfo_v2. Single-shop carts use it only when
		// SysSettingUtils.isOverVersion reports the given version reached, and otherwise the older
		// initGoodsInfo without limit or free-portion splits.
		if(isMoreShop){//多商家
			initGoodsInfo_v2();	
		}else{//单商家
			if(SysSettingUtils.isOverVersion(MeiTuanSubmitOrderActivity.this, "4.3.50")){
				initGoodsInfo_v2();	
			}else{
				initGoodsInfo();
			}
		}
		
		
		
		
		// Grouping runs after goods processing, so split rows appear in the grouped list.
		showGoodsList();
		
		
		// Square mode "1" or "3" with a positive squareid loads the square (getSquareIsPeiSong,
		// which also loads the promotions); otherwise the shop and its promotions.
		String squareShopMode = SharePreferenceMethodUtils.getSquareShopMode();
		if(ValidateUtil.isNotNull(squareShopMode) && (squareShopMode.equals("1") || squareShopMode.equals("3"))
				&& squareid!=null && squareid>0 ){//分区模式
			//获取店铺的配送方式
			getSquareIsPeiSong();//分区的
		}else{
			setHuoDong(shopId);
			getShopIsPeiSong();
		}
		
		
		
		// When points are on in preferences, the points configuration is fetched by city; the
		// response decides whether the row stays visible.
		if(SharePreferenceMethodUtils.getIsOpenIntegral()==1){
			rlIntegral.setVisibility(View.VISIBLE);
			
			//开启了国际版
			if("1".equalsIgnoreCase(SharePreferenceMethodUtils.getIsShowInternational())){
				//获取区的拼音
				String city = SharePreferenceMethodUtils.getUserSelectCity("");
				// International mode first converts the city through getAreaPinYin before fetching
				// the points configuration.
				getAreaPinYin(city);
			}else{
				String city2 = SharePreferenceMethodUtils.getUserSelectCity("");
				getCityIntegral(city2);
			}
			
		}else{
			rlIntegral.setVisibility(View.GONE);
		}
		
		
		// The VIP offer and its synthetic packets are loaded only when the platform has VIP.
		if(sysCommon.hasVip()){
			initVipInfo();
		}
		
		
		// Loads VIP expiry and passport data; its reply may hide the VIP offer shown above.
		getUserInfo();
	}


    /**
     * 获取分店的配送类型
     */
    private void getSquareIsPeiSong() {
        // Loads the square's shop info and, like getShopIsPeiSong, sets pickup and dine-in
        // support, opening state, delivery mode, shop coordinates, tax row, delivery windows and
        // work-day slots, then measures the shop distance. It runs instead of getShopIsPeiSong and
        // setHuoDong, so it is this method that must reach getSettings to start the promotion and
        // price chain.
        sysCommon.showProgressDialog(this);
        // Success and failure both end in getSettings(), the early return for an unparseable reply
        // too.
        ApiHomeActions.getSquareInfo(squareid + "", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                try {
                    LogUtils.eTag("获取");
                    ShopInfoBean shopInfoBean = null;
                    try {
                        shopInfoBean = new Gson()
                                .fromJson(arg0.result, ShopInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shopInfoBean == null) {
                        sysCommon.hideProgressDialog();
                        getSettings();
                        return;
                    }

                    // A status other than 1 shows the server's error and skips all settings, but
                    // getSettings still runs below.
                    if (1 == shopInfoBean.getStatus()) {

                        if (null != shopInfoBean.getInfo()) {
                            //是否支持到店
                            if (shopInfoBean.getInfo().getIsDaoDian() == null || shopInfoBean.getInfo().getIsDaoDian() == 0) {
                                isDaoDian = 0;
                                vBgmask.setVisibility(View.INVISIBLE);
                                mEgglaActivityShoppcarTvZq.setVisibility(View.INVISIBLE);
                            } else {
                                isDaoDian = shopInfoBean.getInfo().getIsDaoDian();
                                vBgmask.setVisibility(View.VISIBLE);
                                mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
                                if (isDaoDian == 2) {

                                    rbTangshi.setVisibility(View.VISIBLE);
                                    rbTangshi.setChecked(true);
                                } else {

                                    rbTangshi.setVisibility(View.GONE);
                                }

                            }
                            //得到是否营业
                            if (shopInfoBean.getInfo().getIsWork() == null || shopInfoBean.getInfo().getIsWork() - 1 != 0) {

                                isWork = 0;
                                tvNowork.setVisibility(View.VISIBLE);
                            } else {
                                isWork = shopInfoBean.getInfo().getIsWork();
                                tvNowork.setVisibility(View.GONE);
                            }
                            if (shopInfoBean.getInfo().getIsPeiSong() == null || shopInfoBean.getInfo().getIsPeiSong() - 1 != 0) {
                                isPeisong = 0;//商家没有配送能力
                            } else {
                                isPeisong = 1;
                            }
                            // A mail-capable shop without delivery becomes mode 3, which hides the
                            // time row and diner count and relabels the delivery tab as mail.
                            if (shopInfoBean.getInfo().getCanZhiYou() != null && shopInfoBean.getInfo().getCanZhiYou() - 1 == 0) {
                                isZY = true;
                                if (isPeisong == 0) {
                                    isPeisong = 3;//邮寄配送
                                    ll_time.setVisibility(View.GONE);
                                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                                    llCanju.setVisibility(View.GONE);
                                }

                            }
                            // With no delivery at all the delivery tab and mask are hidden;
                            // otherwise the mask shows only when pickup exists too.
                            if (isPeisong == 0) {
                                mEgglaActivityShoppcarTvWl.setVisibility(View.INVISIBLE);
                                vBgmask.setVisibility(View.INVISIBLE);
                            } else {
                                mEgglaActivityShoppcarTvWl.setVisibility(View.VISIBLE);
                                if (isDaoDian != 0) {
                                    vBgmask.setVisibility(View.VISIBLE);
                                }
                            }

                            shopPostSets = shopInfoBean.getInfo().getShopPostSets();

                            String userName = SharePreferenceMethodUtils.getShareName();
                            String userPhone = SharePreferenceMethodUtils.getShareTelPhone();
                            String addressOne = SharePreferenceMethodUtils.getShareUserDefaultAddress();
                            String addressTwo = SharePreferenceMethodUtils.getShareUserDefaultAddress2();
                            String addressName = SharePreferenceMethodUtils.getShareUserDefaultDeliveryName();
                            String addressPhone = SharePreferenceMethodUtils.getShareUserDefaultDeliveryPhone();
                            // Reruns the layout choice now that isPeisong is known, because
                            // initData ran it with the Intent value.
                            showPeisongZiqu(addressOne, addressTwo, addressName, addressPhone, userName, userPhone);

                            // Reply coordinates only fill empty or "0.0" shop coordinates; when
                            // either one is filled, the range check runs again with the current
                            // receiver coordinates.
                            boolean isLat = false;
                            if (ValidateUtil.isNull(shoplat) || shoplat.equals("0.0")) {
                                if (shopInfoBean.getInfo().getLat() != null && shopInfoBean.getInfo().getLat() > 0) {
                                    shoplat = shopInfoBean.getInfo().getLat() + "";
                                    isLat = true;
                                }
                            }
                            if (ValidateUtil.isNull(shoplng) || shoplng.equals("0.0")) {
                                if (shopInfoBean.getInfo().getLng() != null && shopInfoBean.getInfo().getLng() > 0) {
                                    shoplng = shopInfoBean.getInfo().getLng() + "";
                                    isLat = true;
                                }
                            }
                            if (isLat) {
                                isOverRange(lat, lng);
                            }

                            //语言
                            String sys_language = sharePreferenceUtils.getString("sameLanguage", "cn");
                            // For any language other than "cn" the shop name comes from its
                            // language JSON through LanguageUtils.
                            if (ValidateUtil.isNotNull(sys_language) && !sys_language.equals("cn")) {
                                shopName = LanguageUtils.getGsonString(shopInfoBean.getInfo()
                                        .getShopNameLang(), MeiTuanSubmitOrderActivity.this);
                            } else {
                                shopName = shopInfoBean.getInfo().getShopName();
                            }
                            // The shop name row is shown only for a non-zero squareid.
                            if (ValidateUtil.isNotNull(shopName) && null != squareid && squareid != 0) {
                                tvShopname.setVisibility(View.VISIBLE);
                                tvShopname.setText(shopName);
                            }

                            // postType is stored only for delivering shops, so the delivery tab
                            // can restore it later.
                            if (shopInfoBean.getInfo().getIsPeiSong() != null && shopInfoBean.getInfo().getIsPeiSong() == 1) {
                                if (shopInfoBean.getInfo().getIsSelfPost() != null && shopInfoBean.getInfo().getIsSelfPost() == 1) {
                                    tv_shop_type.setText(getResources().getString(R.string.Merchant_shipping));
                                    postType = getResources().getString(R.string.Merchant_shipping);
                                } else {
                                    tv_shop_type.setText(getResources().getString(R.string.Platform_distribution));
                                    postType = getResources().getString(R.string.Platform_distribution);
                                }
                            } else {
                                tv_shop_type.setText(getResources().getString(R.string.Self_lifting));
                            }

                            shopInfo = shopInfoBean.getInfo();
                            shopTaxRate = shopInfo.getShopTaxRate();

                            // A missing or non-positive shop rate hides the tax row and skips
                            // repricing here; otherwise the row shows unless the type is empty or
                            // "0".
                            if (shopTaxRate == null || shopTaxRate <= 0) {
                                egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                            } else {
                                if (ValidateUtil.isNull(taxCalculationType) || taxCalculationType.equals("0")) {
                                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                                } else {
                                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.VISIBLE);
                                }
                                calAndShowPrice();
                            }

                            mEgglaActivityShoppcarShopaddress.setText(shopInfoBean.getInfo().getAddress());
                            // The shop's own window string wins; the city agent's is used only
                            // when the shop has none.
                            if (ValidateUtil.isNotNull(shopInfoBean.getInfo().getDeliveryTime())) {
                                paseDeliveryTime(shopInfoBean.getInfo().getDeliveryTime());
                            } else if (shopInfoBean.getInfo().getCityAgent() != null && ValidateUtil.isNotNull(shopInfoBean.getInfo().getCityAgent().getDeliveryTime())) {
                                paseDeliveryTime(shopInfoBean.getInfo().getCityAgent().getDeliveryTime());
                            }

                            // No work days from the shop means all seven weekday digits.
                            deliveryWorkDays = shopInfoBean.getInfo().getDeliveryWorkDays();
                            if (ValidateUtil.isNull(deliveryWorkDays)) {
                                deliveryWorkDays = "1,2,3,4,5,6,0";
                            }
                            // Slots by work day are built only when the platform has work days and
                            // period choice is "1".
                            if (sysCommon.hasDeliveryWorkDays() && ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(deliveryWorkDays)) {
                                setBespokeTimeWithWorkDays(deliveryWorkDays, shopInfoBean.getInfo().getShowDeliveryDays(), shopInfoBean.getInfo().getCanDeliveryDays());
                            }

                            // Measures the distance from the user's location to this shop for the
                            // distance label and, in distance mode, the courier time.
                            initShopDistance(shopInfoBean.getInfo());
                            sysCommon.hideProgressDialog();
                        }

                    } else {
                        ToastUtil.showToast(mContext, shopInfoBean.getError());

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // Reached after any success path, including a bad status, so the promotion chain
                // always starts.
                getSettings();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A network failure still continues to getSettings so the page gets its promotions
                // and prices.
                getSettings();
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));

            }
        });
    }

    /**
     * 按店铺分组显示商品
     */
    private void showGoodsList() {
        // Groups showGoodsList by shop id into shopCarListBean, one entry per shop named after its
        // first item, then expands every group. shopMap is a HashMap, so the group order need not
        // follow the cart; for example items A (shop 5), B (shop 7) and C (shop 5) give groups 5:
        // A, C and 7: B.
        if (shopCarListBean != null && shopCarListBean.size() > 0) {
            shopCarListBean.clear();
        }
        if (shopMap != null && shopMap.size() > 0) {
            shopMap.clear();
        }
        if (showGoodsList != null && showGoodsList.size() > 0) {
            //key为店铺Id
            for (int i = 0; i < showGoodsList.size(); i++) {
                if (showGoodsList.get(i) != null) {
                    List<ShopCarBean> goodsList;
                    if (shopMap.containsKey(showGoodsList.get(i).getShopId())) {
                        goodsList = shopMap.get(showGoodsList.get(i).getShopId());
                    } else {
                        goodsList = new ArrayList<>();
                    }
                    goodsList.add(showGoodsList.get(i));
                    shopMap.put(showGoodsList.get(i).getShopId(), goodsList);
                }
            }
            if (shopMap.size() > 0) {
                for (Map.Entry<Long, List<ShopCarBean>> entry : shopMap.entrySet()) {
                    // This local shopId is the group key and hides the field of the same name
                    // inside the loop.
                    Long shopId = entry.getKey();
                    List<ShopCarBean> goods = entry.getValue();
                    if (goods != null && goods.get(0) != null) {
                        ShopCarBean car = goods.get(0);
                        ShopCarListBean bean = new ShopCarListBean(shopId, car.getShopName(), car.getImageUrl(), car.getIsPeisong(), car.getIsDaodian(), goods);
                        // In business-district mode the group title becomes the first item's
                        // school name instead of the shop name.
                        if (SharePreferenceMethodUtils.getIsBusinessDistrict().equals("1")) {
                            bean.setShopName(car.getSchoolName());
                        }
                        if (ValidateUtil.isNotNull(car.getShopNameLang())) {
                            bean.setShopNameLang(car.getShopNameLang());
                        } else {
                            bean.setShopNameLang("");
                        }
                        shopCarListBean.add(bean);
                    }
                }
            }
        }
        moreShopPaymentAdapter.notifyDataSetChanged();
        // Groups are expanded after each rebuild, because the list is shown fully opened.
        if (moreShopPaymentAdapter.getGroupCount() > 0) {
            for (int i = 0; i < moreShopPaymentAdapter.getGroupCount(); i++) {
                elGoodslist.expandGroup(i);
            }
        }
    }


    /**
     * Converts the city through the area lookup and calls getCityIntegral with the returned city.
     * A bad reply, a parse error or a failure does nothing further.
     */
    private void getAreaPinYin(String name) {
        ApiOrderActions.getAreaPinYin("", name, "", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LogUtils.eTag("城市拼音", arg0.result);
                try {
                    AreaPinYinBean bean = new Gson().fromJson(arg0.result, AreaPinYinBean.class);
                    if (bean != null) {
                        if (bean.getStatus() != null && bean.getStatus() - 1 == 0) {
                            if (bean.getInfo() != null) {
                                getCityIntegral(bean.getInfo().getCity());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }
        });
    }

    // 计算优惠金额
    private void calcYHPrice() {
        // Stores in youhuiPrice how much the cart saves at sale prices against original prices.
        // limitCount null or -1 bills all portions at price, 0 bills all at original, and a
        // positive limit bills the first limitCount at price and the rest at original. Example: 3
        // portions, limit 1, price 5, original 8 give 5 + 2 × 8 = 21 against 24, so youhuiPrice is
        // 3.
        double allPrice = 0.00;//优惠后的总价
        double yuHuiAllPrice = 0.00;
        double allSellPricePrice = 0.00;//销售总额
        if (ValidateUtil.isAbsList(showGoodsList)) {
            for (int i = 0; i < showGoodsList.size(); i++) {
                ShopCarBean shopCarBean = showGoodsList.get(i);
                if (null != shopCarBean) {
                    int number = shopCarBean.getNumber();//购买数量
                    Integer limitCount = shopCarBean.getLimitCount();
                    if (limitCount != null) {  //限购-1代表不限，0代表以原价结算 大于0代表限制
                        if (-1 == limitCount) {

                            yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价

                        } else if (0 == limitCount) {

                            yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice()));//单个商品优惠后的总价

                        } else {
                            // A limit at or above the number bills every portion at the sale
                            // price.
                            if (limitCount >= number) {

                                yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价
                            } else {
                                double yuhuiPrices = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(limitCount, shopCarBean.getPrice()));//单个商品优惠后的总价
                                yuHuiAllPrice = DoubleUtil.sum(yuhuiPrices, DoubleUtil.mul(shopCarBean.getNumber() - limitCount, shopCarBean.getOriginalPrice()));//单个商品优惠后的总价
                            }
                        }
                    } else {
                        yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价
                    }


                    // Items without an original price add to the paid total but not to the sale
                    // total, which lowers the shown saving.
                    if (null != shopCarBean.getOriginalPrice()) {
                        double shopSellPrice = DoubleUtil.mul(number, shopCarBean.getOriginalPrice());//原销售价格
                        allSellPricePrice = DoubleUtil.sum(allSellPricePrice, shopSellPrice);
                    }
                }
            }
            allPrice = yuHuiAllPrice;
        }
        // youhuiPrice changes only when there is a positive saving, so it otherwise keeps its
        // previous value.
        if (allSellPricePrice > allPrice) {
            youhuiPrice = allSellPricePrice - allPrice;
        }
    }

    /**
     * Decides whether promotions are computed. Models "0" and "2" and an empty model go straight
     * to setMovable. Any other model does so only when no item has isZhekou 1, so with discounted
     * items this path neither picks promotions nor reprices.
     */
    private void showHD() {
        boolean isZhekou = false;
        if (ValidateUtil.isNotNull(awardAndSaleModel)) {
            if (awardAndSaleModel.equals("0") || awardAndSaleModel.equals("2")) {
                setMovable();
                return;
            }
            for (int i = 0; i < showGoodsList.size(); i++) {
                if (null != showGoodsList.get(i).getIsZhekou() && showGoodsList.get(i).getIsZhekou() == 1) {

                    isZhekou = true;
                }
            }
            if (!isZhekou) {
                setMovable();
            }

        } else {
            setMovable();
        }


    }

    /**
     * Fetches the city's points configuration. Both isOpenIntegral and isOpenOffset must be 1:
     * then eachOffsetCash is stored, the rate text is shown and getUserIntegral fetches the
     * balance. Any other reply, or a failure, hides the points row.
     */
    protected void getCityIntegral(final String cityId) {
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("sysCustomer", getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer));
        params.addBodyParameter("city", cityId);
        ApiOrderActions.getIntegralCity(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("积分配置", responseInfo.result);
                IntegralData integralRecords = new Gson().fromJson(responseInfo.result, IntegralData.class);
                if (integralRecords.status == 1 && integralRecords.info != null) {
                    Integer isOpenIntegral = integralRecords.info.isOpenIntegral;//是否开启积分功能
                    Integer isOpenOffset = integralRecords.info.isOpenOffset;//是否开启积分抵扣功能
                    if (isOpenIntegral != null && isOpenIntegral -1 == 0 && isOpenOffset !=null && isOpenOffset -1 == 0){
                        eachOffsetCash = integralRecords.info.eachOffsetCash;
                        rlIntegral.setVisibility(View.VISIBLE);
                        String integralPercent = SharePreferenceMethodUtils.getIntegralPercent();
                        if (ValidateUtil.isNotNull(integralPercent)) {
                            //积分抵扣百分比
                            tvIntegral.setText("(1" + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.integral) + "=" + eachOffsetCash + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Up_to_the_payment_amount) + integralPercent + "%)");
                        }
                        getUserIntegral();//查询个人积分
                    }else {
                        rlIntegral.setVisibility(View.GONE);
                    }
                }else {
                    rlIntegral.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                rlIntegral.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the user's points. A positive balance is stored and the page repriced, which
     * computes how many points may be used; a zero balance, a bad reply or a failure hides the
     * row.
     */
    private void getUserIntegral() {
        ApiOrderActions.getIntegralRecords(getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer), SharePreferenceMethodUtils.getShareUserName(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                IntegralData integralRecords = new Gson().fromJson(responseInfo.result, IntegralData.class);
                if (integralRecords.status == 1 && integralRecords.info != null) {
                    if (integralRecords.info.integral > 0) {
                        integral = integralRecords.info.integral;
                        String result = JYMathDoubleUtils.round(eachOffsetCash * integralRecords.info.integral, 1) +"";
                        calAndShowPrice();
                    }else {
                        rlIntegral.setVisibility(View.GONE);
                    }
                }else {
                    rlIntegral.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                rlIntegral.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every outcome ends in showHD. A non-null hasOrder from the server first replaces the
     * preference value, so first-order promotions follow the server.
     */
    private void getSettings() {//hasOrder 用户是否购买过商家订单
        ApiHomeActions.getSettings(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> httpResult) {
                SettingsBean serverHttpResult = new Gson().fromJson(httpResult.result, SettingsBean.class);
                if (1 == serverHttpResult.getStatus()) {
                    if (serverHttpResult.getInfo().getHasOrder()!=null) {
                        hasOrder = serverHttpResult.getInfo().getHasOrder();
                        showHD();
                    }else {
                        showHD();
                    }
                }else {
                    showHD();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                showHD();

            }
        });
    }

    /**
     * Fetches the shop's promotions and flattens each one running now into one GameRuleBean per
     * rule, carrying the promotion's id, type and time window plus the rule's threshold (rang),
     * award and any gift goods. The shop's cached rows in SysDBUtils are replaced by the new list,
     * or cleared when none run, and setMovable later reads them back by shop id. Success and
     * failure both continue to getSettings.
     */
    private void setHuoDong(final Long shopId) {
        ApiHomeActions.getShopGame(shopId + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> httpResult) {
                LogUtils.eTag("Eggla店铺活动 ", httpResult.result);
                ShopGameBeanV2 shopGameBeanV2 = new Gson().fromJson(httpResult.result, ShopGameBeanV2.class);
                if (1 == shopGameBeanV2.getStatus()) {
                    List<GameRuleBean> shopGameList = new ArrayList<>();
                    for (int i = 0; i < shopGameBeanV2.getData().size(); i++) {
                        if (shopGameBeanV2.getData().get(i)!=null) {
                            Long nowTime = System.currentTimeMillis();
                            // Only promotions whose window contains the current time are cached.
                            if (shopGameBeanV2.getData().get(i).getStartTime() <= nowTime && shopGameBeanV2.getData().get(i).getEndTime() >= nowTime) {
                                for (int j = 0; j < shopGameBeanV2.getData().get(i).getRuleList().size(); j++) {
                                    if (shopGameBeanV2.getData().get(i).getRuleList().get(j) !=null) {
                                        GameRuleBean gameRuleBean = new GameRuleBean();
                                        gameRuleBean.sethId(shopGameBeanV2.getData().get(i).getId());
                                        gameRuleBean.setBossType(shopGameBeanV2.getData().get(i).getBossType());
                                        gameRuleBean.setGameType(shopGameBeanV2.getData().get(i).getGameType());
                                        gameRuleBean.setStartTime(shopGameBeanV2.getData().get(i).getStartTime());
                                        gameRuleBean.setEndTime(shopGameBeanV2.getData().get(i).getEndTime());
                                        gameRuleBean.setCanEnjoyTimes(shopGameBeanV2.getData().get(i).getCanEnjoyTimes());
                                        gameRuleBean.setHname(shopGameBeanV2.getData().get(i).getName());
                                        gameRuleBean.setHdescs(shopGameBeanV2.getData().get(i).getDescs());
                                        gameRuleBean.setHnote(shopGameBeanV2.getData().get(i).getNote());
                                        gameRuleBean.setShopId(shopId);
                                        if (shopGameBeanV2.getData().get(i).getRuleList() != null && shopGameBeanV2.getData().get(i).getRuleList().get(j) != null) {
                                            gameRuleBean.setgId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getId());
                                            gameRuleBean.setGname(shopGameBeanV2.getData().get(i).getRuleList().get(j).getName());
                                            gameRuleBean.setRang(shopGameBeanV2.getData().get(i).getRuleList().get(j).getRang());
                                            gameRuleBean.setAward(shopGameBeanV2.getData().get(i).getRuleList().get(j).getAward());
                                            gameRuleBean.setGoodsId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsId());
                                            // Gift goods are copied only when the rule's goods
                                            // info has a name.
                                            if (shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo() != null &&
                                                    shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getName() !=null) {
                                                gameRuleBean.setsId(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getId());
                                                gameRuleBean.setSname(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getName());
                                                gameRuleBean.setSdescs(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getDescs());
                                                gameRuleBean.setPrice(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getPrice());
                                                gameRuleBean.setOriginalPrice(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getOriginalPrice());
                                                gameRuleBean.setImageUrl(shopGameBeanV2.getData().get(i).getRuleList().get(j).getGoodsInfo().getImageUrl());
                                            }
                                        }
                                        shopGameList.add(gameRuleBean);
                                    }
                                }
                            }
                        }
                    }

                    // Clearing before saving keeps promotions that have ended from lingering in
                    // the cache.
                    if (shopGameList.size() > 0) {
                        SysDBUtils.getInstance().cleartPlatFormBeanListById(shopId);
                        SysDBUtils.getInstance().savePlatFormBeanList(shopGameList);
                    } else {
                        SysDBUtils.getInstance().cleartPlatFormBeanListById(shopId);
                    }
                }
                getSettings();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getSettings();
                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, R.string.Network_connection_error);
            }
        });
    }
    private void initGoodsList() {
        // Replaces the adapter built in initData with a new one over the same showGoodsList.
        paymentAdapter = new PaymentAdapter(this, showGoodsList);
        mylistview.setAdapter(paymentAdapter);
    }

    /**
     * 显示活动标识界面
     */
    private void setMovable() {
        // Builds one list from the shop's cached games, where the mode allows them, plus the
        // platform games cached under -1 for this agent, then picks the discount and gift to show.
        List<GameRuleBean> bossPolicyList = new ArrayList<>();
        // Merges the shop's cached promotions, where the mode allows them, with platform
        // promotions cached under -1, then picks one reduction and one gift to show and to submit.
        List<GameRuleBean> platFormList = new ArrayList<>();
        String names = SharePreferenceMethodUtils.getSquareShopMode();
        //非多店模式 1平台活动
        if (!isMoreShop) {
            if (ValidateUtil.isNotNull(names) && names.equals("1")) {//线上平台
                if (squareid == null || squareid <= 0) {
                    bossPolicyList = SysDBUtils.getInstance().getPlatFormBeanList(shopId);
                }
            } else {
                bossPolicyList = SysDBUtils.getInstance().getPlatFormBeanList(shopId);
            }
        }
        //总后台的优惠活动
        platFormList = SysDBUtils.getInstance().getPlatFormBeanList(-1L);
        if (platFormList != null && platFormList.size() > 0) {
            for (int i = 0; i < platFormList.size(); i++) {
                // Platform rows with agentIds are kept only when that text contains this agentId;
                // rows without any are kept for all agents.
                if (ValidateUtil.isNotNull(platFormList.get(i).getAgentIds())) {
                    if (platFormList.get(i).getAgentIds().contains(agentId + "")) {
                        bossPolicyList.add(platFormList.get(i));
                    }
                } else {
                    bossPolicyList.add(platFormList.get(i));
                }
            }
        }

        String jian = "";//满减
        String zeng = "";//满赠
        // Every chosen id and the reduction are reset first, so a run that finds nothing leaves no
        // stale promotion to submit.
        jianPrice = 0;
        gameId = "";
        gameRuleId = "";
        zengId = "";
        zengxID = "";
        shouJianId = "";
        shouJianRuleId = "";
        shouZengId = "";
        shouZengxID = "";
        if (bossPolicyList != null && bossPolicyList.size() > 0) {
            // Threshold of the best full-reduction so far. A reduction (type 1) is taken only if
            // both its threshold and award exceed the current ones, and a gift (type 2) replaces
            // it only with a higher threshold, clearing the reduction. Example: toprice 60 with
            // reductions 30→5 then 50→8 keeps 50→8; listed the other way round, 30→5 fails the
            // threshold test.
            double manCz = 0;//满赠满足条件
            for (int i = 0; i < bossPolicyList.size(); i++) {
                if (bossPolicyList.get(i)!=null) {
                    Long nowTime = System.currentTimeMillis();
                    //当前时间大于开始时间 小于结束时间 话动有效
                    if (bossPolicyList.get(i).getStartTime() <= nowTime && bossPolicyList.get(i).getEndTime() >= nowTime &&
                            toprice >= bossPolicyList.get(i).getRang()) {
                        if (1 == bossPolicyList.get(i).getGameType() && bossPolicyList.get(i).getRang() > manCz && bossPolicyList.get(i).getAward() > jianPrice) {//满减可叠加 但是还是只找的价格最高的
                            manCz = bossPolicyList.get(i).getRang();
                            jian = getResources().getString(R.string.Enjoy_the_concession_reduce) + bossPolicyList.get(i).getAward() + getResources().getString(R.string.yuan);
                            jianPrice = bossPolicyList.get(i).getAward();
                            gameId = bossPolicyList.get(i).gethId() + "";
                            gameRuleId = bossPolicyList.get(i).getgId() + "";
                            zeng = "";
                        }
                        if (2 == bossPolicyList.get(i).getGameType() && bossPolicyList.get(i).getRang() > manCz) {
                            zeng = bossPolicyList.get(i).getGname();
                            zengId = bossPolicyList.get(i).gethId() + "";
                            zengxID = bossPolicyList.get(i).getgId() + "";
                            jianPrice = 0;
                            gameId = "";
                            gameRuleId = "";
                        }
                    }
                }
            }
            // First-order rules (types 3 and 4) are only looked at when hasOrder is 0, and each
            // must have its threshold reached by toprice.
            for (int i = 0; i < bossPolicyList.size(); i++) {
                if(bossPolicyList.get(i)!=null) {
                    Long nowTime = System.currentTimeMillis();
                    //当前时间大于开始时间 小于结束时间 话动有效
                    if (bossPolicyList.get(i).getStartTime() <= nowTime && bossPolicyList.get(i).getEndTime() >= nowTime &&
                            hasOrder == 0) {//仅限未下过单的用户
                        if (toprice >= bossPolicyList.get(i).getRang()) {//满足条件
                            if (3 == bossPolicyList.get(i).getGameType()) {
                                // With stacking on, each first-order reduction adds its award to
                                // jianPrice under the shouJian ids. Example: reduction 8 plus
                                // first-order 3 gives 11. With stacking off, the largest award
                                // replaces the reduction and reuses gameId and gameRuleId.
                                if (ValidateUtil.isNotNull(isFirstOrderCutCanUseWithOtherCut) && isFirstOrderCutCanUseWithOtherCut.equals("1")) {//首单减 可以和其他叠加
                                    jian = getResources().getString(R.string.Enjoy_the_concession_reduce_first) + getResources().getString(R.string.yuan);
                                    jianPrice += bossPolicyList.get(i).getAward();
                                    shouJianId = bossPolicyList.get(i).gethId() + "";
                                    shouJianRuleId = bossPolicyList.get(i).getgId() + "";
                                } else {//首单减 和其他不叠加 找到最大的 首单减
                                    if (bossPolicyList.get(i).getAward() > jianPrice) {
                                        jian = getResources().getString(R.string.Enjoy_the_concession_reduce_first) + getResources().getString(R.string.yuan);
                                        jianPrice = bossPolicyList.get(i).getAward();
                                        gameId = bossPolicyList.get(i).gethId() + "";
                                        gameRuleId = bossPolicyList.get(i).getgId() + "";
                                    }
                                }
                            }
                            // A first-order gift clears every reduction. With stacking on its name
                            // is appended to zeng, but when a reduction is present only a gift
                            // whose threshold exceeds manCz is taken; with stacking off it
                            // replaces the gift only above manCz.
                            if (4 == bossPolicyList.get(i).getGameType()) {
                                if (ValidateUtil.isNotNull(isFirstOrderCutCanUseWithOtherCut) && isFirstOrderCutCanUseWithOtherCut.equals("1")) {//首单满赠 可以和其他叠加
                                    if (jianPrice > 0) {//有首次减
                                        if (bossPolicyList.get(i).getRang() > manCz) {
                                            if (ValidateUtil.isNotNull(bossPolicyList.get(i).getGname())) {
                                                zeng += bossPolicyList.get(i).getGname();
                                            }
                                            shouZengId = bossPolicyList.get(i).gethId() + "";
                                            shouZengxID = bossPolicyList.get(i).getgId() + "";
                                            jianPrice = 0;
                                            gameId = "";
                                            gameRuleId = "";
                                            shouJianId = "";
                                            shouJianRuleId = "";
                                        }
                                    } else {//无首次减
                                        if (ValidateUtil.isNotNull(bossPolicyList.get(i).getGname())) {
                                            zeng += bossPolicyList.get(i).getGname();
                                        }
                                        shouZengId = bossPolicyList.get(i).gethId() + "";
                                        shouZengxID = bossPolicyList.get(i).getgId() + "";
                                        jianPrice = 0;
                                        gameId = "";
                                        gameRuleId = "";
                                        shouJianId = "";
                                        shouJianRuleId = "";
                                    }
                                } else {//首单满赠 和其他不叠加 找到最大的 首单满赠
                                    if (bossPolicyList.get(i).getRang() > manCz) {
                                        zeng = bossPolicyList.get(i).getGname();
                                        zengId = bossPolicyList.get(i).gethId() + "";
                                        zengxID = bossPolicyList.get(i).getgId() + "";
                                        jianPrice = 0;
                                        gameId = "";
                                        gameRuleId = "";
                                        shouJianId = "";
                                        shouJianRuleId = "";
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // These totals are interim; calAndShowPrice at the end of this method overwrites both
            // total labels.
            if (!ValidateUtil.isNotNull(jian) && !ValidateUtil.isNotNull(zeng)) {//没有活动
                tv_total.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
                tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
                mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + "0.0");
                fl_huodong.setVisibility(View.GONE);
            } else {
                tv_manzeng.setText(zeng);
                fl_huodong_zeng.setVisibility(View.VISIBLE);
                tv_total.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sub(totalGoodsprice, jianPrice));
                tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sub(totalGoodsprice, jianPrice));
                mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + jianPrice);
                fl_huodong.setVisibility(View.VISIBLE);
            }
        } else {//没有活动
            fl_huodong.setVisibility(View.GONE);
            mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + "0.0");
            tv_total.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
            tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totalGoodsprice);
        }
        LogUtils.eTag("test--", jian + "====" + zeng);
        if (ValidateUtil.isNotNull(zeng)) {
            tv_manzeng.setText(zeng);
            fl_huodong_zeng.setVisibility(View.VISIBLE);
        } else {
            fl_huodong_zeng.setVisibility(View.GONE);
        }
        // Adds packing by parsing the total back from the label text after stripping the money
        // flag; this too is overwritten by calAndShowPrice below.
        if (packetPrice != null && packetPrice > 0) {
            double totalsend = 0;
            if (ValidateUtil.isNotNull(tv_total.getText().toString().trim()) && tv_total.getText().toString().trim().contains(sysCommon.getMoneyFlag(mContext))) {
                totalsend = JYMathDoubleUtils.str2Double(tv_total.getText().toString().trim().replace(sysCommon.getMoneyFlag(mContext), ""));
            }
            tv_total.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sum(totalsend, packetPrice));
            tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + DoubleUtil.sum(totalsend, packetPrice));
        }
        // Reprices with the new jianPrice, which is what the totals finally show.
        calAndShowPrice();
    }


    /**
     * 处理新美团外卖购物车商品数据
     */
    private void initGoodsInfo_v2(){
        // Rebuilds showGoodsList and goodsList from a copy of the cart, pricing each item with
        // GoodsUtils.getGoodsPrice and splitting limited-purchase and new-user free portions into
        // their own rows. It sums totalGoodsprice, packetPrice and totalWeight, sets toprice,
        // applies the free-delivery rule to yunfei, keeps the unreduced fee in originalYunFei and
        // ends in getYunFei. goodsList and the totals are added to, not reset, so it must run once
        // per screen.
        totalWeight = 0.0;
        if(ValidateUtil.isAbsList(showGoodsList)){
            double totalPacketPrice = 0;
            // Works on a copy because showGoodsList is cleared and refilled inside the loop.
            List<ShopCarBean> shopCarBeen = new ArrayList<>(showGoodsList);
            showGoodsList.clear();
            for (int i = 0; i < shopCarBeen.size(); i++) {
                ShopCarBean shopCarBean = shopCarBeen.get(i);
                if (shopCarBean != null) {
                    // This adds the item's shopId once per non-null item, so the list holds
                    // repeats.
                    shopIdList.add(shopCarBean.getShopId() + "");
                    // Each item overwrites sid and the shop coordinates, so the last item with
                    // positive coordinates sets them.
                    sid = shopCarBean.getSchoolId();
                    if (shopCarBean.getLat() != null && shopCarBean.getLat() > 0) {
                        shoplat = shopCarBean.getLat() + "";
                    }
                    if (shopCarBean.getLng() != null && shopCarBean.getLng() > 0) {
                        shoplng = shopCarBean.getLng() + "";
                    }
                    // 商品如果有按份数收取包装费 则总包装费需累计
                    if (shopCarBean.getGoodsPacketPrice() != null) {
                        // Example: 3 portions at 0.5 packing each add 1.5.
                        Double mul = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getGoodsPacketPrice());
                        if (mul != null) {
                            packetPrice = DoubleUtil.sum(packetPrice, mul);
                        }
                    }

                    if (shopCarBean.getPacketPrice() != null) {
                        // Each non-null shop packet price overwrites the last, so only one shop
                        // packing fee is added after the loop.
                        totalPacketPrice = shopCarBean.getPacketPrice();
                    }

                    // The unit price is replaced by what getGoodsPrice returns for this number of
                    // portions, before any split below reads it.
                    shopCarBean.setPrice(GoodsUtils.getGoodsPrice(shopCarBean.getNumber(), shopCarBean));

                    double price = 0;

                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();

                    // Model "2" sends the original unit price; otherwise the price just computed.
                    if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                        // 单价用原价
                        goodsInfoBean = new GoodsInfoBean(shopCarBean.getShopId(), shopCarBean.getGoodsId(), shopCarBean.getSpecsId(),
                                shopCarBeen.get(i).goodsAttrVals, shopCarBean.getOriginalPrice().doubleValue(), shopCarBean.getNumber(), 0);
                    } else {
                        // 普通商品价格不变
                        goodsInfoBean = new GoodsInfoBean(shopCarBean.getShopId(), shopCarBean.getGoodsId(), shopCarBean.getSpecsId(),
                                shopCarBeen.get(i).goodsAttrVals, shopCarBean.getPrice().doubleValue(), shopCarBean.getNumber(), 0);

                    }

                    double weight = 0;

                    if (ValidateUtil.isNotNull(shopCarBean.getWeight())) {
                        weight = DoubleUtil.mul(shopCarBean.getNumber(), JYMathDoubleUtils.str2Double(shopCarBean.getWeight()));
                    }

                    totalWeight = DoubleUtil.sum(totalWeight, weight);

                    try {
                        // The line total is unit price × count; an exception leaves it unset.
                        goodsInfoBean.setTotalPrice(goodsInfoBean.getGoodsPrice() * goodsInfoBean.getTotalCount());
                    } catch (Exception e) {
                    }
                    // 限购商品
                    boolean isLimitGoods = false;
                    // limitCount null or -1 means no limit. 0 bills all portions at the original
                    // price. A positive limit below the number splits limitCount portions at the
                    // sale price into their own rows and bills the rest at the original price.
                    // Example: 5 portions, limit 2, price 6 and original 10 give 2 × 6 + 3 × 10 =
                    // 42.
                    if (shopCarBean.getLimitCount() != null && -1 != shopCarBean.getLimitCount()) {
                        // 限购商品更改总价格
                        if (shopCarBean.getLimitCount() == 0) {
                            // 限购 0份的商品，按原价给钱
                            goodsInfoBean.setGoodsPrice(shopCarBean.getOriginalPrice());
                            goodsInfoBean.setTotalPrice(goodsInfoBean.getTotalCount() * goodsInfoBean.getGoodsPrice());
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice());
                            shopCarBean.setPrice(shopCarBean.getOriginalPrice());
                            isLimitGoods = true;
                        } else if (shopCarBean.getLimitCount() > 0 && shopCarBean.getNumber() > shopCarBean.getLimitCount()) {
                            GoodsInfoBean limitGoodsInfoBean = new GoodsInfoBean();
                            try {
                                // When a copy fails the item is skipped with continue, after its
                                // packing, weight and shop id were already counted.
                                ObjectUtils.copyPropertiesExclude(goodsInfoBean, limitGoodsInfoBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                            // 限购份数
                            limitGoodsInfoBean.setTotalCount(shopCarBean.getLimitCount());
                            limitGoodsInfoBean.setGoodsPrice(shopCarBean.getPrice());

                            goodsInfoBean.setTotalCount(shopCarBean.getNumber() - shopCarBean.getLimitCount());
                            goodsInfoBean.setGoodsPrice(shopCarBean.getOriginalPrice());
                            goodsInfoBean.setTotalPrice(goodsInfoBean.getTotalCount() * goodsInfoBean.getGoodsPrice());

                            goodsList.add(limitGoodsInfoBean);

                            ShopCarBean newShopCar = new ShopCarBean();
                            try {
                                ObjectUtils.copyPropertiesExclude(shopCarBean, newShopCar);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                            newShopCar.setNumber(shopCarBean.getLimitCount());
                            newShopCar.setPrice(shopCarBean.getPrice());

                            shopCarBean.setNumber(shopCarBean.getNumber() - shopCarBean.getLimitCount());
                            shopCarBean.setPrice(shopCarBean.getOriginalPrice());
                            // The remainder row is billed at the original price, so it is no
                            // longer marked as discounted.
                            shopCarBean.setIsZhekou(0);

                            // The limited row goes in first; the remainder row is added at the end
                            // of the iteration.
                            showGoodsList.add(newShopCar);


                            // 更改总计价格
                            if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                                // With model "2" the remaining portions count at the original price,
                                // the limited row at the price it is sent with.
                                price = DoubleUtil.sum(DoubleUtil.mul(newShopCar.getNumber(), newShopCar.getPrice()), DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice()));
                            } else {
                                price = DoubleUtil.sum(DoubleUtil.mul(newShopCar.getNumber(), newShopCar.getPrice()), DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));
                            }

                            isLimitGoods = true;
                        }
                    }

                    // This runs after any limit split, so the number is already reduced, and the
                    // price set by that branch loses the one free portion. Example: 3 portions at 6
                    // gives one free row plus 2 × 6 = 12.
                    if (shopCarBean.isFreeGoods() != null && shopCarBean.isFreeGoods() && sysCommon.isNewUser() && shopCarBean.getNumber() > 1) {
                        // 新用户免费商品，拆出一份免费
                        GoodsInfoBean newFreegoodsInfoBean = new GoodsInfoBean();
                        // The free row copies the line with count 1, price 0 and isFreeGoods 1,
                        // while the remaining row keeps number − 1 portions at the unit price.
                        try {
                            ObjectUtils.copyPropertiesExclude(goodsInfoBean, newFreegoodsInfoBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        newFreegoodsInfoBean.setTotalCount(1);
                        newFreegoodsInfoBean.setGoodsPrice(0d);
                        newFreegoodsInfoBean.setIsFreeGoods(1);
                        newFreegoodsInfoBean.setTotalPrice(newFreegoodsInfoBean.getTotalCount() * newFreegoodsInfoBean.getGoodsPrice());

                        goodsInfoBean.setTotalCount(shopCarBean.getNumber() - 1);
                        goodsInfoBean.setGoodsPrice(shopCarBean.getPrice());
                        goodsInfoBean.setIsFreeGoods(0);
                        goodsInfoBean.setTotalPrice(goodsInfoBean.getTotalCount() * goodsInfoBean.getGoodsPrice());

                        goodsList.add(newFreegoodsInfoBean);

                        ShopCarBean newShopCar = new ShopCarBean();
                        try {
                            ObjectUtils.copyPropertiesExclude(shopCarBean, newShopCar);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        newShopCar.setNumber(1);
                        newShopCar.setPrice(0d);

                        shopCarBean.setNumber(shopCarBean.getNumber() - 1);
                        shopCarBean.setPrice(shopCarBean.getPrice());
                        shopCarBean.setIsZhekou(0);

                        showGoodsList.add(newShopCar);

                        // 更改总计价格

                        price = isLimitGoods ? DoubleUtil.sub(price, shopCarBean.getPrice()) : DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice());

                        // Marks the line as handled so the plain pricing below does not overwrite
                        // price.
                        isLimitGoods = true;
                    } else if (shopCarBean.isFreeGoods() != null && shopCarBean.isFreeGoods() && sysCommon.isNewUser()) {
                        isHaveFreeGoods = true;
                        goodsInfoBean.setIsFreeGoods(1);
                        price = isLimitGoods ? DoubleUtil.sub(price, shopCarBean.getPrice()) : 0;
                        shopCarBean.setPrice(0d);
                    }

                    // 没有限购最大限额，就按原计算方式，累计总价
                    if (!isLimitGoods) {
                        // Items without splits are billed number × unit price, or × original price
                        // under model "2".
                        if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice().doubleValue());
                        } else {
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice().doubleValue());
                        }
                    }

                    // 最后累加总价
                    totalGoodsprice = DoubleUtil.sum(totalGoodsprice, price);

                    // Each item's main row goes in last, so a split item shows its split row first
                    // and the remainder after it.
                    showGoodsList.add(shopCarBean);// 限购的商品在此添加 其他的商品也会在此重新添加到新集合
                    goodsList.add(goodsInfoBean);
                }
            }
            // 界面展示订单金额
            if (totalGoodsprice > 0) {
                // A zero goods total leaves the subtotal label as the layout shows it.
                tvGoodstotal.setText(sysCommon.getMoneyFlag(this) + NumberFormatUtil.getDoublePointNum(totalGoodsprice, true));
            }
            // toprice is the payable base and the promotion threshold from here on.
            toprice = totalGoodsprice;
            originalYunFei = yunfei;
            // Example: fee "8", threshold 30, reduction 5 and goods 40 give yunfei "3.0"; a
            // reduction of 10 gives "0"; a reduction of -1 also gives "0".
            if (freeYunFei != null && toprice >= freeYunFei && freeYunFei > 0) {
                if (freeYunFeiMoney != null && freeYunFeiMoney == -1) {
                    yunfei = "0";
                } else if (freeYunFeiMoney != null && freeYunFeiMoney > 0) {
                    if (JYMathDoubleUtils.str2Double(yunfei) >= freeYunFeiMoney) {
                        yunfei = DoubleUtil.sub(JYMathDoubleUtils.str2Double(yunfei), freeYunFeiMoney) + "";
                    } else {
                        yunfei = "0";
                    }
                }
            }
            // The shop packing fee is added once, after all per-portion packing.
            packetPrice = DoubleUtil.sum(packetPrice, totalPacketPrice);

            // Weight pricing, if on, asks the server for the fee; otherwise this just reprices.
            getYunFei();
        }
    }

    /**
     * 处理旧的购物车商品数据
     */
    private void initGoodsInfo() {
        // Older path without limit or free-portion splits: each line is number × price, or ×
        // original price under model "2". It adds to goodsList and the totals the same way as
        // initGoodsInfo_v2 and ends in getYunFei.
        totalWeight = 0.0;
        if (showGoodsList != null && showGoodsList.size() > 0) {
            double totalPacketPrice = 0;
            for (int i = 0; i < showGoodsList.size(); i++) {
                ShopCarBean shopCarBean = showGoodsList.get(i);
                if (shopCarBean != null) {
                    shopIdList.add(shopCarBean.getShopId() + "");
                    sid = shopCarBean.getSchoolId();
                    if (shopCarBean.getLat() != null && shopCarBean.getLat() > 0) {
                        shoplat = shopCarBean.getLat() + "";
                    }
                    if (shopCarBean.getLng() != null && shopCarBean.getLng() > 0) {
                        shoplng = shopCarBean.getLng() + "";
                    }
                    // 商品如果有按份数收取包装费 则总包装费需累计
                    if (shopCarBean.getGoodsPacketPrice() != null) {
                        Double mul = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getGoodsPacketPrice());
                        if (mul != null) {
                            packetPrice = DoubleUtil.sum(packetPrice, mul);
                        }
                    }

                    if (shopCarBean.getPacketPrice() != null) {
                        totalPacketPrice = shopCarBean.getPacketPrice();
                    }

                    double price;
                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                    if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                        // 按原价计算
                        price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice());
                        goodsInfoBean = new GoodsInfoBean(shopCarBean.getShopId(), shopCarBean.getGoodsId(), shopCarBean.getSpecsId(),
                                showGoodsList.get(i).goodsAttrVals, shopCarBean.getOriginalPrice().doubleValue(), shopCarBean.getNumber(), price);
                    } else {
                        // 普通商品价格不变
                        price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice());
                        goodsInfoBean = new GoodsInfoBean(shopCarBean.getShopId(), shopCarBean.getGoodsId(), shopCarBean.getSpecsId(),
                                showGoodsList.get(i).goodsAttrVals, shopCarBean.getPrice().doubleValue(), shopCarBean.getNumber(), price);
                    }

                    goodsInfoBean.setTotalPrice(goodsInfoBean.getGoodsPrice() * goodsInfoBean.getTotalCount());
                    totalGoodsprice = DoubleUtil.sum(totalGoodsprice, price);
                    double weight = 0;

                    if (ValidateUtil.isNotNull(shopCarBean.getWeight())) {
                        weight = DoubleUtil.mul(shopCarBean.getNumber(), JYMathDoubleUtils.str2Double(shopCarBean.getWeight()));
                    }

                    totalWeight = DoubleUtil.sum(totalWeight, weight);
                    // toprice follows the running sum, so after the loop it equals
                    // totalGoodsprice.
                    toprice = totalGoodsprice;
                    goodsList.add(goodsInfoBean);
                }
            }
            originalYunFei = yunfei;
            if (freeYunFei != null && totalGoodsprice >= freeYunFei && freeYunFei > 0) {
                if (freeYunFeiMoney != null && freeYunFeiMoney == -1) {
                    yunfei = "0";
                } else if (freeYunFeiMoney != null && freeYunFeiMoney > 0) {
                    if (JYMathDoubleUtils.str2Double(yunfei) >= freeYunFeiMoney) {
                        yunfei = DoubleUtil.sub(JYMathDoubleUtils.str2Double(yunfei), freeYunFeiMoney) + "";
                    } else {
                        yunfei = "0";
                    }
                }
            }
            packetPrice = DoubleUtil.sum(packetPrice, totalPacketPrice);

            getYunFei();
        }
    }


    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // Without an access token this goes to login and requests nothing. Otherwise it reloads
        // addressList and forgets the remembered address when its id is not among the user's
        // addresses or the list is empty, then reruns showPeisongZiqu with blanks so the
        // choose-address prompt appears. Example: deliveryId "7" with addresses 3 and 5 is
        // cleared.
        if(ValidateUtil.isNull(SharePreferenceMethodUtils.getAccessToken())){
            LoginUtils.gotoLogin(this);
            return;
        }
        ApiMineActions.getUserAddressList(new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, getResources().getString(R.string.Network_connection_error));
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                AddressListBean addressListBean = new Gson().fromJson(arg0.result, AddressListBean.class);
                if (1 == addressListBean.getStatus()) {
                    if (addressList != null && addressList.size() > 0) {
                        addressList.clear();
                    }
                    if (addressListBean.getData() != null && addressListBean.getData().size() > 0) {
                        addressList.addAll(addressListBean.getData());
                        int size = addressList.size();

                        for (int i = 0; i < size; i++) {
                            String deliveryAddressId = "" + addressList.get(i).getId();
                            if (deliveryId.equals(deliveryAddressId)) {
                                break;
                            } else if (i == size - 1) {
                                // 已选地址不在列表中，清空所选地址
                                userDefaultLat = "";
                                userDefaultLng = "";
                                deliveryId = "";

                                showPeisongZiqu("", "", "", "", "", "");
                            }
                        }
                    } else {
                        userDefaultLat = "";
                        userDefaultLng = "";
                        deliveryId = "";

                        showPeisongZiqu("", "", "", "", "", "");
                    }
                } else {
                    ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, addressListBean.getError());
                    // A "notLogin" error type also sends the user to login after the toast.
                    if ("notLogin".equals(addressListBean.getType())) {
                        LoginUtils.gotoLogin(MeiTuanSubmitOrderActivity.this);
                    }
                }
            }
        });

    }

    // 读取商家配送费结算方式，未设置时默认为1
    private void initShopDeliveryPriceType() {
        // An empty preference means type 1, which calcPsMoney leaves to the fee passed in.
        String priceType = SharePreferenceMethodUtils.getShopDeliveryPriceType();
        if (ValidateUtil.isNull(priceType)) {
            shopDeliveryPriceType = 1;
        } else {
            shopDeliveryPriceType = Integer.parseInt(priceType);
        }
    }


    /**
     * Fetches the courier lead time for agentId into postmanOverTime, then calls setBespokeTime on
     * success or failure. With distance-based time on, the fixed time is the base and each started
     * kilometre past withPsKmInRang adds outOneKmTime minutes. Example: base 30, range 3 km, 5
     * minutes per km and 4.2 km give ceil(1.2) = 2, so 40 minutes.
     */
    private void getAgentInfo(double ll) {
        if (sysCommon.hasDeliveryWorkDays()) {
            if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1")) {
                // Work-day slots preselect their own time, so no lead time or default time is
                // needed.
                return;
            }
        }

        ApiOrderActions.getOrderOverTimeInfo(agentId + "", new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                setBespokeTime();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.result != null) {
                    CityAgentBean cityAgentBean = new Gson().fromJson(arg0.result, CityAgentBean.class);
                    if (cityAgentBean != null && 1 == cityAgentBean.getStatus()) {
                        // Only a positive postmanOverTime in the reply changes anything; otherwise
                        // the current value, 30 by default, stays.
                        if (cityAgentBean.getInfo().getPostmanOverTime() != null && cityAgentBean.getInfo().getPostmanOverTime() > 0) {
                            hasDeliveryTimeByDistance = SharePreferenceMethodUtils.getHasDeliveryTimeByDistance();
                            if (ValidateUtil.isNotNull(hasDeliveryTimeByDistance) && hasDeliveryTimeByDistance.equals("1")) {

                                Integer fixedOrderPsTime = cityAgentBean.getInfo().getFixedOrderPsTime();
                                if (fixedOrderPsTime != null) {
                                    postmanOverTime = fixedOrderPsTime;
                                }

                                Double withPsKmInRang = cityAgentBean.getInfo().getWithPsKmInRang();
                                Integer outOneKmTime = cityAgentBean.getInfo().getOutOneKmTime();

                                if (withPsKmInRang != null && outOneKmTime != null && ll > withPsKmInRang) {
                                    int ceil = (int) Math.ceil(ll - withPsKmInRang);// 相差的公里整数
                                    postmanOverTime = postmanOverTime + ceil * outOneKmTime;
                                }
                            } else {
                                postmanOverTime = cityAgentBean.getInfo().getPostmanOverTime();
                            }
                        }
                    }
                }
                setBespokeTime();
            }
        });
    }

    /**
     * Chooses the default delivery time for tv_time and time. In month-day mode it is tomorrow.
     * When the shop keeps delivery windows it looks for the first allowed minute today at or after
     * now plus the lead time, or failing that the first one tomorrow, and warns when now plus the
     * lead time lies outside a window. Otherwise it is now plus the lead time. The pickup time is
     * now plus the lead time, except in month-day mode.
     */
    private void setBespokeTime() {
        String now = DateTimeUtils.timeStamp();
        // An empty current timestamp leaves every time unset.
        if (!ValidateUtil.isNotNull(now)) {
            return;
        }

        //系统设置里面 是否显示日期格式
        String isOnlyShowMonthDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        String hasDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        //1:只有月和日没有小时分钟
        if (ValidateUtil.isNotNull(isOnlyShowMonthDay) && isOnlyShowMonthDay.equals("1")) {
            // The labels show tomorrow plus the lead time, while time and timeZiQu store tomorrow
            // without it.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            tv_time.setText(DateTimeUtils.timeStampMonthDate(c.getTimeInMillis()
                    + postmanOverTime * 60 * 1000));
            tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(c.getTimeInMillis()
                    + postmanOverTime * 60 * 1000));
            time = "" + (c.getTimeInMillis());
            timeZiQu = "" + (c.getTimeInMillis());

            // A Thread can be started only once, so the start is skipped while it is running.
            if (!psTimeThread.isAlive()) {
                psTimeThread.start();
            }
            return;
        }
        //如果商家维护了配送时间 那么计算标准配送时间 没维护就按当前时间加上配送时长算
        if (ValidateUtil.isNotNull(hasDeliveryTime)
                && hasDeliveryTime.equals("1")
                && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            // Collects, as two-digit strings, every hour from 0 to 23 that lies between some
            // window's start and end hour. Example: windows 10:30-13:00 and 17:00-20:00 give 10 to
            // 13 and 17 to 20.
            ArrayList<String> hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                    if (timeBean.getStratHour() != null && i >= timeBean.getStratHour()) {
                        if (timeBean.getEndHour() != null && i <= timeBean.getEndHour()) {
                            hours.add(DateUtils.fillZero(i));
                            break;
                        }
                    }
                }
            }

            //先找小时
            Calendar c = Calendar.getInstance();

            // Takes the first window hour not before the current hour; when there is none, hasOk
            // stays false and the first slot tomorrow is used.
            boolean hasOk = false;
            String saveHour = DateUtils.fillZero(c.get(Calendar.HOUR_OF_DAY));
            for (String aHours : hours) {
                try {
                    if (Integer.parseInt(aHours) < Integer.parseInt(saveHour)) {
                        continue;
                    }
                    hasOk = true;
                    saveHour = aHours;
                    break;
                } catch (Exception e) {
                }
            }
            String ret;
            boolean isInPSTime = false;
            if (hasOk) {
                //找到一个小时后找分钟
                ArrayList<String> minutes = new ArrayList<>();
                // Allowed minutes of saveHour: a window that starts and ends in that hour allows
                // only its span, the start hour allows minutes from the start minute, the end hour
                // up to the end minute, and an hour strictly inside allows all 60. Example: window
                // 10:30-13:00 gives 30 to 59 for hour 10.
                for (int i = 0; i < 60; i++) {
                    for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                        try {
                            if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                    && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                    continue;
                                }
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                    && i >= timeBean.getStartMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) == timeBean.getEndHour()
                                    && i <= timeBean.getEndMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHour) > timeBean.getStratHour()
                                    && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // With no allowed minute the minute falls back to "0".
                String saveMinute = ValidateUtil.isAbsList(minutes) ? minutes.get(0) : "0";
                boolean needMoveToNextDay = false;
                try {
                    // Earliest arrival: now plus the lead time in milliseconds; e.g. 30 minutes
                    // adds 1,800,000.
                    long nowStampAddTime = Long.parseLong(now) + postmanOverTime * 60 * 1000;
                    int addTimeMin;
                    // 当前时间加上配送时长 是否已晚于今天的第一个配送时间
                    boolean isAfterFirstTime;
                    // If the arrival is not later than the first allowed minute of saveHour, that
                    // minute is used and the time is not yet marked as inside a window.
                    if (nowStampAddTime <= Long.parseLong(DateTimeUtils.date2TimeStamp(
                            DateTimeUtils.getNowYear() + "-"
                                    + DateTimeUtils.getNowMonth() + "-"
                                    + DateTimeUtils.getNowDay() + " "
                                    + saveHour + ":"
                                    + saveMinute + ":00"))) {
                        addTimeMin = Integer.parseInt(saveMinute);
                        isAfterFirstTime = false;
                    } else {
                        SimpleDateFormat formatMin = new SimpleDateFormat("mm");
                        addTimeMin = Integer.parseInt(formatMin.format(new Date(nowStampAddTime)));
                        isAfterFirstTime = true;
                    }
                    //取出当前加上配送时间的小时
                    String addTimeHour = new SimpleDateFormat("HH").format(new Date(nowStampAddTime));
                    // An arrival after midnight is later than every hour of today.
                    if (!DateTimeUtils.getNowDay().equals(new SimpleDateFormat("d").format(new Date(nowStampAddTime)))) {
                        addTimeHour = "24";
                    }
                    // An arrival at or before saveHour, with a minute before the hour's last
                    // allowed minute, uses the arrival's minute. Otherwise the search moves to the
                    // first later hour whose allowed minutes hold the arrival's minute, as inMin
                    // tests.
                    if (Integer.parseInt(addTimeHour) <= Integer.parseInt(saveHour)
                            && addTimeMin < Integer.parseInt(minutes.get(minutes.size() - 1))) {
                        saveMinute = "" + addTimeMin;
                        isInPSTime = isAfterFirstTime;
                    } else {
                        //找出比这个时间大一点的时间是哪个
                        boolean needGoToNextDay = true;
                        for (String aHours : hours) {
                            if (Integer.parseInt(aHours) < Integer.parseInt(addTimeHour)) {
                                continue;
                            }
                            if (inMin(nowStampAddTime, aHours)) {
                                saveHour = aHours;
                                needGoToNextDay = false;
                                break;
                            }
                        }
                        // No later hour fits, so the first window minute of tomorrow is used.
                        if (needGoToNextDay) {
                            needMoveToNextDay = true;
                        } else {
                            //找到一个小时后找分钟
                            minutes.clear();
                            for (int i = 0; i < 60; i++) {
                                for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                                    try {
                                        if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                                && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                            if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                                continue;
                                            }
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) == timeBean.getStratHour()
                                                && i >= timeBean.getStartMinute()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) == timeBean.getEndHour()
                                                && i <= timeBean.getEndMinute()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        } else if (Integer.parseInt(saveHour) > timeBean.getStratHour()
                                                && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                            minutes.add(DateUtils.fillZero(i));
                                            break;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            // A found hour with no allowed minutes takes minute "00"; when the
                            // arrival is past its first allowed minute, the arrival's minute is
                            // used and the time counts as inside a window.
                            if (!ValidateUtil.isAbsList(minutes)) {
                                saveMinute = "00";
                            } else {
                                saveMinute = minutes.get(0);
                                if (nowStampAddTime > Long.parseLong(DateTimeUtils.date2TimeStamp(
                                        DateTimeUtils.getNowYear() + "-"
                                                + DateTimeUtils.getNowMonth() + "-"
                                                + DateTimeUtils.getNowDay() + " "
                                                + saveHour + ":"
                                                + saveMinute + ":00"))) {
                                    saveMinute = new SimpleDateFormat("mm").format(new Date(nowStampAddTime));
                                    isInPSTime = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // The next day number is today's plus one, zero-padded; e.g. the 9th gives "10"
                // and the 3rd gives "04".
                if (needMoveToNextDay) {
                    //设置为下一天的第一个配送时间
                    int n = Integer.parseInt(DateTimeUtils.getNowDay()) + 1;
                    String showDay;
                    if (n >= 10) {
                        showDay = n + "";
                    } else {
                        showDay = "0" + n;
                    }
                    ArrayList<String> minutesNextDay = new ArrayList<>();
                    // Falls back to hour "10" when no window hour exists.
                    String nextDayHour = ValidateUtil.isAbsList(hours) ? hours.get(0) : "10";
                    String nextDayMinute;
                    for (int i = 0; i < 60; i++) {
                        for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                            try {
                                if (Integer.parseInt(nextDayHour) == timeBean.getStratHour()
                                        && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                    if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                        continue;
                                    }
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) == timeBean.getStratHour()
                                        && i >= timeBean.getStartMinute()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) == timeBean.getEndHour()
                                        && i <= timeBean.getEndMinute()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                } else if (Integer.parseInt(nextDayHour) > timeBean.getStratHour()
                                        && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                    minutesNextDay.add(DateUtils.fillZero(i));
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    nextDayMinute = ValidateUtil.isAbsList(minutesNextDay) ? minutesNextDay.get(0) : "00";

                    ret = DateTimeUtils.getNowYear() + "-"
                            + DateTimeUtils.getNowMonth() + "-"
                            + showDay + " "
                            + nextDayHour + ":"
                            + nextDayMinute + ":00";
                } else {
                    ret = DateTimeUtils.getNowYear() + "-"
                            + DateTimeUtils.getNowMonth() + "-"
                            + DateTimeUtils.getNowDay() + " "
                            + saveHour + ":"
                            + saveMinute + ":00";
                }
            } else {
                //明天找第一个小时
                int n = Integer.parseInt(DateTimeUtils.getNowDay()) + 1;
                String showDay;
                if (n >= 10) {
                    showDay = n + "";
                } else {
                    showDay = "0" + n;
                }
                //找到一个小时后找分钟
                ArrayList<String> minutes = new ArrayList<>();

                String saveHourNext = ValidateUtil.isAbsList(hours) ? hours.get(0) : "10";
                String saveMinuteNext;
                for (int i = 0; i < 60; i++) {
                    for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                        try {
                            if (Integer.parseInt(saveHourNext) == timeBean.getStratHour()
                                    && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                                if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                                    continue;
                                }
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) == timeBean.getStratHour()
                                    && i >= timeBean.getStartMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) == timeBean.getEndHour()
                                    && i <= timeBean.getEndMinute()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            } else if (Integer.parseInt(saveHourNext) > timeBean.getStratHour()
                                    && Integer.parseInt(saveHour) < timeBean.getEndHour()) {
                                minutes.add(DateUtils.fillZero(i));
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                saveMinuteNext = ValidateUtil.isAbsList(minutes) ?
                        minutes.get(0) : "00";

                ret = DateTimeUtils.getNowYear() + "-"
                        + DateTimeUtils.getNowMonth() + "-"
                        + showDay + " "
                        + saveHourNext + ":"
                        + saveMinuteNext + ":00";
            }

            // The chosen text becomes the timestamp in time, while pickup is set to now plus the
            // lead time.
            time = DateTimeUtils.date2TimeStamp(ret);
            tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            timeZiQu = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);
            tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
            // Unless the chosen time was found inside a window, a dialog says now is outside
            // delivery time, and OK opens the date-time picker.
            if (!isInPSTime) {
                DialogFactory.showMessageDialog(MeiTuanSubmitOrderActivity.this,
                        GetTextUtil.getResText(this, R.string.notifyTitle),
                        GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Current_Time_Not_In_Ps_Time),
                        true, true,
                        new DialogFactory.MessageDialogCallBack() {
                            @Override
                            public void onCancle(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onOk(DialogInterface dialog) {
                                //跳转配送时间选择
                                onYearMonthDayTimePicker1(tv_time);
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            // Without kept windows the delivery and pickup times are simply now plus the lead
            // time, and the minute checker keeps them from falling behind.
            tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(now)
                    + postmanOverTime * 60 * 1000));
            time = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);
            timeZiQu = "" + (Long.parseLong(now)
                    + postmanOverTime * 60 * 1000);

            if (!psTimeThread.isAlive()) {
                psTimeThread.start();
            }
        }
    }

    /**
     * Tells whether the minute of nowStampStr lies between the first and the last allowed minute
     * of the given hour, using the same window rules as setBespokeTime; false when the hour has
     * none. Example: window 17:15-18:00, hour "17" and a time of 17:40 give true; 17:05 gives
     * false.
     */
    private boolean inMin(long nowStampStr, String hour) {
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            for (DeliveryTimeBean timeBean : deliveryTimeBeans) {
                try {
                    if (Integer.parseInt(hour) == timeBean.getStratHour()
                            && timeBean.getStratHour() - timeBean.getEndHour() == 0) {
                        if (i < timeBean.getStartMinute() || i > timeBean.getEndMinute()) {
                            continue;
                        }
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) == timeBean.getStratHour()
                            && i >= timeBean.getStartMinute()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) == timeBean.getEndHour()
                            && i <= timeBean.getEndMinute()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    } else if (Integer.parseInt(hour) > timeBean.getStratHour()
                            && Integer.parseInt(hour) < timeBean.getEndHour()) {
                        minutes.add(DateUtils.fillZero(i));
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
        if (ValidateUtil.isAbsList(minutes)) {
            String min;
            SimpleDateFormat formatMin = new SimpleDateFormat("mm");
            min = formatMin.format(new Date(nowStampStr));
            return Integer.parseInt(min) >= Integer.parseInt(minutes.get(0))
                    && Integer.parseInt(min) <= Integer.parseInt(minutes.get(minutes.size() - 1));
        }
        return false;
    }

    /**
     * Parses text such as "10:00-14:00,17:30-21:00" into DeliveryTimeBean windows. Blank pieces
     * are skipped, a malformed piece is dropped without affecting the others, and
     * deliveryTimeBeans is replaced rather than added to.
     */
    private void paseDeliveryTime(String deliveryTime) {
        try {
            deliveryTimeBeans = new ArrayList<>();
            String[] times = deliveryTime.split(",");
            for (String time : times) {
                if (!ValidateUtil.isNotNull(time)) {
                    continue;
                }
                String[] tm = time.split("-");
                try {
                    String startTime = tm[0];
                    String endTime = tm[1];
                    String[] startTimeArr = startTime.split(":");
                    String[] endTimeArr = endTime.split(":");
                    int startHour = Integer.parseInt(startTimeArr[0]);
                    int startMinute = Integer.parseInt(startTimeArr[1]);
                    int endHour = Integer.parseInt(endTimeArr[0]);
                    int endMinute = Integer.parseInt(endTimeArr[1]);
                    DeliveryTimeBean deliveryTimeBean = new DeliveryTimeBean();
                    deliveryTimeBean.setStratHour(startHour);
                    deliveryTimeBean.setStartMinute(startMinute);
                    deliveryTimeBean.setEndHour(endHour);
                    deliveryTimeBean.setEndMinute(endMinute);
                    deliveryTimeBeans.add(deliveryTimeBean);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the time to submit: codes "0" and "3" use time, other codes use timeZiQu, each only
     * when the matching label has text; otherwise ziQuTime keeps its earlier value.
     */
    private void setZiQuTime() {
        if ((isZiQu.equals("0") || isZiQu.equals("3"))
                && ValidateUtil.isNotNull("" + tv_time.getText())) {
            //快递配送时间
            ziQuTime = time;
        } else if (ValidateUtil.isNotNull(GetTextUtil.getTextViewText(tvTimeZiqu))) {
            ziQuTime = timeZiQu;
        }
    }

    /**
     * Without weight pricing this only reprices. With it, it posts the address id, the shop ids
     * joined with trailing commas (e.g. "5,5,7,") and totalWeight to deliveryCost, stores the
     * returned fee in yunfeiV2 and reprices; a failure only shows a toast. calAndShowPrice leaves
     * yunfeiV2 alone while weight pricing is on, so this value stands.
     */
    private void getYunFei() {
        if (ValidateUtil.isNull(SharePreferenceMethodUtils.getHasWeightCost())
                || "0".equals(SharePreferenceMethodUtils.getHasWeightCost())) {
            //没有配置重量计价 就直接计算价格吧
            calAndShowPrice();
            return;
        }
        RequestParams params = new BaseRequestParams().getParams();
        String shopIdStr = "";
        if (shopIdList.size() > 0) {
            for (int i = 0; i < shopIdList.size(); i++) {
                shopIdStr = shopIdStr + shopIdList.get(i) + ",";
            }
        }
        params.addBodyParameter("deliveryId", deliveryId);
        params.addBodyParameter("shopIds", shopIdStr);
        params.addBodyParameter("totalWeight", totalWeight + "");

        ApiOrderActions.deliveryCost(params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast(mContext, R.string.Network_connection_error);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DebugUtils.print("配送费用计算" + responseInfo.result.toString());
                CommonRequestResultBean resultBean = new Gson().fromJson(responseInfo.result,
                        CommonRequestResultBean.class);
                // An empty info field means a zero weight fee; a status other than 1 changes
                // nothing and does not reprice.
                if (1 == resultBean.getStatus()) {
                    if (resultBean.getInfo() != null
                            && ValidateUtil.isNotNull(resultBean.getInfo().toString())) {
                        yunfeiV2 = JYMathDoubleUtils.str2Double(resultBean.getInfo().toString());
                    } else {
                        yunfeiV2 = 0.0;
                    }
                    calAndShowPrice();
                }
            }
        });
    }

    /**
     * Switches the page to the delivery or pickup layout from isPeisong and isDaoDian and sets
     * isZiQu to match. Delivery with an address copies the default coordinates into lat and lng
     * and reruns the range check. A back-office forced pickup from EgglaDataUtils is applied last
     * and overrides the choice.
     */
    private void showPeisongZiqu(String addressArea, String addressDetail, String deliveryName, String deliveryPhone, String userName, String userPhone) {
        if (isPeisong == 1 || isPeisong == 3) {
            //外卖配送
            isZiQu = "0";
            // Without an address the choose-address prompt shows and no range check runs.
            if (ValidateUtil.isNull(deliveryId)) {
                tv_address.setText(GetTextUtil.getResText(this, R.string.Please_choose_address));
                tvPsuserinfo.setVisibility(View.GONE); //配送地址
            } else {
                tv_address.setText(addressArea + addressDetail);
                tv_address.setVisibility(View.VISIBLE);
                lat = userDefaultLat;
                lng = userDefaultLng;
                // The range check needs both coordinates, so an address without them keeps the
                // previous range result.
                if (ValidateUtil.isNotNull(lat) && ValidateUtil.isNotNull(lng) ){
                    isOverRange(lat, lng); //判断是否超出配送范围
                }
            }
            mEgglaActivityShoppcarTvWl.setSelected(true);
            mEgglaActivityShoppcarTvZq.setSelected(false);
            mEgglaActivityShoppcarLayoutAddress.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarShopaddress.setVisibility(View.GONE);
            mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_pstime);

            mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.VISIBLE);
            llZqinfo.setVisibility(View.GONE);
            llPsinfo.setVisibility(View.VISIBLE);
            imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backleft);
        } else {
            //到店自取
            if (1 == isDaoDian) {
                isZiQu = "1";
                mEgglaActivityShoppcarTvWl.setSelected(false);
                mEgglaActivityShoppcarTvZq.setSelected(true);
                mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
                mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
                mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
                llZqinfo.setVisibility(View.VISIBLE);
                llPsinfo.setVisibility(View.GONE);
                imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

            } else {
                isZiQu = "1";
                mEgglaActivityShoppcarTvWl.setSelected(false);
                mEgglaActivityShoppcarTvZq.setSelected(true);
                mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
                mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
                mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
                llZqinfo.setVisibility(View.VISIBLE);
                llPsinfo.setVisibility(View.GONE);
                imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

            }
        }
        //后台强制默认到店自取
        if(EgglaDataUtils.isCanChoiceZQType() && ValidateUtil.isNotNull(EgglaDataUtils.isZiQu()) && EgglaDataUtils.isZiQu().equals("1")){
            isZiQu = "1";
            mEgglaActivityShoppcarTvWl.setSelected(false);
            mEgglaActivityShoppcarTvZq.setSelected(true);
            mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
            mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
            mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
            llZqinfo.setVisibility(View.VISIBLE);
            llPsinfo.setVisibility(View.GONE);
            imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);

        }
    }

    /**
     * 计算两个坐标是否超出配送范围
     * @param lat
     * @param lng
     */
    private void isOverRange(final String lat, final String lng) {
        // Returns at once when the shop or receiver coordinates are missing or "0.0", leaving
        // isOverRange unchanged. Mode 3 always counts as over range and goes to the mail fee;
        // other modes are checked by the server when the preference is "1", else locally.
        if (ValidateUtil.isNull(shoplng) || ValidateUtil.isNull(shoplat)
                || "0.0".equalsIgnoreCase(shoplat) || "0.0".equalsIgnoreCase(shoplng)
                || ValidateUtil.isNull(lat) || ValidateUtil.isNull(lng)
                || "0.0".equalsIgnoreCase(lat) || "0.0".equalsIgnoreCase(lng)) {
            return;
        }

        // Hides the no-delivery note first, so only the check below can show it again.
        tv_nopeisong.setVisibility(View.GONE);
        String isUseNetCheckOveRrange =SharePreferenceMethodUtils.getIsUseNetCheckOveRrange();//0 使用高德计算，1使用网络请求计算；

        // A mail-only shop shows the no-delivery note when it is not ZY, and the mail layout when
        // it is.
        if (isPeisong == 3){
            if (!isZY){ //根据是否是自营店设置不同的状态值
                tv_nopeisong.setVisibility(View.VISIBLE);
            }else{
                tvZyflag.setVisibility(View.VISIBLE); //专营店标识
                ll_time.setVisibility(View.GONE); //专营店预定时间不显示
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Mail_Delivery));
                llCanju.setVisibility(View.GONE);
            }

            isOverRange = true;
            matchZYMoney();
        }else {

            if (ValidateUtil.isNotNull(isUseNetCheckOveRrange) && isUseNetCheckOveRrange.equals("1")){
                netCheckOverRang(lat,lng);
            }else{
                localCheckOverRang(lat, lng);
            }
        }

    }


    /**
     * 匹配专营店配送方式
     * */
    private void matchZYMoney(){
        // Finds the first shopPostSets rule whose comma list of region names occurs in the
        // receiver's region text and turns it into a mail fee: fixed cost, plus prePrice for each
        // started group of prePiece items beyond fixedPiece, minus the rule's reduction once goods
        // reach its threshold. Example: fixed 10, fixedPiece 2, prePiece 2, prePrice 3 and five
        // items give 10 + ceil(3 / 2) × 3 = 16. It always ends in calcPsMoney.
        shopZhiYouMoney = "";
        if (ValidateUtil.isAbsList(shopPostSets) && ValidateUtil.isAbsList(showGoodsList)){

            try {

                // Without stored region text the coordinates are reverse geocoded into country,
                // admin area and locality, and those names are matched instead.
                if (!ValidateUtil.isNotNull(countryAndProvonce)){
                    List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(Double.valueOf(lat), Double.valueOf(lng),1);
                    if (ValidateUtil.isAbsList(addresses)){
                        Address address = addresses.get(0);
                        String location = (ValidateUtil.isNotNull(address.getCountryName())?address.getCountryName():"")
                                +(ValidateUtil.isNotNull(address.getAdminArea())?address.getAdminArea():"")
                                +(ValidateUtil.isNotNull(address.getLocality())?address.getLocality():"");

                        // The piece count is the sum of portions over all rows, so split rows add
                        // up to the original number.
                        int number = 0;
                        for (ShopCarBean shopCarBean: showGoodsList){
                            number += shopCarBean.getNumber();
                        }

                        OUTER:
                        for (ShopZhiYouBean bean : shopPostSets){
                            if (bean != null && ValidateUtil.isNotNull(bean.getCountrys())){
                                String[] countrys = bean.getCountrys().split(",");
                                for (String countrysName : countrys){

                                    if (location.contains(countrysName)){

                                        double yunfei = bean.getFixedCost();

                                        if (number > bean.getFixedPiece()){

                                            yunfei += Math.ceil((double) (number - bean.getFixedPiece())
                                                    / bean.getPrePiece()) * bean.getPrePrice();
                                        }

                                        // 满额减免配送费
                                        if (bean.getFreeYunFei() != null && bean.getFreeYunFei() > 0
                                                && totalGoodsprice >= bean.getFreeYunFei() && bean.getFreeYunFeiMoney() != null){

                                            //配送费X -配送费Y
                                            yunfei -= bean.getFreeYunFeiMoney();
                                        }

                                        shopZhiYouMoney = (yunfei+"");
                                        break OUTER;
                                    }
                                }
                            }
                        }
                    }

                } else {

                    // 退税城市判断出错时忽略
                    try {
                        // Only this branch checks refund-ignored cities: a match turns refund off
                        // with a toast.
                        countryTaxRefundIgnore = false;
                        if (ValidateUtil.isNotNull(taxRefundIgnoreCity)){
                            String[] citys = taxRefundIgnoreCity.split(",");
                            for (String city : citys){

                                if (countryAndProvonce.contains(city)){
                                    countryTaxRefundIgnore = true;
                                    ToastUtils.showShort(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.CountryTaxRefundIgnore));
                                    swTuishui.setChecked(false);
                                    break;
                                }

                            }
                        }
                    } catch (Exception ignored) {
                    }

                    int number = 0;
                    for (ShopCarBean shopCarBean: showGoodsList){
                        number += shopCarBean.getNumber();
                    }

                    OUTER:
                    for (ShopZhiYouBean bean : shopPostSets){
                        if (bean != null && ValidateUtil.isNotNull(bean.getCountrys())){
                            String[] countrys = bean.getCountrys().split(",");
                            for (String countrysName : countrys){

                                if (countryAndProvonce.contains(countrysName)){

                                    double yunfei = bean.getFixedCost();

                                    if (number > bean.getFixedPiece()){

                                        yunfei += Math.ceil((double) (number - bean.getFixedPiece())
                                                / bean.getPrePiece()) * bean.getPrePrice();
                                    }

                                    // 满额减免配送费
                                    if (bean.getFreeYunFei() != null && bean.getFreeYunFei() > 0
                                            && totalGoodsprice >= bean.getFreeYunFei() && bean.getFreeYunFeiMoney() != null){

                                        //配送费X -配送费Y
                                        yunfei -= bean.getFreeYunFeiMoney();
                                    }

                                    shopZhiYouMoney = (yunfei+"");
                                    // The labelled break stops at the first matching rule, so rule
                                    // order decides between overlapping regions.
                                    break OUTER;
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure, such as unparseable coordinates for the geocoder, leaves
                // shopZhiYouMoney empty and still goes on to calcPsMoney.
                e.printStackTrace();
            }
        }

        calcPsMoney();//计算配送费
    }

    private void localCheckOverRang(String lat, String lng) {
        // Straight-line kilometres, rounded by changeDouble1, are the default, and ridingDistance
        // is that × 1000 in metres. With riding distance enabled and a new enough app version, a
        // riding route search from shop to receiver replaces them; a failed search, a missing path
        // or a negative value falls back to the straight line. Every path ends in getDeliveryFee
        // with kilometres.
        NaviLatLng mNaviLatLngStart = new NaviLatLng(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));
        NaviLatLng mNaviLatLngEnd = new NaviLatLng(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng));

        double staight = DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd);//直线距离
        ridingDistance = DoubleUtil.changeDouble1(staight) * 1000;
        // Any value other than 1 uses the straight line at once, without a route search.
        if (SharePreferenceMethodUtils.getIsRedingDistance() != 1){//0 直线距离 1骑行距离
            //直线距离
            getDeliveryFee(DoubleUtil.changeDouble1(staight));
            return;
        }

        if (SysSettingUtils.isOverVersion(this, "4.4.55")){

            //骑行
            LatLonPoint mStartPoint = new LatLonPoint(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng));//起点

            LatLonPoint mEndPoint = new LatLonPoint(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng));//终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, mEndPoint);

            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onBusRouteSearched", busRouteResult.toString());
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onDriveRouteSearched", driveRouteResult.toString());
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    LogUtils.eTag("高德骑行距离计算onWalkRouteSearched", walkRouteResult.toString());
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    if (rideRouteResult != null) {
                        LogUtils.eTag("高德骑行距离计算RideRouteResult", rideRouteResult.toString());
                        // Only result code 1000 uses the route; any other code falls back to the
                        // straight line.
                        if (i == 1000) {
                            double kil = 0;
                            if (rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                                // 取第一条骑行路线
                                kil = DoubleUtil.changeDouble1(JYMathDoubleUtils.div(JYMathDoubleUtils.str2Double(rideRouteResult.getPaths().get(0).getDistance() + ""), 1000));
                                ridingDistance = kil * 1000;
                            } else {
                                kil = DoubleUtil.changeDouble1(DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                                ridingDistance =  kil * 1000;
                            }

                            // A negative route distance is replaced by the straight line in
                            // metres.
                            if (ridingDistance < 0){
                                //避免算出负数
                                ridingDistance =  DoubleUtil.changeDouble1(
                                        DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd)) * 1000;
                            }

                            getDeliveryFee(kil);
                        } else {
                            double kil = DoubleUtil.changeDouble1(
                                    DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                            ridingDistance = kil * 1000;
                            getDeliveryFee(kil);
                        }

                    } else {
                        double kil = DoubleUtil.changeDouble1(
                                DistributionUtils.getDistance(mNaviLatLngStart, mNaviLatLngEnd));
                        ridingDistance = kil * 1000;
                        getDeliveryFee(kil);
                    }
                }
            });
            mRouteSearch.calculateRideRouteAsyn(query);
        }else{
            getDeliveryFee(DoubleUtil.changeDouble1(staight));
        }

    }

    /**
     * 根据距离判断是否超出配送范围并更新配送方式显示
     * @param distance
     */
    private void getDeliveryFee(double distance){
        // Compares kilometres with the delivery range from preferences, parsed as an Integer.
        // Above it, isOverRange turns on with the mail layout for ZY shops or the no-delivery note
        // for others; at or below it, the takeaway layout returns. Example: range 5 and 5.0 km
        // count as in range. Either way matchZYMoney prices mail and reprices.
        if (distance > Integer.valueOf(SharePreferenceMethodUtils.getDeliveryRange())){//超出配送范围

            if (!isZY){
                ll_time.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
                llCanju.setVisibility(View.VISIBLE);
                tv_nopeisong.setVisibility(View.VISIBLE);
            }else{
                ll_time.setVisibility(View.GONE); //专营店不显示预定时间
                mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Mail_Delivery));
                llCanju.setVisibility(View.GONE);
                tvZyflag.setVisibility(View.VISIBLE); //专营店标识
            }

            isOverRange = true;

        }else{
            ll_time.setVisibility(View.VISIBLE);
            mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
            llCanju.setVisibility(View.VISIBLE);
            tv_nopeisong.setVisibility(View.GONE);
            tvZyflag.setVisibility(View.GONE); //专营店标识

            // Pickup is shown again only when the shop supports it.
            if (isDaoDian != 0 ){ //根据后台设置是否显示到店自取
                vBgmask.setVisibility(View.VISIBLE);
                mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
            }

            isOverRange = false;
        }
        matchZYMoney();
    }

    /**
     * 网络判断范围
     *
     * @param lat
     * @param lng
     */
    private void netCheckOverRang(final String lat, final String lng){
        // Lets the server judge range. Status 1 with info "1" means in range and goes straight to
        // calcPsMoney without matchZYMoney; any other reply means over range and goes to
        // matchZYMoney. A network failure falls back to the local check.
        ApiMineActions.isOverRang(shopId + "", lat, lng, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonResponseBean bean = new Gson().fromJson(responseInfo.result, CommonResponseBean.class);
                if (null != bean && null != bean.getStatus() && 1 == bean.getStatus()
                        && ValidateUtil.isNotNull(bean.getInfo()) && bean.getInfo().equals("1")) {

                    isOverRange = false;

                    ll_time.setVisibility(View.VISIBLE);
                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Takeaway_Delivery));
                    llCanju.setVisibility(View.VISIBLE);
                    tvZyflag.setVisibility(View.GONE); //专营店标识

                    if (isDaoDian != 0 ){ //根据后台设置是否显示到店自取
                        vBgmask.setVisibility(View.VISIBLE);
                        mEgglaActivityShoppcarTvZq.setVisibility(View.VISIBLE);
                    }
                    calcPsMoney();//计算配送费


                } else {
                    //超出配送范围

                    if (!isZY){
                        tv_nopeisong.setVisibility(View.VISIBLE);
                    }else{
                        tvZyflag.setVisibility(View.VISIBLE); //专营店标识
                        ll_time.setVisibility(View.GONE); //专营店预定时间不显示
                        mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                        llCanju.setVisibility(View.GONE);
                    }

                    isOverRange = true;
                    matchZYMoney();
                }
            }


            @Override
            public void onFailure(HttpException error, String errormessage) {
                localCheckOverRang(lat, lng);
            }


        });



    }

	/**
	 * Recomputes yunfei from the straight-line shop distance for template types 2 and 3, then
	 * reprices; other types keep yunfei. Type 2: the start price covers its range and each started
	 * kilometre beyond adds the per-km price, rounded to one decimal, e.g. price 5, range 3,
	 * per-km 2 and 4.3 km give 5 + 2 × 2 = 9.0. Type 3 does the same with the Intent values, then
	 * applies the free-delivery rule.
	 */
	private void calcPsMoney() {
		String yunfeiTemp;
		Double juli = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng)),
				new NaviLatLng(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng))));
		/**特殊配送费设置：跑腿配送距离系数*/
		if (sharePreferenceUtils.getInt("runningDistanceRate", 0) > 0) {
			// A running distance rate R scales the distance by R / 100 first; e.g. 120 turns 5 km
			// into 6 km.
			juli = DoubleUtil.changeDouble1(DoubleUtil.mul(DoubleUtil.mul(SharePreferenceMethodUtils.getRunningDistanceRate(), 0.01), juli));
		}
		if (shopDeliveryPriceType !=null && (2 - shopDeliveryPriceType)==0){//配送模板-》起步价
			String shopDeliveryPriceValue = sharePreferenceUtils.getString("shopDeliveryPriceValue","0");
			String shopDeliveryPriceRange = sharePreferenceUtils.getString("shopDeliveryPriceRange","0");
			String shopDeliveryPricePre = sharePreferenceUtils.getString("shopDeliveryPricePre","0");
			Double mShopDeliveryPriceValue = JYMathDoubleUtils.str2Double(shopDeliveryPriceValue);
			Double mShopDeliveryPriceRange = JYMathDoubleUtils.str2Double(shopDeliveryPriceRange);
			Double mShopDeliveryPricePre = JYMathDoubleUtils.str2Double(shopDeliveryPricePre);

			if (juli>mShopDeliveryPriceRange){
				Double cha = JYMathDoubleUtils.sub(juli,mShopDeliveryPriceRange);
				cha= Math.ceil(cha);
				Double dj = JYMathDoubleUtils.mul(cha,mShopDeliveryPricePre);

				Double resultPrice =JYMathDoubleUtils.add(mShopDeliveryPriceValue,dj);
				yunfeiTemp =JYMathDoubleUtils.round(resultPrice,1)+"";

			}else {
				yunfeiTemp = shopDeliveryPriceValue;
			}
			// Type 2 sets both the fee and originalYunFei to the template price and applies no
			// free-delivery reduction.
			yunfei = yunfeiTemp;
			originalYunFei = yunfeiTemp;
		}else if (shopDeliveryPriceType !=null && (3 - shopDeliveryPriceType)==0){//配送模板-》里程价格
			if (juli > withinDistance) {
				//配送费：距离超过起步距离，则配送费=向上取整(距离-起步距离)*每公里价格+起步价
				Double cha = JYMathDoubleUtils.sub(juli,withinDistance);
				cha= Math.ceil(cha);

				yunfei = JYMathDoubleUtils.add(fixedCost,JYMathDoubleUtils.mul(cha, oneKmCost)) + "";
			} else {
				//配送费：距离在起步距离内，配送费为起步价
				yunfei = fixedCost + "";
			}
			originalYunFei = yunfei;
			// Example: fixed 4, within 3 km, 1.5 per km and 5.2 km give 4 + 3 × 1.5 = 8.5; goods
			// over a threshold with reduction -1 then make it "0".
			if (null != freeYunFei && totalGoodsprice >= freeYunFei && freeYunFei > 0) {//满xx包运费
				if (null != freeYunFeiMoney && freeYunFeiMoney == -1) {//免运费
					yunfei = "0";
				} else if (null != freeYunFeiMoney && freeYunFeiMoney > 0) {//减免对应金额说明
					if (JYMathDoubleUtils.str2Double(yunfei) >= freeYunFeiMoney) {//只有当运费大于减免金额的时候，才会有减免运费
						yunfei = DoubleUtil.sub(JYMathDoubleUtils.str2Double(yunfei), freeYunFeiMoney) + "";
					} else {
						yunfei = "0";
					}
				}
			}
		}
		calAndShowPrice();
	}






	/**
	 * Central repricing, run after almost every change. Payable starts at toprice; code "0" adds
	 * the delivery fee, any urgent fee and packing, code "1" adds packing, code "2" adds neither.
	 * The promotion reduction, red packet, tableware discount and points deduction come off. It is
	 * rounded to two places, the VIP open price is added when checked, a negative result becomes
	 * 0.01, then local tax, the tip on that total and the platform fee are added. Every fee label
	 * is refreshed along the way.
	 */
	public void calAndShowPrice() {
		Double payPrice = toprice;
		// A local copy: code "2" zeroes only this copy, which hides the packing row, while the
		// field keeps its value for the other codes.
		Double packetPrice = this.packetPrice;
		if (packetPrice == null) {
			packetPrice = 0.0;
		}
		if (ValidateUtil.isNull(yunfei)) {
			yunfei = "0";
		}
		if (null == fixedCost) {
			fixedCost = 0.0;
		}
		// With weight pricing on, yunfeiV2 is kept as getYunFei left it.
		if (ValidateUtil.isNull(SharePreferenceMethodUtils.getHasWeightCost()) || SharePreferenceMethodUtils.getHasWeightCost().equals("0")) {
			//没有开启重量配送的时候，才会有超区加运费
			if (isZY && isOverRange) {//自营，超市加运费
				// Over-range ZY shops use the mail fee, or yunfeiZY when no rule matched. The
				// free-delivery rule here applies only when no mail fee was found, because a found
				// fee already had its region reduction.
				if (ValidateUtil.isNull(shopZhiYouMoney)) {
					if (null != freeYunFei && totalGoodsprice >= freeYunFei && freeYunFei > 0) {//满多少免配送费
						if (null != freeYunFeiMoney && freeYunFeiMoney == -1) {//免运费
							yunfeiV2 = 0.0;
						} else if (null != freeYunFeiMoney && freeYunFeiMoney > 0) {
							if (ValidateUtil.isNotNull(shopZhiYouMoney)) {//有须加运费
								yunfeiV2 = JYMathDoubleUtils.str2Double(shopZhiYouMoney);
							} else {//无需加运费
								yunfeiV2 = JYMathDoubleUtils.str2Double(yunfeiZY);
							}
							//只有当运费大于减免金额的时候，才会有减免运费
							if (yunfeiV2 >= freeYunFeiMoney) {
								yunfeiV2 = DoubleUtil.sub(yunfeiV2, freeYunFeiMoney);
							}
						}

					} else {
						if (ValidateUtil.isNotNull(shopZhiYouMoney)) {//有须加运费
							yunfeiV2 = JYMathDoubleUtils.str2Double(shopZhiYouMoney);
						} else {//无需加运费
							yunfeiV2 = JYMathDoubleUtils.str2Double(yunfeiZY);
						}
					}
				} else {
					if (ValidateUtil.isNotNull(shopZhiYouMoney)) {//有须加运费
						yunfeiV2 = JYMathDoubleUtils.str2Double(shopZhiYouMoney);
					} else {//无需加运费
						yunfeiV2 = JYMathDoubleUtils.str2Double(yunfeiZY);
					}
				}
			} else {
				// In range, or for non-ZY shops, the fee is yunfei parsed as a number.
				yunfeiV2 = JYMathDoubleUtils.str2Double(yunfei);
			}
		}
		// distributionCost is the fee shown and the base for server tax; it includes the urgent
		// fee but not packing.
		Double distributionCost = yunfeiV2;
		switch (isZiQu) {
			case "0":
				payPrice = JYMathDoubleUtils.add(payPrice, yunfeiV2);
				//加急配送
				if ("1".equalsIgnoreCase(isUrgent)) {
					String urgentDeliveryPrice = SharePreferenceMethodUtils.getUrgentDeliveryPrice();
					payPrice = JYMathDoubleUtils.add(payPrice, JYMathDoubleUtils.str2Double(urgentDeliveryPrice));
					distributionCost = JYMathDoubleUtils.add(yunfeiV2, JYMathDoubleUtils.str2Double(urgentDeliveryPrice));
				}
				payPrice = JYMathDoubleUtils.add(payPrice, this.packetPrice);
				break;
			case "1":
				payPrice = JYMathDoubleUtils.add(payPrice, this.packetPrice);
				break;
			case "2":
				packetPrice = 0.0;
				break;
			default:
				break;
		}

		// With server tax (model "2") the delivery cost goes to getRateMoney, whose reply only
		// updates labels, not totalPrice.
		if (ValidateUtil.isNotNull(taxCalculationType) &&
				(taxCalculationType.equals("1") || taxCalculationType.equals("2")) && taxCalculationModel.equals("2")) {
			getRateMoney(distributionCost);
		}

		payPrice = JYMathDoubleUtils.sub(payPrice, jianPrice);

		//红包金额的计算
		if (ValidateUtil.isNull(red_envelopes_price)) {
			red_envelopes_price = "0";
		}
		// Example: toprice 60, fee 5, packing 2, reduction 8 and packet 3 leave 56.
		payPrice = JYMathDoubleUtils.sub(payPrice, JYMathDoubleUtils.str2Double(red_envelopes_price));
		//抵扣优惠
		if (hasCanJu == 11 && cJrice > 0) {
			payPrice = JYMathDoubleUtils.sub(payPrice, cJrice);
		}

		//积分计算
		if (SharePreferenceMethodUtils.getIsOpenIntegral() == 1) {
			// Usable points = payable × percent / 100 / value per point, truncated, then capped at
			// the balance. Example: payable 50, 10 percent and 0.5 per point give 10 points, worth
			// 5.0.
			canUseIntegral = (int) (payPrice * (integralPercent / 100) / (eachOffsetCash));
			//可抵消的积分可能大于拥有的积分
			if (canUseIntegral > integral) {
				canUseIntegral = integral;
			}
			if (canUseIntegral <= 0) {
				canUseIntegral = 0;
				rlIntegral.setVisibility(View.GONE);
			} else {
				rlIntegral.setVisibility(View.VISIBLE);
			}
			// While the switch is on, the deduction follows the points usable now.
			if (integralSwBtn.isChecked()) {
				integralMoney = eachOffsetCash * canUseIntegral;
			}
			String canOffsetMoney = JYMathDoubleUtils.round((eachOffsetCash * canUseIntegral), 1) + "";
			tvIntegralrule.setText(GetTextUtil.getResText(this, R.string.Available) +
					canUseIntegral + GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Points_credit) + sysCommon.getMoneyFlag(this) + canOffsetMoney);
		}

		/**
		 *  积分抵扣
		 */
		if (integralMoney > 0) {
			// A deduction that would cover the whole payable is dropped to 0 with a toast rather
			// than partly applied.
			if (integralMoney < payPrice) {//抵扣金额小于实付金额
				payPrice = JYMathDoubleUtils.sub(payPrice, integralMoney);
			} else {
				integralMoney = 0;
				ToastUtil.showToast(mContext, getResources().getString(com.eltalin.youxiangdj.R.string.points_deducted__amount_paid));
			}
		}

		// Free-delivery hint for non-ZY shops: "More than X" while the threshold is unmet with a
		// non-zero reduction set, "Reduced Y" once a positive reduction is reached, and the full
		// original fee when it is waived (-1). ZY shops never show it.
		if (!isZY) {
			try {
				if (null == freeYunFeiMoney || freeYunFeiMoney != -1 || null == freeYunFei || freeYunFei <= 0 || totalGoodsprice < freeYunFei) {
					if (null == freeYunFei || freeYunFei <= 0 || null == freeYunFeiMoney || freeYunFeiMoney <= 0 || totalGoodsprice < freeYunFei) {
						if (null != freeYunFeiMoney && freeYunFeiMoney != 0 && null != freeYunFei && freeYunFei > 0 && totalGoodsprice < freeYunFei) {//未满减免门槛，提示满多少可享配送费优惠
							tvPsmoneyTrip.setVisibility(View.VISIBLE);
							tvPsmoneyTrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.More_Than) + sysCommon.getMoneyFlag(this) + JYMathDoubleUtils.round(freeYunFei, 2) + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Enjoy_Delivery_Fee_Discount));
						} else {
							tvPsmoneyTrip.setVisibility(View.GONE);
						}
					} else {//已满减免门槛，减免对应金额的配送费
						tvPsmoneyTrip.setVisibility(View.VISIBLE);
						tvPsmoneyTrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Reduced) + sysCommon.getMoneyFlag(this) + JYMathDoubleUtils.round(freeYunFeiMoney, 2));
					}
				} else {//满多少免配送费
					tvPsmoneyTrip.setVisibility(View.VISIBLE);
					if (isZY && isOverRange) {//自营，超市加运费
						tvPsmoneyTrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Reduced) + sysCommon.getMoneyFlag(this) + JYMathDoubleUtils.str2Double(ValidateUtil.isNotNull(shopZhiYouMoney) ? shopZhiYouMoney : yunfeiZY));
					} else {
						tvPsmoneyTrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Reduced) + sysCommon.getMoneyFlag(this) + originalYunFei);
					}
				}
			} catch (Exception e) {
			}
		} else {
			tvPsmoneyTrip.setVisibility(View.GONE);
		}
		// The fee label shows distributionCost to two places even for pickup, where the fee row is
		// hidden.
		mEgglaActivityShoppcarTvPsmoney.setText(sysCommon.getMoneyFlag(mContext) + JYMathDoubleUtils.round(distributionCost, 2));
		if (null != packetPrice && packetPrice > 0) {
			tv_pack_price.setText(sysCommon.getMoneyFlag(mContext) + packetPrice);
			fl_pack_price.setVisibility(View.VISIBLE);
		} else {
			fl_pack_price.setVisibility(View.GONE);
		}
		if (jianPrice > 0) {
			mEgglaActivityShoppcarTvLjmoney.setText("-" + sysCommon.getMoneyFlag(mContext) + jianPrice);
			fl_huodong.setVisibility(View.VISIBLE);
		} else {
			fl_huodong.setVisibility(View.GONE);
		}
		if (JYMathDoubleUtils.str2Double(red_envelopes_price) > 0) {
			tv_red_envelopes.setText("-" + sysCommon.getMoneyFlag(mContext) + red_envelopes_price);
		} else {
			tv_red_envelopes.setText(redPackCount + getResources().getString(com.eltalin.youxiangdj.R.string.Red_Envelopes_Available));
		}
		// The discount row is item savings plus reduction plus packet; e.g. 3 + 5 + 2 shows 10.00.
		tv_discount.setText(sysCommon.getMoneyFlag(mContext) + df.format((youhuiPrice + jianPrice + JYMathDoubleUtils.str2Double(red_envelopes_price))));


		// Rounding happens before the VIP price, tax, tip and platform fee are added.
		totalPrice = JYMathDoubleUtils.round(payPrice, 2);

		//如果勾选了开通会员的商品再加上会员费用
		if (cbOpenVip.isChecked() && vipInfo != null && vipInfo.getVipOpenPrice() != null) {
			totalPrice = JYMathDoubleUtils.add(totalPrice, vipInfo.getVipOpenPrice());
		}
		// A negative total, such as a packet larger than the order, is shown and submitted as
		// 0.01.
		if (totalPrice < 0) {
			totalPrice = 0.01;
		}


		double taxRealPrice = 0;//税费
		//不按商品、订单计算，按店铺统一的税率算
		if (shopTaxRate != null && shopTaxRate > 0 && ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("1") && (ValidateUtil.isNull(taxCalculationModel) || taxCalculationModel.equals("1"))) {
			// Local tax applies only with model empty or "1". Type "1" taxes the whole total at
			// shopTaxRate percent, e.g. 8 on 100; type "2" sums price × number × each item's own
			// rate, e.g. 10 percent of 2 × 15 is 3.
			taxRealPrice = JYMathDoubleUtils.mul((shopTaxRate / 100), totalPrice);
		} else if (ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("2") && (ValidateUtil.isNull(taxCalculationModel) || taxCalculationModel.equals("1")) && ValidateUtil.isAbsList(showGoodsList)) {//按商品、订单计算，按商品统一的税率算
			for (ShopCarBean bean : showGoodsList) {
				if (bean != null && bean.getGoodTaxRate() != null && bean.getGoodTaxRate() > 0 && bean.getPrice() != null) {
					Double goodTaxRatePrice = JYMathDoubleUtils.mul(bean.getGoodTaxRate() / 100, (bean.getPrice() * bean.getNumber()));
					taxRealPrice += goodTaxRatePrice;
				}
			}
		}
		egglaActivityShoppcarTvRatemoney.setText(sysCommon.getMoneyFlag(this) + NumberFormatUtil.getDoublePointNum(taxRealPrice, true));
		//加上税费
		if (taxRealPrice > 0) {
			totalPrice = JYMathDoubleUtils.add(totalPrice, taxRealPrice);
			tvHjhasrate.setVisibility(View.VISIBLE);
			tvXjhasrate.setVisibility(View.VISIBLE);
		} else {
			tvXjhasrate.setVisibility(View.GONE);
			tvHjhasrate.setVisibility(View.GONE);
		}


		//加上小费
		tipBasePrice = totalPrice;
		// The tip is the rate times the total after tax and VIP price; the platform fee comes
		// after it, so it is never tipped. Example: total 100, rate 0.1 and fee 2 give 112.
		Double tipPrice = null;
		if (tipRate != null && tipRate > 0) {
			try {
				tipPrice = JYMathDoubleUtils.mul(totalPrice, tipRate);
			} catch (Exception e) {
				tipPrice = 0.0;
			}
		}
		if (tipPrice == null) {
			tipPrice = 0.0;
		}
		totalPrice = totalPrice + tipPrice;
		if (ValidateUtil.isNotNull(havePlatformServiceFee) && havePlatformServiceFee.equals("1") && platformServiceFee != null && platformServiceFee > 0) {
			totalPrice = totalPrice + platformServiceFee;
		}
		// Both total labels always show the same text.
		String totlPriceStr = NumberFormatUtil.getDoublePointNum(totalPrice, true);
		tv_total.setText(sysCommon.getMoneyFlag(mContext) + totlPriceStr);

		tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totlPriceStr);
	}



	/**
	 * Packets are reloaded on every return to this screen, e.g. after the packet page closes.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		getRedEnvelopesList();
	}

	//获取列表的数据
	private void getRedEnvelopesList() {
		// Loads up to 1000 packets in one page and counts those unused and not yet expired. The
		// label is rewritten only while it still shows the available-count text or is empty, so a
		// chosen packet's amount stays on screen.
		ApiMineActions.getRedEnvelopesList("1", "1000", new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				RedEnvelopesBean bean = new Gson().fromJson(responseInfo.result, RedEnvelopesBean.class);
				if (1 == bean.getStatus()) {
					redPackCount = 0;
					if (bean.getData() != null) {
						long systemTime = Long.parseLong(DateTimeUtils.timeStamp());
						for (int i = 0; i < bean.getData().size(); i++) {
							if (systemTime < bean.getData().get(i).getEndTime() && bean.getData().get(i).getIsUsed() != 1) {
								redPackCount++;
							}
						}
					}
					if (GetTextUtil.getTextViewText(tv_red_envelopes).contains(getResources().getString(com.eltalin.youxiangdj.R.string.Red_Envelopes_Available))
							|| ValidateUtil.isNull(GetTextUtil.getTextViewText(tv_red_envelopes))) {
						if (redPackCount > 0) {
							tv_red_envelopes.setText(redPackCount + getResources().getString(com.eltalin.youxiangdj.R.string.Red_Envelopes_Available));
						} else {
							tv_red_envelopes.setText("0" + getResources().getString(com.eltalin.youxiangdj.R.string.Red_Envelopes_Available));
						}
					}

				}
			}

			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}

    // Fetch the tax information for the goods
    private void getRateMoney(Double goodsMoney) {

        // Sends goodsList as JSON with the delivery cost. The reply sets the tax label, copies
        // each order item's tax onto the first cart row with the same goods id and shows the
        // delivery tax note. These amounts are only shown; totalPrice is not changed here.
        String beans = new Gson().toJson(goodsList);
        if (ValidateUtil.isNotNull(beans)) {

            ApiMineActions.getRateMoney(goodsMoney + "", beans, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    LogUtils.eTag("税费", responseInfo.result);
                    GoodsRateBean bean = new Gson().fromJson(responseInfo.result, GoodsRateBean.class);
                    if (bean != null && bean.getStatus() != null && bean.getStatus() - 1 == 0 && bean.getInfo() != null) {
                        GoodsRateBean.InfoBean info = bean.getInfo();
                        if (info.getTotalGoodsTaxMoney2() != null) {
                            egglaActivityShoppcarLayoutRatemoney.setVisibility(View.VISIBLE);
                            egglaActivityShoppcarTvRatemoney.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + NumberFormatUtil.getDoublePointNum(info.getTotalGoodsTaxMoney2(), true));
                        } else {
                            egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);
                        }


                        if (ValidateUtil.isAbsList(info.getOrderGoods()) && ValidateUtil.isAbsList(shopCarListBean)) {
                            if (moreShopPaymentAdapter != null) {
                                // After a match the labelled continue moves to the next order
                                // item, so one tax value lands on at most one cart row.
                                orderGoodsLoop:
                                for (GoodsRateBean.InfoBean.OrderGoodsBean orderGood : info.getOrderGoods()) {

                                    for (ShopCarListBean carListBean : shopCarListBean) {
                                        for (ShopCarBean carBean : carListBean.getGoods()) {
                                            if (carBean != null && carBean.getGoodsId() != null && orderGood.getGoodsId() != null && (carBean.getGoodsId() - orderGood.getGoodsId() == 0)) {

                                                carBean.setGoodsTaxMoney2(orderGood.getGoodsTaxMoney2());
                                                // 找到后处理下一个商品
                                                continue orderGoodsLoop;

                                            }
                                        }

                                    }

                                }

                                moreShopPaymentAdapter.setDatas(shopCarListBean);
                                moreShopPaymentAdapter.notifyDataSetChanged();
                            }

                        }


                        if (ValidateUtil.isNotNull(taxCalculationModel) && taxCalculationModel.equals("2") && info.getDeliveryTaxMoney2() != null && info.getDeliveryTaxMoney2() > 0) {
                            egglaActivityShoppcarTvPsratemoney.setText("(" + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Order_Rate) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + info.getDeliveryTaxMoney2() + ")");
                            egglaActivityShoppcarTvPsratemoney.setVisibility(View.VISIBLE);
                        } else {
                            egglaActivityShoppcarTvPsratemoney.setVisibility(View.GONE);
                        }
                        // The tax-included marks show whenever the reply is valid, even when no
                        // tax amount came back.
                        tvHjhasrate.setVisibility(View.VISIBLE);
                        tvXjhasrate.setVisibility(View.VISIBLE);
                    } else {
                        tvXjhasrate.setVisibility(View.GONE);
                        tvHjhasrate.setVisibility(View.GONE);
                        egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    LogUtils.eTag("请求失败", s);
                    tvXjhasrate.setVisibility(View.GONE);
                    tvHjhasrate.setVisibility(View.GONE);
                    egglaActivityShoppcarLayoutRatemoney.setVisibility(View.GONE);

                }
            });

        }


    }

    public void onYearMonthDayTimePicker1(View view) {
        // Opens a date-time picker limited to the current year, starting at the activity's
        // creation time, with postmanOverTime added to the minute; e.g. 14:50 and 30 minutes pass
        // minute 80. A pick past the booking limit (5 days, or 30 for code "1") or before now is
        // refused; otherwise both time and timeZiQu take it.
        int mode = 3;
        String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1"))
            mode = 5; // 只显示月日

        String isShopMaintainDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        DateTimePicker picker;
        // With windows kept by the shop, the picker is given deliveryTimeBeans.
        if (ValidateUtil.isNotNull(isShopMaintainDeliveryTime) && isShopMaintainDeliveryTime.equals("1") && ValidateUtil.isAbsList(deliveryTimeBeans)) {

            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode, deliveryTimeBeans);

        } else {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode);
        }
        String year = DateTimeUtils.getNowYear();
        picker.setRange(Integer.parseInt(year), Integer.parseInt(year));
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) + postmanOverTime);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public boolean onDateTimePicked(String year, String month, String day, String hour,
                                            String minute) {

                // The year always comes from the current date, not the picked year. This matches
                // the range set above, which allows only the current year.
                String str = DateTimeUtils.getNowYear() + "-" + month + "-" + day
                        + " " + hour + ":" + minute + ":" + "00";
                String picked = DateTimeUtils.date2TimeStamp(str);
                // 最长预约天数：自取30天，配送5天
                int maxLimitDays = 5;
                if ("1".equalsIgnoreCase(isZiQu)) {
                    maxLimitDays = 30;
                }
                // getTimeByHour(24 × days) gives the limit as text; 5 days are 120 hours.
                String limitTimeStamp = DateTimeUtils.date2TimeStamp(DateTimeUtils.getTimeByHour(24 * maxLimitDays));
                // A parse failure is swallowed and the pick is accepted.
                try {
                    if (Long.parseLong(picked) > Long.parseLong(limitTimeStamp)) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Longest_appointment) + maxLimitDays + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Day_in));
                        return false;
                    }
                    if (Long.parseLong(picked) < System.currentTimeMillis()) {
                        if ("1".equalsIgnoreCase(isZiQu)) {
                            ToastUtils.showShort(R.string.The_time_you_selected_is_invalid);
                        } else {
                            ToastUtils.showShort(R.string.The_time_you_choose_is_not_available_for_delivery);
                        }
                        return false;
                    }
                } catch (Exception e) {

                }
                time = picked;
                timeZiQu = picked;

                String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
                if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1")) {
                    tv_time.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(time)));
                    tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(time)));

                } else {
                    tv_time.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
                    tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(time)));
                }

                return true;
            }
        });
        picker.show();
    }

    // 自取时间选择
    public void onYearMonthDayTimePicker1ZQ(View view) {
        // Same as the delivery picker, but it only stores timeZiQu and the pickup label; a past
        // time is refused with a toast for code "1" and silently otherwise.
        int mode = 3;
        String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
        if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1"))
            mode = 5; // 只显示月日
        String isShopMaintainDeliveryTime = SharePreferenceMethodUtils.getHasShopMaintainDeliveryTime();
        DateTimePicker picker;
        if (ValidateUtil.isNotNull(isShopMaintainDeliveryTime) && isShopMaintainDeliveryTime.equals("1") && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode, deliveryTimeBeans);
        } else {
            picker = new DateTimePicker(MeiTuanSubmitOrderActivity.this, mode);
        }
        String year = DateTimeUtils.getNowYear();
        picker.setRange(Integer.parseInt(year), Integer.parseInt(year));
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) + postmanOverTime);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public boolean onDateTimePicked(String year, String month, String day, String hour,
                                            String minute) {

                String str = DateTimeUtils.getNowYear() + "-" + month + "-" + day
                        + " " + hour + ":" + minute + ":" + "00";
                String picked = DateTimeUtils.date2TimeStamp(str);
                int maxLimitDays = 5;
                if ("1".equalsIgnoreCase(isZiQu)) {
                    maxLimitDays = 30;
                }
                String limitTimeStamp = DateTimeUtils.date2TimeStamp(DateTimeUtils.getTimeByHour(24 * maxLimitDays));
                try {
                    if (Long.parseLong(picked) > Long.parseLong(limitTimeStamp)) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Longest_appointment) + maxLimitDays + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Day_in));
                        return false;
                    }
                    if (Long.parseLong(picked) < System.currentTimeMillis()) {
                        if ("1".equalsIgnoreCase(isZiQu)) {
                            ToastUtils.showShort(R.string.The_time_you_selected_is_invalid);
                        }
                        return false;
                    }
                } catch (Exception e) {
                }
                timeZiQu = picked;
                String isPSOnlyShowMnthAndDay = SharePreferenceMethodUtils.getIsPSOnlyShowMnthAndDay();
                if (ValidateUtil.isNotNull(isPSOnlyShowMnthAndDay) && isPSOnlyShowMnthAndDay.equals("1")) {
                    tvTimeZiqu.setText(DateTimeUtils.timeStampMonthDate(Long.parseLong(timeZiQu)));
                } else {
                    tvTimeZiqu.setText(DateTimeUtils.timeStamp2Date(Long.parseLong(timeZiQu)));
                }
                return true;
            }
        });
        picker.show();
    }

    private void getShopIsPeiSong() {
        // Loads the shop info and sets tax refund, the platform fee, pickup and dine-in support,
        // opening state, delivery mode, shop coordinates, tax row, delivery windows and work-day
        // slots, then measures the shop distance. Unlike getSquareIsPeiSong it does not call
        // getSettings; setHuoDong, started alongside it, does.
        sysCommon.showProgressDialog(this);
        ApiHomeActions.getShopInfo(shopId + "", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    ShopInfoBean bean = null;
                    LogUtils.eTag("商家详情", responseInfo.result);
                    try {
                        bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.eTag("商家信息错误", e.getMessage());
                    }
                    if (bean == null) {
                        sysCommon.hideProgressDialog();
                        return;
                    }
                    if (1 == bean.getStatus()) {
                        if (null != bean.getInfo()) {
                            //判断当前城市和商品是否支持退税
                            if (ValidateUtil.isNotNull(hasDrawbackOrNo) && hasDrawbackOrNo.equals("1") && bean.getInfo()
                                    .getOpenTaxRefund() != null && 1 - bean.getInfo().getOpenTaxRefund() == 0) {
                                //显示退税
                                haveTuishui = true;
                                // Refund shows only when both the platform flag and the shop's
                                // openTaxRefund are 1.
                                llTuishui.setVisibility(View.VISIBLE);
                            } else {
                                llTuishui.setVisibility(View.GONE);
                            }

                            // Only a non-null agent fee is stored; calAndShowPrice adds it when
                            // the platform flag allows.
                            if (bean.getInfo().getCityAgent() != null && bean.getInfo().getCityAgent().getPlatformServiceFee() != null) {
                                //平台服务费
                                platformServiceFee = bean.getInfo().getCityAgent().getPlatformServiceFee();
                                tvPlatformServiceFee.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + NumberFormatUtil
                                        .getDoublePointNum(platformServiceFee, false));
                            }


                            /**设置到店和上门逻辑**/
                            if (bean.getInfo().getIsDaoDian() == null || 0 == bean.getInfo().getIsDaoDian()) {
                                // Null or 0 hides pickup. Value 2 shows dine-in and checks it,
                                // which fires the dine-in listener, sets isZiQu to "2" and
                                // reprices.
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
                                isPeisong = 1;
                            } else {
                                isPeisong = 0;
                            }

                            if (bean.getInfo().getCanZhiYou() != null && 1 - bean.getInfo().getCanZhiYou() == 0) {
                                isZY = true;
                                if (isPeisong == 0) {
                                    isPeisong = 3;
                                    ll_time.setVisibility(View.GONE);
                                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                                    llCanju.setVisibility(View.GONE);
                                }
                            }

                            //设置上面盖子
                            if (isPeisong == 0) {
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


                            showPeisongZiqu(shareUserDefaultAddress, shareUserDefaultAddress2, share_user_default_delivery_name, shareUserDefaultDeliveryPhone, shareName, shareTelPhone);

                            //本地没有商家经纬度时用接口返回的经纬度，并重新判断配送范围
                            boolean needGetLocation = false;
                            // The latitude is filled only when the stored one is empty or "0.0"
                            // and the reply's is positive; the longitude likewise. Filling either
                            // reruns the range check with the current receiver coordinates.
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

                            String sameLanguage = sharePreferenceUtils.getString("sameLanguage", "cn");
                            if (ValidateUtil.isNotNull(sameLanguage) && !sameLanguage.equals("cn")) {
                                shopName = LanguageUtils.getGsonString(bean.getInfo().getShopNameLang(), MeiTuanSubmitOrderActivity.this);
                            } else {
                                shopName = bean.getInfo().getShopName();
                            }

                            if (ValidateUtil.isNotNull(shopName) && squareid != null && squareid != 0) {
                                tvShopname.setVisibility(View.VISIBLE);
                                tvShopname.setText(shopName);
                            }


                            // 配送时区分商家配送和平台配送，否则为自提
                            if (bean.getInfo().getIsPeiSong() != null && bean.getInfo().getIsPeiSong() == 1) {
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

                            if (ValidateUtil.isNotNull(bean.getInfo().getDeliveryTime())) {
                                paseDeliveryTime(bean.getInfo().getDeliveryTime());
                            } else if (bean.getInfo().getCityAgent() != null && ValidateUtil.isNotNull(bean.getInfo().getCityAgent().getDeliveryTime())) {
                                paseDeliveryTime(bean.getInfo().getCityAgent().getDeliveryTime());
                            }
                            deliveryWorkDays = bean.getInfo().getDeliveryWorkDays();
                            if (ValidateUtil.isNull(deliveryWorkDays)) {
                                deliveryWorkDays = "1,2,3,4,5,6,0";
                            }
                            if (sysCommon.hasDeliveryWorkDays()) {
                                if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(deliveryWorkDays)) {
                                    setBespokeTimeWithWorkDays(deliveryWorkDays, bean.getInfo().getShowDeliveryDays(), bean.getInfo().getCanDeliveryDays());
                                }
                            }

                            initShopDistance(bean.getInfo());


                        }
                    } else {
                        ToastUtil.showToast(mContext, bean.getError());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.eTag("商家信息错误", e.getMessage());
                }
                sysCommon.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                sysCommon.hideProgressDialog();
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));
            }
        });
    }
    /**
     * Builds the bookable days and their time slots, filling workDaysWeek for delivery and
     * zqWorkDaysWeek for pickup, then preselects the first slot. workDaysWeek holds weekday
     * digits, where 0 is Sunday and 6 is Saturday (Calendar's DAY_OF_WEEK less one).
     */
    private void setBespokeTimeWithWorkDays(String workDaysWeek,Integer bookingDays,String hasNowTime) {
        // Without windows a single all-day window from 00:00 to 23:59 is used, so every work day
        // gets slots.
        if (!ValidateUtil.isAbsList(deliveryTimeBeans)) {
            deliveryTimeBeans = new ArrayList<DeliveryTimeBean>();
            DeliveryTimeBean deliveryTimeBean = new DeliveryTimeBean();
            deliveryTimeBean.setStratHour(0);
            deliveryTimeBean.setStartMinute(0);
            deliveryTimeBean.setEndHour(23);
            deliveryTimeBean.setEndMinute(59);
            deliveryTimeBeans.add(deliveryTimeBean);
        }

        if (ValidateUtil.isNotNull(workDaysWeek) && ValidateUtil.isAbsList(deliveryTimeBeans)) {
            // Scans 49 days by default. With the show-days setting and bookingDays N of 0 or more
            // it scans 7 × (N + 1) days, e.g. N = 2 gives 21.
            int totalDaysAdd=49;
            String isRookiesStore=SharePreferenceMethodUtils.getHasShowDeliveryDaysSet();
            Calendar mCalendar = Calendar.getInstance();
            ArrayList<PsTimeDaysBean> psWorkDaysWeek=new ArrayList<>();
            if(ValidateUtil.isNotNull(isRookiesStore)&&isRookiesStore.equals("1")){
                if(bookingDays!=null&&bookingDays>-1){
                    totalDaysAdd=7*(bookingDays+1);
                }
            }
            // hasNowTime empty or "0" starts from tomorrow, so today is never bookable.
            if (ValidateUtil.isNull(hasNowTime) || hasNowTime.equals("0")) {
                mCalendar.add(Calendar.DAY_OF_WEEK, 1);// 日期加一
            }
            // Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7, so week − 1 gives the 0 to 6 digit
            // looked up in workDaysWeek.
            for (int i=1;i<=totalDaysAdd;i++){
                int week=mCalendar.get(Calendar.DAY_OF_WEEK);
                // A substring match on the digit string, so "12345" matches Monday through Friday.
                if (workDaysWeek.contains((week - 1) + "")) {
                    PsTimeDaysBean psTimeDaysBean = new PsTimeDaysBean();
                    psTimeDaysBean.setDay(DateTimeUtils.getDate6(mCalendar.getTime()));
                    psTimeDaysBean.setYearMounthAndDay(DateTimeUtils.timeStampYear3Date(mCalendar.getTimeInMillis()));
                    psTimeDaysBean.setWeek(DateTimeUtils.getWeek(week));
                    psTimeDaysBean.setTimeMillis(mCalendar.getTimeInMillis() + "");
                    psWorkDaysWeek.add(psTimeDaysBean);
                }
                mCalendar.add(Calendar.DAY_OF_WEEK, 1);// 日期加一
            }
            for (int t=0;t<psWorkDaysWeek.size();t++){
                PsTimeDaysBean psTimeDaysBean=psWorkDaysWeek.get(t);
                if(psTimeDaysBean!=null){
                    ArrayList<DeliveryTimeBean> deliveryTimeBeans1 = new ArrayList<DeliveryTimeBean>();
                    for (int n = 0; n < deliveryTimeBeans.size(); n++) {
                        DeliveryTimeBean deliveryTimeBean = deliveryTimeBeans.get(n);
                        long nowTime = System.currentTimeMillis();
                        String statTimeSs;
                        if (deliveryTimeBean.getStratHour() > 9) {
                            statTimeSs = deliveryTimeBean.getStratHour() + "";
                        } else {
                            statTimeSs = "0" + deliveryTimeBean.getStratHour();
                        }
                        String statTimeMs;
                        if (deliveryTimeBean.getStartMinute() > 9) {
                            statTimeMs = deliveryTimeBean.getStartMinute() + "";
                        } else {
                            statTimeMs = "0" + deliveryTimeBean.getStartMinute();
                        }
                        String startTimeString = psTimeDaysBean.getYearMounthAndDay() + " " +
                                statTimeSs + ":" + statTimeMs + ":" + "00";
                        long userStartTime = Long.parseLong(DateTimeUtils.date2TimeStamp(startTimeString));
                        String limitTime = SharePreferenceMethodUtils.getIsPsTimeChoicePeriodTime();
                        long startAddTime;
                        try {
                            startAddTime = Integer.valueOf(limitTime) * 60 * 1000;
                        } catch (Exception e) {
                            startAddTime = 30 * 60 * 1000;
                        }
                        // A slot is kept only if it starts more than the period limit after now:
                        // minutes from preferences, or 30 when unparseable. Example: at 10:00 a
                        // 10:45 slot is kept and a 10:20 slot is not.
                        if (userStartTime - nowTime > startAddTime) {
                            DeliveryTimeBean deliveryTimeBean1=new DeliveryTimeBean(deliveryTimeBean);
                            // workDayPos indexes psWorkDaysWeek here; it is set again below to the
                            // day's place in this.workDaysWeek, once days without slots are dropped.
                            deliveryTimeBean1.setWorkDayPos(t);
                            deliveryTimeBeans1.add(deliveryTimeBean1);
                        }
                    }
                    psTimeDaysBean.setDeliveryTimeBeans(deliveryTimeBeans1);
                }
            }
            // Only the first addLength scanned work days (7, or bookingDays + 1) are offered, and
            // days whose slots were all dropped are left out.
            int addLength=7;
            if(ValidateUtil.isNotNull(isRookiesStore)&&isRookiesStore.equals("1")){
                if(bookingDays!=null&&bookingDays>-1){
                    addLength=bookingDays+1;
                }
            }
            this.workDaysWeek=new ArrayList<>();
            this.zqWorkDaysWeek=new ArrayList<>();
            for (int t=0;t<addLength;t++){
                PsTimeDaysBean psTimeDaysBean=psWorkDaysWeek.get(t);
                if(psTimeDaysBean!=null&&ValidateUtil.isAbsList(psTimeDaysBean.getDeliveryTimeBeans())){
                    this.workDaysWeek.add(psTimeDaysBean);
                    for (DeliveryTimeBean dayTimeBean : psTimeDaysBean.getDeliveryTimeBeans()) {
                        dayTimeBean.setWorkDayPos(this.workDaysWeek.size() - 1);
                    }
                    // 自取用的副本
                    PsTimeDaysBean zPsTimeDaysBean=new PsTimeDaysBean();
                    // Pickup gets field-by-field copies, so pickup and delivery selections are
                    // kept apart.
                    zPsTimeDaysBean.setDay(psTimeDaysBean.getDay());
                    zPsTimeDaysBean.setTimeMillis(psTimeDaysBean.getTimeMillis());
                    zPsTimeDaysBean.setWeek(psTimeDaysBean.getWeek());
                    zPsTimeDaysBean.setYearMounthAndDay(psTimeDaysBean.getYearMounthAndDay());
                    List<DeliveryTimeBean>zDeliveryTimeBeansList=new ArrayList<>();
                    for(DeliveryTimeBean zDeliveryTimeBean:psTimeDaysBean.getDeliveryTimeBeans()){
                        DeliveryTimeBean zdDeliveryTimeBean=new DeliveryTimeBean();
                        zdDeliveryTimeBean.setSelect(zDeliveryTimeBean.getSelect());
                        zdDeliveryTimeBean.setEndHour(zDeliveryTimeBean.getEndHour());
                        zdDeliveryTimeBean.setEndMinute(zDeliveryTimeBean.getEndMinute());
                        zdDeliveryTimeBean.setStratHour(zDeliveryTimeBean.getStratHour());
                        zdDeliveryTimeBean.setStartMinute(zDeliveryTimeBean.getStartMinute());
                        zdDeliveryTimeBean.setWorkDayPos(zDeliveryTimeBean.getWorkDayPos());
                        zDeliveryTimeBeansList.add(zdDeliveryTimeBean);
                    }
                    zPsTimeDaysBean.setDeliveryTimeBeans(zDeliveryTimeBeansList);
                    zqWorkDaysWeek.add(zPsTimeDaysBean);
                }
            }
            // Preselects the first slot of the first day: tv_time shows day, week and range, and
            // time becomes the slot end minus 6 seconds, e.g. an end of 12:00 gives 11:59:54.
            if (ValidateUtil.isAbsList(this.workDaysWeek) && ValidateUtil.isAbsList(this.workDaysWeek.get(0).getDeliveryTimeBeans())) {
                DeliveryTimeBean deliveryTimeBean =this.workDaysWeek.get(0).getDeliveryTimeBeans().get(0);
                String date= this.workDaysWeek.get(0).getDay();
                String week="["+ this.workDaysWeek.get(0).getWeek()+"]";
                String stTimeH;
                if(deliveryTimeBean.getStratHour()>9){
                    stTimeH=deliveryTimeBean.getStratHour()+"";
                }else{
                    stTimeH="0"+deliveryTimeBean.getStratHour();
                }
                String stTimeM;
                if(deliveryTimeBean.getStartMinute()>9){
                    stTimeM=deliveryTimeBean.getStartMinute()+"";
                }else{
                    stTimeM="0"+deliveryTimeBean.getStartMinute();
                }
                String endTimeH;
                if(deliveryTimeBean.getEndHour()>9){
                    endTimeH=deliveryTimeBean.getEndHour()+"";
                }else{
                    endTimeH="0"+deliveryTimeBean.getEndHour();
                }
                String endTimeM;
                if(deliveryTimeBean.getEndMinute()>9){
                    endTimeM=deliveryTimeBean.getEndMinute()+"";
                }else{
                    endTimeM="0"+deliveryTimeBean.getEndMinute();
                }
                String timeRange=stTimeH+":"+stTimeM+ "-"+endTimeH+":"+endTimeM;
                String dateTime=date+week+timeRange;
                tv_time.setTextColor(getResources().getColor(R.color.black));
                tv_time.setText(dateTime);
                psDeliveryTimeBean = deliveryTimeBean;
                // The same bean object becomes both the delivery and the pickup choice here, while
                // the pickup dialog lists the copies.
                psDeliveryTimeBean.setSelect(true);
                tvTimeZiqu.setText(dateTime);
                zQDeliveryTimeBean = deliveryTimeBean;
                zQDeliveryTimeBean.setSelect(true);

                String endTimeString=this.workDaysWeek.get(0).getYearMounthAndDay()+" "+
                        endTimeH+":"+endTimeM+ ":"+"00";
                long userEndTime=DateTimeUtils. date2TimeStampLong(endTimeString)-(1000*6);
                time=userEndTime+"";
            }
            // The pickup timestamp is now plus the lead time, even though the label shows the
            // first slot.
            long ziqunowTime=Long.parseLong(DateTimeUtils.timeStamp())+(postmanOverTime*60*1000);
            timeZiQu=ziqunowTime+"";

        }
    }

    private void initShopDistance(ShopInfoBean.InfoBean infoBean) {
        // Uses stored selected coordinates when both are present. Otherwise it asks the location
        // client for one high-accuracy fix and uses it only when ValidateUtil.isLatLng accepts it.
        String selectedLat = sharePreferenceUtils.getString("userSelectedLat", "");
        String selectedLng = sharePreferenceUtils.getString("userSelectedLng", "");
        if (TextUtils.isEmpty(selectedLat) || TextUtils.isEmpty(selectedLng)) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        if (ValidateUtil.isLatLng(amapLocation.getLatitude(), amapLocation.getLongitude())) {
                            doDistance(amapLocation.getLatitude(),amapLocation.getLongitude(),infoBean);
                        }
                    }
                }
            });
            mLocationClient.startLocation();
        }else{
            doDistance(JYMathDoubleUtils.str2Double(selectedLat),JYMathDoubleUtils.str2Double(selectedLng),infoBean);
        }
    }

    private void doDistance(Double lat,Double lng,ShopInfoBean.InfoBean infoBean ){
        // Straight-line kilometres between the given point and the shop, rounded by changeDouble1.
        // Under 1 km the label shows metres, e.g. 0.5 shows 500.0m; otherwise kilometres. In
        // distance mode it also refetches the courier time.
        NaviLatLng mEndPoints = new NaviLatLng(infoBean.getLat(), infoBean.getLng());
        NaviLatLng mStartPoints = new NaviLatLng(lat, lng);
        double distance = DistributionUtils.getDistance(mEndPoints, mStartPoints);
        distance = DoubleUtil.changeDouble1(distance);
        if (ValidateUtil.isNotNull(hasDeliveryTimeByDistance) && hasDeliveryTimeByDistance.equals("1")) {
            getAgentInfo(distance);
        }
        if (distance < 1) {
            tvDistance.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Away_from_you) + distance * 1000 + "m");
        } else {
            tvDistance.setText(GetTextUtil.getResText(this,com.eltalin.youxiangdj.R.string.Away_from_you)  + distance + "km");
        }
    }

    public void onEventMainThread(CommonEvent event) {
        // Handles CommonEvents posted by the pages this screen opens, chosen by key: buyer name
        // and phone, a chosen address, a chosen red packet and passport data. EventBus calls this
        // on the main thread.
        switch (event.getKey()){
            /**
             * 购买人信息
             */
            case 32:
                 tvUsername.setText(event.getValue());
                 tvUserphone.setText(event.getOtherValue());
                 buyName=event.getValue();
                 buyPhone=event.getOtherValue();
             break;
            /**
             * 收货人信息
             */
            case 11:
                // A new address turns refund off and clears any chosen packet, stores the address
                // as the default, then reruns the range check and the weight fee.
                swTuishui.setChecked(false);
                 red_envelopes_price="";
                 redpacketJson="";
                 red_envelopes_id="";
                AddressListBean.DataBean dataBean= (AddressListBean.DataBean) event.getObj();
                tv_address.setVisibility(View.VISIBLE);
                deliveryId=dataBean.getId()+"";
                String address="";
                if(ValidateUtil.isNotNull(dataBean.getAddress())){
                    address=address+dataBean.getAddress();
                }
                if(ValidateUtil.isNotNull(dataBean.getAddress2())){
                    address=address+dataBean.getAddress2();
                }
                if(ValidateUtil.isNotNull(dataBean.getAddress3())){
                    address=address+dataBean.getAddress3();
                }
                tv_address.setText(address);
                buyName=dataBean.getBuyer();
                buyPhone=dataBean.getTelephone();
                String psManStr="";
                if(ValidateUtil.isNotNull(buyName)) {
                    tvUsername.setText(buyName);
                    psManStr=psManStr+buyName;
                }
                if(ValidateUtil.isNotNull(buyPhone)){
                    tvUserphone.setText(buyPhone);
                    psManStr=psManStr+"  "+buyPhone;
                }
                if(ValidateUtil.isNotNull(psManStr)){
                    tvPsuserinfo.setVisibility(View.VISIBLE);
                    tvPsuserinfo.setText(psManStr);
                }else{
                    tvPsuserinfo.setVisibility(View.GONE);
                }
                // The region text is rebuilt from the address parts for matchZYMoney's region and
                // refund-city checks.
                countryAndProvonce="";
                if(ValidateUtil.isNotNull(dataBean.getCountry())){
                    countryAndProvonce=countryAndProvonce+dataBean.getCountry();
                }
                if(ValidateUtil.isNotNull(dataBean.getProvince())){
                    countryAndProvonce=countryAndProvonce+dataBean.getProvince();
                }else {
                    countryAndProvonce="";
                }
                if(ValidateUtil.isNotNull(dataBean.getCity())){
                    countryAndProvonce=countryAndProvonce+dataBean.getCity();
                }
                SharePreferenceMethodUtils.putShareUserDefaultAddress(dataBean.getAddress());
                SharePreferenceMethodUtils.putShareUserDefaultAddress2(dataBean.getAddress2()+dataBean.getAddress3());
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryName(dataBean.getBuyer());
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryPhone(dataBean.getTelephone());
                SharePreferenceMethodUtils.putShareUserDefaultLAT(dataBean.getLat()+"");
                SharePreferenceMethodUtils.putShareUserDefaultLNG(dataBean.getLng()+"");
                SharePreferenceMethodUtils.putShareUserDefaultDeliveryID(dataBean.getId()+"");
                SharePreferenceMethodUtils.putShareUserDefaultDeliverySchoolID(dataBean.getAgentId()+"");
                SharePreferenceMethodUtils.putShareUserDefaultCountry(ValidateUtil.isNotNull(dataBean.getCountry())?dataBean.getCountry():"");
                SharePreferenceMethodUtils.putShareUserDefaultProvince(ValidateUtil.isNotNull(dataBean.getProvince())?dataBean.getProvince():"");
                SharePreferenceMethodUtils.putShareUserDefaultCity(ValidateUtil.isNotNull(dataBean.getCity())?dataBean.getCity():"");
                // Range is checked against the new address's coordinates; isOverRange returns
                // early when either is missing or "0.0".
                lat=dataBean.getLat()+"";
                lng=dataBean.getLng()+"";
                isOverRange(lat,lng);
                getYunFei();
            break;
            /**
             * 选择优惠
             */
            case 49:
                 // The packet price is applied before the id is read, so totals change at once.
                 // Then a negative value marks a VIP packet (useVipPacket "1") with no id, a
                 // non-negative one becomes a one-entry redpacketJson, and an empty one clears the
                 // choice.
                 red_envelopes_price=event.getOtherValue();
                if(ValidateUtil.isNull( red_envelopes_price))
                red_envelopes_price="";
                 useVipPacket="0";
                calAndShowPrice();
                if(ValidateUtil.isNotNull(event.getValue())&&Integer.parseInt(event.getValue())<0){
                    useVipPacket="1";
                    redpacketJson="";
                    red_envelopes_id="";
                }
                else if(ValidateUtil.isNotNull(event.getValue())){
                    red_envelopes_id=event.getValue();
                    List<RedpacketJsonBean> redpacketJsonBeans=new ArrayList<>();
                    RedpacketJsonBean redpacketJsonBean=new RedpacketJsonBean();
                    redpacketJsonBean.setGameId(event.getValue());
                    redpacketJsonBeans.add(redpacketJsonBean);
                    redpacketJson=new Gson().toJson(redpacketJsonBeans);
                }else{
                    redpacketJson="";
                    red_envelopes_id="";
                }
                break;
            /**
             * 退税
             */
            case 146:
                // Each passport field is replaced only when the event carries a non-empty value,
                // keeping earlier values otherwise.
                if(ValidateUtil.isNotNull(event.getValue()))
                huzhaoNum=event.getValue();
                if(ValidateUtil.isNotNull(event.getValue1()))
                passportLastName=event.getValue1();
                if(ValidateUtil.isNotNull(event.getOtherValue()))
                passportFirstName=event.getOtherValue();
                tvTuishuiinfo.setText(passportLastName+passportFirstName);
                if(ValidateUtil.isNotNull(event.getValue2()))
                huzhaoCountry=event.getValue2();
                break;
        }
    }

    /**
     * Validates the form and the selected promotions, then submits the order with the given
     * goods JSON. Each failed check shows a toast and stops before any request is sent.
     */
    public void submitOrder(String goodsJson) {
        // Unless the phone check is removed, a chosen packet needs the buyer phone to equal the
        // logged-in user name.
        if (!sysCommon.isRemoveRedpackPhoneCheck() && ValidateUtil.isNotNull(red_envelopes_id)) {
            if (ValidateUtil.isNull(buyPhone) || !buyPhone.equals(SharePreferenceMethodUtils.getShareUserName())) {
                ToastUtil.showToast(this, getResources().getString(com.eltalin.youxiangdj.R.string.cannot_redpacket));
                return;
            }
        }

        // Empty goods JSON returns without a message.
        if (ValidateUtil.isNull(goodsJson)) {
            return;
        }
        // A closed shop refuses the order before any request is sent.
        if (isWork != 1) {
            ToastUtils.showShort(GetTextUtil.getResText(this, R.string.Already_off_work));
            return;
        }
        // Sets ziQuTime before the submit text is built from it.
        setZiQuTime();
        int temType = 0;
        List<GameInfoJsonBean> beanList = new ArrayList<>();
        GameInfoJsonBean gameBean = new GameInfoJsonBean();
        GameInfoJsonBean zengBean = new GameInfoJsonBean();
        GameInfoJsonBean shoujianBean = new GameInfoJsonBean();
        GameInfoJsonBean shouzengBean = new GameInfoJsonBean();
        // Each promotion pair becomes one GameInfoJsonBean only when both its promotion and rule
        // ids are set; json stays empty when no promotion id is set at all. Example: gameId "4"
        // and gameRuleId "9" give one entry with ids 4 and 9.
        if (ValidateUtil.isNotNull(gameId)) {
            gameBean.setGameId(Long.parseLong(gameId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(gameRuleId)) {
            gameBean.setGameRuleId(Long.parseLong(gameRuleId));
        }

        if (ValidateUtil.isNotNull(zengId)) {
            zengBean.setGameId(Long.parseLong(zengId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(zengxID)) {
            zengBean.setGameRuleId(Long.parseLong(zengxID));
        }

        if (ValidateUtil.isNotNull(shouJianId)) {
            shoujianBean.setGameId(Long.parseLong(shouJianId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(shouJianRuleId)) {
            shoujianBean.setGameRuleId(Long.parseLong(shouJianRuleId));
        }

        if (ValidateUtil.isNotNull(shouZengId)) {
            shouzengBean.setGameId(Long.parseLong(shouZengId));
            temType = 1;
        }
        if (ValidateUtil.isNotNull(shouZengxID)) {
            shouzengBean.setGameRuleId(Long.parseLong(shouZengxID));
        }

        String json = "";
        if (temType != 0) {
            if (gameBean.getGameId() != null && gameBean.getGameRuleId() != null) {
                beanList.add(gameBean);
            }
            if (zengBean.getGameId() != null && zengBean.getGameRuleId() != null) {
                beanList.add(zengBean);
            }
            if (shoujianBean.getGameId() != null && shoujianBean.getGameRuleId() != null) {
                beanList.add(shoujianBean);
            }
            if (shouzengBean.getGameId() != null && shouzengBean.getGameRuleId() != null) {
                beanList.add(shouzengBean);
            }
            json = new Gson().toJson(beanList);
        }

        // A free-portion order may have a zero total; any other order needs a positive one.
        if (!isHaveFreeGoods) {
            //非免单情况
            if (this.totalPrice <= 0) {
                ToastUtils.showShort(com.eltalin.youxiangdj.R.string.The_amount_does_not_meet_the_requirements);
                return;
            }
        }

        String useIntegral;
        // Points go out only while the switch is on, as the usable count from the last repricing.
        if (integralSwBtn.isChecked()) {
            useIntegral = canUseIntegral + "";
        } else {
            useIntegral = 0 + "";
        }

        // This changes the field itself, so the screen keeps code "3" after this submit attempt.
        if (isZY && isOverRange && isZiQu.equals("0")) {
            isZiQu = "3";
        }

        orderNote = et_note.getText().toString();

        // Pickup and dine-in take the buyer from the shown name and phone and require the store
        // protocol box.
        if (isZiQu.equals("1") || isZiQu.equals("2")) {
            buyName = GetTextUtil.getTextViewText(tvUsername);
            buyPhone = GetTextUtil.getTextViewText(tvUserphone);
            if (!cbDaodianxieyi.isChecked()) {
                ToastUtils.showShort(com.eltalin.youxiangdj.R.string.Please_Agree_DaoDian_Protocol);
                return;
            }
        }

        // An empty diner label sends "1".
        String canJuCount = "1";

        if (ValidateUtil.isNull(GetTextUtil.getTextViewText(tvCanjucount))) {
            canJuCount = "1";
        } else {
            canJuCount = GetTextUtil.getTextViewText(tvCanjucount);
        }

        //是否开通会员
        String isOpenVipS = "";
        // Sends the VIP offer id only while the box is checked and the offer has loaded.
        if (cbOpenVip.isChecked() && vipInfo != null) {
            isOpenVipS = vipInfo.getId() + "";
        }

        String expectTime;//期望送达时间
        // Formatted as the date of ziQuTime plus the chosen slot range, e.g. the date and "
        // 09:00-11:30"; empty when no delivery slot was chosen.
        if (ValidateUtil.isNotNull(ziQuTime)
                && psDeliveryTimeBean != null
                && psDeliveryTimeBean.getStratHour() != null
                && psDeliveryTimeBean.getStartMinute() != null
                && psDeliveryTimeBean.getEndHour() != null
                && psDeliveryTimeBean.getEndMinute() != null
        ) {
            String stratHour = "";
            if (psDeliveryTimeBean.getStratHour() > 9) {
                stratHour = psDeliveryTimeBean.getStratHour() + "";
            } else {
                stratHour = "0" + psDeliveryTimeBean.getStratHour();
            }

            String startMinute = "";
            if (psDeliveryTimeBean.getStartMinute() > 9) {
                startMinute = psDeliveryTimeBean.getStartMinute() + "";
            } else {
                startMinute = "0" + psDeliveryTimeBean.getStartMinute();
            }

            String endHour = "";
            if (psDeliveryTimeBean.getEndHour() > 9) {
                endHour = psDeliveryTimeBean.getEndHour() + "";
            } else {
                endHour = "0" + psDeliveryTimeBean.getEndHour();
            }

            String endMinute = "";
            if (psDeliveryTimeBean.getEndMinute() > 9) {
                endMinute = psDeliveryTimeBean.getEndMinute() + "";
            } else {
                endMinute = "0" + psDeliveryTimeBean.getEndMinute();
            }
            expectTime = DateTimeUtils.timeStamp3Date(Long.parseLong(ziQuTime)) + " " + stratHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

            LogUtils.eTag("配送时间", expectTime, ziQuTime);

        } else {
            expectTime = "";
        }

        String timeZiquStr;
        // The same format for the pickup slot, based on timeZiQu.
        if (ValidateUtil.isNotNull(timeZiQu)
                && zQDeliveryTimeBean != null
                && zQDeliveryTimeBean.getStratHour() != null
                && zQDeliveryTimeBean.getStartMinute() != null
                && zQDeliveryTimeBean.getEndHour() != null
                && zQDeliveryTimeBean.getEndMinute() != null
        ) {
            String stratHour = "";
            if (zQDeliveryTimeBean.getStratHour() > 9) {
                stratHour = zQDeliveryTimeBean.getStratHour() + "";
            } else {
                stratHour = "0" + zQDeliveryTimeBean.getStratHour();
            }

            String startMinute = "";
            if (zQDeliveryTimeBean.getStartMinute() > 9) {
                startMinute = zQDeliveryTimeBean.getStartMinute() + "";
            } else {
                startMinute = "0" + zQDeliveryTimeBean.getStartMinute();
            }

            String endHour = "";
            if (zQDeliveryTimeBean.getEndHour() > 9) {
                endHour = zQDeliveryTimeBean.getEndHour() + "";
            } else {
                endHour = "0" + zQDeliveryTimeBean.getEndHour();
            }

            String endMinute = "";
            if (zQDeliveryTimeBean.getEndMinute() > 9) {
                endMinute = zQDeliveryTimeBean.getEndMinute() + "";
            } else {
                endMinute = "0" + zQDeliveryTimeBean.getEndMinute();
            }
            timeZiquStr = DateTimeUtils.timeStamp3Date(Long.parseLong(timeZiQu)) + " " + stratHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

            LogUtils.eTag("自取时间", timeZiquStr, timeZiQu);

        } else {
            timeZiquStr = "";
        }

        String tipPrice = "";
        try {
            // The tip is tipBasePrice times tipRate; for example, 50 × 0.1 gives 5, formatted by
            // getDoublePointNum. Any exception, such as a null tipRate, leaves the tip as an empty
            // string.
            tipPrice = NumberFormatUtil.getDoublePointNum(JYMathDoubleUtils.mul(tipBasePrice, tipRate), true);
        } catch (Exception e) {

        }

        // With refund on, passport number, both names and country must all be present.
        if (swTuishui.isChecked()) {
            if (ValidateUtil.isNull(huzhaoNum) || ValidateUtil.isNull(passportFirstName) || ValidateUtil.isNull(passportLastName) || ValidateUtil.isNull(huzhaoCountry)) {
                ToastUtils.showShort(GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.wanshanTuishuiInfo));
                return;
            }
        }

        isTaxRefund = swTuishui.isChecked() ? "1" : "0";

        // Records the submit event through AdJustHelper before the request.
        AdJustHelper.submitOrderEvent();
        //正常提交订单
        sysCommon.showProgressDialog(MeiTuanSubmitOrderActivity.this);
        // Delivery code "0" sends expectTime; every other code sends the pickup slot text.
        ApiOrderActions.getOrderSubmit(
                useIntegral, shopId + "", deliveryId, deliveryPrice, buyName, buyPhone, goodsJson,
                "", isZiQu, ziQuTime, orderNote, isUrgent,
                json, redpacketJson,
                packetPrice + "", canJuCount,
                isOpenVipS, useVipPacket, //是否开通会员
                squareid, tipPrice, isZiQu.equals("0") ? expectTime : timeZiquStr, ridingDistance + "", isMoreShop,
                huzhaoNum,
                passportFirstName,
                passportLastName,
                huzhaoCountry,
                isTaxRefund,
                haveTuishui,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        LogUtils.eTag("提交订单 ", arg0.result.toString());
                        OrderBackBean orderBackBean = new Gson().fromJson(arg0.result, OrderBackBean.class);
                        // On success the must-pay amount, the order number and the cart are
                        // handled before leaving; on failure the server error is shown and the
                        // screen stays.
                        toprice1 = 0;
                        //1,保存订单成功 0保存订单失败
                        if (1 == orderBackBean.getStatus()) {
                            SharePreferenceMethodUtils.putHasOrder(1);
                            EventBus.getDefault().post(new CommonEvent(53, "" + String.valueOf(shopId)));

                            // toprice1 is filled only when the total label shows the money flag;
                            // otherwise payment opens with 0.
                            if (tv_total.getText().toString().contains(sysCommon.getMoneyFlag(mContext))) {
                                toprice1 = orderBackBean.getInfo().getMustPayMoney();
                            }
                            orderNo = orderBackBean.getInfo().getOrderNo() + "";

                            // Every shown row's number is set to 0 and saved, emptying these items
                            // in the local cart store.
                            for (int i = 0; i < showGoodsList.size(); i++) {
                                ShopCarBean shopCarBean = showGoodsList.get(i);
                                if (shopCarBean != null) {
                                    shopCarBean.setNumber(0);
                                }
                            }

                            SysDBUtils.getInstance().saveOrUpdateShopCarList(showGoodsList);

                            // Broadcasts that the order went through, so other screens can
                            // refresh.
                            EventBus.getDefault().post(new CommonEvent(51, 3, shopId));
                            EventBus.getDefault().post(new CommonEvent(104));

                            EventBus.getDefault().post(new CommonEvent(113));

                            // A free order with toprice not above 0 skips payment and opens the
                            // order details instead.
                            if (isHaveFreeGoods && toprice <= 0) {
                                EventBus.getDefault().post(new CommonEvent(118));
                                if (sysCommon.isEgglaStyle()) {
                                    EgglaStartActivityUtil.gotoDetailsActivity(MeiTuanSubmitOrderActivity.this, orderNo);
                                } else {
                                    OrderUtils.gotoOrderListDetail(MeiTuanSubmitOrderActivity.this, orderNo, 2, true);
                                }
                                sysCommon.hideProgressDialog();
                                finish();
                                return;
                            } else {
                                JumpUtil.gotoPay(MeiTuanSubmitOrderActivity.this, orderNo, toprice1 + "");
                                finish();
                            }
                        } else {
                            // An error containing "address_out" is shown as the out-of-range
                            // address message.
                            if (ValidateUtil.isNotNull(orderBackBean.getError()) && orderBackBean.getError().contains("address_out")) {//地址超出接送范围
                                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Beyond_the_range_of_delivery_please_change_the_address));

                            } else {
                                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, orderBackBean.getError());
                            }
                        }
                        sysCommon.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, R.string.Network_connection_error);
                        sysCommon.hideProgressDialog();
                    }
                });
    }

    /**
     * 获取富文本
     */
    private void getRichText(int platForm) {
        // The platform code is sent as a string. Only the first item is opened as a local web
        // page. A status other than 1 does nothing; a network failure is told.
        ApiMineActions.getRichText("" + platForm, getResources().getString(com.eltalin.youxiangdj.R.string.sysCustomer), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                RichTextBean bean = new Gson().fromJson(arg0.result, RichTextBean.class);
                if (1 == bean.getStatus()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        String content = bean.getData().get(0).getDetailContent();
                        WebViewUtils.openLocalWebView(mContext, content, bean.getData().get(0).getTitle(), "", "richText");
                    } else {
                        ToastUtil.showToast(mContext, getResources().getString(com.eltalin.youxiangdj.R.string.No_agreement));
                    }
                }
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, R.string.Network_connection_error);
            }
        });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Routes every registered tap by view id. Several branches change isZiQu and the layout
        // directly and then reprice; the buy branch builds the goods JSON and hands it to
        // submitOrder.
        switch (v.getId()) {
            case com.eltalin.youxiangdj.R.id.tv_vip_ckxq://查看详情
                getRichText(38);
                break;
            case com.eltalin.youxiangdj.R.id.tv_tuishuiinfo://退税信息
                JumpUtil.gotoTuishuiActivity(MeiTuanSubmitOrderActivity.this, huzhaoNum, passportFirstName, passportLastName, huzhaoCountry);
                break;

            case com.eltalin.youxiangdj.R.id.ll_select_redpack:
            case com.eltalin.youxiangdj.R.id.ll_select_redpack_hm:
                // The buyer is read from the shown labels before the phone check.
                buyName = GetTextUtil.getTextViewText(tvUsername);
                buyPhone = GetTextUtil.getTextViewText(tvUserphone);
                if (!sysCommon.isRemoveRedpackPhoneCheck()) {   //需要判断 手机号是否相等
                   if (ValidateUtil.isNull(buyPhone)|| !buyPhone.equals(SharePreferenceMethodUtils.getShareUserName())) {
                       ToastUtils.showShort(com.eltalin.youxiangdj.R.string.cannot_redpacket);
                      return;
                  }
                }

                // maxRed is the amount a packet may be used against: toprice, or toprice −
                // jianPrice when redPacketUseType is "1"; e.g. 60 and 8 give 52.0.
                String maxRed = toprice + "";
                String redPacketType = sharePreferenceUtils.getString("redPacketUseType", "0");
                if (redPacketType != null && "1".equalsIgnoreCase(redPacketType)) {
                    maxRed = JYMathDoubleUtils.sub(toprice, jianPrice) + "";
                }

                // VIP packets are offered only while the VIP box is checked.
                if (cbOpenVip.isChecked()) {
                    JumpUtil.gotoRedPacketList(mContext, RedPacketListActivityV2.EXTRA_TYPE_CODE.S_ORDER_SURE,
                            red_envelopes_id, maxRed, vipRedBean);
                } else {
                    JumpUtil.gotoRedPacketList(mContext, RedPacketListActivityV2.EXTRA_TYPE_CODE.S_ORDER_SURE,
                            red_envelopes_id, maxRed, null);
                }
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_layout_address:   //配送地址
                // Opens the address list only when the shop can deliver; the chosen address
                // returns through onEventMainThread.
                if (isPeisong != 0) {
                    Intent intent = new Intent(MeiTuanSubmitOrderActivity.this, AddressListActivityV2.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    isZiQu = "0";
                } else {
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.not_support_delivery);
                }
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_tv_buy: //buy
                // Delivery needs an address and, for non-ZY shops, an address in range.
                if (isZiQu.equals("0")) {
                    if (StringUtils.isEmpty(deliveryId)) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, getResources().getString(R.string.Select_Address));
                        return;
                    } else if (!isZY && isOverRange) {
                        ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, getResources().getString(R.string.Beyond_the_range_of_delivery_please_change_the_address));
                        return;
                    }
                }

                String goodsJson;
                String hasShopOrderSet = SharePreferenceMethodUtils.getHasMuchShopOrderSet();
                // Multi-shop carts with shop-order setting "1" or "2" send goods grouped per shop;
                // all others send goodsList.
                if (isMoreShop && ValidateUtil.isNotNull(hasShopOrderSet) && (hasShopOrderSet.equals("1") || hasShopOrderSet.equals("2"))) {
                    goodsJson = getMoreShopSubmitJson();
                } else {
                    goodsJson = new Gson().toJson(goodsList);
                }
                submitOrder(goodsJson);
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_tv_wl://物流
                // Choosing delivery turns the points switch off, whose listener clears
                // integralMoney and reprices; then range is checked again for the current address.
                if (isPeisong == 0) {
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.not_support_delivery);
                } else {
                    isZiQu = "0";
                    mEgglaActivityShoppcarTvWl.setSelected(true);
                    mEgglaActivityShoppcarTvZq.setSelected(false);
                    mEgglaActivityShoppcarLayoutAddress.setVisibility(View.VISIBLE);
                    mEgglaActivityShoppcarShopaddress.setVisibility(View.GONE);
                    mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_pstime);
                    //物流费
                    mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.VISIBLE);
                    //订单信息
                    llZqinfo.setVisibility(View.GONE);
                    llPsinfo.setVisibility(View.VISIBLE);

                    imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backleft);
                    tv_shop_type.setText(postType);
                    integralSwBtn.setChecked(false);
                    //重新计算运费
                    //判断距离是否超过范围
                    isOverRange(lat, lng);
                    calAndShowPrice();
                }
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_tv_zq://自取
                //都要判断自提点
                if (isDaoDian == 0) {
                    // Choosing pickup also turns points off and hides the no-delivery note, since
                    // range does not matter for pickup.
                    ToastUtils.showShort(com.eltalin.youxiangdj.R.string.not_support_self_collection);
                } else {
                    isZiQu = "1";
                    mEgglaActivityShoppcarTvWl.setSelected(false);
                    mEgglaActivityShoppcarTvZq.setSelected(true);
                    mEgglaActivityShoppcarLayoutAddress.setVisibility(View.GONE);
                    mEgglaActivityShoppcarShopaddress.setVisibility(View.VISIBLE);
                    mEgglaActivityShoppcarSelecttime.setText(com.eltalin.youxiangdj.R.string.eggla_shopcar_choice_ddtime);
                    //物流费
                    mEgglaActivityShoppcarLayoutPsmoney.setVisibility(View.GONE);
                    //订单信息
                    llZqinfo.setVisibility(View.VISIBLE);
                    llPsinfo.setVisibility(View.GONE);
                    imgTopselect.setImageResource(com.eltalin.youxiangdj.R.drawable.meituan_ic_backright);
                    tv_nopeisong.setVisibility(View.GONE);

                    tv_shop_type.setText(getResources().getString(R.string.Self_lifting));
                    integralSwBtn.setChecked(false);
                    calAndShowPrice();
                }

                break;
            case com.eltalin.youxiangdj.R.id.tv_seemap:
                SharePreferenceMethodUtils.getSysSameLanguage();
                // International mode opens the shop location with MapUtil.gotoGoogle; otherwise a
                // map choice dialog.
                String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
                if ("1".equalsIgnoreCase(isShowInternational)) {
                    goToGoogle();
                } else {
                    showDHDialog();
                }
                break;
            case com.eltalin.youxiangdj.R.id.tv_daodianxieyi://到店自取协议
                getRichText(37);
                break;
            case com.eltalin.youxiangdj.R.id.ll_zqphone:   //修改自提信息
            case com.eltalin.youxiangdj.R.id.tv_userphone: //修改自提信息
                // The edit screen gets the current name and phone; its result arrives as an event
                // that updates both labels.
                Intent intent1 = new Intent(this, EditUserActivity.class);
                intent1.putExtra("name", GetTextUtil.getTextViewText(tvUsername));
                intent1.putExtra("phone", GetTextUtil.getTextViewText(tvUserphone));
                startActivity(intent1);
                break;
            case com.eltalin.youxiangdj.R.id.ll_time:  //选择时间
            {
                // Slot mode needs the work-day flag, period choice "1" and at least one bookable
                // day; otherwise the free picker opens.
                if (sysCommon.hasDeliveryWorkDays() && ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isAbsList(workDaysWeek)) {
                    if (psTimeDialog == null) {
                        psTimeDialog = DialogFactory.createPsTimeDialog(MeiTuanSubmitOrderActivity.this, workDaysWeek, new DialogFactory.OnPsTimeSelectListener() {
                            @Override
                            public void onPsTimeSelect(DeliveryTimeBean bean) {
                                if (bean != null) {
                                    psDeliveryTimeBean = bean;
                                    //展示
                                    PsTimeDaysBean daysBean = workDaysWeek.get(psDeliveryTimeBean.getWorkDayPos());
                                    // workDayPos indexes workDaysWeek, which
                                    // setBespokeTimeWithWorkDays set to the day's index.
                                    String day = daysBean.getDay();//27号
                                    String weekStr = "[" + daysBean.getWeek() + "]";//周五

                                    String startHour = bean.getStratHour() > 9 ? bean.getStratHour() + "" : "0" + bean.getStratHour();
                                    String startMinute = bean.getStartMinute() > 9 ? bean.getStartMinute() + "" : "0" + bean.getStartMinute();
                                    String endHour = bean.getEndHour() > 9 ? bean.getEndHour() + "" : "0" + bean.getEndHour();
                                    String endMinute = bean.getEndMinute() > 9 ? bean.getEndMinute() + "" : "0" + bean.getEndMinute();
                                    String timeStr = startHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

                                    String showTimeStr = day + weekStr + timeStr;
                                    tv_time.setTextColor(getResources().getColor(R.color.black));
                                    tv_time.setText(showTimeStr);
                                    //获取结束时间
                                    String psSendTime = daysBean.getYearMounthAndDay() + " " + endHour + ":" + endMinute + ":00";
                                    // Stores the slot end minus 6 seconds; e.g. an end of 20:00
                                    // gives 19:59:54.
                                    time = (DateTimeUtils.date2TimeStampLong(psSendTime) - 6000L) + "";
                                }
                            }
                        });
                    }
                    psTimeDialog.show();
                } else {
                    onYearMonthDayTimePicker1(v);
                }

            }
            break;
            case com.eltalin.youxiangdj.R.id.tv_time_ziqu:  //选择自取时间
            {
                // The pickup dialog is built once from the pickup copies and reused.
                if (sysCommon.hasDeliveryWorkDays() && ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isAbsList(zqWorkDaysWeek)) {
                    if (zQTimeDialog == null) {
                        zQTimeDialog = DialogFactory.createZQTimeDialog(MeiTuanSubmitOrderActivity.this, zqWorkDaysWeek, new DialogFactory.OnZQTimeSelectListener() {
                            @Override
                            public void onZQTimeSelect(DeliveryTimeBean deliveryTimeBean) {
                                if (deliveryTimeBean != null) {
                                    zQDeliveryTimeBean = deliveryTimeBean;
                                    //展示
                                    PsTimeDaysBean daysBean = zqWorkDaysWeek.get(zQDeliveryTimeBean.getWorkDayPos());
                                    String day = daysBean.getDay();//27号
                                    String weekStr = "[" + daysBean.getWeek() + "]";//周五

                                    String startHour = deliveryTimeBean.getStratHour() > 9 ? deliveryTimeBean.getStratHour() + "" : "0" + deliveryTimeBean.getStratHour();
                                    String startMinute = deliveryTimeBean.getStartMinute() > 9 ? deliveryTimeBean.getStartMinute() + "" : "0" + deliveryTimeBean.getStartMinute();
                                    String endHour = deliveryTimeBean.getEndHour() > 9 ? deliveryTimeBean.getEndHour() + "" : "0" + deliveryTimeBean.getEndHour();
                                    String endMinute = deliveryTimeBean.getEndMinute() > 9 ? deliveryTimeBean.getEndMinute() + "" : "0" + deliveryTimeBean.getEndMinute();
                                    String timeStr = startHour + ":" + startMinute + "-" + endHour + ":" + endMinute;

                                    String showTimeStr = day + weekStr + timeStr;
                                    tvTimeZiqu.setTextColor(getResources().getColor(R.color.black));
                                    tvTimeZiqu.setText(showTimeStr);
                                    //获取结束时间
                                    String psSendTime = daysBean.getYearMounthAndDay() + " " + endHour + ":" + endMinute + ":00";
                                    // As for delivery, the pickup time is the slot end minus 6
                                    // seconds.
                                    timeZiQu = (DateTimeUtils.date2TimeStampLong(psSendTime) - 6000L) + "";
                                }
                            }
                        });
                    }
                    zQTimeDialog.show();
                } else {
                    onYearMonthDayTimePicker1ZQ(v);
                }

            }
            break;
            case com.eltalin.youxiangdj.R.id.tv_canjucount: //就餐人数
                showCanJuPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one entry per shop group, each with its goods as GoodsInfoBean (shop, goods, sale
     * price, count, specs). Unlike goodsList, attribute values and line totals are not included.
     */
    private String getMoreShopSubmitJson() {
        List<MoreShopSubmitBean> list = new ArrayList<>();
        if (ValidateUtil.isAbsList(shopCarListBean)) {
            for (ShopCarListBean carBean : shopCarListBean) {
                if (carBean != null) {
                    MoreShopSubmitBean bean = new MoreShopSubmitBean();
                    bean.setShopId(carBean.getShopId() + "");
                    if (ValidateUtil.isAbsList(carBean.getGoods())) {
                        List<GoodsInfoBean> goodsInfoBeans = new ArrayList<>();
                        for (ShopCarBean shopCarBean : carBean.getGoods()) {
                            if (shopCarBean != null) {
                                GoodsInfoBean infoBean = new GoodsInfoBean();
                                infoBean.setShopId(carBean.getShopId());
                                infoBean.setGoodsId(shopCarBean.getGoodsId());
                                infoBean.setGoodsPrice(shopCarBean.getPrice());
                                infoBean.setTotalCount(shopCarBean.getNumber());
                                infoBean.setGoodsSpecsId(shopCarBean.getSpecsId());
                                goodsInfoBeans.add(infoBean);
                            }
                        }
                        bean.setGoods(goodsInfoBeans);
                    }
                    list.add(bean);
                }
            }
        }
        return new Gson().toJson(list);
    }

    private void showCanJuPicker() {
        // Built once with choices 0 to 19; the choice's text is written to the diner label that
        // submitOrder sends.
        if (pvOptionsCanJu == null) {
            final ArrayList<String> xinzi = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                xinzi.add(i + "");
            }
            pvOptionsCanJu = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvCanjucount.setText(xinzi.get(options1));
                }
            }).build();
            pvOptionsCanJu.setPicker(xinzi);
            pvOptionsCanJu.setSelectOptions(0);
        }
        pvOptionsCanJu.show();

    }

    private void showDHDialog() {
        // The first call builds the dialog through MapUtil.showDHDialog; later calls show the same
        // dialog again. Nothing happens before the shop info has loaded.
        if (shopInfo != null) {
            if (dialogChoiceMap == null) {
                dialogChoiceMap = MapUtil.showDHDialog(this, shopInfo.getLat() + "", shopInfo.getLng() + "");
            } else {
                dialogChoiceMap.show();
            }
        }
    }

    /**
     * 用谷歌地图打开店铺位置
     */
    private void goToGoogle() {
        // Nothing happens before the shop info has loaded.
        if (shopInfo != null) {
            MapUtil.gotoGoogle(this, shopInfo.getLat() + "", shopInfo.getLng() + "");
        }
    }

    private void initPeiSongTime() {

        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis += 1000 * 60 * 40L;
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");//注意格式化的表达式
        String time = format.format(date);

    }

    private void initVipInfo() {
        // Shows the VIP offer, whose packet total is count × price, e.g. 5 × 3 = 15. It also
        // builds vipRedBean with one synthetic packet per count, ids -1 to -n, expiring in 30
        // days, so the packet page can list them; onEventMainThread tells VIP packets apart by
        // their negative ids.
        ApiMineActions.getVipInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("Vip信息", responseInfo.result);
                try {
                    VipRedPackInfoBean bean = new Gson().fromJson(responseInfo.result, VipRedPackInfoBean.class);
                    if (bean != null && bean.getStatus() != null && bean.getStatus() - 1 == 0
                            && bean.getInfo() != null) {
                        vipInfo = bean.getInfo();
                        if (vipInfo.getTotalCounts() != null && vipInfo.getPrice() != null) {
                            double redTotal = vipInfo.getTotalCounts() * vipInfo.getPrice();
                            String redTotalText = NumberFormatUtil.getDoublePointNum(redTotal, false);
                            Double vipPrice = vipInfo.getVipOpenPrice();
                            String vipPriceText = NumberFormatUtil.getDoublePointNum(vipPrice, false);
                            tvVipredtotalprice.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.OpenVip_Use_Red_Pack) + sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + redTotalText + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Promo_Code));
                            tvVipredcount.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + DoubleUtil.removeZero(vipInfo.getPrice()) + " X " + vipInfo.getTotalCounts() + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Zhang));
                            tvVipprice.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this) + vipPriceText);
                            tvVipbottomtrip.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.This_Order_Can_Use) + " | " + vipInfo.getCanUseDays() + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.CanUse_Day) + " | " + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Any_Business));
                            // An empty threshold text shows the no-threshold label instead.
                            String menkan = DoubleUtil.removeZero(vipInfo.getPriceRang());
                            if (ValidateUtil.isNotNull(menkan)) {
                                tvMenkan.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Satisfy) + menkan + GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, R.string.Available));
                            } else {
                                tvMenkan.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.No_threshold));
                            }
                            if (vipInfo.getTotalCounts() != null && vipInfo.getTotalCounts() > 0) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DAY_OF_MONTH, 30);
                                long after30days = calendar.getTimeInMillis();
                                vipRedBean = new RedEnvelopesBean();
                                ArrayList<RedEnvelopesBean.DataBean> vipBeanList = new ArrayList<>();
                                for (int i = 1; i <= vipInfo.getTotalCounts(); i++) {
                                    RedEnvelopesBean.DataBean dataBean = new RedEnvelopesBean.DataBean();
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

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 获取会员信息
     */
    private void getUserInfo() {
        // Hides the VIP offer while the user's VIP has not yet expired, and fills the passport
        // fields used for refund, keeping earlier values wherever the reply is blank.
        ApiMineActions.getUserInfoGet(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("个人基本信息", responseInfo.result);
                userInfobean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                if (userInfobean != null && userInfobean.getStatus() != null && userInfobean.getStatus() - 1 == 0 && userInfobean.getInfo() != null) {
                    if (sysCommon.hasVip()) {
                        Long vipExpireMills = userInfobean.getInfo().getVipExpireTime();
                        if (vipExpireMills != null && vipExpireMills > System.currentTimeMillis()) {
                            prlVip.setVisibility(View.GONE);
                        } else {
                            prlVip.setVisibility(View.VISIBLE);
                        }
                    }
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

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DialogFactory.selectDeliveryTimeBean is static, so it is cleared to keep this screen's
        // slot choice from carrying over to the next one.
        DialogFactory.selectDeliveryTimeBean = null;
        // Unregisters what onCreate registered, so no further events reach this closed screen.
        EventBus.getDefault().unregister(this);
        // Ends psTimeThread (the interrupt cuts its sleep short).
        psTimeSwitch = false;
        psTimeThread.interrupt();
        // A location fix still pending would reach the closed screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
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
     * Intent extra key names for opening this screen; most of them match the keys initData reads.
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
