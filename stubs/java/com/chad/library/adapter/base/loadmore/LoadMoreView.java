/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (com.chad.library), which no registry serves: the
 * type of the footer an adapter shows while loading more. The app only hands one to setLoadMoreView and never
 * turns loading more on, so it has no members.
 */
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
