/*
 * Acts as a BaseAdapter for an AutoFlowLayout: getView inflates one item_sku_chip TextView per
 * spec, with the spec's name and select state.
 */
package com.eltalin.baidushenghuo.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;

import java.util.List;

/**
 * The spec chips of a goods in an AutoFlowLayout; the chip of a spec marked select starts selected.
 */
public class SkuComposeAdapter extends BaseAdapter {
    private final Context context;
    private final List<SingleGoodsBean.InfoBean.GoodsSpecsListBean> specs;
    /**
     * Used only as the parent when inflating, so each chip gets that layout's params. The adapter
     * never adds chips to it.
     */
    private final AutoFlowLayout flowLayout;

    public SkuComposeAdapter(Context context, List<SingleGoodsBean.InfoBean.GoodsSpecsListBean> specs, AutoFlowLayout flowLayout) {
        this.context = context;
        this.specs = specs;
        this.flowLayout = flowLayout;
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new chip is inflated on every call and convertView is ignored, so each call returns a
        // fresh, unattached view. Attaching it is left to the caller.
        TextView chip = (TextView) LayoutInflater.from(context).inflate(R.layout.item_sku_chip, flowLayout, false);
        chip.setText(specs.get(position).getName());
        // The selected state is read from the bean on each call, so a changed select flag shows
        // only after the views are asked for again.
        chip.setSelected(specs.get(position).isSelect());
        return chip;
    }
}
