/*
 * Shows one goods of a shop with its own cart bar, working directly on the cart rows stored
 * through SysDBUtils. initData runs two requests side by side, one for the goods detail and one
 * for the shop info. Each success stores its part and calls refreshCar, which only draws once both
 * parts are present. Taps reach onViewClicked, which changes the stored cart and then always calls
 * refreshCar, so the bar is rebuilt from the stored rows each time. onResume redraws as well,
 * because the cart can change on other screens.
 */
package com.eltalin.baidushenghuo.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.dialog.ShopSpecificationsAttributeDialog;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.baidushenghuo.views.NoScrollListView;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.activity.shop.ModSingleGoodActivityV2;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.utils.ShopUtils;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Objects;

import butterknife.ButterKnife;

/**
 * The older goods detail page (extras: shopId, goodsId, moreOrNormal): the goods with + and - or the
 * spec picker, and its own cart bar of the shop's goods in the cart (list, clear, settle).
 */
public class ModSingleGoodBaseActivity extends BaseActivity {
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
    TextView tvGoodsDetailContent;
    TextView tvClearBuyCar;
    ListView lvShopGoodsBuyCar;
    RelativeLayout rlShopGoodsBuyCar;
    TextView tvBuyCarGoodsNum;
    TextView tvBuyCarGoodsMoney;
    TextView tvBuyCarGoodsSendMoney;
    FrameLayout flShopGoodsBottom;
    ImageView ivGoodsDetailReduce;
    ImageView ivGoodsDetailAdd;
    ImageView ivOldGoodsDetailReduce;
    ImageView ivOldGoodsDetailAdd;
    TextView tvGoodsDetailSelectSpec;
    TextView tvOldType;
    TextView tvBuyCarSettle;
    TextView tvEvaluate;
    NoScrollListView lvEvaluate;

    /**
     * The detail from the goods request; it stays null until that request succeeds, and every cart
     * action waits for it.
     */
    private SingleGoodsBean.InfoBean goodsInfo;
    /** The goods in the shape of a shop's goods list, as the spec picker takes it. */
    private GoodsBean.DataBean.GoodsListBean goodsListBean;
    /**
     * Used to filter the cart down to this shop and to compute the delivery fee; null until the
     * shop request succeeds.
     */
    private ShopInfoBean.InfoBean shopInfo;
    /**
     * Created on the first spec tap and reused afterwards, so its add-to-cart listener is set only
     * once.
     */
    private ShopSpecificationsAttributeDialog specDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_single_good_base);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Only the exact value "more" selects the spec picker; any other value or a missing extra
        // shows the + and - counter.
        boolean more = "more".equals(getIntent().getStringExtra("moreOrNormal"));
        tvGoodsDetailSelectSpec.setVisibility(more ? View.VISIBLE : View.GONE);
        linGoodsDetailAddCar.setVisibility(more ? View.GONE : View.VISIBLE);
        // The banner uses the image loader of ModSingleGoodActivityV2.
        banner.setImageLoader(ModSingleGoodActivityV2.GOODS_IMAGES);
    }

    @Override
    public void initData() {
        // The two requests have no set order; whichever of them succeeds second makes the
        // refreshCar call that actually draws the bar.
        ApiHomeActions.getGoodsDetail(getIntent().getStringExtra("goodsId"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SingleGoodsBean bean = new Gson().fromJson(responseInfo.result, SingleGoodsBean.class);
                if (bean.getStatus() != 1) {
                    ToastUtil.showToast(mContext, bean.getError());
                    return;
                }
                goodsInfo = bean.getInfo();
                // The same info object is parsed a second time into the goods-list shape, which
                // supplies the packet price, weight and spec-picker data used below.
                goodsListBean = new Gson().fromJson(new JsonParser().parse(responseInfo.result).getAsJsonObject().get("info"),
                        GoodsBean.DataBean.GoodsListBean.class);
                String money = sysCommon.getMoneyFlag(mContext);
                tvGoodsDetailName.setText(goodsInfo.getName());
                tvGoodsDetailSale.setText(getString(R.string.Monthly_Sale) + goodsInfo.getSellCount());
                tvGoodsDetailNewPrice.setText(money + goodsInfo.getPrice());
                // A null original price leaves the old price empty, instead of showing the
                // currency sign followed by null.
                tvGoodsDetailOldPrice.setText(goodsInfo.getOriginalPrice() == null ? "" : money + goodsInfo.getOriginalPrice());
                tvGoodsDetailContent.setText(goodsInfo.getDescs());
                if (goodsInfo.getImages() != null) {
                    banner.setImages(goodsInfo.getImages()).start();
                }
                refreshCar();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(mContext, getString(R.string.Network_connection_error));
            }
        });
        // A failed shop request shows nothing; shopInfo stays null, so the bar keeps its layout
        // and cart taps do nothing.
        ApiHomeActions.getShopInfo(getIntent().getStringExtra("shopId"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopInfoBean bean = new Gson().fromJson(responseInfo.result, ShopInfoBean.class);
                if (bean.getStatus() == 1) {
                    shopInfo = bean.getInfo();
                    refreshCar();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /** The shop's goods in the cart. */
    private ArrayList<ShopCarBean> carGoods() {
        // Reads the whole stored cart on each call and keeps only the rows whose shop id equals
        // this shop's; Objects.equals copes with a null shop id. While shopInfo is null the result
        // is always empty.
        ArrayList<ShopCarBean> goods = new ArrayList<>();
        for (ShopCarBean row : SysDBUtils.getInstance().getShopCarList()) {
            if (shopInfo != null && Objects.equals(row.getShopId(), shopInfo.getId())) {
                goods.add(row);
            }
        }
        return goods;
    }

    /** This goods' row without spec in the cart, or null. */
    private ShopCarBean cartRow() {
        for (ShopCarBean row : carGoods()) {
            // Rows with a spec are left out, so the counter and the reduce action touch only the
            // plain row; a spec'd row of the same goods still counts in the bar total.
            if (row.getGoodsId().equals(goodsInfo.getId()) && row.getSpecsId() == null) {
                return row;
            }
        }
        return null;
    }

    private void refreshCar() {
        // Returns until both requests have succeeded, so callers may call it at any time.
        if (goodsInfo == null || shopInfo == null) {
            return;
        }
        String money = sysCommon.getMoneyFlag(mContext);
        int number = 0;
        double total = 0;
        ArrayList<String> lines = new ArrayList<>();
        // Example: rows of 2 at 3.5 and 1 at 4 give number 3 and total 11.0; the list lines read
        // like "Tea x2", or "Tea Large x1" when a spec name is set.
        for (ShopCarBean row : carGoods()) {
            number += row.getNumber();
            total = DoubleUtil.sum(total, DoubleUtil.mul(row.getNumber(), row.getPrice()));
            lines.add(row.getGoodsName() + (row.getSpecsName() == null ? "" : " " + row.getSpecsName()) + " x" + row.getNumber());
        }
        ShopCarBean row = cartRow();
        tvGoodsDetailAddCarNumber.setText(row == null ? "0" : row.getNumber() + "");
        tvBuyCarGoodsNum.setText(String.valueOf(number));
        // The double is appended as is, so a total of 11.0 shows as the currency sign followed by
        // 11.0, not 11.00.
        tvBuyCarGoodsMoney.setText(money + total);
        // The fee comes from ShopUtils.deliveryFee applied to the shop's distance price and
        // yunfei, and it is shown in the same unformatted way.
        Double fee = ShopUtils.deliveryFee(shopInfo.getDistancePrice(), shopInfo.getYunfei());
        tvBuyCarGoodsSendMoney.setText(getString(R.string.Distribution) + money + fee);
        // A new ArrayAdapter is built every time, so the cart list always mirrors the rows just
        // read.
        lvShopGoodsBuyCar.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    void onViewClicked(View view) {
        int id = view.getId();
        // Back works at any time; every other action needs both the goods and the shop, which also
        // guarantees goodsListBean is set for the branches below.
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (goodsInfo == null || shopInfo == null) {
            return;
        }
        if (id == R.id.iv_goods_detail_add || id == R.id.iv_old_goods_detail_add) {
            // Adds one unit as a row without a spec, with the original price set to the current
            // price; the shop is passed along so addToCart files the row under this shop.
            ShopCarBean bean = new ShopCarBean();
            bean.setGoodsId(goodsInfo.getId());
            bean.setGoodsName(goodsInfo.getName());
            bean.setImageUrl(goodsInfo.getImageUrl());
            bean.setPrice(goodsInfo.getPrice());
            bean.setOriginalPrice(goodsInfo.getPrice());
            bean.setGoodsPacketPrice(goodsListBean.getPacketPrice());
            bean.setWeight(goodsListBean.getWeight());
            bean.setNumber(1);
            ShopCarView.addToCart(bean, shopInfo);
        } else if (id == R.id.iv_goods_detail_reduce || id == R.id.iv_old_goods_detail_reduce) {
            ShopCarBean row = cartRow();
            if (row != null) {
                // Lowers the plain row by one and saves it; a count of 1 is saved as 0, the same
                // state the clear action writes.
                row.setNumber(row.getNumber() - 1);
                ArrayList<ShopCarBean> rows = new ArrayList<>();
                rows.add(row);
                SysDBUtils.getInstance().saveOrUpdateShopCarList(rows);
            }
        } else if (id == R.id.tv_goods_detail_select_spec) {
            if (specDialog == null) {
                specDialog = new ShopSpecificationsAttributeDialog(this);
                specDialog.setAddCartShopInteface(new ShopSpecificationsAttributeDialog.addCartShopInteface() {
                    @Override
                    public void addCartShop(ShopCarBean carBean, int position, boolean isDelete) {
                        // Each confirmed choice goes into the cart and the bar is redrawn straight
                        // away.
                        ShopCarView.addToCart(carBean, shopInfo);
                        refreshCar();
                    }
                });
            }
            // The dialog is shown first and only then given its data: the goods, its name, its
            // attributes and its specs.
            specDialog.show();
            specDialog.setDatas(this, goodsListBean, goodsInfo.getName(), goodsInfo.getGoodsAttrVOList(), goodsInfo.getGoodsSpecsList());
        } else if (id == R.id.lin_goods_show_car) {
            rlShopGoodsBuyCar.setVisibility(View.VISIBLE);
        } else if (id == R.id.view_buy_car_close) {
            rlShopGoodsBuyCar.setVisibility(View.GONE);
        } else if (id == R.id.tv_clear_buy_car) {
            ArrayList<ShopCarBean> rows = carGoods();
            for (ShopCarBean row : rows) {
                row.setNumber(0);
            }
            SysDBUtils.getInstance().saveOrUpdateShopCarList(rows);
        } else if (id == R.id.tv_buy_car_settle && !carGoods().isEmpty()) {
            JumpUtil.gotoSubmitOrder(this, carGoods());
        }
        // Runs after every branch, including the show and hide ones, so the bar always matches the
        // stored cart.
        refreshCar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows may change on the cart or order screens; before both requests have succeeded this
        // call returns at once.
        refreshCar();
    }
}
