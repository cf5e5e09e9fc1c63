/*
 * Serves the given fragment list to a pager by position. It holds the caller's list itself, not a
 * copy, so getCount always reflects the list's current size.
 */
package com.eltalin.baidushenghuo.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, in list order.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its manager has no fragment for that
        // position yet. A position past the list throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
