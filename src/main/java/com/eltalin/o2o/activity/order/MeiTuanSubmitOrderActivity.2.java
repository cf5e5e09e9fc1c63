package com.eltalin.o2o.activity.order;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.views.MyListView;
import com.eltalin.youxiangdj.R;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.widget.MyExpandListView;
import com.eltalin.o2o.widget.TipChoiceView;

/**
 * Order submission screen. It implements View.OnClickListener, so every clickable view bound in
 * initView shares this activity's onClick.
 */
public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener{
	private SharePreferenceUtils sharePreferenceUtils;

	/**
	 * Base amount for the tip. The tip listener reads it each time a rate is chosen, not when the
	 * listener is attached, so a later change here affects the next choice.
	 */
	private double totalPrice;

	/**
	 * Last rate passed to the tip listener. It can be null, and it is stored as given even when no
	 * tip amount is computed.
	 */
	private Double tipRate;

	private String isFirstOrderCutCanUseWithOtherCut;

	private MyListView mylistview;
	private LinearLayout mEgglaActivityShoppcarLayoutAddress;
	private TextView mEgglaActivityShoppcarShopaddress;
	private TextView mEgglaActivityShoppcarSelecttime;
	private LinearLayout ll_time;
	private TextView mEgglaActivityShoppcarTvPsmoney;
	private LinearLayout mEgglaActivityShoppcarLayoutPsmoney;
	private TextView mEgglaActivityShoppcarTvLjmoney;
	private TextView mEgglaActivityShoppcarTvBuy;
	private LinearLayout llSelectRedpack;
	private TextView tv_red_envelopes;
	private LinearLayout egglaActivityPayLlIntegral;
	private TextView egglaActivityPayTvIntegral;
	private Switch egglaActivityPayWtUseintegral;
	private RelativeLayout rlIntegral;
	private TextView tvIntegralrule;
	private TextView tvIntegral;
	private Switch integralSwBtn;
	private TextView tvUsername;
	private TextView tvUserphone;
	private TextView tvShopname;
	private TextView tvCanjucount;
	private FrameLayout fl_huodong;
	private TextView tv_discount;
	private FrameLayout fl_huodong_zeng;
	private TextView tv_manzeng;
	private TextView mEgglaActivityShoppcarTvWl;
	private TextView mEgglaActivityShoppcarTvZq;
	private LinearLayout llPsinfo;
	private LinearLayout llZqinfo;
	private ImageView imgTopselect;
	private TextView tvDistance;
	private TextView tvSeemap;
	private RadioButton rbTangshi;
	private RadioButton rbWaidai;
	private TextView tvTimeZiqu;
	private CheckBox cbDaodianxieyi;
	private TextView tvDaodianxieyi;
	private TextView tvVipChakanxiangqing;
	private RelativeLayout layoutHead;
	private LinearLayout llZqphone;
	private PercentRelativeLayout prlVip;
	private TextView tvVipredtotalprice;
	private TextView tvVipredcount;
	private TextView tvMenkan;
	private TextView tvVipprice;
	private CheckBox cbOpenVip;
	private TextView tvVipbottomtrip;
	private LinearLayout llZiquxieyi;
	private TextView tvPsicon;
	private TextView tvLjicon;
	private TextView tvMjicon;
	private TextView tvDbicon;
	private TextView tvRedicon;
	private RelativeLayout egglaActivityShoppcarLayoutRatemoney;
	private TextView tvRateicon;
	private TextView egglaActivityShoppcarTvRatemoney;
	private MyExpandListView elGoodslist;
	private TextView tvXj;
	private TextView tvHj;
	private TextView tvZyflag;
	private View vBgmask;

	private TextView egglaActivityShoppcarTvPsratemoney;
	private TextView tvXjhasrate;
	private TextView tvHjhasrate;

	private String taxRefundIgnoreCity;//开启退税忽略城市

	private TextView tvNowork;

	private TipChoiceView tcvTip;
	private TextView tvTipmoney;
	private LinearLayout llTip;

	private TextView tvPsuserinfo;

	private TextView tv_pack_price;
	private FrameLayout fl_pack_price;
	private TextView tvGoodstotal;
	private LinearLayout llCanju;


	private RelativeLayout rlPlatformServiceFee;
	private TextView tvPlatformServiceFee;
	private String havePlatformServiceFee;

	private TextView tvPsmoneyTrip;

	private LinearLayout llTuishui;

	private Switch swTuishui;

	/**
	 * Set to true only when the drawback flag equals "1". Nothing in initView sets it back to
	 * false.
	 */
	private boolean haveTuishui;
	private LinearLayout llTuishuiinfo;
	private TextView tvTuishuiinfo;

	private TextView tvTuishuitrip;

	private String taxCalculationType;
	private String taxCalculationModel;

	//客户端控制：是否预定配送时间段
	private String isPsTimeChoicePeriod;

	private TextView tv_address;
	private TextView tv_time;
	private TextView tv_nopeisong;
	private TextView tv_total_bottom;
	private TextView tv_shop_type;
	private TextView tv_total;
	private EditText et_note;

	private String hasDrawbackOrNo;


	/**
	 * Binds every view, then reads the feature flags from shared preferences and sets row
	 * visibility and labels. It ends by wiring click handlers and the delivery time setup.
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

		hasDrawbackOrNo = SharePreferenceMethodUtils.getDrawbackOrNo();
		// Only the exact string "1" turns this on. For null or any other value the row keeps its
		// layout visibility, because no else branch sets it.
		if(ValidateUtil.isNotNull(hasDrawbackOrNo) && hasDrawbackOrNo.equals("1")){
			haveTuishui = true;
			llTuishui.setVisibility(View.VISIBLE);
		}

		String checkTuishuiTitle = SharePreferenceMethodUtils.getDrawbackTrip();

		// The hint text is shown only when a non-null string is stored. Otherwise the view keeps
		// its layout state.
		if(ValidateUtil.isNotNull(checkTuishuiTitle)){
			tvTuishuitrip.setText(checkTuishuiTitle);
			tvTuishuitrip.setVisibility(View.VISIBLE);
		}


		isFirstOrderCutCanUseWithOtherCut = SharePreferenceMethodUtils.getIsFirstOrderCutCanUseWithOtherCut();


		//是否开启平台服务费

		havePlatformServiceFee = SharePreferenceMethodUtils.getHavePlatformServiceFee();
		// Unlike the drawback row, this row is set explicitly both ways, so any value other than
		// "1" hides it.
		if(ValidateUtil.isNotNull(havePlatformServiceFee) && havePlatformServiceFee.equals("1")){
			rlPlatformServiceFee.setVisibility(View.VISIBLE);
		}else {
			rlPlatformServiceFee.setVisibility(View.GONE);
		}

		String hasTipMoney = SharePreferenceMethodUtils.getHasTipMoney();

		// Tip selection exists only when the flag is "1". Otherwise the tip row is hidden, no
		// listener is attached, and tipRate stays null.
		if(ValidateUtil.isNotNull(hasTipMoney) && hasTipMoney.equals("1")){
			// Shows a zero tip with the money sign before any rate is picked.
			tvTipmoney.setText(sysCommon.getMoneyFlag(this)+ NumberFormatUtil.getDoublePointNum(0.0,true));
			llTip.setVisibility(View.VISIBLE);


			/**************选小费逻辑**************/
			tcvTip.setOnChoiceListener(new TipChoiceView.OnChoiceListener(){
				@Override
				public void onChoice(Double selectRate) {
					tipRate = selectRate;
					double selectRatePrice = 0.0d;
					// A null or non-positive rate gives a zero tip. If the multiplication throws,
					// the exception is swallowed and the tip also stays 0.0.
					if(selectRate != null && selectRate > 0d){
						try {
							// For example, a totalPrice of 50 and a rate of 0.1 give a tip of 5,
							// so both totals show 55 after formatting.
							selectRatePrice = JYMathDoubleUtils.mul(totalPrice,selectRate);//计算比例价格
						}catch (Exception e){
						}
					}
					tvTipmoney.setText(sysCommon.getMoneyFlag(MeiTuanSubmitOrderActivity.this)+ NumberFormatUtil.getDoublePointNum(selectRatePrice,true));
					// Both total labels get the same string, built from totalPrice plus the tip.
					String topayStr = NumberFormatUtil.getDoublePointNum((totalPrice+selectRatePrice),true);
					tv_total.setText(sysCommon.getMoneyFlag(mContext) + topayStr);
					tv_total_bottom.setText(sysCommon.getMoneyFlag(mContext) + topayStr);
				}
			});
		}else {
			llTip.setVisibility(View.GONE);
		}

		taxCalculationType = SharePreferenceMethodUtils.getTaxCalculationType();
		taxCalculationModel = SharePreferenceMethodUtils.getTaxCalculationModel();
		//1 税率显示 2 抽税显示
		if(ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("1")){
			tvRateicon.setText(GetTextUtil.getResText(this,R.string.Order_Rate));
		}else if(ValidateUtil.isNotNull(taxCalculationType) && taxCalculationType.equals("2")){
			tvRateicon.setText(GetTextUtil.getResText(this,R.string.Goods_Taxes));
		}

		// Only model "2" hides the delivery rate amount. No branch here makes it visible again.
		if(ValidateUtil.isNotNull(taxCalculationModel) && taxCalculationModel.equals("2")){
			egglaActivityShoppcarTvPsratemoney.setVisibility(View.GONE);
		}

		isPsTimeChoicePeriod = SharePreferenceMethodUtils.getIsPsTimeChoicePeriod();

		SharePreferenceMethodUtils.getSysSameLanguage();
		// Any language other than "cn" removes all four compound drawables from the fee icon
		// labels. A null value leaves them unchanged.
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
		// Pickup agreement row: visible only for "1", hidden for everything else.
		if(ValidateUtil.isNotNull(hasZQProtocol) && hasZQProtocol.equals("1")){
			llZiquxieyi.setVisibility(View.VISIBLE);
		}else {
			llZiquxieyi.setVisibility(View.GONE);
		}


		taxRefundIgnoreCity = SharePreferenceMethodUtils.getTaxRefundIgnoreCity();

		// From here on, each listed view routes its clicks to this activity's onClick.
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
		// Runs last, after every view and setting field above has been assigned.
		initPeiSongTime();
	}

}
