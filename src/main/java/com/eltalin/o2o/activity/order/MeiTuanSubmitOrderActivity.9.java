package com.eltalin.o2o.activity.order;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.navi.model.NaviLatLng;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.RedEnvelopesBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.DistributionUtils;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.R;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.bean.VipRedPackInfoBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 美团订单确定订单的页面
 */

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {
	private CheckBox cbOpenVip;
	private double eachOffsetCash;
	private TextView egglaActivityShoppcarTvRatemoney;
	private Double fixedCost;
	private FrameLayout fl_huodong;
	private FrameLayout fl_pack_price;
	private String havePlatformServiceFee;
	private TextView mEgglaActivityShoppcarTvLjmoney;
	private TextView mEgglaActivityShoppcarTvPsmoney;
	private Double oneKmCost;
	private String originalYunFei;
	private Double platformServiceFee;
	private RelativeLayout rlIntegral;
	private SharePreferenceUtils sharePreferenceUtils;
	private Double shopTaxRate;
	private String shopZhiYouMoney;
	private String taxCalculationModel;
	private String taxCalculationType;
	private Double tipRate;
	private TextView tvHjhasrate;
	private TextView tvIntegralrule;
	private TextView tvPsmoneyTrip;
	private TextView tvXjhasrate;
	private TextView tv_discount;
	private TextView tv_pack_price;
	private TextView tv_red_envelopes;
	private TextView tv_total;
	private TextView tv_total_bottom;
	private VipRedPackInfoBean.InfoBean vipInfo;
	private Double withinDistance;
	private String red_envelopes_price;
	private boolean isOverRange;
	private Integer hasCanJu;
	private Double cJrice;
	private Double freeYunFei;
	private Double freeYunFeiMoney;
	private Integer shopDeliveryPriceType;
	private Double yunfeiV2;
	protected double integralMoney;
	private long integral;
	private String yunfei;
	private String yunfeiZY;
	private String isZiQu;
	private double totalGoodsprice;
	private double toprice;
	private double jianPrice;
	private Double packetPrice;
	private String lat;
	private String lng;
	private String shoplng;
	private String shoplat;
	private String isUrgent;
	private List<ShopCarBean> showGoodsList;
	private boolean isZY;
	private double totalPrice;
	private long canUseIntegral;
	private double integralPercent;
	private double youhuiPrice;
	private DecimalFormat df;
	private int redPackCount;

	private void calcPsMoney() {
		String yunfeiTemp;
		Double juli = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(JYMathDoubleUtils.str2Double(lat), JYMathDoubleUtils.str2Double(lng)),
				new NaviLatLng(JYMathDoubleUtils.str2Double(shoplat), JYMathDoubleUtils.str2Double(shoplng))));
		/**特殊配送费设置：跑腿配送距离系数*/
		if (sharePreferenceUtils.getInt("runningDistanceRate", 0) > 0) {
			// The running distance rate is a percentage applied to the distance: rate 120 on 5.0
			// km gives 6.0 km before pricing.
			juli = DoubleUtil.changeDouble1(DoubleUtil.mul(DoubleUtil.mul(SharePreferenceMethodUtils.getRunningDistanceRate(), 0.01), juli));
		}
		if (shopDeliveryPriceType !=null && (2 - shopDeliveryPriceType)==0){//配送模板-》起步价
			String shopDeliveryPriceValue = sharePreferenceUtils.getString("shopDeliveryPriceValue","0");
			String shopDeliveryPriceRange = sharePreferenceUtils.getString("shopDeliveryPriceRange","0");
			String shopDeliveryPricePre = sharePreferenceUtils.getString("shopDeliveryPricePre","0");
			Double mShopDeliveryPriceValue = JYMathDoubleUtils.str2Double(shopDeliveryPriceValue);
			Double mShopDeliveryPriceRange = JYMathDoubleUtils.str2Double(shopDeliveryPriceRange);
			Double mShopDeliveryPricePre = JYMathDoubleUtils.str2Double(shopDeliveryPricePre);

			// Start-price template: each started km beyond the range costs the per-km price. Value
			// 5, range 3, per-km 2, distance 5.3: ceil(2.3) = 3, 5 + 3 × 2 = 11.0.
			if (juli>mShopDeliveryPriceRange){
				Double cha = JYMathDoubleUtils.sub(juli,mShopDeliveryPriceRange);
				cha= Math.ceil(cha);
				Double dj = JYMathDoubleUtils.mul(cha,mShopDeliveryPricePre);

				Double resultPrice =JYMathDoubleUtils.add(mShopDeliveryPriceValue,dj);
				yunfeiTemp =JYMathDoubleUtils.round(resultPrice,1)+"";

			}else {
				// Within the range the stored start price string is used as is, without rounding.
				yunfeiTemp = shopDeliveryPriceValue;
			}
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
			// A free-delivery money of -1 waives the fee; a positive amount is subtracted but
			// never below zero: fee 8 less 3 gives 5, fee 2 less 3 gives 0.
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
		// Every fee recalculation ends by refreshing the totals; for other template types yunfei
		// keeps its previous value.
		calAndShowPrice();
	}






	public void calAndShowPrice() {
		Double payPrice = toprice;
		// This local copy only drives the packing-fee row shown below.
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
		// yunfeiV2 is recomputed only when weight-based delivery is off; otherwise the value
		// already held is used.
		if (ValidateUtil.isNull(SharePreferenceMethodUtils.getHasWeightCost()) || SharePreferenceMethodUtils.getHasWeightCost().equals("0")) {
			//没有开启重量配送的时候，才会有超区加运费
			if (isZY && isOverRange) {//自营，超市加运费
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

				// Whatever the branches above set, this branch ends with shopZhiYouMoney when it
				// is set, otherwise yunfeiZY.
				if (ValidateUtil.isNotNull(shopZhiYouMoney)) {//有须加运费
					yunfeiV2 = JYMathDoubleUtils.str2Double(shopZhiYouMoney);
				} else {//无需加运费
					yunfeiV2 = JYMathDoubleUtils.str2Double(yunfeiZY);
				}
			} else {
				yunfeiV2 = JYMathDoubleUtils.str2Double(yunfei);
			}
		}
		// distributionCost is what the delivery row and getRateMoney receive; it gains the urgent
		// fee, yunfeiV2 does not.
		Double distributionCost = yunfeiV2;
		// "0" adds delivery, urgent and packing fees; "1" adds only packing; "2" adds neither and
		// zeroes the local packing value so its row hides.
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

		if (ValidateUtil.isNotNull(taxCalculationType) &&
				(taxCalculationType.equals("1") || taxCalculationType.equals("2")) && taxCalculationModel.equals("2")) {
			// Tax model "2" is handled by getRateMoney; the tax block further down runs only for
			// model "1" or no model.
			getRateMoney(distributionCost);
		}

		payPrice = JYMathDoubleUtils.sub(payPrice, jianPrice);

		//红包金额的计算
		if (ValidateUtil.isNull(red_envelopes_price)) {
			red_envelopes_price = "0";
		}
		// An empty red envelope value is stored back as "0" so the display code below can parse
		// it.
		payPrice = JYMathDoubleUtils.sub(payPrice, JYMathDoubleUtils.str2Double(red_envelopes_price));
		//抵扣优惠
		if (hasCanJu == 11 && cJrice > 0) {
			payPrice = JYMathDoubleUtils.sub(payPrice, cJrice);
		}

		//积分计算
		if (SharePreferenceMethodUtils.getIsOpenIntegral() == 1) {
			// Points usable are truncated to a whole number: payPrice 40 with integralPercent 20
			// and eachOffsetCash 0.5 gives 40 × 0.2 / 0.5 = 16 points, then capped below at what
			// the user holds.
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
			String canOffsetMoney = JYMathDoubleUtils.round((eachOffsetCash * canUseIntegral), 1) + "";
			tvIntegralrule.setText(GetTextUtil.getResText(this, R.string.Available) +
					canUseIntegral + GetTextUtil.getResText(this, com.eltalin.youxiangdj.R.string.Points_credit) + sysCommon.getMoneyFlag(this) + canOffsetMoney);
		}

		/**
		 *  积分抵扣
		 */
		if (integralMoney > 0) {
			// Points are deducted only while they leave something to pay; an amount equal to or
			// above payPrice is reset to 0 and the user is told, so integralMoney can change here.
			if (integralMoney < payPrice) {//抵扣金额小于实付金额
				payPrice = JYMathDoubleUtils.sub(payPrice, integralMoney);
			} else {
				integralMoney = 0;
				ToastUtil.showToast(mContext, getResources().getString(com.eltalin.youxiangdj.R.string.points_deducted__amount_paid));
			}
		}

		// The delivery discount hint is shown only for shops that are not self-operated.
		if (!isZY) {
			try {
				// Reaching the threshold with a -1 money (full waiver) skips to the last branch,
				// which shows the original fee as reduced.
				if (null == freeYunFeiMoney || freeYunFeiMoney != -1 || null == freeYunFei || freeYunFei <= 0 || totalGoodsprice < freeYunFei) {
					if (null == freeYunFei || freeYunFei <= 0 || null == freeYunFeiMoney || freeYunFeiMoney <= 0 || totalGoodsprice < freeYunFei) {
						// Below the threshold with a reduction configured, the hint tells how much
						// to spend to get it.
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
		// The discount line adds youhuiPrice, jianPrice and the red envelope; points and the
		// cJrice deduction are not included.
		tv_discount.setText(sysCommon.getMoneyFlag(mContext) + df.format((youhuiPrice + jianPrice + JYMathDoubleUtils.str2Double(red_envelopes_price))));


		// From here on the steps stack in order: round to 2 places, add the VIP fee, floor at
		// 0.01, add tax on that sum, add the tip on the taxed sum, then the platform fee.
		totalPrice = JYMathDoubleUtils.round(payPrice, 2);

		//如果勾选了开通会员的商品再加上会员费用
		if (cbOpenVip.isChecked() && vipInfo != null && vipInfo.getVipOpenPrice() != null) {
			totalPrice = JYMathDoubleUtils.add(totalPrice, vipInfo.getVipOpenPrice());
		}
		// The floor of 0.01 applies before tax, tip and platform fee are added.
		if (totalPrice < 0) {
			totalPrice = 0.01;
		}


		double taxRealPrice = 0;//税费
		//不按商品、订单计算，按店铺统一的税率算
		if (shopTaxRate != null && shopTaxRate > 0 && ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("1") && (ValidateUtil.isNull(taxCalculationModel) || taxCalculationModel.equals("1"))) {
			// shopTaxRate is a percentage of the whole total: 6 on 100.00 gives 6.00.
			taxRealPrice = JYMathDoubleUtils.mul((shopTaxRate / 100), totalPrice);
		} else if (ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("2") && (ValidateUtil.isNull(taxCalculationModel) || taxCalculationModel.equals("1")) && ValidateUtil.isAbsList(showGoodsList)) {//按商品、订单计算，按商品统一的税率算
			for (ShopCarBean bean : showGoodsList) {
				if (bean != null && bean.getGoodTaxRate() != null && bean.getGoodTaxRate() > 0 && bean.getPrice() != null) {
					// Per-good tax is rate percent of price × quantity: rate 10, price 12, number
					// 3 gives 3.6.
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
		Double tipPrice = null;
		if (tipRate != null && tipRate > 0) {
			try {
				// tipRate is used as a fraction: 0.1 on 100.00 gives 10.00; a failing multiply
				// gives no tip.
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
		String totlPriceStr = NumberFormatUtil.getDoublePointNum(totalPrice, true);
		tv_total.setText(sysCommon.getMoneyFlag(mContext) + totlPriceStr);

		tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + totlPriceStr);
	}



	@Override
	protected void onResume() {
		super.onResume();

		// The available red envelope count is fetched again every time the page comes back to the
		// front.
		getRedEnvelopesList();
	}

	//获取列表的数据
	private void getRedEnvelopesList() {
		ApiMineActions.getRedEnvelopesList("1", "1000", new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				RedEnvelopesBean bean = new Gson().fromJson(responseInfo.result, RedEnvelopesBean.class);
				if (1 == bean.getStatus()) {
					redPackCount = 0;
					if (bean.getData() != null) {
						long systemTime = Long.parseLong(DateTimeUtils.timeStamp());
						for (int i = 0; i < bean.getData().size(); i++) {
							// Counted envelopes are those whose end time is later than now and
							// that are not marked used.
							if (systemTime < bean.getData().get(i).getEndTime() && bean.getData().get(i).getIsUsed() != 1) {
								redPackCount++;
							}
						}
					}
					// The count is written only while the label shows a count or is empty, so a
					// chosen envelope amount is not replaced.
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
}
