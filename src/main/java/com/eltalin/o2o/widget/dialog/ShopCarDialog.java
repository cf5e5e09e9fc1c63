/*
 * A panel hidden at start, flipped by toggle and closed by its close view. setGoods builds one row
 * per ShopCarBean, and each row's - and + call ShopCarView.setNumber with the count one lower or
 * higher. The panel doesn't change its own rows, so new counts show only when setGoods is called
 * again.
 */
package com.eltalin.o2o.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.o2o.widget.shopcar.ShopCarView;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * The cart panel over a shop page, opened from its ShopCarView: one line per cart row with - and +.
 */
public class ShopCarDialog extends FrameLayout {
    private ShopCarView shopCarView;
    private final LinearLayout llGoods;

    public ShopCarDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_car_dialog, this, true);
        llGoods = findViewById(R.id.ll_car_goods);
        // Starts hidden; toggle switches between shown and gone.
        setVisibility(GONE);
        findViewById(R.id.view_car_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    public void setShopCarView(ShopCarView shopCarView) {
        this.shopCarView = shopCarView;
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setGoods(List<ShopCarBean> goods) {
        // Rows are rebuilt from scratch on each call, so the panel always reflects the list it was
        // last given.
        llGoods.removeAllViews();
        for (final ShopCarBean bean : goods) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_car_panel_goods, llGoods, false);
            // Adds the specs name and attribute values when present. For example, Tea with specs
            // Large and no attributes shows Tea Large.
            String spec = (bean.getSpecsName() == null ? "" : " " + bean.getSpecsName())
                    + (bean.getGoodsAttrVals() == null ? "" : " " + bean.getGoodsAttrVals());
            ((TextView) row.findViewById(R.id.tv_car_goods_name)).setText(bean.getGoodsName() + spec);
            ((TextView) row.findViewById(R.id.tv_car_goods_number)).setText(String.valueOf(bean.getNumber()));
            row.findViewById(R.id.iv_car_goods_reduce).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setShopCarView must be called before these taps. The count passed can reach
                    // 0 or below, and ShopCarView decides what that means.
                    shopCarView.setNumber(bean, bean.getNumber() - 1);
                }
            });
            row.findViewById(R.id.iv_car_goods_add).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopCarView.setNumber(bean, bean.getNumber() + 1);
                }
            });
            llGoods.addView(row);
        }
    }
}
