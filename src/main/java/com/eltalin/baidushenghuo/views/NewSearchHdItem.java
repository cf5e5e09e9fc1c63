/*
 * Builds a small tag TextView in code with 10sp text in the shop tag colour on the shop tag
 * background; setItemText only sets its text.
 */
package com.eltalin.baidushenghuo.views;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.eltalin.youxiangdj.R;

/**
 * A promotion tag of a search result row.
 */
public class NewSearchHdItem extends TextView {

    public NewSearchHdItem(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(getResources().getColor(R.color.shop_tag_text));
        setBackgroundResource(R.drawable.shop_tag_bg);
        // Converts 3dp to pixels; on a screen of density 2.0 this is 6px, applied on the left and
        // right only.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setItemText(String text) {
        setText(text);
    }
}
