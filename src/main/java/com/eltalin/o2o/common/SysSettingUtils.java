/*
 * Fetches app-wide configuration from the server through ApiHomeActions and caches it locally
 * through SharePreferenceMethodUtils, announcing completed fetches on the default EventBus with a
 * numeric CommonEvent. getSetting stores a fixed set of typed fields, each with its own default.
 * getSettingMobile stores a list of code/value entries by switching on each code. getSysApiVersion
 * stores the server API version string and then calls getSysUrl, which runs only when
 * isOverVersion reports the stored API version above 4.9.26 and may repoint the static hosts in
 * ApiMain. All requests are asynchronous, so results reach storage only inside the callbacks,
 * after each method has returned.
 */
package com.eltalin.o2o.common;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.api.ApiMain;
import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.bean.SysUrlBean;
import com.eltalin.baidushenghuo.bean.start.MobileSettingsBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.R;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.easyinfo.utils.EasyInfoDatasUtil;
import com.eltalin.o2o.bean.SysSettingsBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

/**
 * Holds only static methods; they share state through the preference store, ApiMain's static hosts
 * and the default EventBus.
 */
public class SysSettingUtils {

	/**
	 * Requests the general settings. On a status-1 reply with an info object, it writes each field
	 * to the preference store, substituting a default for any missing field. It returns at once;
	 * the store is updated later in onSuccess.
	 */
	public static void getSetting(final Context context) {
		// The instance is discarded, so only its constructor's work counts here; it runs before
		// the request is sent and so before any SharePreferenceMethodUtils call in the callback.
		new SharePreferenceUtils(context);
		ApiHomeActions.getSettings( new RequestCallBack<String>() {

			// A failed request writes nothing and posts no event, so previously cached settings
			// stay as they were.
			@Override
			public void onFailure(HttpException arg0, String arg1) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// A missing response or body is dropped silently, again without posting the event.
				if (arg0 != null && arg0.result != null) {

					Gson gson = new Gson();
					// Gson returns null for an empty body, which the next check handles; malformed
					// JSON raises JsonSyntaxException from here.
					SysSettingsBean bean = gson.fromJson(arg0.result, SysSettingsBean.class);
					if (bean == null){
						return;
					}
					// Only status 1 writes settings; any other status skips the writes but still
					// reaches the event post below.
					int status = bean.getStatus();
					if (1 == status){
						// Without an info object no field is written, and stored values keep
						// whatever earlier fetches wrote.
						if (bean.getInfo() !=  null){
							// Boxed numeric fields use a plain null check and string fields use
							// ValidateUtil.isNotNull. In both cases a missing value is written as
							// the fallback instead of being skipped, so a field the server omits
							// replaces an earlier cached value. Values stored as text are appended
							// to "" to get their string form.
							SharePreferenceMethodUtils.putIsShowZhekouTip(bean.getInfo().isShowZhekouTip != null ? bean.getInfo().isShowZhekouTip+"" : "");
							SharePreferenceMethodUtils.putIsNewVersionPage(bean.getInfo().isNewVersionPage != null ? bean.getInfo().isNewVersionPage : 0);
							SharePreferenceMethodUtils.putIsUseOriginalMaterial(bean.getInfo().useOriginalMaterial != null ? bean.getInfo().useOriginalMaterial : 0);
							SharePreferenceMethodUtils.putIsOpenIntegral(bean.getInfo().isOpenIntegral != null ? bean.getInfo().isOpenIntegral : 0);
							// For example, a missing urgentDeliveryPrice is stored as "0", while a
							// present one is stored in its string form.
							SharePreferenceMethodUtils.putUrgentDeliveryPrice(bean.getInfo().urgentDeliveryPrice != null ? bean.getInfo().urgentDeliveryPrice+"" : "0");
							SharePreferenceMethodUtils.putExchangeRate(bean.getInfo().exchangeRate != null ? bean.getInfo().exchangeRate+"" : "");
							SharePreferenceMethodUtils.putUseMainCurrencyPay(bean.getInfo().useMainCurrencyPay != null ? bean.getInfo().useMainCurrencyPay+"" : "1");
							// The int fallbacks differ per key: 1 here, 5 for deliveryRange, 15
							// for the auto-cancel time below and 0 for several flags. Each is the
							// value readers of that key get whenever the server omits the field.
							SharePreferenceMethodUtils.putHasOrder(bean.getInfo().hasOrder != null ? bean.getInfo().hasOrder : 1);
							SharePreferenceMethodUtils.putDeliveryRange(bean.getInfo().deliveryRange != null ? bean.getInfo().deliveryRange : 5);
							SharePreferenceMethodUtils.putSellCountType(bean.getInfo().sellCountType != null ? bean.getInfo().sellCountType : 1);
							SharePreferenceMethodUtils.putIsAutoZhekouGood(bean.getInfo().isAutoZhekouGood != null ? bean.getInfo().isAutoZhekouGood : 0);
							SharePreferenceMethodUtils.putIsCashOnDelivery(bean.getInfo().isCashOnDelivery != null ? bean.getInfo().isCashOnDelivery : 0);
							// An omitted awardAndSaleModel is stored as "", unlike
							// useMainCurrencyPay and shopDeliveryPriceType, which fall back to
							// "1".
							SharePreferenceMethodUtils.putAwardAndSaleModel(bean.getInfo().awardAndSaleModel != null ? bean.getInfo().awardAndSaleModel+"" : "");//分销奖励
							SharePreferenceMethodUtils.putShopDeliveryPriceType(bean.getInfo().shopDeliveryPriceType != null ? bean.getInfo().shopDeliveryPriceType+"" : "1");//订单配送费展示方式
							// When currencyUnit is not accepted by ValidateUtil.isNotNull, the
							// symbol comes from the app's R.string.currency resource through
							// GetTextUtil instead of a literal.
							SharePreferenceMethodUtils.putCurrencyUnit(ValidateUtil.isNotNull(bean.getInfo().currencyUnit) ? bean.getInfo().currencyUnit : GetTextUtil.getResText(R.string.currency));//设置货币符号
							SharePreferenceMethodUtils.putRunningDistanceRate(bean.getInfo().runningDistanceRate != null ? bean.getInfo().runningDistanceRate : 0);
							SharePreferenceMethodUtils.putHasShowSellCount(ValidateUtil.isNotNull(bean.getInfo().hasShowSellCount) ? bean.getInfo().hasShowSellCount : "0");
							SharePreferenceMethodUtils.putIsRedingDistance(bean.getInfo().isRidingDistance != null ? bean.getInfo().isRidingDistance : 0);
							SharePreferenceMethodUtils.putIntegralPercent(ValidateUtil.isNotNull(bean.getInfo().integralPercent) ? bean.getInfo().integralPercent : "0");
							SharePreferenceMethodUtils.putPaotuiWork(ValidateUtil.isNotNull(bean.getInfo().paotuiWorkSetting) ? bean.getInfo().paotuiWorkSetting : "1");//跑腿0:全部 1：有无跑腿员 2：有无订单
							SharePreferenceMethodUtils.putHasZiQuAward(ValidateUtil.isNotNull(bean.getInfo().hasZiQuAward) ? bean.getInfo().hasZiQuAward : "0");//门店自取奖励
							SharePreferenceMethodUtils.putHasDistributePopToWallet(ValidateUtil.isNotNull(bean.getInfo().hasDistributePopToWallet) ? bean.getInfo().hasDistributePopToWallet : "0");//分销奖励直接转入钱包
							SharePreferenceMethodUtils.putHasDeliveryTimeByDistance(ValidateUtil.isNotNull(bean.getInfo().deliveryTimeByDistance) ? bean.getInfo().deliveryTimeByDistance : "0");//根据距离计算配送时间
							SharePreferenceMethodUtils.putHasMemberRecharge(ValidateUtil.isNotNull(bean.getInfo().hasMemberRecharge) ? bean.getInfo().hasMemberRecharge : "0");//开启会员充值
							SharePreferenceMethodUtils.putHasDeliveryWorkDays(ValidateUtil.isNotNull(bean.getInfo().hasDeliveryWorkDays) ? bean.getInfo().hasDeliveryWorkDays : "0");//开启周营业时间
							SharePreferenceMethodUtils.putPayAutoCancelOrderTime(bean.getInfo().notPayAutoCancelOrderTime != null ? bean.getInfo().notPayAutoCancelOrderTime : 15);//没支付订单自动取消时间
							SharePreferenceMethodUtils.putTaxCalculationType(ValidateUtil.isNotNull(bean.getInfo().taxCalculationType) ? bean.getInfo().taxCalculationType : "0");//退税计算方式：0.从订单详情获取，默认；1.通过接口获取
							SharePreferenceMethodUtils.putWxAliUseTri(ValidateUtil.isNotNull(bean.getInfo().wxAliUseTri) ? bean.getInfo().wxAliUseTri : "0");//微信支付宝是否使用第三方
							SharePreferenceMethodUtils.putHasMuchShopOrderSet(ValidateUtil.isNotNull(bean.getInfo().hasMuchShopOrderSet) ? bean.getInfo().hasMuchShopOrderSet : "0");//是否开启多门店下单
							// This is the only negative fallback in the list: a missing
							// newUserOrderDiscountRate is stored as "-1", not "0".
							SharePreferenceMethodUtils.putNewUserOrderDiscountRate(ValidateUtil.isNotNull(bean.getInfo().newUserOrderDiscountRate) ? bean.getInfo().newUserOrderDiscountRate : "-1");
							SharePreferenceMethodUtils.putSquareShopMode(ValidateUtil.isNotNull(bean.getInfo().squareShopMode) ? bean.getInfo().squareShopMode : "0");//首页广场商家展示形式
							SharePreferenceMethodUtils.putShowSpecialShop(ValidateUtil.isNotNull(bean.getInfo().showSpecialShop) ? bean.getInfo().showSpecialShop : "0");//是否显示特色商家
							SharePreferenceMethodUtils.putHasShopMaintainDeliveryTime(ValidateUtil.isNotNull(bean.getInfo().hasShopMaintainDeliveryTime) ? bean.getInfo().hasShopMaintainDeliveryTime : "0");//商家端维护计算收货时间
							SharePreferenceMethodUtils.putHasEmailLogin(ValidateUtil.isNotNull(bean.getInfo().hasEmailLogin) ? bean.getInfo().hasEmailLogin : "0");//邮箱登录
							SharePreferenceMethodUtils.putTaxCalculationModel(ValidateUtil.isNotNull(bean.getInfo().taxCalculationModel) ? bean.getInfo().taxCalculationModel : "1");//退税计算模式 1：订单维度；2：订单商品维度
							SharePreferenceMethodUtils.putHasBrowseHistory(ValidateUtil.isNotNull(bean.getInfo().hasBrowseHistory) ? bean.getInfo().hasBrowseHistory : "0");//浏览记录
							SharePreferenceMethodUtils.putShopConsumeAvg(ValidateUtil.isNotNull(bean.getInfo().shopConsumeAvg) ? bean.getInfo().shopConsumeAvg : "0");//是否展示人均消费
							SharePreferenceMethodUtils.putHasTimeDeliveryPrice(ValidateUtil.isNotNull(bean.getInfo().hasTimeDeliveryPrice) ? bean.getInfo().hasTimeDeliveryPrice : "0");//是否开启按照时间配送规则
							SharePreferenceMethodUtils.putSmsEncryptionTimes(ValidateUtil.isNotNull(bean.getInfo().smsEncryptionTimes) ? bean.getInfo().smsEncryptionTimes : "0");//短信发送认证次数
							SharePreferenceMethodUtils.putIsOpenPaypalDelayCallBack(ValidateUtil.isNotNull(bean.getInfo().isOpenPaypalDelayCallBack) ? bean.getInfo().isOpenPaypalDelayCallBack : "0");//开启 paypal支付成功后的回调
							SharePreferenceMethodUtils.putHavePlatformServiceFee(ValidateUtil.isNotNull(bean.getInfo().platformServiceFee) ? bean.getInfo().platformServiceFee : "0");//开启 平台服务费
							SharePreferenceMethodUtils.putHasShopMaxDiscountRate(ValidateUtil.isNotNull(bean.getInfo().hasShopMaxDiscountRate) ? bean.getInfo().hasShopMaxDiscountRate : "0");//开启店铺最大抵扣等级限制
							SharePreferenceMethodUtils.putHasGoodsPointNotDeliveryConf(ValidateUtil.isNotNull(bean.getInfo().hasGoodsPointNotDeliveryConf) ? bean.getInfo().hasGoodsPointNotDeliveryConf : "0");//开启商品中是否有免配送费配置
							// These two strings are stored as received with no fallback, so a
							// missing field is passed on as null.
							SharePreferenceMethodUtils.putDrawbackTrip(bean.getInfo().taxRefundInstructionsOne);//退税-退税说明1
							SharePreferenceMethodUtils.putDrawbackTripTwo(bean.getInfo().taxRefundInstructionsTwo);//退税-退税说明2
							// A missing ignore-city value is stored as "", so this key is written
							// on every status-1 reply that has info.
							SharePreferenceMethodUtils.putTaxRefundIgnoreCity(ValidateUtil.isNotNull(bean.getInfo().taxRefundIgnoreCity) ? bean.getInfo().taxRefundIgnoreCity : "");//退税-忽略城市
						}
					}

					// Posted after every parsed response, whatever its status and whether info was
					// present, so subscribers cannot take this event as proof that settings were
					// written.
					EventBus.getDefault().post(new CommonEvent(99));
				}
			}
		});

	}

	/**
	 * Requests the mobile settings as a list of entries, each carrying a code, val, descs and
	 * note, and stores each recognised entry under its own keys. Event 98 is posted only when the
	 * status is 1 and the list passes ValidateUtil.isAbsList.
	 */
	public static void getSettingMobile(final Context context) {
		// This is the same discarded instance as in getSetting. It is created before the request,
		// so the callback's static store calls come after it.
		new SharePreferenceUtils(context);
		ApiHomeActions.getMobileSettings( new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// A failure only logs; no setting is written and event 98 is not posted.
				LogUtils.eTag("二级参数",arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (arg0 != null && arg0.result != null) {

					Gson gson = new Gson();
					// As in getSetting, an empty body gives null here and malformed JSON throws.
					MobileSettingsBean bean = gson.fromJson(arg0.result, MobileSettingsBean.class);
					if (bean == null){
						return;
					}
					int status = bean.getStatus();
					if (1 == status){
						// When the list is rejected, nothing is written and event 98 is not
						// posted.
						if (ValidateUtil.isAbsList(bean.getData())){
							// Entries are handled in list order, so if a code appears twice both
							// entries are written, the later one last.
							for (int i = 0; i < bean.getData().size(); i++) {
								MobileSettingsBean.DataBean itemBean = bean.getData().get(i);
								// Null entries are skipped rather than ending the loop.
								if (itemBean == null)
									continue;

								// content is val with null and empty both turned into "": val null
								// gives "" and val "1" gives "1". Cases that pass content store ""
								// for a missing val. Cases that pass itemBean.getVal() directly
								// hand on whatever the bean holds, null included.
								String content = "";
								if (!TextUtils.isEmpty(itemBean.getVal())) {
									content = itemBean.getVal();
								}
								// The String switch matches with equals, so codes are
								// case-sensitive: "IsUseColorForMy" and "isUseColorForMy" would be
								// different codes. A code with no case has no default branch and
								// is ignored.
								switch (itemBean.getCode()) {
									case "hasUserSignin"://是否显示签到
										SharePreferenceMethodUtils.putIsShowUserSignin(content);
										break;
									case "hasComplain"://投诉
										// This case and several others also store descs or note
										// beside the flag, so one entry can fill two or three
										// keys.
										SharePreferenceMethodUtils.putHasComplain(itemBean.getVal());
										SharePreferenceMethodUtils.putComplainTrip(itemBean.getDescs());
										SharePreferenceMethodUtils.putComplainPhone(itemBean.getNote());
										break;
									case "isSubmitOrderShowShopNotice"://提交订单时显示商家公告
										SharePreferenceMethodUtils.putIsSubmitOrderShowShopNotice(itemBean.getVal());
										break;
									case "bannerStyle"://banner样式
										SharePreferenceMethodUtils.putBannerStyle(content);
										break;
									case "hasUserComment"://售后评论
										SharePreferenceMethodUtils.putHasUserComment(content);
										break;
									case "userHasSysNotice"://系统说明内容
										SharePreferenceMethodUtils.putUserHasSysNotice(content);
										break;
									case "hasShopRich"://商家信息使用富文本
										SharePreferenceMethodUtils.putHasShopRich(itemBean.getVal());
										break;
									case "isGoodsDetailsRichText"://商品信息使用富文本
										SharePreferenceMethodUtils.putIsGoodsDetailsRichText(itemBean.getVal());
										break;
									case "isShopDetailsCanSendMessage"://商家详情是否可以发送消息
										SharePreferenceMethodUtils.putIsShopDetailsCanSendMessage(itemBean.getVal());
										break;
									case "bianminHasShowBanner"://便民信息是否展示广告
										SharePreferenceMethodUtils.putBMXXShowBanner(content);
										break;
									case "hasHXChart"://是否有聊天
										SharePreferenceMethodUtils.putHasHXChart(content);
										// The note is stored as the chat app id before initTXIM is
										// called, so it is already in the store when
										// initialisation starts.
										SharePreferenceMethodUtils.putTXIMAppId(itemBean.getNote());
										String tximInitSuccess = SharePreferenceMethodUtils.getTXIMInitSuccess();
										// initTXIM runs only when all three conditions hold: the
										// stored init flag is null or "0", content is "1", and the
										// note passes isNotNull. For example, flag "0", val "1"
										// and a present note trigger it, while a stored flag of
										// "1" skips it.
										if (ValidateUtil.isNull(tximInitSuccess) || tximInitSuccess.equals("0")) {//未初始化
											if (ValidateUtil.isNotNull(content) && content.equals("1")) {//开启
												if (ValidateUtil.isNotNull(itemBean.getNote())) {
													// Called on the application singleton from the
													// network callback. Nothing here changes the init
													// flag, so whether later fetches call it again
													// depends on what getTXIMInitSuccess returns then.
													MyApplication.getInstance().initTXIM();
												}
											}
										}
										break;
									case "isChangeHomeShopSortCatgory"://修改首页分类
										SharePreferenceMethodUtils.putIsChangeHomeShopSortCatgory(itemBean.getVal());
										break;
									case "isNeedToCheckUserType"://是否需要检查会员类型
										SharePreferenceMethodUtils.putIsNeedToCheckUserType(itemBean.getVal());
										break;
									case "needReselectDeliveryAddress"://是否需要重新辅助选择配送地址
										SharePreferenceMethodUtils.putNeedReselectDeliveryAddress(itemBean.getVal());
										break;
									case "isAddAddressUseInput"://新增地址默认不使用地图获取数据，只使用输入方式
										SharePreferenceMethodUtils.putIsAddAddressUseInput(itemBean.getVal());
										break;
									case "isAddAddressNeedNumber"://新增地址不必选择门牌号
										SharePreferenceMethodUtils.putIsAddAddressNeedNumber(itemBean.getVal());
										break;
									case "isHomeShowShopName"://首页是否展示商家名称
										SharePreferenceMethodUtils.putIsHomeShowShopName(itemBean.getVal());
										break;
									case "hasOnenessFenXiao"://视同分销
										SharePreferenceMethodUtils.putHasOnenessFenXiao(itemBean.getVal());
										break;
									case "isTakeawayHomeHasSignin":
										SharePreferenceMethodUtils.putIsTakeawayHomeHasSignin(itemBean.getVal());
										break;
									case "userMapType"://地图类型（百度、高德）
										SharePreferenceMethodUtils.putUserMapType(content);
										// The note of the map-type entry is stored as a separate
										// value beside the type.
										SharePreferenceMethodUtils.putGoogleH5Url(itemBean.getNote());
										break;
									case "shopHasShopCoupon"://商家优惠券
										SharePreferenceMethodUtils.putHasCoupon(itemBean.getVal());
										break;
									case "redPacketUseType"://红包使用类型（0、积分抵扣 1、抵用券使用）
										SharePreferenceMethodUtils.putRedPacketUseType(content);
										break;
									case "isMinePageMessageShowTop"://我的页面消息中心
										SharePreferenceMethodUtils.putIsMinePageMessageShowTop(itemBean.getVal());
										break;
									case "isHaveToChoiceUserType"://会员选择强制选择会员类型
										SharePreferenceMethodUtils.putIsHaveToChoiceUserType(itemBean.getVal());
										break;
									case "isShowUserProtocol"://会员协议，通过设置或判断进行选择
										SharePreferenceMethodUtils.putIsShowUserProtocol(content);
										break;
									case "isRemoveRedpackPhoneCheck":
										SharePreferenceMethodUtils.putIsRemoveRedpackPhoneCheck(itemBean.getVal());
										break;
									case "hasPartialRefund"://订单是否部分退款
										SharePreferenceMethodUtils.putHasPartialRefund(content);
										break;
									case "isMinePageHasProtocolEntra"://我的页面是否展现协议入口
										SharePreferenceMethodUtils.putIsMinePageHasProtocolEntra(itemBean.getVal());
										// The note is written only when present, so an entry
										// without a note leaves the earlier stored protocol data
										// in place.
										if (ValidateUtil.isNotNull(itemBean.getNote()))
											SharePreferenceMethodUtils.putMinePageHasProtocolData(itemBean.getNote());
										break;
									case "hasWXLogin"://        是否有微信登录
										SharePreferenceMethodUtils.putHasWXLogin(content);
										break;
									case "isCategoryBannerShowTop"://分类页面banner展现位置
										SharePreferenceMethodUtils.putIsCategoryBannerShowTop(itemBean.getVal());
										break;
									case "isShowIntegralMall"://是否开启积分商城
										SharePreferenceMethodUtils.putIsShowIntegralMall(content);
										break;
									case "isShowEgglaStyleDrawble"://首页定制样式
										SharePreferenceMethodUtils.putIsShowEgglaStyle(content);
										break;
									case "hasVip"://会员体系
										SharePreferenceMethodUtils.putHasVip(itemBean.getVal());
										break;
									case "isSingleShop"://是否店铺单独配送方式
										SharePreferenceMethodUtils.putIsSingleShop(content);
										break;
									case "isZyOrderCanRefundBeforeUserConfirm"://自益模式下，在用户没有确认收货之前，是否可以进行申请退款
										SharePreferenceMethodUtils.putIsZyOrderCanRefundBeforeUserConfirm(itemBean.getVal());
										break;
									case "hasShowBianMinXinXi"://是否显示便民信息
										SharePreferenceMethodUtils.putHasShowBianMinXinXi(content);
										break;
									case "isUseNetCheckOveRrange"://是否使用距离判断超出配送范围
										SharePreferenceMethodUtils.putIsUseNetCheckOveRrange(itemBean.getVal());
										break;
									case "isPSOnlyShowMnthAndDay"://是否只展示日期和月份
										SharePreferenceMethodUtils.putIsPSOnlyShowMnthAndDay(itemBean.getVal());
										break;
									case "isAboutPageShowSomeXY"://是否展示隐私政策和平台协议
										SharePreferenceMethodUtils.putIsAboutPageShowSomeXY(itemBean.getVal());
										break;
									case "hasOnlyWXLogin"://是否只有微信登录
										SharePreferenceMethodUtils.putHasOnlyWXLogin(itemBean.getVal());
										break;
									case "addGoodsRequiredTwoCalss"://添加商品要求选择两级分类
										SharePreferenceMethodUtils.putAddGoodsRequiredTwoCalss(itemBean.getVal());
										break;
									case "hasShareWxApp"://微信小程序打开分享
										SharePreferenceMethodUtils.putHasShareWxApp(content);
										break;
									case "isHaveCodeExchangeCoupon"://是否可以用兑换码兑换优惠券
										SharePreferenceMethodUtils.putIsHaveCodeExchangeCoupon(itemBean.getVal());
										break;
									case "isHaveOneKeyLogin"://是否有一键登录
										SharePreferenceMethodUtils.putIsHaveOneKeyLogin(itemBean.getVal());
										break;
									case "isPolymericHome"://是否融合首页
										SharePreferenceMethodUtils.putIsPolymericHome(itemBean.getVal());
										break;
									case "isHaveNewUserFree"://是否有新手免费购物
										SharePreferenceMethodUtils.putIsHaveNewUserFree(itemBean.getVal());
										break;
									case "isCategoryPageHasFilter"://分类页面有筛选
										SharePreferenceMethodUtils.putIsCategoryPageHasFilter(itemBean.getVal());
										break;
									case "isIndustryShopListShowTwoLine"://行业商家列表展示两行
										SharePreferenceMethodUtils.putIsIndustryShopListShowTwoLine(itemBean.getVal());
										break;
									case "isUpdateAppInGooglePlay"://是否可以在谷歌商店更新
										SharePreferenceMethodUtils.putIsUpdateAppInGooglePlay(itemBean.getVal());
										break;
									case "hasHuoyun"://货运模块
										SharePreferenceMethodUtils.putHasHuoyun(itemBean.getVal());
										break;
									case "hasStyleManage"://款式管理
										SharePreferenceMethodUtils.putHasStyleManage(itemBean.getVal());
										// EasyInfoDatasUtil is only ever set to true here. A later
										// val other than "1" updates the preference but leaves
										// EasyInfoDatasUtil untouched.
										if (ValidateUtil.isNotNull(itemBean.getVal()) && itemBean.getVal().equals("1")){
											EasyInfoDatasUtil.puthasStyleManage(true);
										}
										break;
									case "isMTStyle"://是否使用MT样式
										SharePreferenceMethodUtils.putIsMTStyle(itemBean.getVal());
										break;
									case "isHaveMJSQ"://是否有门禁申请
										SharePreferenceMethodUtils.putIsHaveMJSQ(itemBean.getVal());
										break;
									case "hasFindGoodDishes"://商店详情是否有寻找好菜
										SharePreferenceMethodUtils.putHasFindGoodDishes(itemBean.getVal());
										break;
									case "isHaveBackupPhone"://是否有备用手机号码
										SharePreferenceMethodUtils.putIsHaveBackupPhone(itemBean.getVal());
										break;
									case "payFailNoEmptyShoppingCart"://支付失败，不清空购物车
										SharePreferenceMethodUtils.putPayFailNoEmptyShoppingCart(itemBean.getVal());
										break;
									case "hasPaotui"://有无跑腿购物
										SharePreferenceMethodUtils.putHasPaotui(itemBean.getVal());
										break;
									case "isHaveShangWu"://是否有商务
										SharePreferenceMethodUtils.putIsHaveShangWu(itemBean.getVal());
										break;
									case "hasBotBanner"://是否底部banner展示
										SharePreferenceMethodUtils.putHasBotBanner(itemBean.getVal());
										break;
									case "hasHomeLocation"://是否显示首页地址
										SharePreferenceMethodUtils.putHasHomeLocation(itemBean.getVal());
										break;
									case "delivery_flag"://跑腿配送标志
										// content is stored as the flag, and the raw note is
										// stored as a separate delivery note.
										SharePreferenceMethodUtils.putDelivery_flag(content);
										SharePreferenceMethodUtils.putDeliveryNote(itemBean.getNote());

										break;
									case "isShowMerchantsSettled":
										SharePreferenceMethodUtils.putIsShowMerchantsSettled(content);
										break;
									case "isHavePower"://是否有权限
										SharePreferenceMethodUtils.putIsHavePower(itemBean.getVal());
										break;
									case "hasWallet":// 是否开启钱包
										SharePreferenceMethodUtils.putHasWallet(content);
										break;
									case "userHasTelCodeLogin":// 手机验证码登录
										SharePreferenceMethodUtils.putUserHasTelCodeLogin(content);
										break;
									case "hasCoupon":// 是否开启优惠券
										SharePreferenceMethodUtils.putHaveCoupon(itemBean.getVal());
										break;
									case "isDetailsGoodsSelectedNumAddShopCar":// 商品详情选择数量后加入购物车
										SharePreferenceMethodUtils.putIsDetailsGoodsSelectedNumAddShopCar(itemBean.getVal());
										break;
									case "ShowBianMinXinXiVersion":// 便民信息0：旧版1：新版
										SharePreferenceMethodUtils.putShowBianMinXinXiVersion(content);
										break;
									case "showAutomaticTransfer":// 自动转单
										SharePreferenceMethodUtils.putShowAutomaticTransfer(content);
										break;
									case "hasMinePageGallery":// 是否显示资料库
										SharePreferenceMethodUtils.putHasMinePageGallery(itemBean.getVal());
										break;
									case "hasIconManager":// 图标管理
										SharePreferenceMethodUtils.putHasIconManager(itemBean.getVal());
										break;
									case "isWalletShowInFun":// 钱包营销中心
										SharePreferenceMethodUtils.putIsWalletShowInFun(itemBean.getVal());
										break;
									case "IsUseColorForMy":// 是否使用配色表
										SharePreferenceMethodUtils.putIsUseColorForMy(itemBean.getVal());
										break;
									case "signIsShowCj":// 注册是否有抽奖
										SharePreferenceMethodUtils.putSignIsShowCj(itemBean.getVal());
										break;
									case "isOrderDetailsNeedShowThreePos":// 订单详情中是否显示店铺或者商家经纬度
										SharePreferenceMethodUtils.putIsOrderDetailsNeedShowThreePos(itemBean.getVal());
										break;
									case "isHasAllCategories":// 是否有全部分类
										SharePreferenceMethodUtils.putIsHasAllCategories(itemBean.getVal());
										break;
									case "setDefaultAreaCode"://国家/地区默认区号
										// Integer.valueOf throws NumberFormatException for "" or
										// non-digits, and the catch swallows it, so the previous
										// area code stays stored. For example, val "44" stores 44,
										// while a missing val (content "") stores nothing.
										try {
											SharePreferenceMethodUtils.putSetDefaultAreaCode(Integer.valueOf(content));
										} catch (NumberFormatException e) {
											// 区号为空或格式不正确时不保存
										}
										break;
									case "hasChongzhi"://设置充值
										SharePreferenceMethodUtils.putHasChongzhi(content);
										break;
									case "userBannerShowType"://设置banner点击方式
										SharePreferenceMethodUtils.putUserBannerShowType(content);
										break;
									case "clickIndexGoodsToShopInfo"://点击首页商品跳转商家还是跳转去商品详情
										SharePreferenceMethodUtils.putClickIndexGoodsToShopInfo(itemBean.getVal());
										break;
									case "indexHasIndustry"://是否有行业置顶
										SharePreferenceMethodUtils.putHasIndustry(itemBean.getVal());
										break;
									case "isShowCityApplication"://是否开启供城市申请
										SharePreferenceMethodUtils.putIsShowCityApplication(content);
										break;
									case "drawbackOrNo"://是否显示退税
										SharePreferenceMethodUtils.putDrawbackOrNo(itemBean.getVal());
										break;
									case "taxRefundAmount"://退税每满多少加1
										SharePreferenceMethodUtils.putTaxRefundAmount(itemBean.getVal());
										break;
									case "appDownloadUrl"://App下载地址
										// This entry fills three keys: val as the flag, descs as
										// the download URL, and note through
										// putShareAppDownloadUrlNote.
										SharePreferenceMethodUtils.putHasAppDownloadUrl(itemBean.getVal());
										SharePreferenceMethodUtils.putAppDownloadUrl(itemBean.getDescs());
										SharePreferenceMethodUtils.putShareAppDownloadUrlNote(itemBean.getNote());
										break;
									case "appPostDownloadUrl"://移动端下载地址
										SharePreferenceMethodUtils.putHasAppPostDownloadUrl(itemBean.getVal());
										SharePreferenceMethodUtils.putAppPostDownloadUrl(itemBean.getDescs());
										break;
									case "appShopDownloadUrl"://商家端下载地址
										SharePreferenceMethodUtils.putHasAppShopDownloadUrl(itemBean.getVal());
										SharePreferenceMethodUtils.putAppShopDownloadUrl(itemBean.getDescs());
										break;
									case "hasShareApp"://App分享下载
										SharePreferenceMethodUtils.putHasShareApp(itemBean.getVal());
										break;
									case "hasVRPanoramic"://是否显示VR全景
										SharePreferenceMethodUtils.putHasVRPanoramic(content);
										break;
									case "hasBuzzCodeAddress"://是否显示蜂鸣码地址
										SharePreferenceMethodUtils.putHasBuzzCodeAddress(itemBean.getVal());
										break;
									case "isBMShowInMainPage"://便民信息是否在首页展示
										SharePreferenceMethodUtils.putIsBMShowInMainPage(itemBean.getVal());
										break;
									case "isShopCarCurrentShopSelectAll"://购物车是否将当前店铺全部选中
										SharePreferenceMethodUtils.putIsShopCarCurrentShopSelectAll(itemBean.getVal());
										break;
									case "hasShopCarShopSingleButton"://购物车店铺单独结算按钮
										SharePreferenceMethodUtils.putHasShopCarShopSingleButton(itemBean.getVal());
										break;
									case "hasGoodsCategoryBanner"://显示商品分类管理广告
										SharePreferenceMethodUtils.puthasGoodsCategoryBanner(itemBean.getVal());
										break;
									case "isShowSales"://是否显示销量
										SharePreferenceMethodUtils.putIsShowSales(itemBean.getVal());
										break;
									case "hasRedEnvelope"://是否显示红包
										SharePreferenceMethodUtils.putHasRedEnvelope(itemBean.getVal());
										break;
									case "hasRecommendAward"://推荐奖励
										SharePreferenceMethodUtils.putHasRecommendAward(content);
										SharePreferenceMethodUtils.putShareRedPacketUrl(itemBean.getNote());
										break;
									case "hasNewUserRedPacket"://新用户红包
										SharePreferenceMethodUtils.putHasNewUserRedPacket(content);
										break;
									case "hasWeightCost"://是否可以计算重量费用
										SharePreferenceMethodUtils.putHasWeightCost(content);
										break;
									case "hasFenxiao"://显示分销
										SharePreferenceMethodUtils.putHasFenxiao(content);
										break;
									case "hasPayRedPacket"://支付后是否发送红包
										SharePreferenceMethodUtils.putHasPayRedPacket(content);
										break;
									case "isBusinessDistrict"://是否显示商圈
										SharePreferenceMethodUtils.putIsBusinessDistrict(content);
										break;
									case "homepageClassStyle"://首页样式(0.切换（默认）；1.标签形式；2.列表形式)
										SharePreferenceMethodUtils.putHomeclassStyle(itemBean.getVal());
										break;
									case "hasTipMoney"://订单中是否输入小费
										SharePreferenceMethodUtils.putHasTipMoney(itemBean.getVal());
										break;
									case "orderDetailsStyle"://订单详情样式(0.默认样式；1.双市场样式)
										SharePreferenceMethodUtils.putOrderDetailsStyle(itemBean.getVal());
										break;
									case "userShopDeliveryCostShowType"://用户设置店铺配送费展示类型（默认配送类型，1.按商品计算；2.按单计算）
										SharePreferenceMethodUtils.putUserShopDeliveryCostShowType(itemBean.getVal());
										break;
									case "isPsTimeChoicePeriod"://配送时间选择对应的配送时长
										SharePreferenceMethodUtils.putIsPsTimeChoicePeriod(itemBean.getVal());
										// As with the protocol data, the period time is written
										// only when the note is present.
										if (ValidateUtil.isNotNull(itemBean.getNote()))
											SharePreferenceMethodUtils.putIsPsTimeChoicePeriodTime(itemBean.getNote());
										break;
									case "indexHasPrerenceType"://indexHasPrerenceType：是否使用先配送类型字段来处理首页的分组
										SharePreferenceMethodUtils.putHasPrerenceType(itemBean.getVal());
										break;
									case "hasZhenXuanShop"://是否开启甄选
										SharePreferenceMethodUtils.putHasZhenXuanShop(itemBean.getVal());
										break;
									case "hasZQProtocol"://自取协议
										SharePreferenceMethodUtils.putHasZQProtocol(itemBean.getVal());
										break;
									case "isHaveChoiceZQType"://是否可选择自取类型
										SharePreferenceMethodUtils.putIsHaveChoiceZQType(itemBean.getVal());
										break;
									case "hasShowDeliveryDaysSet"://是否显示配送天数设置
										SharePreferenceMethodUtils.putHasShowDeliveryDaysSet(itemBean.getVal());
										break;
									case "hasStock"://是否开启库存
										SharePreferenceMethodUtils.putHasStock(content);
										break;
									case "isYouXuanGotoGoodsDetail"://是否直接跳转商家优选首页类型
										SharePreferenceMethodUtils.putIsYouXuanGotoGoodsDetail(itemBean.getVal());
										break;
									case "isHomeSearchTwoLines"://首页搜索是否两行展示
										SharePreferenceMethodUtils.putIsHomeSearchTwoLines(itemBean.getVal());
										break;
									case "isFirstOrderCutCanUseWithOtherCut"://首单立减是否可以与其他优惠同时使用
										SharePreferenceMethodUtils.putIsFirstOrderCutCanUseWithOtherCut(itemBean.getVal());
										break;
									case "hasSecondaryClass"://二级分类(0.没有；1.有)
										SharePreferenceMethodUtils.puthasSecondaryClass(itemBean.getVal());
										break;
									case "hasStyle"://款式显示(0.不显示；1.显示)
										SharePreferenceMethodUtils.putHasStyle(content);
										break;
									case "hasAgainOrder"://再来一单(0.不显示；1.显示)
										SharePreferenceMethodUtils.putHasAgainOrder(content);
										break;
									case "hasShareRedPacket"://分销分享方式 0，二维码海报 1，提供页面
										SharePreferenceMethodUtils.putHasShareRedPacket(content);
										break;
									case "isAnonymousUserComments"://是否匿名用户评论
										SharePreferenceMethodUtils.putIsAnonymousUserComments(itemBean.getVal());
										break;
									case "IndustryEntryNum"://行业入口数量
										SharePreferenceMethodUtils.putIndustryEntryNum(itemBean.getVal());
										break;
									case "IndustryEntryRows"://行业入口行数
										SharePreferenceMethodUtils.putIndustryEntryRows(itemBean.getVal());
										break;
									case "riderGetOrderAfterNoRefund"://骑手接单后禁止取消
										SharePreferenceMethodUtils.putRiderGetOrderAfterNoRefund(itemBean.getVal());
										// Written only when the note is present; the unbraced if
										// covers just this next line.
										if (ValidateUtil.isNotNull(itemBean.getNote()))
										SharePreferenceMethodUtils.putRiderGetOrderAfterNoRefundTime(itemBean.getNote());
										break;
									case "isInternationalUseNative"://国际化多语言替换
										SharePreferenceMethodUtils.putIsInternationalUseNative(itemBean.getVal());
										// The note is passed to putGoogleStaticApiKey without a
										// check, so an entry without a note passes null there.
										SharePreferenceMethodUtils.putGoogleStaticApiKey(itemBean.getNote());
										break;
									case "isUseSilentUpdate"://是否静默升级更新
										SharePreferenceMethodUtils.putIsUseSilentUpdate(itemBean.getVal());
										break;
									case "isHanmeiStyle"://是否使用定制样式
										SharePreferenceMethodUtils.putIsHanmeiStyle(itemBean.getVal());
										break;
									case "showWelcomeAdvert"://是否展示欢迎页广告
										SharePreferenceMethodUtils.putShowWelcomeAdvert(content);
										break;
									case "notHasSubmitOrderNote"://提交订单是否不显示备注
										SharePreferenceMethodUtils.putNotHasSubmitOrderNote(itemBean.getVal());
										break;
									case "hasPermissionPopup"://有授权成功后弹出
										SharePreferenceMethodUtils.putHasPermissionPopup(content);
										break;
									case "hasDaigou"://是否显示代购功能
										SharePreferenceMethodUtils.putHasDaigou(itemBean.getVal());
										break;
									case "isSXGoodsDetailsHideBuy"://生鲜商品详情页隐藏购买按钮
										SharePreferenceMethodUtils.putIsSXGoodsDetailsHideBuy(itemBean.getVal());
										break;
									case "isSpecDialogCanTouchOutsideHide"://商品多规格弹窗点击外部可隐藏
										SharePreferenceMethodUtils.putIsSpecDialogCanTouchOutsideHide(itemBean.getVal());
										break;
									case "isShopHasCenterBanner"://店铺是否有中部banner
										SharePreferenceMethodUtils.putIsShopHasCenterBanner(itemBean.getVal());
										break;
									case "isShowInternational"://是否切换国际语
										SharePreferenceMethodUtils.putIsShowInternational(content);
										// The note is stored as the language value beside the
										// switch flag.
										SharePreferenceMethodUtils.putInternationalLanguage(itemBean.getNote());
										break;
									case "hasOpenBoxCartoon"://开箱卡通
										SharePreferenceMethodUtils.putHasOpenBoxCartoon(itemBean.getVal());
										break;
									case "isCheckCurrentCityOpen"://是否检查当前城市关闭
										SharePreferenceMethodUtils.putIsCheckCurrentCityOpen(itemBean.getVal());
										break;
									case "hasShopImageIsBigIcon"://展示商家大图
										SharePreferenceMethodUtils.putHasShopImageIsBigIcon(itemBean.getVal());
										break;
									case "isCategoryPageCanScrollToNext"://分类页可滑动翻页
										SharePreferenceMethodUtils.putIsCategoryPageCanScrollToNext(itemBean.getVal());
										break;
									case "isHomeShowFloatShopcar"://首页显示购物车悬浮球
										SharePreferenceMethodUtils.putIsHomeShowFloatShopcar(itemBean.getVal());
										break;
									case "serviceTelSource"://客服电话来源【0：后台；1：配置，优先】
										SharePreferenceMethodUtils.putServiceTelSource(itemBean.getVal());
										break;
									case "IsUseHanmeiStyle"://是否使用定制样式
										SharePreferenceMethodUtils.putIsUseHanmeiStyle(itemBean.getVal());
										break;
									case "isAfterSubmitOrderCanEditAddress"://提交订单之后不可编辑地址
										SharePreferenceMethodUtils.putIsAfterSubmitOrderCanEditAddress(itemBean.getVal());
										break;
									case "isHiddenCommenList"://隐藏评论列表
										SharePreferenceMethodUtils.putIsHiddenCommenList(content);
										break;
									case "isShowThumbnailImage"://在所有图片路径前加赞为压缩图
										SharePreferenceMethodUtils.putIsShowImageThumbnailUrl(itemBean.getVal());
										break;
									case "hasShopDetailsCanShare"://商家详情是否可以分享
										SharePreferenceMethodUtils.putHasShopDetailsCanShare(itemBean.getVal());
										break;
									case "useDatabaseArea"://是否使用数据库城市
										SharePreferenceMethodUtils.putUseDatabaseArea(itemBean.getVal());
										break;
									case "hasUserEmail"://绑定邮箱
										SharePreferenceMethodUtils.putHasUserEmail(itemBean.getVal());
										break;
									case "isMinePageUseJYStyle"://我的页面使用定制样式
										SharePreferenceMethodUtils.putIsMinePageUseJYStyle(itemBean.getVal());
										break;
									case "hasHealthCertificate"://健康证
										SharePreferenceMethodUtils.putHasHealthCertificate(itemBean.getVal());
										break;
									case "hasBangban"://是否是帮办版本
										SharePreferenceMethodUtils.putHasBangban(itemBean.getVal());
										break;
								}
							}
							// Posted once, after the whole list is processed, and only inside the
							// status-1 and list checks, unlike event 99 in getSetting.
							EventBus.getDefault().post(new CommonEvent(98));
						}
					}

				}
			}
		});

	}

	/**
	 * Requests the server API version, stores it, and then starts getSysUrl, whose request depends
	 * on a stored version.
	 */
	public static void getSysApiVersion(final Context context) {
		new SharePreferenceUtils(context);
		ApiHomeActions.getSysApiVersion( new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				LogUtils.eTag("版本号",arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (arg0 != null && arg0.result != null) {

					Gson gson = new Gson();
					// The info object is stored through toString, so the stored form is whatever
					// that object's toString yields.
					CommonRequestResultBean bean = gson.fromJson(arg0.result, CommonRequestResultBean.class);
					if (bean == null){
						return;
					}
					if (1 == bean.getStatus()){
						if (bean.getInfo() != null){
							// Written before getSysUrl is called; getSysUrl's check reads the
							// stored version through getApiVersion.
							SharePreferenceMethodUtils.putSysApiVersion(bean.getInfo().toString());
							// Reached only on status 1 with non-null info, so a failed or empty
							// version reply never starts the host update.
							getSysUrl(context);
						}
					}
					// Posted for any parsed response, even when the status is not 1 and getSysUrl
					// was not called.
					EventBus.getDefault().post(new CommonEvent(97));
				}
			}
		});
	}

	/**
	 * 获取其他域名接口
	 * @param context
	 */
	public static void getSysUrl(final Context context) {
		// Skips the request unless the stored API version is strictly greater than 4.9.26; an
		// equal, lower or missing version returns here.
		if (!isOverVersion(context,"4.9.26")){
			return;
		}
		ApiHomeActions.getSysUrl( new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// A failure only logs, leaving the current hosts in ApiMain unchanged.
				LogUtils.eTag("版本号",arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (arg0 != null && arg0.result != null) {

					Gson gson = new Gson();
					SysUrlBean bean = gson.fromJson(arg0.result, SysUrlBean.class);
					if (bean == null){
						return;
					}
					// Unlike the other replies, status is checked for null before comparing, so a
					// missing status counts as failure instead of throwing on unboxing.
					if (bean.getStatus() != null && 1 == bean.getStatus()){
						if (bean.getInfo() != null){
							// isUpdate records whether at least one host was replaced.
							// changeBaseHost then runs once after both checks, and not at all when
							// both URLs are missing.
							boolean isUpdate = false;
							if (ValidateUtil.isNotNull(bean.getInfo().getJifenUrl())) {
								// Overwrites a static field in ApiMain that holds for the whole
								// process; a missing URL keeps the current value.
								ApiMain.jf_base_host = bean.getInfo().getJifenUrl();
								isUpdate = true;
							}
							if (ValidateUtil.isNotNull(bean.getInfo().getFenXiaoUrl())){
								// Each URL is checked on its own, so a reply may update one host
								// and keep the other.
								ApiMain.fx_base_host = bean.getInfo().getFenXiaoUrl();
								isUpdate = true;
							}
							if (isUpdate){
								// Called once, after both assignments, and only when isUpdate is
								// set.
								ApiMain.changeBaseHost();
							}
						}
					}
				}
			}
		});
	}

	/**
	 * 判断是否 是指定版本以上
	 */
	public static boolean isOverVersion(Context context, String version) {
		// Compares the stored API version with the given version segment by segment, returning
		// true only when the stored one is strictly greater. A blank version argument counts as
		// not newer.
		if (ValidateUtil.isNull(version)) {
			return false;
		}
		// Constructed before the read, as in the fetch methods; getSysUrl creates none itself
		// before calling here.
		new SharePreferenceUtils(context);
		String apiVersion = SharePreferenceMethodUtils.getApiVersion();
		// An empty stored version is treated as not newer, so getSysUrl makes no request.
		if (ValidateUtil.isNull(apiVersion)) {
			return false;
		}
		// Splits on a literal dot: "4.10.1" gives ["4","10","1"] and "4.9.26" gives
		// ["4","9","26"].
		String[] apiVersionArr = apiVersion.split("\\.");
		String[] sysVersionArr = version.split("\\.");

		if (apiVersionArr == null || apiVersionArr.length <= 0 ||
				sysVersionArr == null || sysVersionArr.length <= 0){
			return false;
		}
		// Walks the stored segments left to right and decides at the first one that differs.
		// Tracing "4.10.1" against "4.9.26": segment 0 is 4 vs 4, so no branch fires and the loop
		// continues; segment 1 is 10 vs 9, a positive difference, so it returns true. Segments
		// compare as ints, so "10" beats "9".
		for (int i = 0; i < apiVersionArr.length; i++) {
			//当前版本某位等于空
			if (ValidateUtil.isNull(apiVersionArr[i])){
				// An empty stored segment, as in "4..26", is skipped without being compared.
				continue;
			}else if (i >= sysVersionArr.length || ValidateUtil.isNull(sysVersionArr[i])){//对比版本某位为空（当前版本>对比版本）
				return true;
			}else if ((Integer.parseInt(apiVersionArr[i])-Integer.parseInt(sysVersionArr[i])) > 0){//当前版本>对比版本
				// Segments are parsed with Integer.parseInt, so a non-numeric segment throws
				// NumberFormatException out of this method to the caller.
				return true;
			}else if ((Integer.parseInt(apiVersionArr[i])-Integer.parseInt(sysVersionArr[i])) < 0){//当前版本<对比版本
				// A smaller segment ends the comparison as older: "4.8.30" against "4.9.26"
				// returns false at segment 1, even though 30 is greater than 26.
				return false;
			}
		}
		// Reached when every compared segment was equal or the stored version ran out first. Both
		// "4.9.26" and "4.9" give false against "4.9.26", so an equal version never counts as
		// over.
		return false;
	}
}
