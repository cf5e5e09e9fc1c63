/*
 * Shows a shop's banner images as rows of item_shop_banner. A tap on a row is passed to the
 * ClickCallback given to the constructor.
 */
package com.eltalin.o2o.adapter.shop;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalin.o2o.bean.ShopBannerBean;
import com.eltalin.youxiangdj.R;

import java.util.List;

/**
 * The images of a shop's banner; a tapped image goes to the ClickCallback.
 */
public class MeiTuanShopBannerAdapter extends BaseQuickAdapter<ShopBannerBean.DataBean, BaseViewHolder> {

    /**
     * Receives the banner entry that was tapped.
     */
    public interface ClickCallback {
        void onClick(ShopBannerBean.DataBean clickedItem);
    }

    public MeiTuanShopBannerAdapter(List<ShopBannerBean.DataBean> data, final ClickCallback clickCallback) {
        super(R.layout.item_shop_banner, data);
        // Set in the constructor, so every tap on an item goes through this listener.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null callback is allowed; taps are then ignored.
                if (clickCallback != null) {
                    // Looks up the tapped item by position in the adapter's current data, so a
                    // list replaced later is still read correctly.
                    clickCallback.onClick(getData().get(position));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerBean.DataBean item) {
        ImageView image = helper.getView(R.id.iv_banner);
        // A failed or missing image falls back to icon_no_pic.
        Glide.with(mContext).load(item.getImageUrl()).error(R.drawable.icon_no_pic).into(image);
    }
}
