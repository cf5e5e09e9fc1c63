package com.eltalin.o2o.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.activity.order.EditUserActivity;
import com.eltalin.baidushenghuo.bean.GoodsInfoBean;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.StringUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.common.utils.MapUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.MoreShopSubmitBean;
import com.eltalin.o2o.bean.PsTimeDaysBean;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.utils.JumpUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Click handler for the order submit screen. isZiQu holds the chosen mode: "0" after tv_wl or the
 * address row, "1" after tv_zq. The buy button only checks the address and the range when it is
 * "0".
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {
    //收货地址
    private LinearLayout mEgglaActivityShoppcarLayoutAddress;
    //店铺地址
    private TextView mEgglaActivityShoppcarShopaddress;
    //物流
    private TextView mEgglaActivityShoppcarTvWl;
    //自取
    private TextView mEgglaActivityShoppcarTvZq;
    //选择时间
    private TextView mEgglaActivityShoppcarSelecttime;
    //物流费
    private LinearLayout mEgglaActivityShoppcarLayoutPsmoney;

    //订单信息
    private TextView tvCanjucount;
    private ImageView imgTopselect;
    //配送信息
    private LinearLayout llPsinfo;
    private TextView tv_time;
    private LinearLayout ll_time;
    private TextView tv_nopeisong;
    private TextView tv_shop_type;
    //自取信息
    private LinearLayout llZqinfo;
    private TextView tvTimeZiqu;

    private String time;
    private String timeZiQu;
    private boolean isOverRange;
    private SharePreferenceUtils sharePreferenceUtils;
    private String postType;
    private int isDaoDian;
    private String isZiQu;
    private Dialog dialogChoiceMap;
    //收货人信息
    private TextView tvUsername;
    private TextView tvUserphone;
    private String buyName;
    private String buyPhone;

    //商品总价格
    private double toprice;
    //到店自提时候的减免
    private double jianPrice;
    private int isPeisong;
    private ShopInfoBean.InfoBean shopInfo;
    private List<GoodsInfoBean> goodsList;
    //经纬度
    private String lat;
    private String lng;
    private List<ShopCarListBean> shopCarListBean;
    private Boolean isMoreShop;
    private String deliveryId;
    private boolean isZY;
    private Switch integralSwBtn;
    private CheckBox cbOpenVip;
    private RedEnvelopesBean vipRedBean;
    private String isPsTimeChoicePeriod;
    private ArrayList<PsTimeDaysBean> workDaysWeek;
    private List<PsTimeDaysBean> zqWorkDaysWeek;
    //退税信息
    private String huzhaoNum;
    private String huzhaoCountry;
    private String passportFirstName;
    private String passportLastName;

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.eltalin.youxiangdj.R.id.tv_vip_ckxq://查看详情
                getRichText(38);
                break;
            case com.eltalin.youxiangdj.R.id.tv_tuishuiinfo://退税信息
                JumpUtil.gotoTuishuiActivity(MeiTuanSubmitOrderActivity.this, huzhaoNum, passportFirstName, passportLastName, huzhaoCountry);
                break;

            case com.eltalin.youxiangdj.R.id.ll_select_redpack:
            case com.eltalin.youxiangdj.R.id.ll_select_redpack_hm:
                buyName = GetTextUtil.getTextViewText(tvUsername);
                buyPhone = GetTextUtil.getTextViewText(tvUserphone);
                // Unless sysCommon turns the check off, the buyer phone shown on screen must equal
                // the logged-in user name before red packets can be chosen. An empty phone is
                // rejected too.
                if (!sysCommon.isRemoveRedpackPhoneCheck()) {   //需要判断 手机号是否相等
                   if (ValidateUtil.isNull(buyPhone)|| !buyPhone.equals(SharePreferenceMethodUtils.getShareUserName())) {
                       ToastUtils.showShort(com.eltalin.youxiangdj.R.string.cannot_redpacket);
                      return;
                  }
                }

                // The cap passed to the red packet list is the goods total as a string, e.g. 100.0
                // gives "100.0". When redPacketUseType is "1" the jianPrice reduction is taken off
                // first, e.g. 100 - 5 gives "95.0".
                String maxRed = toprice + "";
                String redPacketType = sharePreferenceUtils.getString("redPacketUseType", "0");
                if (redPacketType != null && "1".equalsIgnoreCase(redPacketType)) {
                    maxRed = JYMathDoubleUtils.sub(toprice, jianPrice) + "";
                }

                // vipRedBean is passed only while the cbOpenVip box is checked. Otherwise null
                // goes in its place.
                if (cbOpenVip.isChecked()) {
                    JumpUtil.gotoRedPacketList(mContext, RedPacketListActivityV2.EXTRA_TYPE_CODE.S_ORDER_SURE,
                            red_envelopes_id, maxRed, vipRedBean);
                } else {
                    JumpUtil.gotoRedPacketList(mContext, RedPacketListActivityV2.EXTRA_TYPE_CODE.S_ORDER_SURE,
                            red_envelopes_id, maxRed, null);
                }
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_layout_address:   //配送地址
                // Any nonzero isPeisong allows choosing an address. isZiQu is reset to "0" before
                // the address list returns.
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
                // deliveryId must be non-empty. isOverRange blocks the order only when isZY is
                // false.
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
                // The per-shop JSON is used only for multi-shop carts whose setting is "1" or "2".
                // Every other case sends goodsList as it is.
                if (isMoreShop && ValidateUtil.isNotNull(hasShopOrderSet) && (hasShopOrderSet.equals("1") || hasShopOrderSet.equals("2"))) {
                    goodsJson = getMoreShopSubmitJson();
                } else {
                    goodsJson = new Gson().toJson(goodsList);
                }
                submitOrder(goodsJson);
                break;
            case com.eltalin.youxiangdj.R.id.eggla_activity_shoppcar_tv_wl://物流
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
                    // The integral switch is cleared on every mode change so that calAndShowPrice
                    // starts from a total without integral.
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
                    // tv_nopeisong is hidden here but never shown again in the other branch.
                    tv_nopeisong.setVisibility(View.GONE);

                    tv_shop_type.setText(getResources().getString(R.string.Self_lifting));
                    integralSwBtn.setChecked(false);
                    calAndShowPrice();
                }

                break;
            case com.eltalin.youxiangdj.R.id.tv_seemap:
                SharePreferenceMethodUtils.getSysSameLanguage();
                String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
                // A value of "1", in any case, opens Google Maps. Everything else shows the map
                // choice dialog.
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
                Intent intent1 = new Intent(this, EditUserActivity.class);
                intent1.putExtra("name", GetTextUtil.getTextViewText(tvUsername));
                intent1.putExtra("phone", GetTextUtil.getTextViewText(tvUserphone));
                startActivity(intent1);
                break;
            case com.eltalin.youxiangdj.R.id.ll_time:  //选择时间
            {
                // The slot dialog is used only when work days are enabled, isPsTimeChoicePeriod is
                // "1" and workDaysWeek has entries. Otherwise the free date-time picker opens.
                if (sysCommon.hasDeliveryWorkDays() && ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isAbsList(workDaysWeek)) {
                    // The dialog is built once with the list as it was at first open. Later opens
                    // reuse it.
                    if (psTimeDialog == null) {
                        psTimeDialog = DialogFactory.createPsTimeDialog(MeiTuanSubmitOrderActivity.this, workDaysWeek, new DialogFactory.OnPsTimeSelectListener() {
                            @Override
                            public void onPsTimeSelect(DeliveryTimeBean bean) {
                                if (bean != null) {
                                    psDeliveryTimeBean = bean;
                                    //展示
                                    PsTimeDaysBean daysBean = workDaysWeek.get(psDeliveryTimeBean.getWorkDayPos());
                                    String day = daysBean.getDay();//27号
                                    String weekStr = "[" + daysBean.getWeek() + "]";//周五

                                    // Values below 10 get a leading zero, e.g. 9:5-10:30 shows as
                                    // "09:05-10:30".
                                    String s1 = bean.getStratHour() > 9 ? bean.getStratHour() + "" : "0" + bean.getStratHour();
                                    String s2 = bean.getStartMinute() > 9 ? bean.getStartMinute() + "" : "0" + bean.getStartMinute();
                                    String s3 = bean.getEndHour() > 9 ? bean.getEndHour() + "" : "0" + bean.getEndHour();
                                    String s4 = bean.getEndMinute() > 9 ? bean.getEndMinute() + "" : "0" + bean.getEndMinute();
                                    String timeStr = s1 + ":" + s2 + "-" + s3 + ":" + s4;

                                    String showTimeStr = day + weekStr + timeStr;
                                    tv_time.setTextColor(getResources().getColor(R.color.black));
                                    tv_time.setText(showTimeStr);
                                    //获取结束时间
                                    String psSendTime = daysBean.getYearMounthAndDay() + " " + s3 + ":" + s4 + ":00";
                                    // The end moment from DateTimeUtils, less 6000, is stored as a
                                    // string in time.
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
                // Same rules as the ll_time branch, but using zqWorkDaysWeek and its own cached
                // dialog.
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

                                    String s1 = deliveryTimeBean.getStratHour() > 9 ? deliveryTimeBean.getStratHour() + "" : "0" + deliveryTimeBean.getStratHour();
                                    String s2 = deliveryTimeBean.getStartMinute() > 9 ? deliveryTimeBean.getStartMinute() + "" : "0" + deliveryTimeBean.getStartMinute();
                                    String s3 = deliveryTimeBean.getEndHour() > 9 ? deliveryTimeBean.getEndHour() + "" : "0" + deliveryTimeBean.getEndHour();
                                    String s4 = deliveryTimeBean.getEndMinute() > 9 ? deliveryTimeBean.getEndMinute() + "" : "0" + deliveryTimeBean.getEndMinute();
                                    String timeStr = s1 + ":" + s2 + "-" + s3 + ":" + s4;

                                    String showTimeStr = day + weekStr + timeStr;
                                    tvTimeZiqu.setTextColor(getResources().getColor(R.color.black));
                                    tvTimeZiqu.setText(showTimeStr);
                                    //获取结束时间
                                    String psSendTime = daysBean.getYearMounthAndDay() + " " + s3 + ":" + s4 + ":00";
                                    // The end of the chosen slot, less 6000, is stored as a string
                                    // in timeZiQu.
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
     * Builds one entry per non-null cart shop, with only id, price, count and specs copied per
     * item. Null goods are skipped. A shop with no goods is still listed without a goods list. A
     * null or empty cart gives "[]".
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

    private OptionsPickerView pvOptionsCanJu;

    /**
     * The picker is built on first use and reused afterwards.
     */
    private void showCanJuPicker() {
        if (pvOptionsCanJu == null) {
            final ArrayList<String> xinzi = new ArrayList<>();
            // Options run from "0" to "19", so the selected index equals the count shown.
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
            // The first option, "0", is preselected.
            pvOptionsCanJu.setSelectOptions(0);
        }
        pvOptionsCanJu.show();

    }

    private void showDHDialog() {
        if (shopInfo != null) {
            // The first call goes through MapUtil with the shop coordinates at that moment. Later
            // calls reshow the cached dialog. Nothing happens while shopInfo is null.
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
        // Nothing opens until shopInfo has been loaded.
        if (shopInfo != null) {
            MapUtil.gotoGoogle(this, shopInfo.getLat() + "", shopInfo.getLng() + "");
        }
    }

    //红包信息
    private String red_envelopes_id;
    private Dialog psTimeDialog;
    private DeliveryTimeBean psDeliveryTimeBean;

    private Dialog zQTimeDialog;
    private DeliveryTimeBean zQDeliveryTimeBean;

    private void initPeiSongTime() {

        long currentTimeMillis = System.currentTimeMillis();
        // 1000 * 60 * 40 = 2,400,000 ms, i.e. 40 minutes ahead. The L suffix makes the addition
        // happen in long.
        currentTimeMillis += 1000 * 60 * 40L;
        Date date = new Date(currentTimeMillis);
        // HH gives a 24-hour clock, e.g. 21:05 rather than 9:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");//注意格式化的表达式
        String time = format.format(date);

    }

}
