/*
 * Two RecyclerViews built from view_shop_goods: categories on the left and the selected category's
 * goods on the right. Callers set it up in order: bindView supplies the cart view, setPreInfo the
 * delivery price and the goods to preselect, then initShopInfo fetches the shop's goods and shows
 * the category holding the preselected one. A category tap calls showCategory. A goods tap opens
 * the detail screen through JumpUtil, and the + button adds to the ShopCarView given in bindView.
 */
package com.eltalin.o2o.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.bean.ShopCategoryBean;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's goods by category (HOME_SHOP_GOODS_LIST): the categories on the left, the goods of the
 * chosen one on the right. A goods opens its detail; "+" puts a goods without specs in the cart (one
 * with specs opens its detail, where the spec is picked).
 */
public class ShopGoodsView extends LinearLayout {
    /**
     * addToCart needs this field, so bindView must run before any + tap.
     */
    private ShopCarView shopCarView;
    /**
     * Set by initShopInfo. The detail and cart calls read it, so they need a loaded shop.
     */
    protected ShopInfoBean.InfoBean shopInfo;
    private Double distancePrice;
    /**
     * 1 means open, and addToCart refuses every other value. setPreInfo sets this field, and
     * initShopInfo then overwrites it with the shop's own value.
     */
    private int isWork = 1;
    /**
     * Ids of the category and goods to preselect; they are compared as strings with the loaded
     * ids.
     */
    private String clickCategoryId;
    private String clickGoodsId;

    private List<GoodsBean.DataBean> categories = new ArrayList<>();
    /**
     * Index into categories of the category whose goods are shown. Category rows read it when
     * bound, to mark themselves selected.
     */
    private int selectCategory;
    private final RecyclerView rvCategory;
    private final RecyclerView rvGoods;
    private final BaseQuickAdapter<GoodsBean.DataBean, BaseViewHolder> categoryAdapter;
    private final BaseQuickAdapter<GoodsBean.DataBean.GoodsListBean, BaseViewHolder> goodsAdapter;

    public ShopGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_goods, this, true);
        rvCategory = findViewById(R.id.rv_goods_category);
        rvGoods = findViewById(R.id.rv_goods);
        categoryAdapter = new BaseQuickAdapter<GoodsBean.DataBean, BaseViewHolder>(R.layout.item_goods_category, null) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean.DataBean item) {
                helper.setText(R.id.tv_category_name, item.getName());
                // Selection follows selectCategory, so showCategory must notify the adapter after
                // changing it.
                helper.itemView.setSelected(helper.getAdapterPosition() == selectCategory);
            }
        };
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCategory(position);
            }
        });
        goodsAdapter = new BaseQuickAdapter<GoodsBean.DataBean.GoodsListBean, BaseViewHolder>(R.layout.item_shop_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodsBean.DataBean.GoodsListBean item) {
                helper.setText(R.id.tv_goods_name, item.getName());
                helper.setText(R.id.tv_goods_price, sysCommon.getMoneyFlag(mContext) + item.getPrice());
                // The goods id is turned into a string to compare with clickGoodsId. For example,
                // id 42 matches "42", and a null clickGoodsId matches nothing.
                helper.itemView.setSelected((item.getId() + "").equals(clickGoodsId));
                // The listener is set on every bind because rows are recycled, and the item
                // changes with the row.
                helper.getView(R.id.iv_goods_add).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addToCart(item);
                    }
                });
            }
        };
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the detail screen, whatever the specs or the
                // shop's open state.
                gotoGoodsDetail(goodsAdapter.getData().get(position));
            }
        });
        rvCategory.setLayoutManager(new LinearLayoutManager(context));
        rvCategory.setAdapter(categoryAdapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(goodsAdapter);
    }

    public void bindView(ShopCarView shopCarView, ShopCarDialog shopCarDialog) {
        this.shopCarView = shopCarView;
        shopCarView.setShopCarDialog(shopCarDialog);
    }

    /** categoryId and goodsId (may be null or ""): the goods to show selected once the goods are loaded. */
    public void setPreInfo(Long shopId, Double distancePrice, int isWork, String categoryId, String goodsId) {
        // These calls only store values. They take effect when initShopInfo's reply arrives, so
        // they must be made before that reply for the preselection to apply.
        this.distancePrice = distancePrice;
        this.isWork = isWork;
        this.clickCategoryId = categoryId;
        this.clickGoodsId = goodsId;
    }

    /** Shows the goods of the shop; its goods go in the cart while it is open (isWork). */
    public void initShopInfo(ShopInfoBean.InfoBean shopInfo) {
        this.shopInfo = shopInfo;
        // Overwrites any isWork set by setPreInfo with the shop's own value.
        this.isWork = shopInfo.getIsWork();
        ApiHomeActions.getShopGoodsList(shopInfo.getId() + "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                GoodsBean bean = new Gson().fromJson(responseInfo.result, GoodsBean.class);
                // Any status other than 1 shows the server's error text and keeps the previous
                // categories.
                if (bean.getStatus() != 1) {
                    ToastUtil.showToast(getContext(), bean.getError());
                    return;
                }
                categories = bean.getData();
                categoryAdapter.setNewData(categories);
                // Defaults to the first category. The loop keeps the last category whose id
                // matches clickCategoryId; for example, ids 3, 8, 5 with "8" give position 1.
                int position = 0;
                for (int i = 0; i < categories.size(); i++) {
                    if ((categories.get(i).getId() + "").equals(clickCategoryId)) {
                        position = i;
                    }
                }
                showCategory(position);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On a network failure, the previous list stays on screen.
                ToastUtil.showToast(getContext(), getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    private void showCategory(int position) {
        // Guards the get call below when the shop has no categories; it returns before
        // selectCategory changes.
        if (categories.isEmpty()) {
            return;
        }
        selectCategory = position;
        categoryAdapter.notifyDataSetChanged();
        List<GoodsBean.DataBean.GoodsListBean> goods = categories.get(position).getGoodsList();
        goodsAdapter.setNewData(goods);
        // A null goods list skips the scan.
        for (int i = 0; goods != null && i < goods.size(); i++) {
            if ((goods.get(i).getId() + "").equals(clickGoodsId)) {
                // Scrolls to the preselected goods; among duplicates the last match wins. The
                // check runs for every category shown, not only the first one.
                rvGoods.scrollToPosition(i);
            }
        }
    }

    /** The categories in the shop page's category dialog; the picked one's goods show. */
    public void showCategoryDialog() {
        // The categories are copied into a new list typed as ShopCategoryBean. The current index
        // is passed so the dialog can mark it.
        DialogFactory.createCategoryDialog(getContext(), new ArrayList<ShopCategoryBean>(categories), selectCategory,
                new DialogFactory.OnCategorySelectListener() {
                    @Override
                    public void onCategorySelect(int pos, ShopCategoryBean categoryBean) {
                        showCategory(pos);
                    }
                }).show();
    }

    /** The goods of this shop with that id, or null. */
    public GoodsBean.DataBean.GoodsListBean findGoodsBean(long goodsId) {
        // A linear search across every category's goods; the first goods with a matching id is
        // returned.
        for (GoodsBean.DataBean category : categories) {
            for (GoodsBean.DataBean.GoodsListBean goods : category.getGoodsList()) {
                if (goods.getId() == goodsId) {
                    return goods;
                }
            }
        }
        return null;
    }

    public View getGoodsListView() {
        return rvGoods;
    }

    private void addToCart(GoodsBean.DataBean.GoodsListBean goods) {
        if (isWork != 1) {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.Shop_closed));
            return;
        }
        // Goods with several specs can't be added here; the detail screen picks the spec. A null
        // flag counts as a single spec.
        if (goods.getIsMultiSpecs() != null && goods.getIsMultiSpecs() == 1) {
            gotoGoodsDetail(goods);
            return;
        }
        ShopCarBean bean = new ShopCarBean();
        bean.setGoodsId(goods.getId());
        bean.setGoodsName(goods.getName());
        bean.setImageUrl(goods.getImageUrl());
        bean.setPrice(goods.getPrice());
        // The original price starts equal to the price, and the cart row starts at 1 piece.
        bean.setOriginalPrice(goods.getPrice());
        bean.setGoodsPacketPrice(goods.getPacketPrice());
        bean.setWeight(goods.getWeight());
        bean.setNumber(1);
        shopCarView.addGoods(bean, shopInfo);
    }

    private void gotoGoodsDetail(GoodsBean.DataBean.GoodsListBean goods) {
        // Passes the shop's delivery settings and the goods' fields to the detail screen.
        // distancePrice is the value from setPreInfo, and the spec mode is more when isMultiSpecs
        // is 1, else normal.
        JumpUtil.gotoGoodsDetails(getContext(), shopInfo.getId(), goods.getCategoryId(), goods.getId(), shopInfo.getShopName(),
                goods.getMarkId(), shopInfo.getAgentId(), 0, goods.getNumber(), shopInfo.getLat() + "", shopInfo.getLng() + "",
                shopInfo.getYunfei() + "", shopInfo.getStartFree(), distancePrice, shopInfo.getPacketPrice(),
                goods.getPacketPrice(), shopInfo.getFixedCost(), shopInfo.getWithinDistance(), shopInfo.getOneKmCost(),
                shopInfo.getFreeYunFei(), shopInfo.getFreeYunFeiMoney(), false,
                goods.getIsMultiSpecs() != null && goods.getIsMultiSpecs() == 1 ? "more" : "normal",
                shopInfo.getIsPeiSong(), shopInfo.getIsDaoDian(), shopInfo.getIsAppointment(), shopInfo.getAppointAfterDate(),
                shopInfo.getAppointAfterTime(), shopInfo.getExpectDeliveryTime(), goods.getImageUrl(), goods.getImageUrlB(), null);
    }
}
