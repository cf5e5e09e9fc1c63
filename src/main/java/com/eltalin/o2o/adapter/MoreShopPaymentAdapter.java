/*
 * Shows a shop-grouped list of cart goods in an expandable list: each group row is a shop
 * (ShopCarListBean) with its name, and each child row is one of that shop's goods (ShopCarBean)
 * with image, name, price, quantity, spec, tax and a struck-through original price for discounted
 * goods. The list is held by reference, given in the constructor or replaced through setDatas,
 * which also refreshes the view. The counts read that list, and getGroup, getChild and both view
 * builders index into it with those counts. A saved language preference decides whether names come
 * from the raw fields or from their per-language JSON fields through LanguageUtils.
 */
package com.eltalin.o2o.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.sys.sysCommon;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarListBean;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.utils.NumberFormatUtil;
import com.eltalin.youxiangdj.R;

import java.util.List;

public class MoreShopPaymentAdapter extends BaseExpandableListAdapter {

    public List<ShopCarListBean> getDatas() {
        return datas;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to it show up after the
     * next notifyDataSetChanged.
     */
    public void setDatas(List<ShopCarListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    private Context mContext;
    private List<ShopCarListBean> datas;

    public MoreShopPaymentAdapter(Context context, List<ShopCarListBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups, so the views below are only requested when at
        // least one shop exists.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null shop entry or a null goods list counts as zero children instead of throwing, but
        // groupPosition must still be within the list.
        return datas != null && datas.get(groupPosition) != null
                && (datas.get(groupPosition).getGoods() != null) ? datas.get(groupPosition).getGoods().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Does no null checks and relies on the list framework only asking for positions below the
        // counts above.
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds is false, so the list must not rely on an id
        // staying with the same shop once the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 加载一级分组view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        View view;
        // The placeholder layout is returned when ValidateUtil.isAbsList rejects the list.
        if (!ValidateUtil.isAbsList(datas)) {
            view = View.inflate(mContext, R.layout.item_common_empty, null);
        } else {
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.item_moreshop_group, null);
            } else {
                view = convertView;
            }
            // The holder is not stored as a tag, so every call looks the views up again with
            // findViewById, even on a reused row.
            groupViewHolder = new GroupViewHolder(view);
            final ShopCarListBean shopGroup = (ShopCarListBean) getGroup(groupPosition);
            String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();
            String shopNameStr;
            // The localized name is used only if the language is set, is not "cn" and the shop has
            // a per-language value; a missing value falls back to shopName even in another
            // language.
            if (ValidateUtil.isNotNull(sysSameLanguage) && !sysSameLanguage.equals("cn") && ValidateUtil.isNotNull(datas.get(groupPosition).getShopNameLang())) {
                //当前语言不是中文
                shopNameStr = LanguageUtils.getGsonString(datas.get(groupPosition).getShopNameLang(), mContext);
            } else {//当前是中文
                shopNameStr = datas.get(groupPosition).getShopName();
            }
            groupViewHolder.tvShopname.setText(shopNameStr);
            // Giving these views listeners makes them clickable, so taps on the name, the shop
            // area or the image are taken here and do nothing.
            groupViewHolder.tvShopname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            groupViewHolder.llShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            groupViewHolder.imgShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        return view;
    }

    /**
     * 加载二级子view
     */

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        View view;
        if (convertView == null) {
            // The layout is chosen only when a new row is inflated; a reused convertView keeps
            // whichever layout it was inflated with.
            if (sysCommon.isMeiTuanStyle() || sysCommon.isBigImgShopList()) {
                view = View.inflate(mContext, R.layout.meituan_item_payment, null);

            } else {
                view = View.inflate(mContext, R.layout.item_payment, null);
            }
            holder = new ChildViewHolder(view);
            // The holder is kept in the view's tag so that reused rows skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        ShopCarBean bean = datas.get(groupPosition).getGoods().get(childPosition);
        // The tax line needs a positive tax amount and a positive quantity; for example, a tax of
        // 1.5 with quantity 2 shows the Order_Rate label, the money sign and 1.5 as formatted by
        // NumberFormatUtil, while quantity 0 hides the line.
        if (bean.getGoodsTaxMoney2() != null && bean.getGoodsTaxMoney2() > 0 && bean.getNumber() > 0) {
            String doublePointNum = NumberFormatUtil.getDoublePointNum(bean.getGoodsTaxMoney2(), true);
            holder.tvGoodsrate.setText(GetTextUtil.getResText(mContext, R.string.Order_Rate) + sysCommon.getMoneyFlag(mContext) + doublePointNum);
            holder.tvGoodsrate.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsrate.setVisibility(View.GONE);
        }
        String isShowZhekouTip = SharePreferenceMethodUtils.getIsShowZhekouTip();
        // Each branch sets or clears the left drawable, so a recycled row never keeps a discount
        // icon from an earlier item.
        if (!TextUtils.isEmpty(isShowZhekouTip) && isShowZhekouTip.equals("1")) {
            if (bean.getIsZhekou() != null && bean.getIsZhekou() == 1) {
                //是折扣商品
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_zhe);
                //调整drawable边界，如果不设置，图片不会显示的
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_name.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.tv_name.setCompoundDrawables(null, null, null, null);
            }
        } else {
            holder.tv_name.setCompoundDrawables(null, null, null, null);
        }

        String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();
        // This check treats an empty language like "cn", but a null or empty localized name leaves
        // the previous text in place.
        if (!TextUtils.isEmpty(sysSameLanguage) && !sysSameLanguage.equals("cn")) {
            String body = LanguageUtils.getGsonString(bean.getGoodsNameLang(), mContext);
            //当前语言不是cn，显示多语言
            if (ValidateUtil.isNotNull(body)) {
                holder.tv_name.setText(body);
            }
            // Clearing the drawables here means the discount icon set above only stays visible
            // when the language is "cn" or unset.
            holder.tv_name.setCompoundDrawables(null, null, null, null);
        } else {
            //当前语言为cn，显示原始值
            if (ValidateUtil.isNotNull(bean.getGoodsName())) {
                holder.tv_name.setText(bean.getGoodsName());
            }
        }

        // The price is appended as the bean returns it, with no formatting, unlike the tax line
        // above.
        holder.tv_price.setText(sysCommon.getMoneyFlag(mContext) + bean.getPrice());

        String specsName = bean.getSpecsName();
        String goodsAttrVals = bean.getGoodsAttrVals();
        // Empty parts become "" so that the text never reads "null"; the two parts are joined with
        // no separator, so "Large" and "Spicy" show as "LargeSpicy".
        if (TextUtils.isEmpty(specsName)) {
            specsName = "";
        }
        if (TextUtils.isEmpty(goodsAttrVals)) {
            goodsAttrVals = "";
        }
        holder.tv_commodity_name.setText(specsName + goodsAttrVals);
        holder.tv_number.setText("x " + bean.getNumber());

        // The launcher icon is shown if loading fails, and SOURCE stores the original download in
        // the disk cache.
        Glide.with(mContext)
                .load(bean.getImageUrl())
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(200, 200) //设置为固定大小，还可以减少加载的资源大小，提高速度
                .into(holder.iv_image);

        // The original price is shown only for a discounted item (isZhekou 1) whose original price
        // is present and not equal to the current price; every other case hides it so recycled
        // rows stay clean.
        if (bean.getIsZhekou() != null && bean.getIsZhekou() == 1) {
            if (bean.getOriginalPrice() != null) {
                if (bean.getOriginalPrice().equals(bean.getPrice())) {
                    holder.tv_originalPrice.setVisibility(View.GONE);
                } else {
                    holder.tv_originalPrice.setText(sysCommon.getMoneyFlag(mContext) + bean.getOriginalPrice());
                    holder.tv_originalPrice.setVisibility(View.VISIBLE);
                    holder.tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加一条删除线
                }
            } else {
                holder.tv_originalPrice.setVisibility(View.GONE);
            }
        } else {
            holder.tv_originalPrice.setVisibility(View.GONE);
        }
        String name = "";
        // Unlike tv_commodity_name, this text uses the localized spec name outside "cn" and puts a
        // space before the attribute values, so an empty spec with attributes "Spicy" gives "
        // Spicy".
        if (!TextUtils.isEmpty(sysSameLanguage) && !sysSameLanguage.equals("cn")) {
            //当前语言不是cn，显示多语言
            name = name + LanguageUtils.getGsonString(bean.getSpecsNameLang(), mContext);
        } else {
            //当前语言为cn，显示原始值
            if (ValidateUtil.isNotNull(bean.getSpecsName())) {
                name = name + bean.getSpecsName();
            }
        }
        if (ValidateUtil.isNotNull(bean.getGoodsAttrVals())) {
            name = name + " " + bean.getGoodsAttrVals();
        }
        // The spec line is hidden when ValidateUtil.isNotNull rejects the combined text, so rows
        // without a spec or attributes take no space.
        if (ValidateUtil.isNotNull(name)) {
            holder.tvSpec.setText(name);
            holder.tvSpec.setVisibility(View.VISIBLE);
        } else {
            holder.tvSpec.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so taps on goods do nothing in the list.
        return false;
    }


    /*
    商品子项视图缓存
     */
    static class ChildViewHolder {
        /**
         * These are filled once per inflated child row and then reused through the view tag.
         */
        ImageView iv_image;
        TextView tv_name, tv_price, tv_commodity_name, tv_number, tv_originalPrice, tvSpec;
        TextView tvGoodsrate;//商品税率

        ChildViewHolder(View view) {
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
            tv_number = view.findViewById(R.id.tv_number);
            tv_originalPrice = view.findViewById(R.id.tv_originalPrice);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvGoodsrate = view.findViewById(R.id.tv_goodsrate);
        }
    }

    /*
    商家分组视图缓存
     */
    static class GroupViewHolder {
        /**
         * These views are looked up again on every getGroupView call, because this holder is never
         * stored in a tag.
         */
        TextView tvShopname;
        ImageView imgShop;
        LinearLayout llShop;

        GroupViewHolder(View view) {
            tvShopname = view.findViewById(R.id.tv_shopname);
            imgShop = view.findViewById(R.id.img_shop);
            llShop = view.findViewById(R.id.ll_shop);
        }
    }
}
