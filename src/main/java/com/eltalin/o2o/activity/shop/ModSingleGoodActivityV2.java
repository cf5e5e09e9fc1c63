/*
 * Shows one goods' detail page and lets the user put it in the shop's cart. onCreate binds the
 * views, sets up the page in initView, then initData sends two requests at once: one for the goods
 * and one for the shop. The two answers fill goodsInfo and shopInfo, and they can arrive in either
 * order. Clicks other than back do nothing until both have arrived. The + and - buttons work on
 * the goods' single cart row without spec, found by cartRow, and showNumber redraws its count. A
 * goods with specs goes through a spec dialog that is made once and reused.
 */
package com.eltalin.o2o.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.dialog.ShopSpecificationsAttributeDialog;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.baidushenghuo.views.NoScrollListView;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.widget.GoodsDetailsView;
import com.eltalin.o2o.widget.NoScrollWebView;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import butterknife.ButterKnife;

/**
 * A goods' detail page (extras: shopId, goodsId, moreOrNormal): the goods (HOME_GOODS_DETAIL_LIST), its
 * images in the banner, + and - for the cart, or for a goods with specs ("more") the spec picker, its
 * company price steps when it has some; the shop's cart bar below.
 */
public class ModSingleGoodActivityV2 extends BaseActivity {
    /** The goods' images in a goods page's banner (this page's and ModSingleGoodBaseActivity's). */
    public static final ImageLoader GOODS_IMAGES = new ImageLoader() {
        // Fills one banner slot; the banner calls this for each entry of the list passed to
        // setImages.
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path + "" turns whatever object the banner holds, such as a URL string, into text
            // for Glide; a failed load shows icon_no_pic.
            Glide.with(context).load(path + "").error(R.drawable.icon_no_pic).into(imageView);
        }
    };
    /**
     * The page's views. The tvOld/linOld/ivOld group mirrors the first group, and the + and - ids
     * of both groups lead into the same branches of onViewClicked.
     */
    Banner banner;
    TextView tvGoodsDetailName;
    TextView tvGoodsDetailSale;
    TextView tvGoodsDetailNewPrice;
    TextView tvGoodsDetailOldPrice;
    TextView tvGoodsDetailAddCarNumber;
    LinearLayout linGoodsDetailAddCar;
    LinearLayout llGoodsDetailAll;
    TextView tvOldGoodsDetailName;
    TextView tvOldGoodsDetailSale;
    TextView tvOldGoodsDetailNewPrice;
    TextView tvOldGoodsDetailOldPrice;
    TextView tvOldGoodsDetailAddCarNumber;
    LinearLayout linOldGoodsDetailAddCar;
    ListView lvListView;
    LinearLayout llGoodsDetailOldAll;
    LinearLayout ll_ll;
    TextView tvGoodsDetailContent;
    ImageView ivGoodsDetailReduce;
    ImageView ivGoodsDetailAdd;
    ImageView ivOldGoodsDetailReduce;
    ImageView ivOldGoodsDetailAdd;
    TextView tvGoodsDetailSelectSpec;
    TextView tvOldType;
    TextView tvEvaluate;
    NoScrollListView lvEvaluate;
    ShopCarView shopCarView;
    ShopCarDialog shopCarDialog;
    TextView tv_zhekou;
    TextView tv_praise_number;
    TextView tv_number;
    TextView tv_minbuycount;
    ImageView iv_share;
    ImageView iv_back;
    RelativeLayout rlReview;
    GoodsDetailsView gdvGoodsdetails;
    NoScrollWebView activityMalldetailsWv;
    ImageView imgStar;
    LinearLayout llLikeandshare;

    /**
     * Null until the goods answer comes back with status 1; while it is null, showNumber shows 0
     * and the cart buttons are ignored.
     */
    private SingleGoodsBean.InfoBean goodsInfo;
    /** The goods in the shape of a shop's goods list, as the spec picker takes it. */
    private GoodsBean.DataBean.GoodsListBean goodsListBean;
    /**
     * Null until the shop answer comes back with status 1; the cart buttons need it because
     * addGoods takes it as the row's shop.
     */
    private ShopInfoBean.InfoBean shopInfo;
    /**
     * Created on the first spec tap and kept, so its add-to-cart listener is registered only once.
     */
    private ShopSpecificationsAttributeDialog specDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_single_good_v2);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Calling equals on the literal also works when the extra is absent: a missing or other
        // value means normal mode.
        boolean more = "more".equals(getIntent().getStringExtra("moreOrNormal"));
        // Spec mode shows only the spec picker label and hides the +/- row, because the row from
        // cartRow has no spec.
        tvGoodsDetailSelectSpec.setVisibility(more ? View.VISIBLE : View.GONE);
        linGoodsDetailAddCar.setVisibility(more ? View.GONE : View.VISIBLE);
        // Hands the cart bar its dialog before any cart action can reach it.
        shopCarView.setShopCarDialog(shopCarDialog);
        // The loader must be set before setImages/start in the goods callback uses it.
        banner.setImageLoader(GOODS_IMAGES);
    }

    @Override
    public void initData() {
        ApiHomeActions.getGoodsDetail(getIntent().getStringExtra("goodsId"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The answer is parsed twice: once as SingleGoodsBean for the page and again below
                // for the spec picker.
                SingleGoodsBean bean = new Gson().fromJson(responseInfo.result, SingleGoodsBean.class);
                // On any status other than 1, the error text is shown and goodsInfo stays null, so
                // the page stays empty and the cart stays locked.
                if (bean.getStatus() != 1) {
                    ToastUtil.showToast(mContext, bean.getError());
                    return;
                }
                goodsInfo = bean.getInfo();
                // Reads the same "info" object into the shop-list goods shape; the packet price,
                // weight, number-price list and spec dialog data come from this copy.
                goodsListBean = new Gson().fromJson(new JsonParser().parse(responseInfo.result).getAsJsonObject().get("info"),
                        GoodsBean.DataBean.GoodsListBean.class);
                String money = sysCommon.getMoneyFlag(mContext);
                tvGoodsDetailName.setText(goodsInfo.getName());
                tvGoodsDetailSale.setText(getString(com.eltalin.common.R.string.Monthly_Sale) + goodsInfo.getSellCount());
                tvGoodsDetailNewPrice.setText(money + goodsInfo.getPrice());
                // A missing original price leaves the field empty instead of showing the money
                // sign alone.
                tvGoodsDetailOldPrice.setText(goodsInfo.getOriginalPrice() == null ? "" : money + goodsInfo.getOriginalPrice());
                tvGoodsDetailContent.setText(goodsInfo.getDescs());
                // Without images the banner is never started.
                if (goodsInfo.getImages() != null) {
                    banner.setImages(goodsInfo.getImages()).start();
                }
                // Only when isAbsList accepts the number-price list does tv_zhekou get the
                // company-discount label and a tap that opens the price-step dialog.
                if (ValidateUtil.isAbsList(goodsListBean.getNumPriceList())) {
                    tv_zhekou.setText(R.string.company_discount);
                    tv_zhekou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogFactory.showCompanyDiscountInfoDialog(mContext, goodsListBean.getNumPriceList());
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed goods request only shows a toast; goodsInfo stays null.
                ToastUtil.showToast(mContext, getString(R.string.Network_connection_error));
            }
        });
        ApiHomeActions.getShopInfo(getIntent().getStringExtra("shopId"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopInfoBean bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                // An answer with another status, or a failed request (177), is dropped without a
                // message, and shopInfo stays null.
                if (bean.getStatus() == 1) {
                    shopInfo = bean.getInfo();
                    shopCarView.setShopInfo(shopInfo);
                    // goodsInfo may still be null here if the shop answered first; showNumber then
                    // shows 0.
                    showNumber();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /** This goods' row in the cart (the one without spec), or null. */
    private ShopCarBean cartRow() {
        // Returns the first row whose goods id matches and whose specsId is null. Rows of the same
        // goods with a spec are skipped, so + and - on this page never change them.
        for (ShopCarBean row : shopCarView.getGoods()) {
            if (row.getGoodsId().equals(goodsInfo.getId()) && row.getSpecsId() == null) {
                return row;
            }
        }
        return null;
    }

    private void showNumber() {
        // goodsInfo is checked first because cartRow reads its id.
        ShopCarBean row = goodsInfo == null ? null : cartRow();
        // No matching row shows "0"; otherwise the row's number, e.g. 3 gives "3".
        tvGoodsDetailAddCarNumber.setText(row == null ? "0" : row.getNumber() + "");
    }

    void onViewClicked(View view) {
        int id = view.getId();
        // Back works even before either answer has arrived.
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (goodsInfo == null || shopInfo == null) {
            return;
        }
        // Builds a new one-unit row from the goods. Packet price and weight come from
        // goodsListBean, because the single-goods shape does not provide them. The cart bar then
        // receives the row together with the shop.
        if (id == R.id.iv_goods_detail_add || id == R.id.iv_old_goods_detail_add) {
            ShopCarBean bean = new ShopCarBean();
            bean.setGoodsId(goodsInfo.getId());
            bean.setGoodsName(goodsInfo.getName());
            bean.setImageUrl(goodsInfo.getImageUrl());
            bean.setPrice(goodsInfo.getPrice());
            bean.setOriginalPrice(goodsInfo.getPrice());
            bean.setGoodsPacketPrice(goodsListBean.getPacketPrice());
            bean.setWeight(goodsListBean.getWeight());
            bean.setNumber(1);
            shopCarView.addGoods(bean, shopInfo);
            showNumber();
        } else if (id == R.id.iv_goods_detail_reduce || id == R.id.iv_old_goods_detail_reduce) {
            // Without a row there is nothing to lower. Otherwise the count drops by one, e.g. 3
            // becomes setNumber(row, 2), and the label is redrawn.
            ShopCarBean row = cartRow();
            if (row != null) {
                shopCarView.setNumber(row, row.getNumber() - 1);
                showNumber();
            }
        } else if (id == R.id.tv_goods_detail_select_spec) {
            if (specDialog == null) {
                specDialog = new ShopSpecificationsAttributeDialog(this);
                specDialog.setAddCartShopInteface(new ShopSpecificationsAttributeDialog.addCartShopInteface() {
                    @Override
                    public void addCartShop(ShopCarBean carBean, int position, boolean isDelete) {
                        // Every pick from the dialog goes to the cart bar as it is; position and
                        // isDelete are not used here.
                        shopCarView.addGoods(carBean, shopInfo);
                    }
                });
            }
            specDialog.show();
            // Loads the dialog with the goods, its name, attributes and specs each time it opens,
            // so it always shows the current goodsInfo.
            specDialog.setDatas(this, goodsListBean, goodsInfo.getName(), goodsInfo.getGoodsAttrVOList(), goodsInfo.getGoodsSpecsList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page and also right after onCreate, so the cart bar is
        // redrawn each time.
        shopCarView.refresh();
    }
}
