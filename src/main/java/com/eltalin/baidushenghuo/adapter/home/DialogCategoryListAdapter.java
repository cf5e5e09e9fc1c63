/*
 * Runs the category list of a dialog in a RecyclerView. Each row is a plain TextView built in code
 * and bound to a ShopCategoryBean. The row whose position equals thisPosition is shown selected,
 * and a tap passes the bean and its position to the listener.
 */
package com.eltalin.baidushenghuo.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalin.o2o.bean.ShopCategoryBean;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the category dialog, one row each, the current one selected; a tap tells the listener.
 */
public class DialogCategoryListAdapter extends RecyclerView.Adapter<DialogCategoryListAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setData. setData swaps in the given list by
     * reference, so a null list would fail at the next count.
     */
    private List<ShopCategoryBean> data = new ArrayList<>();
    /**
     * Defaults to 0, so the first row shows as selected until setThisPosition is called.
     */
    private int thisPosition;
    private onItemDetailClickListener listener;

    public DialogCategoryListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopCategoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setThisPosition(int thisPosition) {
        // Does not redraw by itself. The new selection shows only at the next bind, so call it
        // before setData, or call notifyDataSetChanged after it.
        this.thisPosition = thisPosition;
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The padding is in raw pixels, not dp, so the spacing looks different from one screen
        // density to another.
        view.setPadding(32, 24, 32, 24);
        // Loaded as a ColorStateList, so if the resource has a selected state, the text colour
        // follows the setSelected call in onBindViewHolder.
        view.setTextColor(context.getResources().getColorStateList(R.color.address_tab_text));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ShopCategoryBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.name.setSelected(position == thisPosition);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not checked for null, so setOnItemDetailClickListener must be
                // called before the first tap.
                listener.detailOnClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }

    public interface onItemDetailClickListener {
        void detailOnClick(ShopCategoryBean bean, int pos);
    }
}
