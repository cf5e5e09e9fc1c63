/*
 * A FrameLayout with no added behaviour; its content comes from the layout that declares it.
 */
package com.eltalin.o2o.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The member (VIP) banner on the Mine tab.
 */
public class VipView extends FrameLayout {

    public VipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
