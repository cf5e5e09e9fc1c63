/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry serves: a
 * one-column picker in a Dialog. show() opens an android.widget.NumberPicker over the items (shown by toString) at
 * the selected index, with the app's Cancel and Ok buttons (取消, 确定); Ok remembers the index, tells the
 * OnOptionsSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.eltalin.youxiangdj.R;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the one-list form exists here. The library also has setPicker overloads taking second
     * and third linked lists, for up to three columns.
     */
    public void setPicker(List<T> items) {
        this.items = items;
    }

    /**
     * The library also has setSelectOptions forms taking two and three indexes. Here only the
     * first column's index is kept, for the next show().
     */
    public void setSelectOptions(int option1) {
        this.selected = option1;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        final NumberPicker picker = new NumberPicker(context);
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setWrapSelectorWheel(false);
        picker.setValue(selected);

        Button cancel = new Button(context);
        cancel.setText(R.string.Cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText(R.string.Ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = picker.getValue();
                listener.onOptionsSelect(selected, 0, 0, v);
                dialog.dismiss();
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(buttons);
        content.addView(picker);
        dialog.setContentView(content);
        dialog.show();
    }
}
