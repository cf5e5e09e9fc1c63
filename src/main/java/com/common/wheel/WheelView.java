/*
 * A NumberPicker that shows a list of strings and reports each change with the index and its text.
 * setData maps the list onto the values 0 to n-1 through the displayed values. Every value change
 * fires selecting and then endSelect with the same pair.
 */
package com.common.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A single wheel of texts; it tells the listener the text it stops on.
 */
public class WheelView extends NumberPicker {
    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onSelectListener != null) {
                    // newVal indexes the displayed strings directly because the minimum value is
                    // always 0.
                    onSelectListener.selecting(newVal, getDisplayedValues()[newVal]);
                    onSelectListener.endSelect(newVal, getDisplayedValues()[newVal]);
                }
            }
        });
    }

    public void setData(ArrayList<String> data) {
        // Displayed values are cleared first because NumberPicker rejects a maximum larger than
        // the current displayed array allows.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        // An empty list leaves a single value 0 with no text.
        setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
