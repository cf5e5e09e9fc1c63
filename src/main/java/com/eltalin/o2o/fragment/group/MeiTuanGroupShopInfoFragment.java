/*
 * Shows one group shop from a single getGroupShopInfo answer. getShopInfo fetches it, and
 * setShopInfo fills the texts and the star and gives the goods list, the voucher list and the
 * comment list each a new adapter. Goods and vouchers share GoodsAdapter, whose rows open the
 * goods page with this shopId and the row's id as text. toggleLike is static and package-visible
 * so the goods page can reuse it; it reads the star's selection as the current state and flips the
 * star only in its callback's onOk.
 */
package com.eltalin.o2o.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.GroupShopInfoBean;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseFragment;
import com.eltalin.o2o.activity.group.GroupGoodsActivity;
import com.eltalin.o2o.activity.group.GroupShopListActivity;
import com.eltalin.o2o.activity.mine.RegisterActivityV2;
import com.eltalin.o2o.utils.LoginUtils;
import com.eltalin.o2o.widget.meituan.group.MeiTuanGroupShopBannerView;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The group shop page: name, score, average price, pictures, hours, address, phone, the shop's group goods,
 * vouchers and comments. A goods or voucher row opens the group goods page.
 */
public class MeiTuanGroupShopInfoFragment extends BaseFragment {
    /**
     * Views used by setShopInfo and onViewClicked; onSuccess takes a null tvShopname to mean the
     * view is no longer there.
     */
    ImageView imgBack;
    TextView tvShopname;
    TextView tvScore;
    TextView tvAverageprice;
    TextView tvCategoryandshangquan;
    MeiTuanGroupShopBannerView rvBanner;
    TextView tvWorktime;
    TextView tvAddress;
    LinearLayout llPhone;
    ImageView imgSearch;
    ImageView imgStar;
    RecyclerView rvVoucher;
    RecyclerView rvGoods;
    LinearLayout llQuan;
    LinearLayout llGroupgoods;
    RecyclerView mCommentRecycler;

    private String shopId;
    /**
     * Null until the answer arrives; the phone tap checks it and does nothing before then.
     */
    private GroupShopInfoBean.InfoBean shopInfo;
    /**
     * One formatter for the whole page, used by setShopInfo and GoodsAdapter; its two-decimal
     * limit is set in onCreateView before the request starts.
     */
    private final NumberFormat nf = NumberFormat.getNumberInstance();

    /**
     * Stores the shop id under GroupGoodsActivity's key, the same key onCreateView reads back.
     */
    public static MeiTuanGroupShopInfoFragment newInstance(String shopId) {
        MeiTuanGroupShopInfoFragment fragment = new MeiTuanGroupShopInfoFragment();
        Bundle args = new Bundle();
        args.putString(GroupGoodsActivity.EXTRA_SHOPID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meituan_group_shop_info, container, false);
        ButterKnife.bind(this, view);
        shopId = getArguments().getString(GroupGoodsActivity.EXTRA_SHOPID);
        nf.setMaximumFractionDigits(2);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVoucher.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        getShopInfo();
        return view;
    }

    private void getShopInfo() {
        ApiHomeActions.getGroupShopInfo(shopId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Skips the answer when the fragment is detached or its views are unset, since
                // setShopInfo needs both.
                if (getActivity() == null || tvShopname == null) {
                    return;
                }
                GroupShopInfoBean bean = new Gson().fromJson(responseInfo.result, GroupShopInfoBean.class);
                // Only status 1 with info fills the page; anything else, a missing status
                // included, shows the server's error text.
                if (bean.getStatus() != null && bean.getStatus() == 1 && bean.getInfo() != null) {
                    setShopInfo(bean.getInfo());
                } else {
                    ToastUtil.showToast(getActivity(), bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), getString(com.eltalin.common.R.string.Network_connection_error));
                }
            }
        });
    }

    private void setShopInfo(GroupShopInfoBean.InfoBean info) {
        shopInfo = info;
        String currency = getString(com.eltalin.common.R.string.currency);
        tvShopname.setText(info.getShopName());
        tvScore.setText(info.getScore() == null ? "" : info.getScore() + getString(R.string.group_score));
        // An average of 25.5 shows as the label, the currency and 25.5; a missing average leaves
        // the text empty.
        tvAverageprice.setText(info.getAveragePrice() == null ? "" : getString(R.string.group_average) + currency + nf.format(info.getAveragePrice()));
        tvCategoryandshangquan.setText(join(info.getCategory(), info.getRegion()));
        rvBanner.setImages(info.getShopImages());
        tvWorktime.setText(info.getWorktime());
        tvAddress.setText(info.getAddress());
        imgStar.setSelected(info.getIsLike() != null && info.getIsLike() == 1);
        // Goods and vouchers use the same row adapter, and each section is shown only when
        // ValidateUtil.isAbsList accepts its list.
        rvGoods.setAdapter(new GoodsAdapter(info.getGoodsList()));
        llGroupgoods.setVisibility(ValidateUtil.isAbsList(info.getGoodsList()) ? View.VISIBLE : View.GONE);
        rvVoucher.setAdapter(new GoodsAdapter(info.getVoucherList()));
        llQuan.setVisibility(ValidateUtil.isAbsList(info.getVoucherList()) ? View.VISIBLE : View.GONE);
        // Comments get a new adapter each time the page loads, like the two lists above.
        mCommentRecycler.setAdapter(new CommentAdapter(info.getCommentList()));
    }

    /**
     * Joins category and region with " | ": ("Food", "Downtown") gives "Food | Downtown", one
     * missing part gives the other alone, and both missing give empty text.
     */
    private static String join(String category, String region) {
        if (ValidateUtil.isNull(category)) {
            return ValidateUtil.isNull(region) ? "" : region;
        }
        return ValidateUtil.isNull(region) ? category : category + " | " + region;
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.ll_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // nothing happens before the shop loads or when it has no telephone.
                if (shopInfo != null && ValidateUtil.isNotNull(shopInfo.getTelephone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.getTelephone())));
                }
                break;
            case R.id.img_search:
                startActivity(new Intent(getActivity(), GroupShopListActivity.class));
                break;
            case R.id.img_star:
                toggleLike(getActivity(), shopId, imgStar);
                break;
        }
    }

    /**
     * Adds the shop to the user's liked shops, or removes it when the star shows it liked; the star shows the
     * state the server took.
     */
    static void toggleLike(final Context context, String shopId, final ImageView star) {
        // Without an access token the user is sent to log in and the star is left unchanged.
        if (ValidateUtil.isNull(SharePreferenceMethodUtils.getAccessToken())) {
            LoginUtils.gotoLogin(context);
            return;
        }
        // The state is read once, at tap time; the callback flips from this value, not from
        // whatever the star shows when the answer comes back.
        final boolean liked = star.isSelected();
        // The star changes only in onOk, so an answer that never reaches onOk leaves it as it was.
        RequestCallBack<String> callBack = new RegisterActivityV2.Callback(context) {
            @Override
            public void onOk() {
                star.setSelected(!liked);
            }
        };
        // A liked shop is removed from the liked shops, and an unliked one is added.
        if (liked) {
            ApiMineActions.deleteShopLike(shopId, callBack);
        } else {
            ApiMineActions.addShopLike(shopId, callBack);
        }
    }

    private class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<SingleGoodsBean.InfoBean> list;

        /**
         * A null list becomes an empty one, so getItemCount gives 0 instead of failing.
         */
        GoodsAdapter(List<SingleGoodsBean.InfoBean> list) {
            this.list = list == null ? new ArrayList<SingleGoodsBean.InfoBean>() : list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_goods, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SingleGoodsBean.InfoBean goods = list.get(position);
            View item = holder.itemView;
            // Prices use the fragment's shared formatter, so they show at most two decimals, like
            // the page's average price.
            String currency = getString(com.eltalin.common.R.string.currency);
            ((TextView) item.findViewById(R.id.item_group_goods_tv_name)).setText(goods.getName());
            ((TextView) item.findViewById(R.id.item_group_goods_tv_price)).setText(currency + nf.format(goods.getPrice()));
            ((TextView) item.findViewById(R.id.item_group_goods_tv_orprice)).setText(
                    goods.getOriginalPrice() == null ? "" : currency + nf.format(goods.getOriginalPrice()));
            ((TextView) item.findViewById(R.id.item_group_goods_tv_sell)).setText(
                    getString(R.string.group_sold) + (goods.getSellCount() == null ? 0 : goods.getSellCount()));
            // A picture that fails to load shows the no-picture drawable.
            Glide.with(getActivity()).load(goods.getImageUrl()).error(R.drawable.group_no_pic)
                    .into((ImageView) item.findViewById(R.id.item_group_goods_img));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GroupGoodsActivity.class);
                    intent.putExtra(GroupGoodsActivity.EXTRA_SHOPID, shopId);
                    // The id is passed as text, and the goods page compares it against each
                    // entry's id turned into text.
                    intent.putExtra(GroupGoodsActivity.EXTRA_GOODSID, goods.getId() + "");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Static because it uses no fragment state; a null comment list becomes an empty one here as
     * well.
     */
    private static class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GroupShopInfoBean.CommentBean> list;

        CommentAdapter(List<GroupShopInfoBean.CommentBean> list) {
            this.list = list == null ? new ArrayList<GroupShopInfoBean.CommentBean>() : list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_comment, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A missing score shows as empty text rather than the word "null".
            GroupShopInfoBean.CommentBean comment = list.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.item_group_comment_tv_name)).setText(comment.getUserName());
            ((TextView) item.findViewById(R.id.item_group_comment_tv_score)).setText(comment.getScore() == null ? "" : comment.getScore() + "");
            ((TextView) item.findViewById(R.id.item_group_comment_tv_content)).setText(comment.getContent());
            ((TextView) item.findViewById(R.id.item_group_comment_tv_time)).setText(comment.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
