/*
 * Builds the cart screen by reading every cart entry from SysDBUtils, grouping the entries by shop
 * and inflating one header row per shop, followed by its goods rows, into a single LinearLayout.
 * onResume and setUserVisibleHint both call showCart, which throws away and rebuilds every row
 * each time. Every number change goes through changeNumber, which saves that one entry and calls
 * showCart again, so after each change the screen shows what the store holds. The three view
 * fields are set in onCreateView and must exist before showCart runs.
 */
package com.eltalin.o2o.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DoubleUtil;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart: the goods the shop screens put in it (SysDBUtils), by shop, with numbers that can be
 * changed (or typed, a tap on the number), each shop's total and the button that opens that shop's
 * order screen. Argument "showBack" shows the back button (when hosted by its own activity).
 */
public class ShopCarFragmentV2 extends Fragment {
    /**
     * Set in onCreateView; a null llCart also tells setUserVisibleHint that the view isn't built
     * yet.
     */
    private LinearLayout llCart;
    private TextView tvEmpty;
    private TextView tvTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_car_v2, container, false);
        llCart = (LinearLayout) view.findViewById(R.id.ll_cart);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvTotal = (TextView) view.findViewById(R.id.tv_total);
        View back = view.findViewById(R.id.img_back);
        // Without the argument, or with any value other than "show", the back view keeps the
        // visibility the layout gives it.
        if (getArguments() != null && "show".equals(getArguments().getString("showBack"))) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so changes made while another screen was on top show up.
        showCart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before onCreateView; the llCart check keeps showCart from running
        // on unset views.
        if (isVisibleToUser && llCart != null) {
            showCart();
        }
    }

    /** Lists the cart by shop, in the order the goods were added. */
    private void showCart() {
        // Clears the old rows first; without this, each rebuild would append a second copy of the
        // cart.
        llCart.removeAllViews();
        // LinkedHashMap keeps shops in first-seen order: entries A (shop 7), B (shop 3) and C
        // (shop 7) give shop 7 with [A, C], then shop 3 with [B].
        Map<Long, List<ShopCarBean>> shops = new LinkedHashMap<>();
        for (ShopCarBean bean : SysDBUtils.getInstance().getShopCarList()) {
            if (!shops.containsKey(bean.getShopId())) {
                shops.put(bean.getShopId(), new ArrayList<ShopCarBean>());
            }
            shops.get(bean.getShopId()).add(bean);
        }
        double total = 0;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (final List<ShopCarBean> goods : shops.values()) {
            // A list is only made when an entry is added, so every list holds at least one entry
            // and goods.get(0) always exists to name the shop.
            View shopView = inflater.inflate(R.layout.item_shop_car_shop, llCart, false);
            ((TextView) shopView.findViewById(R.id.tv_shopname)).setText(goods.get(0).getShopName());
            llCart.addView(shopView);
            double shopTotal = 0;
            for (final ShopCarBean bean : goods) {
                // Goods rows are added straight into llCart after their shop header, not nested
                // inside it.
                View goodsView = inflater.inflate(R.layout.item_shop_car_goods, llCart, false);
                ((TextView) goodsView.findViewById(R.id.tv_name)).setText(bean.getGoodsName()
                        + (bean.getSpecsName() == null ? "" : " " + bean.getSpecsName()));
                ((TextView) goodsView.findViewById(R.id.tv_price)).setText(sysCommon.getMoneyFlag(getActivity()) + bean.getPrice());
                final TextView tvNumber = (TextView) goodsView.findViewById(R.id.tv_number);
                tvNumber.setText(bean.getNumber() + "");
                tvNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.showShopCarEditDialog(getActivity(), new DialogFactory.OnShopCarNumberSubmit() {
                            @Override
                            public void onNumberSubmit(String number) {
                                // An empty or too long number leaves the cart as it is.
                                try {
                                    // A typed negative number such as -3 is clamped to 0 by
                                    // changeNumber, the same as with the minus button.
                                    changeNumber(bean, Integer.parseInt(number));
                                } catch (NumberFormatException e) {
                                }
                            }
                        }, tvNumber);
                    }
                });
                goodsView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeNumber(bean, bean.getNumber() + 1);
                    }
                });
                goodsView.findViewById(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At 1 this gives 0; at 0 it gives -1, which changeNumber clamps back to
                        // 0.
                        changeNumber(bean, bean.getNumber() - 1);
                    }
                });
                llCart.addView(goodsView);
                // Adds number times price for each entry: 2 of 3.5 and 1 of 4 make a shop total of
                // 11.
                shopTotal = DoubleUtil.sum(shopTotal, DoubleUtil.mul(bean.getNumber(), bean.getPrice()));
            }
            ((TextView) shopView.findViewById(R.id.tv_shop_total)).setText(sysCommon.getMoneyFlag(getActivity()) + NumberFormatUtil.getDoublePointNum(shopTotal, true));
            shopView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a copy of this shop's list, so the order screen gets its own list
                    // holding the same entry objects.
                    JumpUtil.gotoSubmitOrder(getActivity(), new ArrayList<>(goods));
                }
            });
            // The grand total is the sum of the shop totals, so shop totals of 11 and 5 show as
            // 16.
            total = DoubleUtil.sum(total, shopTotal);
        }
        // The empty text shows only when the store returned no entries at all.
        tvEmpty.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
        tvTotal.setText(sysCommon.getMoneyFlag(getActivity()) + NumberFormatUtil.getDoublePointNum(total, true));
    }

    /** A number of 0 takes the goods out of the cart. */
    private void changeNumber(ShopCarBean bean, int number) {
        // Changes the entry in memory before saving it; Math.max keeps the number from going below
        // 0.
        bean.setNumber(Math.max(0, number));
        List<ShopCarBean> changed = new ArrayList<>();
        changed.add(bean);
        // Saves just this entry, then showCart reads the whole cart again from the store instead
        // of patching the existing rows.
        SysDBUtils.getInstance().saveOrUpdateShopCarList(changed);
        showCart();
    }
}
