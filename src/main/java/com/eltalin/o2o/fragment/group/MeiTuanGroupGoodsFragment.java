/*
 * Shows one group goods or voucher by loading its shop's page from getGroupShopInfo and picking
 * the entry whose id matches the goodsId argument. The answer flows from getGoodsInfo into
 * setGoodsInfo, which fills every text view, the header picture and the shared images list that
 * both the picture list and the banner read. goodsInfo and shopName stay null until that answer
 * arrives, so the buy button does nothing before then. onViewClicked routes taps to buy, like,
 * back and the coupon row.
 */
package com.eltalin.o2o.fragment.group;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.GroupShopInfoBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseFragment;
import com.eltalin.o2o.activity.group.GroupGoodsActivity;
import com.eltalin.o2o.activity.group.GroupShopInfoActivity;
import com.eltalin.o2o.activity.group.GroupSubmitActivity;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The group goods page: name, prices, sales, tips, pictures and end time of one group goods or voucher;
 * buy opens GroupSubmitActivity, the star likes the shop.
 */
public class MeiTuanGroupGoodsFragment extends BaseFragment {
    /**
     * Views used by setGoodsInfo and onViewClicked; onSuccess takes a null tvGoodsName to mean the
     * view is no longer there.
     */
    TextView tvTitle;
    ImageView imgHeader;
    TextView tvGoodsName;
    TextView tvCoupon;
    TextView tvGroupInfo;
    RecyclerView mImgRecycler;
    TextView tvOriginal;
    TextView tvMarket;
    TextView btnBuy;
    CardView card_view;
    ImageView imgStar;
    TextView tvShopName;
    TextView tvEndtime;
    TextView tvSellCount;
    TextView tvScore;
    TextView tvGoodstype;
    TextView tvGoodsName2;
    TextView tvPrice;
    TextView tvOrprice;
    TextView tvTrip;
    TextView tvNumFlag;
    TextView tvEndtime2;
    TextView tvTrip2;
    TextView tvOrprice2;
    TextView tvDesc;
    ViewPager vpBanner;
    TextView tvYuyue;

    private String shopId;
    private String goodsId;
    private String shopName;
    /**
     * Null until the matching goods is found; the buy case checks it before building the order
     * intent.
     */
    private SingleGoodsBean.InfoBean goodsInfo;
    /**
     * Final and shared by ImageAdapter and BannerAdapter: setGoodsInfo clears and refills this
     * same list, so both adapters keep reading it.
     */
    private final List<String> images = new ArrayList<>();

    /**
     * Always create the fragment through here, because onCreateView reads both keys from
     * getArguments without a null check.
     */
    public static MeiTuanGroupGoodsFragment newInstance(String shopId, String goodsId) {
        MeiTuanGroupGoodsFragment fragment = new MeiTuanGroupGoodsFragment();
        Bundle args = new Bundle();
        args.putString(GroupGoodsActivity.EXTRA_SHOPID, shopId);
        args.putString(GroupGoodsActivity.EXTRA_GOODSID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meituan_group_goods, container, false);
        ButterKnife.bind(this, view);
        shopId = getArguments().getString(GroupGoodsActivity.EXTRA_SHOPID);
        goodsId = getArguments().getString(GroupGoodsActivity.EXTRA_GOODSID);
        tvTitle.setText(R.string.group_goods_title);
        // The adapters are set before there is any data, so both show nothing until setGoodsInfo
        // fills images and notifies them.
        mImgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mImgRecycler.setAdapter(new ImageAdapter());
        vpBanner.setAdapter(new BannerAdapter());
        // Runs on every view creation, so the page is loaded again whenever the view is rebuilt.
        getGoodsInfo();
        return view;
    }

    /** The goods comes with its shop's page, which also tells the shop's name, score and like. */
    private void getGoodsInfo() {
        // Asks for the whole shop page, not the single goods; the goods is found inside it by id.
        ApiHomeActions.getGroupShopInfo(shopId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Skips the answer when the fragment is no longer attached or its views are unset,
                // since setGoodsInfo and getString need both.
                if (getActivity() == null || tvGoodsName == null) {
                    return;
                }
                GroupShopInfoBean bean = new Gson().fromJson(responseInfo.result, GroupShopInfoBean.class);
                // Any status other than 1, a missing status or missing info ends here with the
                // server's error text.
                if (bean.getStatus() == null || bean.getStatus() != 1 || bean.getInfo() == null) {
                    ToastUtil.showToast(getActivity(), bean.getError());
                    return;
                }
                // Goods come before vouchers, so if both lists hold the same id the loop below
                // finds the goods-list entry first.
                List<SingleGoodsBean.InfoBean> all = new ArrayList<>();
                if (bean.getInfo().getGoodsList() != null) {
                    all.addAll(bean.getInfo().getGoodsList());
                }
                if (bean.getInfo().getVoucherList() != null) {
                    all.addAll(bean.getInfo().getVoucherList());
                }
                for (SingleGoodsBean.InfoBean goods : all) {
                    // Matches by text: id 42 becomes "42" and equals a goodsId of "42" but not
                    // "042"; a null id becomes "null" and never matches a numeric goodsId.
                    if ((goods.getId() + "").equals(goodsId)) {
                        setGoodsInfo(bean.getInfo(), goods);
                        return;
                    }
                }
                // Reached only when no entry in either list has the requested id.
                ToastUtil.showToast(getActivity(), getString(R.string.group_goods_gone));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // No toast once the fragment is detached, because getActivity would then be null.
                if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), getString(com.eltalin.common.R.string.Network_connection_error));
                }
            }
        });
    }

    private void setGoodsInfo(GroupShopInfoBean.InfoBean shop, SingleGoodsBean.InfoBean goods) {
        goodsInfo = goods;
        shopName = shop.getShopName();
        // Uses default-locale formatting with at most two decimals: 9.999 shows as 10, and in an
        // English locale 1234.5 shows as 1,234.5.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        String currency = getString(com.eltalin.common.R.string.currency);
        // A missing price gives empty text, with no currency sign either.
        String price = goods.getPrice() == null ? "" : currency + nf.format(goods.getPrice());
        String originalPrice = goods.getOriginalPrice() == null ? "" : currency + nf.format(goods.getOriginalPrice());
        // A goodsType of 1 picks the voucher label; null or any other value shows the meal label.
        boolean voucher = goods.getGoodsType() != null && goods.getGoodsType() == 1;
        // When ValidateUtil.isNull reports no end time the text is empty; otherwise the label is
        // put in front of the time as the server sent it.
        String endTime = ValidateUtil.isNull(goods.getEndTime()) ? "" : getString(R.string.group_end_time) + goods.getEndTime();
        String tips = ValidateUtil.isNull(goods.getTips()) ? "" : goods.getTips();

        tvGoodsName.setText(goods.getName());
        tvGoodsName2.setText(goods.getName());
        tvGoodstype.setText(voucher ? R.string.group_voucher : R.string.group_meal);
        tvShopName.setText(shop.getShopName());
        // A null score gives empty text rather than the word "null".
        tvScore.setText(shop.getScore() == null ? "" : shop.getScore() + getString(R.string.group_score));
        tvOriginal.setText(price);
        tvPrice.setText(price);
        tvMarket.setText(originalPrice);
        tvOrprice.setText(originalPrice);
        tvOrprice2.setText(originalPrice);
        // The three views that show the original price are drawn struck through, even when that
        // price is empty.
        tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrprice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A missing sell count shows as 0.
        tvSellCount.setText(getString(R.string.group_sold) + (goods.getSellCount() == null ? 0 : goods.getSellCount()));
        // Stock shows only when checkStock is 1 and a stock value is present; otherwise the view
        // is emptied.
        tvNumFlag.setText(goods.getCheckStock() != null && goods.getCheckStock() == 1 && goods.getStock() != null
                ? getString(R.string.group_stock) + goods.getStock() : "");
        tvEndtime.setText(endTime);
        tvEndtime2.setText(endTime);
        tvTrip.setText(tips);
        tvTrip2.setText(tips);
        tvYuyue.setText(tips);
        tvDesc.setText(goods.getDescs());
        tvGroupInfo.setText(goods.getDescs());
        // The coupon row counts the shop's vouchers, and shows 0 when the shop lists none.
        int vouchers = shop.getVoucherList() == null ? 0 : shop.getVoucherList().size();
        tvCoupon.setText(getString(R.string.group_coupon) + vouchers);
        // toggleLike reads this selection as the current like state, so it must match the server's
        // isLike, and only a value of 1 selects it.
        imgStar.setSelected(shop.getIsLike() != null && shop.getIsLike() == 1);
        // A picture that fails to load shows the no-picture drawable instead.
        Glide.with(getActivity()).load(goods.getImageUrl()).error(R.drawable.group_no_pic).into(imgHeader);
        // Cleared first, so a second answer replaces the pictures instead of adding to them.
        images.clear();
        if (goods.getImages() != null) {
            images.addAll(goods.getImages());
        }
        // Both adapters read images directly, so each must be told that the list changed.
        mImgRecycler.getAdapter().notifyDataSetChanged();
        vpBanner.getAdapter().notifyDataSetChanged();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Taps before the goods is loaded are ignored.
                if (goodsInfo == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GroupSubmitActivity.class);
                intent.putExtra(GroupSubmitActivity.EXTRA_CODE.S_SHOPID, shopId);
                intent.putExtra(GroupSubmitActivity.EXTRA_CODE.S_SHOPNAME, shopName);
                intent.putExtra(GroupSubmitActivity.EXTRA_CODE.O_GOODSINFO, goodsInfo);
                startActivity(intent);
                break;
            case R.id.img_star:
                // Uses the shop page's like toggle, so both pages behave the same way.
                MeiTuanGroupShopInfoFragment.toggleLike(getActivity(), shopId, imgStar);
                break;
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.rl_coupon:
                // The shop's vouchers are listed on its page
                Intent shop = new Intent(getActivity(), GroupShopInfoActivity.class);
                shop.putExtra(GroupShopInfoActivity.EXTRA_SHOPID, shopId);
                startActivity(shop);
                break;
        }
    }

    /**
     * Lists the pictures at full width; each ImageView's height follows its picture through
     * adjustViewBounds and WRAP_CONTENT.
     */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(getActivity()).load(images.get(position)).error(R.drawable.group_no_pic).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * One page per picture, built in instantiateItem and removed in destroyItem.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself as the key, so a page matches
            // its key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).load(images.get(position)).error(R.drawable.group_no_pic).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
