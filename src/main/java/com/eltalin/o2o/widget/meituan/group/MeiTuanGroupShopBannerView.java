/*
 * Shows a list of image URLs as a horizontally scrolling row of centre-cropped pictures, loaded by
 * Glide with group_no_pic shown when a load fails. setImages copies the URLs into the images list,
 * which the adapter reads by position, and then asks the adapter to rebind. A null list empties
 * the strip.
 */
package com.eltalin.o2o.widget.meituan.group;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalin.youxiangdj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The group shop page's banner: the shop's pictures in a horizontal strip.
 */
public class MeiTuanGroupShopBannerView extends RecyclerView {
    /**
     * Owned by this view: setImages replaces its contents instead of keeping the caller's list, so
     * later changes to that list are not shown.
     */
    private final List<String> images = new ArrayList<>();

    public MeiTuanGroupShopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Two thirds of the screen a picture, so the next one shows that the strip scrolls
                image.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3, LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder always makes the item view an
                // ImageView.
                Glide.with(getContext()).load(images.get(position)).error(R.drawable.group_no_pic).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    public void setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        getAdapter().notifyDataSetChanged();
    }
}
