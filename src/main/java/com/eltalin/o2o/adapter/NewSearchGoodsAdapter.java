/*
 * Shows one shop's matching goods as image, name and price, and serves as the inner horizontal
 * list in each shop search row. The adapter registers itself as its own item click listener, so a
 * tap on a goods item opens that goods item's shop through ShopUtils.gotoShop. The data passed to
 * gotoShop depends on the goods item's shop info and on the sysCommon.isClickGoodsToShop setting.
 */
package com.eltalin.o2o.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.views.RoundedImageView;
import com.eltalin.o2o.bean.NewSearchShopData;
import com.eltalin.o2o.data.SHOP_CLOUDTYPE;
import com.eltalin.o2o.utils.ShopUtils;
import com.eltalin.youxiangdj.R;

import java.util.List;

public class NewSearchGoodsAdapter extends BaseQuickAdapter<NewSearchShopData.DataBean.GoodsInfoVOListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public NewSearchGoodsAdapter(List<NewSearchShopData.DataBean.GoodsInfoVOListBean> data) {
        super(R.layout.item_newsearchgoods, data);
        // Registering itself here means every instance handles its own item taps without any setup
        // by the caller.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchShopData.DataBean.GoodsInfoVOListBean item) {
        RoundedImageView rImg = helper.getView(R.id.item_newsearchgoods_rimg);
        Glide.with(mContext).load(item.getImageUrl()).error(R.drawable.icon_no_pic).into(rImg);
        // The language is read again on every bind, so a change shows up on the next bind without
        // a new adapter.
        String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();
        // A null language also takes the localized branch, because only an exact "cn" selects the
        // raw name.
        if (!"cn".equals(sysSameLanguage)) {
            helper.setText(R.id.item_newsearchgoods_tv_goodsname, LanguageUtils.getGsonString(item.getNameLang(), mContext));
        } else {
            helper.setText(R.id.item_newsearchgoods_tv_goodsname, item.getName());
        }
        helper.setText(R.id.item_newsearchgoods_tv_goodsprice, GetTextUtil.getResText(mContext, com.eltalin.common.R.string.currency) + item.getPrice());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewSearchShopData.DataBean.GoodsInfoVOListBean bean = getData().get(position);
        if (bean != null && bean.getShopInfo() != null) {
            // A missing cloud shop type falls back to the ordinary type and a missing square id to
            // 0, so gotoShop always gets non-null values here.
            Integer cloudShopType = bean.getShopInfo().getCloudShopType() == null ? SHOP_CLOUDTYPE.CLOUD_SHOP_TYPE_ORDINARY : bean.getShopInfo().getCloudShopType();
            Integer squareId = bean.getShopInfo().getSquareId() == null ? 0 : bean.getShopInfo().getSquareId();
            // When this setting is on, the category and goods ids are passed as well; otherwise
            // only the shop is opened.
            if (sysCommon.isClickGoodsToShop()) {
                //点击商品去往店铺前页面，并选中商品
                ShopUtils.gotoShop(mContext, bean.getShopId() + "", bean.getCategoryId() + "", bean.getId() + "", cloudShopType, squareId);
            } else {
                //点击商品去往店铺前页面
                ShopUtils.gotoShop(mContext, bean.getShopId() + "", cloudShopType, squareId);
            }
        } else if (bean != null) {
            // Without shop info, only the shop id is passed, and the cloud type and square id are
            // left null.
            ShopUtils.gotoShop(mContext, bean.getShopId() + "", null, null);
        }
    }
}
