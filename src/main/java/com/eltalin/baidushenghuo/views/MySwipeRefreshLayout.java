/*
 * Adds nothing to SwipeRefreshLayout except the two-argument constructor that layout inflation
 * calls, so the class can be named in XML.
 */
package com.eltalin.baidushenghuo.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the group shop list screen (sr_manage).
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
