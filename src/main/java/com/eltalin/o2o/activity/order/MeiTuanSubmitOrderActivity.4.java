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
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.adapter.MoreShopPaymentAdapter;
import com.eltalin.o2o.bean.AreaPinYinBean;
import com.eltalin.o2o.bean.ShopZhiYouBean;
import com.eltalin.o2o.widget.MyExpandListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order confirmation screen for goods from one or more shops. It loads the shop's delivery,
 * pickup, tax and timing settings and groups the cart by shop.
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

    private RelativeLayout egglaActivityShoppcarLayoutRatemoney;

    /**
     * 0 means no delivery, 1 means shop delivery and 3 means mail delivery, as set in
     * getSquareIsPeiSong().
     */
    private int isPeisong;
    private List<ShopCarListBean> shopCarListBean;
    private Map<Long, List<ShopCarBean>> shopMap;//key为店铺Id
    private Double shopTaxRate;
    private boolean isOverRange;
    private Integer isWork;//是否营业
    private List<ShopZhiYouBean> shopPostSets;
    private Integer squareid;
    private MyExpandListView elGoodslist;
    private View vBgmask;
    private boolean isZY;//是否支持直邮
    private TextView tvNowork;
    private String postType;
    private LinearLayout ll_time;


    private RadioButton rbTangshi;

    private String awardAndSaleModel;//奖励或销售的二次营销活动
    private List<ShopCarBean> showGoodsList;
    private String shopName;
    private double youhuiPrice;
    private LinearLayout llCanju;
    /**
     * 0 means no pickup, 2 means pickup with dine-in, and any other non-zero value means pickup
     * only.
     */
    private int isDaoDian = 0;
    private TextView tv_shop_type;
    private String deliveryWorkDays;
    private String isPsTimeChoicePeriod;
    private ShopInfoBean.InfoBean shopInfo;
    private TextView mEgglaActivityShoppcarShopaddress;
    private TextView mEgglaActivityShoppcarTvWl;
    private TextView mEgglaActivityShoppcarTvZq;
    private MoreShopPaymentAdapter moreShopPaymentAdapter;
    private SharePreferenceUtils sharePreferenceUtils;
    private String taxCalculationType;
    private TextView tvShopname;
    private String lat;
    private String lng;
    private String shoplng;
    private String shoplat;


    /**
     * 获取分店的配送类型
     */
    private void getSquareIsPeiSong() {
        sysCommon.showProgressDialog(this);
        // Success and failure both end in getSettings(). The early return below for an unparseable
        // reply skips it.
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

                        return;
                    }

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
                                // A value of 2 also offers dine-in and preselects it. Any other
                                // non-zero value hides the dine-in option.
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
                            // Mail delivery replaces isPeisong only when the shop cannot deliver
                            // itself. This leaves isPeisong as 0 (none), 1 (shop delivery) or 3
                            // (mail), and the visibility check below has to run after this
                            // override.
                            if (shopInfoBean.getInfo().getCanZhiYou() != null && shopInfoBean.getInfo().getCanZhiYou() - 1 == 0) {
                                isZY = true;
                                if (isPeisong == 0) {
                                    isPeisong = 3;//邮寄配送
                                    ll_time.setVisibility(View.GONE);
                                    mEgglaActivityShoppcarTvWl.setText(GetTextUtil.getResText(MeiTuanSubmitOrderActivity.this, com.eltalin.youxiangdj.R.string.Mail_Delivery));
                                    llCanju.setVisibility(View.GONE);
                                }

                            }
                            // This runs after the pickup block, so a shop without delivery hides
                            // the mask again even when it supports pickup.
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

                            String fromAddress = SharePreferenceMethodUtils.getShareName();
                            String phoneFrom = SharePreferenceMethodUtils.getShareTelPhone();
                            String addressOne = SharePreferenceMethodUtils.getShareUserDefaultAddress();
                            String addressTwo = SharePreferenceMethodUtils.getShareUserDefaultAddress2();
                            String addressName = SharePreferenceMethodUtils.getShareUserDefaultDeliveryName();
                            String addressPhone = SharePreferenceMethodUtils.getShareUserDefaultDeliveryPhone();
                            showPeisongZiqu(addressOne, addressTwo, addressName, addressPhone, fromAddress, phoneFrom);

                            boolean isLat = false;
                            // Coordinates already held are kept. Server values fill them only when
                            // they are empty or "0.0" and positive, and the range check is rerun
                            // only when at least one was filled.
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
                            // Any language other than "cn" takes the shop name from the localized
                            // name data instead of the plain name.
                            if (ValidateUtil.isNotNull(sys_language) && !sys_language.equals("cn")) {
                                shopName = LanguageUtils.getGsonString(shopInfoBean.getInfo()
                                        .getShopNameLang(), MeiTuanSubmitOrderActivity.this);
                            } else {
                                shopName = shopInfoBean.getInfo().getShopName();
                            }
                            // The shop name is shown only when a non-zero square id is set.
                            if (ValidateUtil.isNotNull(shopName) && null != squareid && squareid != 0) {
                                tvShopname.setVisibility(View.VISIBLE);
                                tvShopname.setText(shopName);
                            }

                            // The self-pickup branch does not assign postType, so it keeps its
                            // previous value.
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

                            // calAndShowPrice() runs only for a positive tax rate. The tax row is
                            // additionally hidden when the calculation type is empty or "0".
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
                            // The shop's own delivery time takes priority, and the city agent's
                            // delivery time is used only as a fallback.
                            if (ValidateUtil.isNotNull(shopInfoBean.getInfo().getDeliveryTime())) {
                                paseDeliveryTime(shopInfoBean.getInfo().getDeliveryTime());
                            } else if (shopInfoBean.getInfo().getCityAgent() != null && ValidateUtil.isNotNull(shopInfoBean.getInfo().getCityAgent().getDeliveryTime())) {
                                paseDeliveryTime(shopInfoBean.getInfo().getCityAgent().getDeliveryTime());
                            }

                            deliveryWorkDays = shopInfoBean.getInfo().getDeliveryWorkDays();
                            if (ValidateUtil.isNull(deliveryWorkDays)) {
                                // With no configured work days, all seven day values are allowed.
                                deliveryWorkDays = "1,2,3,4,5,6,0";
                            }
                            // Booking times are limited by work days only when the feature is on
                            // and period choice is "1".
                            if (sysCommon.hasDeliveryWorkDays() && ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1") && ValidateUtil.isNotNull(deliveryWorkDays)) {
                                setBespokeTimeWithWorkDays(deliveryWorkDays, shopInfoBean.getInfo().getShowDeliveryDays(), shopInfoBean.getInfo().getCanDeliveryDays());
                            }

                            initShopDistance(shopInfoBean.getInfo());
                            sysCommon.hideProgressDialog();
                        }

                    } else {
                        ToastUtil.showToast(mContext, shopInfoBean.getError());

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                getSettings();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                getSettings();
                ToastUtil.showToast(mContext, getResources().getString(R.string.Network_connection_error));

            }
        });
    }

    /**
     * 按店铺分组显示商品
     */
    private void showGoodsList() {
        // The lists are cleared in place and refilled. shopMap must already exist when there are
        // goods, because it is used below without a null check.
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
                    // Items are grouped by shop id in their list order. Null items are skipped.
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
                    Long shopId = entry.getKey();
                    // This cast holds because every group list is created as an ArrayList above.
                    List<ShopCarBean> goods = (ArrayList<ShopCarBean>) entry.getValue();
                    if (goods != null && goods.get(0) != null) {
                        // The first item of each group supplies the shop name, image and delivery
                        // and pickup flags for the whole group.
                        ShopCarBean car = goods.get(0);
                        ShopCarListBean bean = new ShopCarListBean(shopId, car.getShopName(), car.getImageUrl(), car.getIsPeisong(), car.getIsDaodian(), goods);
                        // In business-district mode, the group header shows the school name
                        // instead of the shop name.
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
        // All groups are expanded after the refresh, so every shop's goods are visible at once.
        moreShopPaymentAdapter.notifyDataSetChanged();
        if (moreShopPaymentAdapter.getGroupCount() > 0) {
            for (int i = 0; i < moreShopPaymentAdapter.getGroupCount(); i++) {
                elGoodslist.expandGroup(i);
            }
        }
    }


    private void getAreaPinYin(String name) {
        // Only the area name is sent, and the other two parameters are empty strings.
        ApiOrderActions.getAreaPinYin("", name, "", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LogUtils.eTag("城市拼音", arg0.result);
                try {
                    AreaPinYinBean bean = new Gson().fromJson(arg0.result, AreaPinYinBean.class);
                    if (bean != null) {
                        // Only a status of exactly 1 with info present triggers loading the city
                        // integral. Parse errors and network failures are silently ignored.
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
        double allPrice = 0.00;//优惠后的总价
        double yuHuiAllPrice = 0.00;
        double allSellPricePrice = 0.00;//销售总额
        if (ValidateUtil.isAbsList(showGoodsList)) {
            for (int i = 0; i < showGoodsList.size(); i++) {
                ShopCarBean shopCarBean = showGoodsList.get(i);
                if (null != shopCarBean) {
                    int number = shopCarBean.getNumber();//购买数量
                    Integer limitCount = shopCarBean.getLimitCount();
                    // A missing limit is treated the same as -1, so the whole quantity is charged
                    // at the discounted price.
                    if (limitCount != null) {  //限购-1代表不限，0代表以原价结算 大于0代表限制
                        if (-1 == limitCount) {

                            yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价

                        } else if (0 == limitCount) {

                            yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice()));//单个商品优惠后的总价

                        } else {
                            // When a positive limit is set, only the first limitCount units get
                            // the discounted price and the rest are charged at the original price.
                            // For example, price 8, original 10, limit 2 and quantity 5 give 2*8 +
                            // 3*10 = 46 against a sales total of 50, so youhuiPrice is 4.
                            if (limitCount >= number) {

                                yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价
                            } else {
                                // yuhuiPrices already includes the running total, so the next line
                                // only adds the units bought beyond the limit at the original
                                // price.
                                double yuhuiPrices = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(limitCount, shopCarBean.getPrice()));//单个商品优惠后的总价
                                yuHuiAllPrice = DoubleUtil.sum(yuhuiPrices, DoubleUtil.mul(shopCarBean.getNumber() - limitCount, shopCarBean.getOriginalPrice()));//单个商品优惠后的总价
                            }
                        }
                    } else {
                        yuHuiAllPrice = DoubleUtil.sum(yuHuiAllPrice, DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));//单个商品优惠后的总价
                    }


                    // An item with no original price still counts toward the discounted total but
                    // adds nothing to the sales total.
                    if (null != shopCarBean.getOriginalPrice()) {
                        double shopSellPrice = DoubleUtil.mul(number, shopCarBean.getOriginalPrice());//原销售价格
                        allSellPricePrice = DoubleUtil.sum(allSellPricePrice, shopSellPrice);
                    }
                }
            }
            allPrice = yuHuiAllPrice;
        }
        // youhuiPrice is only written when the sales total is higher than the discounted total.
        // Otherwise it keeps whatever value it had before.
        if (allSellPricePrice > allPrice) {
            youhuiPrice = allSellPricePrice - allPrice;
        }
    }

    private void showHD() {
        // With no marketing mode, or mode "0" or "2", setMovable() always runs. For any other mode
        // it runs only when no item is flagged as discounted (isZhekou == 1).
        boolean isZhekou = false;
        if (ValidateUtil.isNotNull(awardAndSaleModel)) {
            if (awardAndSaleModel.equals("0") || awardAndSaleModel.equals("2")) {
                setMovable();
                return;
            }
            // The loop assumes showGoodsList and its elements are non-null.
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

}
