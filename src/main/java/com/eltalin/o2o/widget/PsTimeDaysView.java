/*
 * Builds one TextView per PsTimeDaysBean inside a horizontal LinearLayout that the scroll view
 * wraps. setDatas rebuilds the row. A tap first marks its day through updateStatus, then reports
 * the bean and its index to the listener. The selection shows through each view's selected state
 * and the address_tab_text color list.
 */
package com.eltalin.o2o.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalin.o2o.bean.PsTimeDaysBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * The strip of delivery days (day and weekday) above the time slots; a tap picks a day.
 */
public class PsTimeDaysView extends HorizontalScrollView {
    private final LinearLayout container;
    /**
     * Kept for the click handlers, which read it at the moment of the tap.
     */
    private List<PsTimeDaysBean> datas;
    private OnItemSelectListener onItemSelectListener;

    public PsTimeDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setDatas(List<PsTimeDaysBean> datas) {
        this.datas = datas;
        // Old day views are removed first, so repeated calls don't append. No day is selected
        // until updateStatus runs or the user taps one.
        container.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int pos = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            // Padding is in pixels, so its size on screen changes with screen density.
            item.setPadding(24, 12, 24, 12);
            item.setTextColor(getResources().getColorStateList(R.color.address_tab_text));
            item.setText(datas.get(i).getDay() + "\n" + datas.get(i).getWeek());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateStatus(pos);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(PsTimeDaysView.this.datas.get(pos), pos);
                    }
                }
            });
            container.addView(item);
        }
    }

    /** Marks the day at pos as the picked one. */
    public void updateStatus(int pos) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Child indexes match positions in datas because setDatas adds one child per bean, in
            // order. A pos outside the range clears every selection.
            container.getChildAt(i).setSelected(i == pos);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(PsTimeDaysBean psTimeDaysBean, int pos);
    }
}
