/*
 * Builds five equal-width TextViews, one per entry of RATES, each tagged with its rate. A tap
 * marks only the tapped child as selected and passes its tag to the listener.
 */
package com.eltalin.o2o.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eltalin.youxiangdj.R;

/**
 * A row of tip rates (none, 5%, 10%, 15%, 20%); a tap picks one and tells the listener the rate
 * (0 for none).
 */
public class TipChoiceView extends LinearLayout {
    private static final double[] RATES = {0, 0.05, 0.10, 0.15, 0.20};
    private OnChoiceListener onChoiceListener;

    public TipChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < RATES.length; i++) {
            final TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(context.getResources().getColorStateList(R.color.address_tab_text));
            // Labels come from the rate: 0.05 × 100 rounds to 5 and shows as 5%, while the first
            // entry shows 0.
            item.setText(i == 0 ? "0" : Math.round(RATES[i] * 100) + "%");
            item.setTag(RATES[i]);
            // The first entry starts selected without any listener call.
            item.setSelected(i == 0);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == v);
                    }
                    if (onChoiceListener != null) {
                        // Every child carries the boxed Double set above, so this cast holds for
                        // every child this view adds.
                        onChoiceListener.onChoice((Double) v.getTag());
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the five entries.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public interface OnChoiceListener {
        void onChoice(Double selectRate);
    }
}
