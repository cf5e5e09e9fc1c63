/*
 * Shows the piece count and total price of the cart rows that isShown picks from the full list
 * SysDBUtils keeps, and writes changes to those rows back to it. Every path that changes what is
 * shown (setShopInfo, setShopCarDialog, addGoods, setNumber) ends in refresh, which reads the
 * stored list again, so the bar holds no rows between calls. The ShopCarDialog is linked both ways
 * and gets the same rows on each refresh. Subclasses change which rows count by overriding
 * isShown.
 */
package com.eltalin.o2o.widget.shopcar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The cart bar of a shop page: how many goods of the shop are in the cart (SysDBUtils) and their
 * price; a tap opens the cart panel (ShopCarDialog), "settle" opens the order screen.
 */
public class ShopCarView extends LinearLayout {
    /**
     * Null until setShopInfo is called; while it is null the base isShown matches no row, so the
     * bar shows 0.
     */
    protected ShopInfoBean.InfoBean shopInfo;
    private ShopCarDialog shopCarDialog;
    private final TextView tvNumber;
    private final TextView tvMoney;

    public ShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_car, this, true);
        tvNumber = findViewById(R.id.tv_car_number);
        tvMoney = findViewById(R.id.tv_car_money);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setShopCarDialog has been called does nothing.
                if (shopCarDialog != null) {
                    shopCarDialog.toggle();
                }
            }
        });
        findViewById(R.id.tv_car_settle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ShopCarBean> goods = getGoods();
                if (!goods.isEmpty()) {
                    // The view's context must be an Activity. Settling while no rows are shown
                    // does nothing.
                    JumpUtil.gotoSubmitOrder((Activity) getContext(), goods);
                }
            }
        });
    }

    public void setShopCarDialog(ShopCarDialog shopCarDialog) {
        this.shopCarDialog = shopCarDialog;
        // The dialog is handed this bar back, then refresh fills the dialog with the current rows.
        shopCarDialog.setShopCarView(this);
        refresh();
    }

    public void setShopInfo(ShopInfoBean.InfoBean shopInfo) {
        this.shopInfo = shopInfo;
        refresh();
    }

    /** Whether a cart row belongs on this bar: the rows of its shop. */
    protected boolean isShown(ShopCarBean bean) {
        return shopInfo != null && Objects.equals(shopInfo.getId(), bean.getShopId());
    }

    /** The cart rows of this bar. */
    public ArrayList<ShopCarBean> getGoods() {
        ArrayList<ShopCarBean> goods = new ArrayList<>();
        for (ShopCarBean bean : SysDBUtils.getInstance().getShopCarList()) {
            if (isShown(bean)) {
                goods.add(bean);
            }
        }
        return goods;
    }

    /**
     * Adds the goods (number pieces, its spec and attribute values) of the given shop to the cart; the
     * same goods with the same spec and values already there gets the number added.
     */
    public void addGoods(ShopCarBean bean, ShopInfoBean.InfoBean shop) {
        addToCart(bean, shop);
        refresh();
    }

    /** What addGoods does, for pages without a cart bar of this kind; a shop not working (isWork != 1) takes nothing. */
    public static void addToCart(ShopCarBean bean, ShopInfoBean.InfoBean shop) {
        // A null isWork counts as closed, so nothing is stored.
        if (shop.getIsWork() == null || shop.getIsWork() != 1) {
            ToastUtils.showShort(R.string.Shop_closed);
            return;
        }
        // The shop's fields are copied onto the row, so each stored row carries its shop's id,
        // names, delivery flags, position and packing price.
        bean.setShopId(shop.getId());
        bean.setShopName(shop.getShopName());
        bean.setShopNameLang(shop.getShopNameLang());
        bean.setIsPeisong(shop.getIsPeiSong());
        bean.setIsDaodian(shop.getIsDaoDian());
        bean.setLat(shop.getLat());
        bean.setLng(shop.getLng());
        bean.setPacketPrice(shop.getPacketPrice());
        // Merging: a stored row of 2 pieces with the same shop, goods, spec and attribute values,
        // plus a new bean of 1 piece, makes the bean be saved with 3. Only the bean's number is
        // changed here; the matched row is left as it is.
        for (ShopCarBean row : SysDBUtils.getInstance().getShopCarList()) {
            if (Objects.equals(row.getShopId(), bean.getShopId()) && Objects.equals(row.getGoodsId(), bean.getGoodsId())
                    && Objects.equals(row.getSpecsId(), bean.getSpecsId())
                    && Objects.equals(row.getGoodsAttrVals(), bean.getGoodsAttrVals())) {
                bean.setNumber(row.getNumber() + bean.getNumber());
            }
        }
        List<ShopCarBean> beans = new ArrayList<>();
        beans.add(bean);
        SysDBUtils.getInstance().saveOrUpdateShopCarList(beans);
    }

    /** Sets a row's number (0 takes it out of the cart). */
    public void setNumber(ShopCarBean bean, int number) {
        bean.setNumber(number);
        save(bean);
    }

    /**
     * Writes the one row and then refreshes; setNumber reaches the store only through here.
     */
    private void save(ShopCarBean bean) {
        List<ShopCarBean> beans = new ArrayList<>();
        beans.add(bean);
        SysDBUtils.getInstance().saveOrUpdateShopCarList(beans);
        refresh();
    }

    /** Shows the cart's current number and price, here and in the panel. */
    public void refresh() {
        // Each row adds its piece count, and its count times its price to the total; rows of 2 and
        // 1 pieces show 3.
        ArrayList<ShopCarBean> goods = getGoods();
        int number = 0;
        double money = 0;
        for (ShopCarBean bean : goods) {
            number += bean.getNumber();
            money = DoubleUtil.sum(money, DoubleUtil.mul(bean.getNumber(), bean.getPrice()));
        }
        tvNumber.setText(String.valueOf(number));
        // The money text is the currency sign from sysCommon followed by the double as Java prints
        // it.
        tvMoney.setText(sysCommon.getMoneyFlag(getContext()) + money);
        if (shopCarDialog != null) {
            shopCarDialog.setGoods(goods);
        }
    }
}
