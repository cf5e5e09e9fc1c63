package com.eltalin.o2o.activity.order;

import android.view.View;
import android.widget.TextView;
import com.common.sys.sysCommon;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ObjectUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.bean.GoodsInfoBean;
import com.eltalin.baidushenghuo.bean.order.CityAgentBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.utils.GoodsUtils;
import com.eltalin.o2o.utils.LoginUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import java.util.ArrayList;
import java.util.List;

/**
 * 美团外卖确认订单页面
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

    /**
     * Goods total at or above this value, when positive, triggers the delivery-fee reduction.
     */
    private Double freeYunFei;
    /**
     * -1 waives the fee; a positive value is subtracted from it.
     */
    private Double freeYunFeiMoney;
    private String awardAndSaleModel;
    private Integer shopDeliveryPriceType;
    private Double totalWeight;
    private List<String> shopIdList;
    private Long agentId;
    private int postmanOverTime;
    private String yunfei;
    private String deliveryId;
    private double totalGoodsprice;
    private double toprice;
    private Double packetPrice;
    private String userDefaultLat;
    private String userDefaultLng;

    private String isPsTimeChoicePeriod;
    private String shoplng;
    private String shoplat;

    private String originalYunFei;
    private Long sid;
    private String hasDeliveryTimeByDistance;
    private List<ShopCarBean> showGoodsList;
    private Long shopId;
    private List<AddressListBean.DataBean> addressList;
    private List<GoodsInfoBean> goodsList;
    private TextView tvGoodstotal;
    private boolean isHaveFreeGoods;


    /**
     * 处理新美团外卖购物车商品数据
     */
    private void initGoodsInfo_v2(){
        // Only totalWeight is reset here. totalGoodsprice, packetPrice, goodsList and shopIdList
        // keep adding onto earlier values.
        totalWeight = 0.0;
        if(ValidateUtil.isAbsList(showGoodsList)){
            double totalPacketPrice = 0;
            // The loop re-adds every item and may split one into two rows, so it reads from a copy
            // while the emptied list is rebuilt. A split-off row lands before the row it came
            // from.
            List<ShopCarBean> shopCarBeen = new ArrayList<>(showGoodsList);
            showGoodsList.clear();
            for (int i = 0; i < shopCarBeen.size(); i++) {
                ShopCarBean shopCarBean = shopCarBeen.get(i);
                if (shopCarBean != null) {
                    // This adds the page's shopId, not the item's, once per non-null item, so the
                    // list holds repeats.
                    shopIdList.add(shopId + "");
                    sid = shopCarBean.getSchoolId();
                    // Only positive coordinates overwrite the shop position, and the last such
                    // item wins.
                    if (shopCarBean.getLat() != null && shopCarBean.getLat() > 0) {
                        shoplat = shopCarBean.getLat() + "";
                    }
                    if (shopCarBean.getLng() != null && shopCarBean.getLng() > 0) {
                        shoplng = shopCarBean.getLng() + "";
                    }
                    // 商品如果有按份数收取包装费 则总包装费需累计
                    if (shopCarBean.getGoodsPacketPrice() != null) {
                        // The per-portion packet fee accumulates onto packetPrice. Example: 3
                        // portions × 1.5 adds 4.5.
                        Double mul = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getGoodsPacketPrice());
                        if (mul != null) {
                            packetPrice = DoubleUtil.sum(packetPrice, mul);
                        }
                    }

                    // The shop-level packet fee is not summed per item. The last non-null value
                    // wins and is added once after the loop.
                    if (shopCarBean.getPacketPrice() != null) {
                        totalPacketPrice = shopCarBean.getPacketPrice();
                    }

                    shopCarBean.setPrice(GoodsUtils.getGoodsPrice(shopCarBean.getNumber(), shopCarBean));

                    double price = 0;

                    GoodsInfoBean goodsInfoBean = new GoodsInfoBean();

                    // When awardAndSaleModel is "2", the unit price sent is the original price.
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
                        goodsInfoBean.setTotalPrice(goodsInfoBean.getGoodsPrice() * goodsInfoBean.getTotalCount());
                    } catch (Exception e) {
                    }
                    // 限购商品
                    boolean isLimitGoods = false;
                    // A null or -1 limit means no purchase limit. A limit of 0 charges every
                    // portion at the original price. A positive limit splits off only when the
                    // count exceeds it.
                    if (shopCarBean.getLimitCount() != null && -1 != shopCarBean.getLimitCount()) {
                        // 限购商品更改总价格
                        if (shopCarBean.getLimitCount() == 0) {
                            // 限购 0份的商品，按原价给钱
                            goodsInfoBean.setGoodsPrice(shopCarBean.getOriginalPrice());
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice());
                            isLimitGoods = true;
                        } else if (shopCarBean.getLimitCount() > 0 && shopCarBean.getNumber() > shopCarBean.getLimitCount()) {
                            GoodsInfoBean limitGoodsInfoBean = new GoodsInfoBean();
                            try {
                                ObjectUtils.copyPropertiesExclude(goodsInfoBean, limitGoodsInfoBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed copy drops this item from both lists and from the goods
                                // total. Its weight and per-portion packet fee have already been
                                // added.
                                continue;
                            }

                            // 限购份数
                            limitGoodsInfoBean.setTotalCount(shopCarBean.getLimitCount());
                            limitGoodsInfoBean.setGoodsPrice(shopCarBean.getPrice());

                            // This uses the full count, before the cart item's number is reduced
                            // below. Example: number 5, limit 2, price 8, original 10 gives 2 × 8
                            // + 3 × 10 = 46.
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

                            // The split-off row must take the current price before the original
                            // price overwrites it below. Swapping these steps would price both
                            // rows at the original price.
                            newShopCar.setNumber(shopCarBean.getLimitCount());
                            newShopCar.setPrice(shopCarBean.getPrice());

                            shopCarBean.setNumber(shopCarBean.getNumber() - shopCarBean.getLimitCount());
                            shopCarBean.setPrice(shopCarBean.getOriginalPrice());
                            shopCarBean.setIsZhekou(0);

                            showGoodsList.add(newShopCar);


                            // 更改总计价格
                            if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                                // With model "2" only the remaining portions at the original price
                                // count toward the total. The limited row is not added here.
                                price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice());
                            } else {
                                price = DoubleUtil.sum(DoubleUtil.mul(newShopCar.getNumber(), newShopCar.getPrice()), DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice()));
                            }

                            isLimitGoods = true;
                        }
                    }

                    // This runs after any limit split, so the number is already reduced. It also
                    // replaces the price set by that branch. Example: 3 portions at 6 gives one
                    // free row plus 2 × 6 = 12.
                    if (shopCarBean.isFreeGoods() != null && shopCarBean.isFreeGoods() && sysCommon.isNewUser() && shopCarBean.getNumber() > 1) {
                        // 新用户免费商品，拆出一份免费
                        GoodsInfoBean newFreegoodsInfoBean = new GoodsInfoBean();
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

                        price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice());

                        isLimitGoods = true;
                    } else if (shopCarBean.isFreeGoods() != null && shopCarBean.isFreeGoods() && sysCommon.isNewUser()) {
                        isHaveFreeGoods = true;
                        goodsInfoBean.setIsFreeGoods(1);
                        price = 0;
                        shopCarBean.setPrice(0d);
                    }

                    // 没有限购最大限额，就按原计算方式，累计总价
                    if (!isLimitGoods) {
                        if (ValidateUtil.isNotNull(awardAndSaleModel) && "2".equals(awardAndSaleModel)) {
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getOriginalPrice().doubleValue());
                        } else {
                            price = DoubleUtil.mul(shopCarBean.getNumber(), shopCarBean.getPrice().doubleValue());
                        }
                    }

                    // 最后累加总价
                    totalGoodsprice = DoubleUtil.sum(totalGoodsprice, price);

                    showGoodsList.add(shopCarBean);// 限购的商品在此添加 其他的商品也会在此重新添加到新集合
                    goodsList.add(goodsInfoBean);
                }
            }
            // 界面展示订单金额
            if (totalGoodsprice > 0) {
                tvGoodstotal.setText(sysCommon.getMoneyFlag(this) + NumberFormatUtil.getDoublePointNum(totalGoodsprice, true));
            }
            toprice = totalGoodsprice;
            // The fee before any free-shipping reduction is kept in originalYunFei.
            originalYunFei = yunfei;
            // The reduction applies only when the threshold is positive and reached. A reduction
            // of -1 waives the fee. A positive reduction subtracts, floored at 0. Example: fee 5,
            // reduction 3 gives "2.0"; reduction 8 gives "0". Null or 0 leaves the fee unchanged.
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
            // The shop-level packet fee is added once, after all per-portion fees.
            packetPrice = DoubleUtil.sum(packetPrice, totalPacketPrice);

            // The delivery fee is requested only when the cart is non-empty.
            getYunFei();
        }
    }

    /**
     * 处理旧的购物车商品数据
     */
    private void initGoodsInfo() {
        totalWeight = 0.0;
        if (showGoodsList != null && showGoodsList.size() > 0) {
            double totalPacketPrice = 0;
            // The old cart is read in place. No rows are split, so limit and free-goods rules are
            // not applied.
            for (int i = 0; i < showGoodsList.size(); i++) {
                ShopCarBean shopCarBean = showGoodsList.get(i);
                if (shopCarBean != null) {
                    shopIdList.add(shopId + "");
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
                    toprice = totalGoodsprice;
                    goodsList.add(goodsInfoBean);
                }
            }
            originalYunFei = yunfei;
            // The same free-shipping rule as the new cart, checked against totalGoodsprice.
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
        // Without an access token, no request is sent and the user goes to login.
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

                        // A saved deliveryId that matches no returned address is cleared, on the
                        // last index only. deliveryId must be non-null here.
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
                        // An empty address list also clears the chosen address and its
                        // coordinates.
                        userDefaultLat = "";
                        userDefaultLng = "";
                        deliveryId = "";

                        showPeisongZiqu("", "", "", "", "", "");
                    }
                } else {
                    ToastUtil.showToast(MeiTuanSubmitOrderActivity.this, addressListBean.getError());
                    // A "notLogin" error type sends the user to login after the toast.
                    if ("notLogin".equals(addressListBean.getType())) {
                        LoginUtils.gotoLogin(MeiTuanSubmitOrderActivity.this);
                    }
                }
            }
        });

    }

    // 读取商家配送费结算方式，未设置时默认为1
    private void initShopDeliveryPriceType() {
        String s = SharePreferenceMethodUtils.getShopDeliveryPriceType();
        if (ValidateUtil.isNull(s)) {
            shopDeliveryPriceType = 1;
        } else {
            // A stored value that is not an integer throws NumberFormatException.
            shopDeliveryPriceType = Integer.parseInt(s);
        }
    }


    private void getAgentInfo(double ll) {
        if (sysCommon.hasDeliveryWorkDays()) {
            // When work days are enabled and period choice is "1", no request is sent and
            // setBespokeTime is not called.
            if (ValidateUtil.isNotNull(isPsTimeChoicePeriod) && isPsTimeChoicePeriod.equals("1")) {
                return;
            }
        }

        // Both callbacks end in setBespokeTime, so a failure still refreshes the time with the
        // current postmanOverTime.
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
                        // The time changes only when the agent's postmanOverTime is positive.
                        // getInfo() is assumed non-null for a status-1 response.
                        if (cityAgentBean.getInfo().getPostmanOverTime() != null && cityAgentBean.getInfo().getPostmanOverTime() > 0) {
                            hasDeliveryTimeByDistance = SharePreferenceMethodUtils.getHasDeliveryTimeByDistance();
                            // The distance-based mode uses a fixed base plus extra time per
                            // started kilometre beyond the range. ll is in kilometres.
                            if (ValidateUtil.isNotNull(hasDeliveryTimeByDistance) && hasDeliveryTimeByDistance.equals("1")) {

                                Integer fixedOrderPsTime = cityAgentBean.getInfo().getFixedOrderPsTime();
                                // With no fixed time, the extra minutes below add onto the current
                                // postmanOverTime.
                                if (fixedOrderPsTime != null) {
                                    postmanOverTime = fixedOrderPsTime;
                                }

                                Double withPsKmInRang = cityAgentBean.getInfo().getWithPsKmInRang();
                                Integer outOneKmTime = cityAgentBean.getInfo().getOutOneKmTime();

                                if (withPsKmInRang != null && outOneKmTime != null && ll > withPsKmInRang) {
                                    // Example: range 3, ll 5.2, 5 minutes per km gives ceil(2.2) =
                                    // 3, so a base of 30 becomes 45.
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

}
