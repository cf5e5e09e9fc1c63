/*
 * Shows one shop's goods list and a header banner, with the goods list wired to a cart bar and
 * cart dialog that the host hands to the constructor. onCreateView binds that cart into the goods
 * view and passes on the stored shop id, delivery fee, open flag and preselected category and
 * goods ids. The host later calls initShopInfo with the shop details, which reach the goods view
 * and, when a stored flag equals "1", load the banner. A banner item that links to a goods opens
 * that goods' detail page. resizeShopBannerHeight scales the banner while the header collapses,
 * and getScrollableView gives the goods list to the scroll container.
 */
package com.eltalin.o2o.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.base.BaseFragment;
import com.eltalin.common.widget.scrollablelayoutlib.ScrollableHelper;
import com.eltalin.o2o.adapter.shop.MeiTuanShopBannerAdapter;
import com.eltalin.o2o.bean.ShopBannerBean;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.widget.ShopGoodsView;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.meituan.shop.MeiTuanShopBannerView;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.eltalin.youxiangdj.R;

/**
 * 商家主页（V2）
 * 使用 ShopGoodsView + ShopCarView
 */
public class ShopHomeFragmentV2 extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    private View view;

    private ShopCarView shopcarview;
    private ShopCarDialog shopcardialog;
    private ShopGoodsView shopGoodsView;
    /**
     * Banner above the goods list; its height is rewritten by resizeShopBannerHeight.
     */
    private MeiTuanShopBannerView shopBanner;

    private Long shopId;
    private Double distancePrice = 0.0;
    /**
     * Open flag passed on to the goods view; it defaults to 1 on a fragment built without
     * arguments.
     */
    private int isWork = 1;

    /**
     * Stays null until initShopInfo gets a non-null value; goToGoodsDetail reads most of the
     * shop-level fields it sends from here.
     */
    private ShopInfoBean.InfoBean shopInfo;
    /**
     * Preselected ids default to empty strings and are passed unchanged to
     * ShopGoodsView.setPreInfo.
     */
    private String clickGoodsId = "";
    private String clickGoodsCategoryId = "";

    /**
     * For the system, which recreates a restored fragment with this. Such a fragment has no cart
     * and shows nothing; the host puts a new one in its place once it has loaded the shop.
     */
    public ShopHomeFragmentV2() {
    }

    /**
     * 构造 - 通过 setPreInfo 惰性初始化
     */
    public ShopHomeFragmentV2(Long shopId, Double distancePrice, int isWork,
                              ShopCarView shopcarview, ShopCarDialog shopcardialog,
                              String clickGoodsCategoryId, String clickGoodsId) {
        // Values are only stored here, because the views they are meant for do not exist until
        // onCreateView.
        this.shopId = shopId;
        this.distancePrice = distancePrice;
        this.isWork = isWork;
        this.shopcarview = shopcarview;
        this.shopcardialog = shopcardialog;
        this.clickGoodsId = clickGoodsId;
        this.clickGoodsCategoryId = clickGoodsCategoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_shop_home_v2, container, false);
        // bindView runs before setPreInfo on every view creation. Both only get values stored by
        // the constructor, so a recreated view gets the same cart and the same preselected
        // category and goods ids. A fragment the system restored has no cart and stays empty.
        shopGoodsView = view.findViewById(R.id.shopGoodsView);
        // The banner is found before the cart check, so resizing and banner setup still reach it
        // on a fragment without a cart.
        shopBanner = view.findViewById(R.id.shop_banner);
        if (shopcarview == null) {
            return view;
        }

        // 绑定购物车
        shopGoodsView.bindView(shopcarview, shopcardialog);
        // 设置预填充信息
        shopGoodsView.setPreInfo(shopId, distancePrice, isWork, clickGoodsCategoryId, clickGoodsId);

        return view;
    }

    /**
     * 根据折叠进度缩放轮播图高度
     * @param fraction 0.0(完全折叠) ~ 1.0(完全展开)
     */
    public void resizeShopBannerHeight(float fraction) {
        // A missing or non-visible banner is left alone, so a hidden banner keeps its layout
        // height.
        if (shopBanner == null || shopBanner.getVisibility() != View.VISIBLE) return;
        int originalHeight = shopBanner.getOriginalHeight();
        // A banner whose original height is zero or less is not resized.
        if (originalHeight <= 0) return;

        // The fraction is clamped to 0..1 before scaling: with an original height of 400, 0.5
        // gives 200, 1.3 gives 400 and -0.2 gives 0.
        fraction = Math.min(1f, Math.max(0f, fraction));
        ViewGroup.LayoutParams lp = shopBanner.getLayoutParams();
        // Casting to int truncates, so 0.333 of 400 (133.2) becomes 133.
        lp.height = (int) (originalHeight * fraction);
        shopBanner.setLayoutParams(lp);
    }

    /**
     * 初始化店铺信息，委托给 ShopGoodsView
     */
    public void initShopInfo(ShopInfoBean.InfoBean shopInfo) {
        // A null argument is ignored and any shop info stored earlier is kept.
        if (shopInfo == null) return;
        this.shopInfo = shopInfo;

        // shopGoodsView and shopBanner exist only after onCreateView. An earlier call leaves the
        // goods view and the banner untouched but still stores shopInfo.
        if (shopGoodsView != null) {
            shopGoodsView.initShopInfo(shopInfo);
        }

        // 初始化居中广告轮播图
        String isShopHasCenterBanner = SharePreferenceMethodUtils.getIsShopHasCenterBanner();
        if (shopBanner != null && ValidateUtil.isNotNull(isShopHasCenterBanner) && isShopHasCenterBanner.equals("1")) {
            // The banner loads its items by the shop id, passed as a string.
            shopBanner.initShopBanner(shopInfo.getId() + "");
            shopBanner.setClickCallback(new MeiTuanShopBannerAdapter.ClickCallback() {
                @Override
                public void onClick(ShopBannerBean.DataBean clickedItem) {
                    LogUtils.eTag("点击了轮播图", clickedItem.toString());
                    // Only items with isLink 1 and linkType 5 are handled; for those the link text
                    // is read as a goods id.
                    if (clickedItem != null && clickedItem.getIsLink() == 1) {
                        if (clickedItem.getLinkType() == 5) {
                            if (ValidateUtil.isNotNull(clickedItem.getLink())) {
                                try {
                                    // A link of "123" gives goods id 123; a link that is not a
                                    // number throws NumberFormatException, which is caught below,
                                    // so the click does nothing.
                                    long goodsId = Long.parseLong(clickedItem.getLink());
                                    // The goods is looked up among the goods already loaded into
                                    // shopGoodsView; when none matches, the click does nothing.
                                    GoodsBean.DataBean.GoodsListBean findGoods = shopGoodsView.findGoodsBean(goodsId);
                                    if (findGoods != null) {
                                        goToGoodsDetail(findGoods);
                                    }
                                } catch (NumberFormatException e) {
                                    // 非法goodsId，忽略
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 跳转商品详情
     */
    private void goToGoodsDetail(GoodsBean.DataBean.GoodsListBean goodsBean) {
        if (goodsBean == null) return;
        // Only an isMultiSpecs value of 1 makes the detail page open as "more"; any other value
        // keeps "normal".
        String moreOrNormal = "normal";
        if (goodsBean.getIsMultiSpecs().intValue() == 1) {
            moreOrNormal = "more";
        }
        // Mixes goods fields with shop fields from shopInfo and the stored delivery fee. On the
        // banner path shopInfo is set, because initShopInfo stores it before it registers the
        // click callback.
        JumpUtil.gotoGoodsDetails(getContext(),
                shopId,
                goodsBean.getCategoryId(),
                goodsBean.getId(),
                shopInfo.getShopName(),
                goodsBean.getMarkId(),
                shopInfo.getAgentId(),
                0,
                goodsBean.getNumber(),
                shopInfo.getLat() + "",
                shopInfo.getLng() + "",
                shopInfo.getYunfei() + "",
                shopInfo.getStartFree(),
                distancePrice,
                shopInfo.getPacketPrice(),
                goodsBean.getPacketPrice(),
                shopInfo.getFixedCost(),
                shopInfo.getWithinDistance(),
                shopInfo.getOneKmCost(),
                shopInfo.getFreeYunFei(),
                shopInfo.getFreeYunFeiMoney(),
                false,
                moreOrNormal,
                shopInfo.getIsPeiSong(),
                shopInfo.getIsDaoDian(),
                shopInfo.getIsAppointment(),
                shopInfo.getAppointAfterDate(),
                shopInfo.getAppointAfterTime(),
                shopInfo.getExpectDeliveryTime(),
                goodsBean.getImageUrl(),
                goodsBean.getImageUrlB(),
                null);
    }

    @Override
    public View getScrollableView() {
        // Reads shopGoodsView, which is set in onCreateView.
        return shopGoodsView.getGoodsListView();
    }
}
