package com.eltalin.o2o.activity.order;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.adapter.PaymentAdapter;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.views.MyListView;
import com.eltalin.o2o.activity.base.EgglaBaseActivity;
import com.eltalin.o2o.adapter.MoreShopPaymentAdapter;
import com.eltalin.o2o.common.SysSettingUtils;
import com.eltalin.o2o.widget.MyExpandListView;
import java.util.ArrayList;
import java.util.List;

public class MeiTuanSubmitOrderActivity extends EgglaBaseActivity implements View.OnClickListener {

	private String yunfei,yunfeiZY;//配送费
	private String deliveryId ;
	private String shopName;
	private Long agentId,shopId;
	private Integer hasCanJu;
	private Integer squareid;
	private int hasOrder;
	private String countryAndProvonce;
	private String awardAndSaleModel;
	private String shoplng,shoplat;
	
	//用户定位的纬度
	private  String userDefaultLat;
	//用户定位的经度
	private  String userDefaultLng;
	
	private double integralPercent;

	private boolean isZY;

	private List<ShopCarListBean> shopCarListBean;

	private String hasDeliveryTimeByDistance;
	
	/**订单参数,固定成本*/
	private Double fixedCost;
	private Double cJrice;
	private Double freeYunFei;
	private Double freeYunFeiMoney;
	private Double withinDistance;
	private Double oneKmCost;
	private String buyName,buyPhone;
	private MoreShopPaymentAdapter moreShopPaymentAdapter;
	private PaymentAdapter paymentAdapter;
	private List<ShopCarBean> showGoodsList;
	private Boolean isMoreShop;
	
	
	
	private MyExpandListView elGoodslist;
	private TextView tv_address;
	private TextView tvUsername;
	private TextView tvUserphone;
	
	private RelativeLayout rlIntegral;
	
	private MyListView mylistview;
	private int isPeisong;
	private int isDaoDian;
	private View vBgmask;
	private TextView mEgglaActivityShoppcarTvPsmoney;
	private TextView mEgglaActivityShoppcarTvZq;
	private TextView tvPsuserinfo;
	private RadioButton rbTangshi;
	@Override
	public void initData() {
		setCurrentTitle(getResources().getString(com.eltalin.youxiangdj.R.string.Order_filling));
		setBackIcon(com.eltalin.youxiangdj.R.drawable.eggla_icon_fanhui);

		// Missing extras fall back to 0 or false, so squareid, shopId and agentId are never null
		// after this point.
		hasCanJu = getIntent().getIntExtra("hasCanJu", 0);
		cJrice = getIntent().getDoubleExtra("canJuPrice", 0);
		freeYunFei = getIntent().getDoubleExtra("freeYunFei", 0);
		freeYunFeiMoney = getIntent().getDoubleExtra("freeYunFeiMoney", 0);
		fixedCost = getIntent().getDoubleExtra("fixedCost", 0);
		withinDistance = getIntent().getDoubleExtra("withinDistance", 0);
		oneKmCost = getIntent().getDoubleExtra("oneKmCost", 0);
		isMoreShop = getIntent().getBooleanExtra("isMoreShop",false);
		awardAndSaleModel = SharePreferenceMethodUtils.getAwardAndSaleModel();
		hasOrder = SharePreferenceMethodUtils.getHasOrder();//获取订单设置
		shopId = getIntent().getLongExtra("shopId", 0);
		agentId = getIntent().getLongExtra("agentId", 0);
		shopName =  getIntent().getStringExtra("shopName");
		yunfei = getIntent().getStringExtra("yunfei");
		yunfeiZY = getIntent().getStringExtra("yunfei");
		isPeisong = getIntent().getIntExtra("isPeiSong", 0);
		isDaoDian = getIntent().getIntExtra("isDaoDian", 0);
		squareid = getIntent().getIntExtra("squareId", 0);

		//是否支到店自取
		//让到店自取隐藏
		
		if(isDaoDian==0){
			vBgmask.setVisibility(View.INVISIBLE);
			mEgglaActivityShoppcarTvZq.setVisibility(View.INVISIBLE);
		}else if(isDaoDian!=2){
			rbTangshi.setVisibility(View.GONE);
		}
	
		
		if(ValidateUtil.isNotNull(getIntent().getStringExtra("shoplng"))){
			shoplng = getIntent().getStringExtra("shoplng");
		}
		
		if(ValidateUtil.isNotNull(getIntent().getStringExtra("shoplat"))){
			shoplat =getIntent().getStringExtra("shoplat");
		}
		
		//判断是否可以使用积分
		//积分配置
		String integralStr = SharePreferenceMethodUtils.getIntegralPercent();
		// If the setting is missing or not a number, the parse error is dropped and
		// integralPercent stays 0.
		if (ValidateUtil.isNotNull(integralStr)) {
			try {
				integralPercent = Double.parseDouble(integralStr);
			} catch (Exception e) {
			}
		}
		
		initShopDeliveryPriceType();
		
		if(ValidateUtil.isNotNull(yunfei)){//不为空
			// A null or empty fee is shown as the currency flag followed by "0".
			mEgglaActivityShoppcarTvPsmoney.setText(sysCommon.getMoneyFlag(mContext)+ yunfei);
		}else{
			mEgglaActivityShoppcarTvPsmoney.setText(sysCommon.getMoneyFlag(mContext)+ "0");
		}
		
		SharePreferenceMethodUtils.getUserSelectLocationShopId();
		
	
		
	
		
		isZY = getIntent().getBooleanExtra("isZY", false);
		
		
		ArrayList<ShopCarBean> list=(ArrayList<ShopCarBean>) getIntent().getSerializableExtra("list");
		
		// A null or empty list leaves showGoodsList unchanged and skips calcYHPrice; showGoodsList
		// must already be a list here, since this method only appends to it.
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
		
		 // String concatenation writes any null part as "null".
		 countryAndProvonce=shareUserDefaultCountry+shareUserDefaultProvince+shareUserDefaultCity;
		 userDefaultLat = SharePreferenceMethodUtils.getShareUserDefaultLAT();//纬度
		 userDefaultLng = SharePreferenceMethodUtils.getShareUserDefaultLNG();//经度
		 deliveryId = shareUserDefaultDeliveryID;
		 getAddressList();
		
		hasDeliveryTimeByDistance = SharePreferenceMethodUtils.getHasDeliveryTimeByDistance();
		// getAgentInfo(0) is called only when the distance-based delivery-time setting is unset or
		// "0".
		if(ValidateUtil.isNull(hasDeliveryTimeByDistance) || hasDeliveryTimeByDistance.equals("0")){//没有开启
			getAgentInfo(0);
		}
		
		//默认地址
		tv_address.setText(shareUserDefaultAddress+shareUserDefaultAddress2);
		buyName = shareUserDefaultDeliveryName;
		buyPhone = shareUserDefaultDeliveryPhone;
		// Builds "name  phone"; with only a phone the text starts with the two spaces, and with
		// neither the row is hidden.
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
		
		
		
		

		paymentAdapter = new PaymentAdapter(MeiTuanSubmitOrderActivity.this, showGoodsList);
		mylistview.setAdapter(paymentAdapter);
		
		
		moreShopPaymentAdapter = new MoreShopPaymentAdapter(MeiTuanSubmitOrderActivity.this, shopCarListBean);
		elGoodslist.setAdapter(moreShopPaymentAdapter);
		
		initGoodsList();
		
		// Multi-shop orders always use initGoodsInfo_v2; a single shop uses it only when
		// isOverVersion accepts "4.3.50".
		if(isMoreShop){//多商家
			initGoodsInfo_v2();	
		}else{//单商家
			if(SysSettingUtils.isOverVersion(MeiTuanSubmitOrderActivity.this, "4.3.50")){
				initGoodsInfo_v2();	
			}else{
				initGoodsInfo();
			}
		}
		
		
		
		
		showGoodsList();
		
		
		// Only square mode "1" or "3" with a positive squareid skips setHuoDong; both branches
		// still call getShopIsPeiSong.
		String squareShopMode = SharePreferenceMethodUtils.getSquareShopMode();
		if(ValidateUtil.isNotNull(squareShopMode) && (squareShopMode.equals("1") || squareShopMode.equals("3"))
				&& squareid!=null && squareid>0 ){//分区模式
			//获取店铺的配送方式
			getShopIsPeiSong();//分区的
		}else{
			setHuoDong(shopId);
			getShopIsPeiSong();
		}
		
		
		
		// The integral row is shown only when the setting equals 1; the international flag is
		// matched ignoring case, and both branches use the selected city with "" as the default.
		if(SharePreferenceMethodUtils.getIsOpenIntegral()==1){
			rlIntegral.setVisibility(View.VISIBLE);
			
			//开启了国际版
			if("1".equalsIgnoreCase(SharePreferenceMethodUtils.getIsShowInternational())){
				//获取区的拼音
				String city = SharePreferenceMethodUtils.getUserSelectCity("");
				getAreaPinYin(city);
			}else{
				String city2 = SharePreferenceMethodUtils.getUserSelectCity("");
				getCityIntegral(city2);
			}
			
		}else{
			rlIntegral.setVisibility(View.GONE);
		}
		
		
		if(sysCommon.hasVip()){
			initVipInfo();
		}
		
		
		getUserInfo();
	}

}
