/*
 * Declares the contract a page meets to expose its scrolling view.
 */
package com.eltalin.common.widget.scrollablelayoutlib;

import android.view.View;

/**
 * Links a collapsing header to the list scrolled below it.
 */
public class ScrollableHelper {

    /** A page whose scrolling list the header follows. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
