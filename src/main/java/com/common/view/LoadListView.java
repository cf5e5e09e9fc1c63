/*
 * A plain ListView subclass that can be inflated from XML layouts and adds no behavior of its own.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the group shop list screen (lv_recommend).
 */
public class LoadListView extends ListView {

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
