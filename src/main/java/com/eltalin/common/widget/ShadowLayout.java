/*
 * A FrameLayout declared for use from XML layouts.
 */
package com.eltalin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A button frame (a shadowed box around its text).
 */
public class ShadowLayout extends FrameLayout {

    /**
     * Only the two-argument constructor exists, which is the one layout inflation calls.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
