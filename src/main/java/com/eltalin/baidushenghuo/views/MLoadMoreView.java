package com.eltalin.baidushenghuo.views;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's "loading more" row of BaseQuickAdapter lists.
 */
public class MLoadMoreView extends LoadMoreView {
}
