/*
 * Shows a centered, full-width dialog where the user picks one spec of a goods item from a flow
 * layout of chips and single-choice attribute values from a list, then passes the result to a cart
 * callback. The host must call setDatas after the dialog is created, because setDatas writes to
 * views that are bound during onCreate. Picking a chip or a value rewrites the summary text
 * through updateView and updataView2. Both read the shared shopNames and the isSelect flags of the
 * attribute values. Add-to-cart builds a one-piece cart entry in getCarBean from the same
 * selections and then dismisses the dialog.
 */
package com.eltalin.baidushenghuo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.adapter.goods.ShopSpecificationsAttributeAdapter;
import com.eltalin.baidushenghuo.adapter.goods.SkuComposeAdapter;
import com.eltalin.baidushenghuo.bean.GoodsBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.bean.guigeBean.SpecValues;
import com.eltalin.baidushenghuo.bean.guigeBean.ZYGoodsAttrVOListData;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;
import com.eltalin.baidushenghuo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecificationsAttributeDialog extends Dialog {
    /**
     * Receives the built cart entry on add-to-cart; when it is null, add-to-cart only dismisses
     * the dialog.
     */
    public addCartShopInteface shopInteface;

    private SkuComposeAdapter skuComposeAdapter;

    RecyclerView mRecyclerView;
    AutoFlowLayout mAutoFlowLayout;
    //商品名称
    TextView tv_shopName;
    //商品组装/规格
    TextView tv_assembling;
    //商品价格
    TextView tv_money_price;

    private String name;
    /**
     * Replaced by the caller's list in setDatas, so the isSelect flags set in this dialog are
     * written onto the caller's own objects.
     */
    private List<ZYGoodsAttrVOListData> attrNames = new ArrayList<>();
    private List<SingleGoodsBean.InfoBean.GoodsSpecsListBean> specsListNames = new ArrayList<>();
    private ShopSpecificationsAttributeAdapter attrAdapter;
    //用户选择的商品规格
    private SingleGoodsBean.InfoBean.GoodsSpecsListBean goodsSpecsListBean;

    private GoodsBean.DataBean.GoodsListBean goodsListBean;
    TextView tv_specs_name;

    private int lastPosition = 0;
    //用与存放属性、类型和用户选择的东西
    private StringBuffer buffer = null;
    //规格名称
    private String shopNames;
    //规格价格
    private Double shopPrice;
    private Context mContext;

    /**
     * Applies the dialog style resource; every view field stays null until onCreate binds it.
     */
    public ShopSpecificationsAttributeDialog(Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_specifications_attribute);
        // Fills the view fields through the generated binding, which searches the window's decor
        // view, so setContentView must come first.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, height wrapped to the content, centered by the gravity set above.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initData();

    }

    /**
     * Stores the data, flags the first spec as selected, fills the chip layout and the attribute
     * list, and wires both selection listeners. It must run after onCreate, or the view fields are
     * still null. specsListNames.isEmpty() is called first, so that list must not be null.
     */
    public void setDatas(Context mContext, GoodsBean.DataBean.GoodsListBean goodsListBean, String name,
                         List<ZYGoodsAttrVOListData> attrNames, List<SingleGoodsBean.InfoBean.GoodsSpecsListBean> specsListNames) {
        this.goodsListBean = goodsListBean;
        this.name = name;
        this.mContext = mContext;
        this.attrNames = attrNames;
        this.specsListNames = specsListNames;
        tv_shopName.setText(name);

        if (!specsListNames.isEmpty()) {
            // Only index 0 is touched: with three specs the loop runs i from 0 to 3, but get is
            // called only when i is 0.
            for (int i = 0; i <= specsListNames.size(); i++) {
                if (i == 0) {
                    specsListNames.get(i).setSelect(true);
                }
            }
        }


        skuComposeAdapter = new SkuComposeAdapter(mContext, this.specsListNames, mAutoFlowLayout);
        mAutoFlowLayout.setAdapter(skuComposeAdapter);


        if (specsListNames != null && !specsListNames.isEmpty()) {
            // The first spec is the default, so its name and price are shown. shopNames keeps the
            // name so that the attribute summary can prefix it, while shopPrice stays unset until
            // a chip is tapped.
            goodsSpecsListBean = this.specsListNames.get(0);
            String itemName = goodsSpecsListBean.getName();
            Double price = goodsSpecsListBean.getPrice();
            shopNames = itemName;
            updateView(itemName, price);
        } else {
            // Without specs the spec title is hidden, and the summary keeps its layout text unless
            // updataView2 below finds attributes.
            tv_specs_name.setVisibility(View.GONE);
        }


        mAutoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes specsListNames directly, so the chip order must match the list
                // order.
                SingleGoodsBean.InfoBean.GoodsSpecsListBean bean = ShopSpecificationsAttributeDialog.this.specsListNames.get(position);
                //获取选择的商品规格名称
                shopNames = bean.getName();
                shopPrice = bean.getPrice();
                updateView(shopNames, shopPrice); //名称和价格
                // Appends the selected attributes, overwriting the spec-only text that updateView
                // has just set.
                updataView2();
            }
        });


        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        attrAdapter = new ShopSpecificationsAttributeAdapter();
        mRecyclerView.setAdapter(attrAdapter);
        attrAdapter.setNewData(attrNames);
        attrAdapter.notifyDataSetChanged();
        // Sets the initial summary; with shopNames "Large" and "Hot" preselected, it reads
        // "(Large,Hot,)".
        updataView2();

        attrAdapter.setOnDialogInteface(new ShopSpecificationsAttributeAdapter.OnDialogInteface() {
            @Override
            public void setOnDialogInteface(SpecValues var) {
                //单选
                String name = var.name;
                ToastUtil.showToast(ShopSpecificationsAttributeDialog.this.mContext, name);
                List<ZYGoodsAttrVOListData> attrNames = ShopSpecificationsAttributeDialog.this.attrNames;
                // The tapped value is matched by reference, and every other value in every group
                // is cleared, not only the values in its own group. As a result, at most one
                // attribute value stays selected across the whole dialog.
                if (attrNames != null && !attrNames.isEmpty()) {
                    for (int i = 0; i < attrNames.size(); i++) {
                        ZYGoodsAttrVOListData group = attrNames.get(i);
                        List<SpecValues> list = group.goodsAttrValVOList;
                        if (list != null && !list.isEmpty()) {
                            for (int j = 0; j < list.size(); j++) {
                                SpecValues vars = list.get(j);
                                //用地址比较

                                if (vars == var) {
                                    vars.setSelect(true);
                                } else {
                                    vars.setSelect(false);
                                }
                            }
                        }
                    }
                }
                updataView2();
            }
        });
    }

    //根据属性 变化显示
    public void updataView2() {
        // A fresh buffer on each call keeps earlier selections from piling up.
        buffer = new StringBuffer();
        if (attrNames != null && !attrNames.isEmpty()) {
            for (int i = 0; i < attrNames.size(); i++) {
                ZYGoodsAttrVOListData group = attrNames.get(i);
                List<SpecValues> list = group.goodsAttrValVOList;

                if (list != null && !list.isEmpty()) {
                    for (int j = 0; j < list.size(); j++) {
                        SpecValues vars = list.get(j);
                        if (vars.isSelect == true) {
                            // Each selected value adds "name," so the text keeps a trailing comma.
                            buffer.append(vars.getName() + ",");
                        }
                    }
                }
            }
            // Left unchanged when attrNames is null or empty; with shopNames null and "Hot"
            // selected, it shows "(Hot,)".
            tv_assembling.setText("(" + (shopNames == null ? "" : shopNames + ",") + buffer + ")");

        }
    }

    //设置名称和价格
    public void updateView(String name, double shopPrice) {
        // Shows the spec name alone in parentheses, and the price after the yuan sign in Java's
        // double text form, so 12.5 becomes "￥12.5".
        tv_assembling.setText("(" + name + ")");
        tv_money_price.setText("￥" + (shopPrice));
    }

    public void initData() {
    }


    //显示Dialog
    public void showDialog() {
        // Toggles the dialog: shows it when hidden and dismisses it when showing.
        boolean showing = isShowing();
        if (!showing) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * Called by the binding's debounced listeners for the close icon and the add-to-cart button;
     * any other id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        // Close only closes the dialog; add to cart first hands the picked goods to shopInteface.
        if (id == R.id.iv_close_dialog) {
            dismiss();

        } else if (id == R.id.tv_add_cart) {
            if (shopInteface != null) {
                shopInteface.addCartShop(getCarBean(), 0, false);
            }
            dismiss();
        }
    }

    /** One piece of the goods with the selected spec chip and the selected attribute values. */
    private ShopCarBean getCarBean() {
        ShopCarBean carBean = new ShopCarBean();
        // Starts from the goods' own id, image, price, packet price and weight; goodsListBean must
        // already have been set by setDatas.
        carBean.setGoodsId(goodsListBean.getId());
        carBean.setGoodsName(name);
        carBean.setImageUrl(goodsListBean.getImageUrl());
        carBean.setPrice(goodsListBean.getPrice());
        carBean.setGoodsPacketPrice(goodsListBean.getPacketPrice());
        carBean.setWeight(goodsListBean.getWeight());
        // The spec is read from the chips' selected state in the flow layout, not from the beans'
        // flags. If several chips are selected, the last one wins. If none is selected, the goods
        // price stays and no spec id is set.
        for (int i = 0; i < specsListNames.size(); i++) {
            if (mAutoFlowLayout.getChildAt(i).isSelected()) {
                carBean.setSpecsId(specsListNames.get(i).getId());
                carBean.setSpecsName(specsListNames.get(i).getName());
                carBean.setPrice(specsListNames.get(i).getPrice());
            }
        }
        // The original price copies whichever price ended on the entry, the spec's or the goods'.
        carBean.setOriginalPrice(carBean.getPrice());
        StringBuilder vals = new StringBuilder();
        for (ZYGoodsAttrVOListData data : attrNames) {
            for (SpecValues value : data.goodsAttrValVOList) {
                if (value.isSelect) {
                    // Commas go only between names, so "Hot" and "Sweet" give "Hot,Sweet", with no
                    // trailing comma as in the summary.
                    vals.append(vals.length() == 0 ? "" : ",").append(value.getName());
                }
            }
        }
        // The entry gets null rather than an empty string when no value is selected.
        carBean.goodsAttrVals = vals.length() == 0 ? null : vals.toString();
        carBean.setNumber(1);
        return carBean;
    }

    public void setAddCartShopInteface(addCartShopInteface shopInteface) {
        this.shopInteface = shopInteface;
    }

    /**
     * Callback that receives the cart entry together with a position and a delete flag.
     */
    public interface addCartShopInteface {
        void addCartShop(ShopCarBean carBean, int position, boolean isDelete);
    }
}
