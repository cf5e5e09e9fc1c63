/*
 * Overrides both touch hooks so that no gesture is taken, and sends the one-argument
 * setCurrentItem on with smoothScroll set to false. Adapters, the two-argument setCurrentItem and
 * everything else work as in a plain ViewPager.
 */
package com.eltalin.baidushenghuo.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the user can't swipe: pages change only through setCurrentItem, and they
 * change at once, without the scroll through the pages in between.
 */
public class NopreloadAndNoScrollViewPager extends ViewPager {

    public NopreloadAndNoScrollViewPager(Context context) {
        super(context);
    }

    public NopreloadAndNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager never intercepts, touches still reach the child views inside a page,
        // so buttons and lists there keep working.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem(item, true) is not overridden, so calling it directly
        // still animates.
        super.setCurrentItem(item, false);
    }
}
