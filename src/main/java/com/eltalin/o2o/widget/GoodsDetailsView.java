/*
 * A LinearLayout fixed to vertical orientation, so the pictures added to it stack top to bottom;
 * it adds no other behaviour.
 */
package com.eltalin.o2o.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The block of a goods detail page that holds its detail pictures.
 */
public class GoodsDetailsView extends LinearLayout {

    public GoodsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
