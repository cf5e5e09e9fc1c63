/*
 * Stand-in for youth's Banner (com.youth.banner), which no registry serves: a ViewPager-based view. The first
 * commit only binds it from layouts (the goods detail bindings) and calls none of its own members, so it has only
 * the constructors that inflation needs.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class Banner extends ViewPager {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
