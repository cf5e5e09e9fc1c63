/*
 * Binds the attribute rows of a goods in a RecyclerView through BaseQuickAdapter. convert sets the
 * row's name, then empties and rebuilds its AutoFlowLayout with one chip per value. Each chip's
 * selected state is copied from the value's isSelect flag. A tap passes the value to the callback
 * and then redraws every row, so what the chips show depends only on the flags the callback leaves
 * behind.
 */
package com.eltalin.baidushenghuo.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.guigeBean.SpecValues;
import com.eltalin.baidushenghuo.bean.guigeBean.ZYGoodsAttrVOListData;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;

/**
 * The attributes of a goods, one row each with its values as chips; a tapped value goes to the
 * OnDialogInteface, which marks the selection, and the rows are redrawn.
 */
public class ShopSpecificationsAttributeAdapter extends BaseQuickAdapter<ZYGoodsAttrVOListData, BaseViewHolder> {

    public interface OnDialogInteface {
        void setOnDialogInteface(SpecValues var);
    }

    private OnDialogInteface onDialogInteface;

    public ShopSpecificationsAttributeAdapter() {
        // Starts with no data; the attribute list is supplied later through BaseQuickAdapter.
        super(R.layout.item_goods_attr, null);
    }

    public void setOnDialogInteface(OnDialogInteface onDialogInteface) {
        this.onDialogInteface = onDialogInteface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZYGoodsAttrVOListData item) {
        helper.setText(R.id.tv_attr_name, item.name);
        AutoFlowLayout values = helper.getView(R.id.afl_attr_values);
        // Rows are recycled, so the chips from whatever attribute this row showed before are
        // removed first. Without this, values would pile up across binds.
        values.clearViews();
        // An attribute with no value list keeps its name but shows an empty chip area.
        if (item.goodsAttrValVOList == null) {
            return;
        }
        for (final SpecValues value : item.goodsAttrValVOList) {
            TextView chip = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_sku_chip, values, false);
            chip.setText(value.getName());
            // Selection is read from the model on every bind and never kept in the view, so a
            // redraw is all it takes to show a change.
            chip.setSelected(value.isSelect);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogInteface != null) {
                        onDialogInteface.setOnDialogInteface(value);
                    }
                    // Every row is redrawn even when no callback is set; in that case the chips
                    // stay the same, because no isSelect flag changed.
                    notifyDataSetChanged();
                }
            });
            values.addView(chip);
        }
    }
}
