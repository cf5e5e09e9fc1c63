/*
 * Subclasses the hdodenhof CircleImageView only to expose its two-argument constructor under the
 * app's own package.
 */
package com.eltalin.baidushenghuo.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image (the user's head on the Mine tab).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
