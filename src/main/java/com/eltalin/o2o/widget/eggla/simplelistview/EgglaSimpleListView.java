/*
 * Builds one child view per entry from a layout resource, lets the caller fill each view through
 * the covert callback, and reports a tap with that entry's position and data to one shared
 * listener. Calling setDatas again discards all earlier children before building the new ones, so
 * it must be called again whenever the list changes.
 */
package com.eltalin.o2o.widget.eggla.simplelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A short vertical list without scrolling or recycling: one inflated item view per entry.
 */
public class EgglaSimpleListView extends LinearLayout {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface CovertViewListener<T> {
        void covert(View itemView, T data);
    }

    /**
     * Read when a tap happens, not when the rows are built, so a listener set after setDatas still
     * gets the taps.
     */
    private OnItemClickListener onItemClickListener;

    public EgglaSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public <T> void setDatas(Context context, int itemLayout, final List<T> datas, CovertViewListener<T> covertViewListener) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final T data = datas.get(i);
            // With attachToRoot false the view gets this layout's params, but it is only added
            // once covert has filled it.
            View itemView = LayoutInflater.from(context).inflate(itemLayout, this, false);
            covertViewListener.covert(itemView, data);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, data);
                    }
                }
            });
            addView(itemView);
        }
    }
}
