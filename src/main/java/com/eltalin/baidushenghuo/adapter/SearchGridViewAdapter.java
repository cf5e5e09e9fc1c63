/*
 * Fills a grid of hot search words. Each cell is an item_search_word view, used directly as a
 * TextView and set to the word's name.
 */
package com.eltalin.baidushenghuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.HomeSearchBean;

import java.util.List;

/**
 * The hot words of the search screen.
 */
public class SearchGridViewAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference and must not be null, because getCount reads its size on every layout
     * pass.
     */
    private final List<HomeSearchBean> words;

    public SearchGridViewAdapter(Context context, List<HomeSearchBean> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below needs item_search_word's root to be a TextView itself. A layout that
            // wraps the text in another view would throw ClassCastException.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false);
        }
        ((TextView) convertView).setText(words.get(position).getName());
        return convertView;
    }
}
