/*
 * Shows a horizontal strip of shops above a goods view for the selected shop, with all shops
 * sharing one cart view and dialog that the host passes in. The constructor takes the first shop's
 * open flag, delivery fee and id, and gives the cart the ids of all listed shops so it shows only
 * their goods. onCreateView binds the cart into the goods view, loads the first shop and builds
 * the strip. Tapping a shop in the strip updates the selected position and shopId, loads that shop
 * into the goods view and redraws the strip so only that shop is highlighted.
 */
package com.eltalin.o2o.fragment.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GetTextUtil;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.bean.ShopInfoBean;
import com.eltalin.baidushenghuo.utils.LanguageUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.views.MLoadMoreView;
import com.eltalin.common.base.BaseFragment;
import com.eltalin.common.widget.scrollablelayoutlib.ScrollableHelper;
import com.eltalin.o2o.widget.NewAgentShopGoodsView;
import com.eltalin.o2o.widget.dialog.ShopCarDialog;
import com.eltalin.o2o.widget.shopcar.PinDanShopCarView;
import com.eltalin.youxiangdj.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 分类
 */
public class UbuyNewAgentShopDetailsClassFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    private View view;

    private PinDanShopCarView shopcarview;
    private ShopCarDialog shopcardialog;
    private NewAgentShopGoodsView shopGoodsView;

    private Long shopId;
    private Double distancePrice = 0.0;
    /**
     * Index of the highlighted shop in the strip; 0 matches the first shop that onCreateView loads
     * into the goods view.
     */
    private int selectPos = 0;
    private int isWork = 1;

    private RecyclerView rvShoplist;
    private BaseQuickAdapter<ShopInfoBean.InfoBean, BaseViewHolder> pindanShopListAdapter;
    /**
     * Shops shown in the strip. The adapter works on this list and the constructor reads its first
     * entry.
     */
    private ArrayList<ShopInfoBean.InfoBean> selectShop;

    /**
     * For the system, which recreates a restored fragment with this. Such a fragment has no cart
     * and shows nothing; the host puts a new one in its place once it has loaded the shops.
     */
    public UbuyNewAgentShopDetailsClassFragment() {
    }

    /**
     * @param distancePrice  配送费
     * @param isWork         店铺是否营业  0：否   1：是
     */
    public UbuyNewAgentShopDetailsClassFragment(Double distancePrice, int isWork,
                                                PinDanShopCarView shopcarview, ShopCarDialog shopcardialog, ArrayList<ShopInfoBean.InfoBean> selectShop) {
        // These arguments hold only when the list fails the check below; otherwise the first
        // shop's values replace them.
        this.distancePrice = distancePrice;
        this.isWork = isWork;
        this.shopcarview = shopcarview;
        this.shopcardialog = shopcardialog;
        this.selectShop = selectShop;
        // When ValidateUtil.isAbsList accepts the list, the first shop supplies the open flag,
        // delivery fee and shopId; otherwise shopId stays null.
        if(ValidateUtil.isAbsList(selectShop)){
            ShopInfoBean.InfoBean first = selectShop.get(0);
            this.isWork = first.getIsWork();
            this.distancePrice = first.getDistancePrice();
            this.shopId = first.getId();

            ArrayList<Long> ids = new ArrayList<>();
            // Shops with a null id are skipped: ids 5, null, 8 give [5, 8], so the cart filters on
            // two shops.
            for (ShopInfoBean.InfoBean infoBean : selectShop) {
                if(infoBean.getId()==null){
                    continue;
                }
                ids.add(infoBean.getId());
            }
            //可显示的店铺的id ,过滤购物车的商品
            this.shopcarview.setShowShops(ids);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_ubuynewagentdetails, container, false);
        shopGoodsView = (NewAgentShopGoodsView) view.findViewById(R.id.shopGoodsView);
        // A fragment built without a cart returns its inflated layout without binding or loading
        // anything.
        if (shopcarview == null) {
            return view;
        }
        shopGoodsView.bindView(shopcarview, shopcardialog);

        //店铺是否营业可能提前设置

        if(shopId!=null){
            shopGoodsView.setPreInfo(shopId, distancePrice, isWork);
        }

        if (ValidateUtil.isAbsList(selectShop)) {
            // The goods view starts on the first shop, which is the one selectPos 0 highlights.
            shopGoodsView.initShopInfo(selectShop.get(0));
        } else {
            ToastUtils.showShort(GetTextUtil.getResText(getContext(),R.string.No_Merchants));
        }

        rvShoplist = (RecyclerView) view.findViewById(R.id.rv_shoplist);
        // The strip is built after the goods view is set up; its adapter gets the same list object
        // the constructor received.
        initPinDanShopListAdapter(selectShop);
        return view;
    }

    /**
     * Passes the shop only to the cart view; the goods view is changed through setShopInfo.
     */
    public void initShopInfo(ShopInfoBean.InfoBean shopInfoBean){
        shopcarview.setShopInfo(shopInfoBean);
    }

    /**
     * Before onCreateView the goods view is null and the call does nothing.
     */
    private void setShopInfo(ShopInfoBean.InfoBean shopInfo) {
        if (shopGoodsView != null) {
            shopGoodsView.initShopInfo(shopInfo);
        }
    }

    private void initPinDanShopListAdapter(ArrayList<ShopInfoBean.InfoBean> infoBeans) {
        // The adapter and layout manager are created on the first call; later calls only swap in
        // the new list and redraw.
        if (pindanShopListAdapter == null) {
            pindanShopListAdapter = new BaseQuickAdapter<ShopInfoBean.InfoBean, BaseViewHolder>(R.layout.item_shophome_pindan, infoBeans) {
                @Override
                protected void convert(BaseViewHolder helper, ShopInfoBean.InfoBean item) {
                    CircleImageView mCivLogo = helper.getView(R.id.cimg_shopicon);
                    TextView tvShopName = helper.getView(R.id.tv_shopname);
                    // The holder's adapter position is compared with selectPos to pick the name
                    // color.
                    int position = helper.getAdapterPosition();

                    Glide.with(mContext).load(item.getImageUrl()).error(R.mipmap.ic_launcher).into(mCivLogo);
                    String sysSameLanguage = SharePreferenceMethodUtils.getSysSameLanguage();
                    // A stored language other than "cn" shows the name from getShopNameLang via
                    // LanguageUtils; "cn" or no stored language shows getShopName, or an empty
                    // string when that fails ValidateUtil.isNotNull.
                    if(ValidateUtil.isNotNull(sysSameLanguage)&&!sysSameLanguage.equals("cn")){
                        tvShopName.setText(LanguageUtils.getGsonString(item.getShopNameLang(), mContext));
                    }else{
                        tvShopName.setText(ValidateUtil.isNotNull(item.getShopName())?item.getShopName():"");
                    }
                    int textcolor = Color.BLACK;
                    // Only the row at selectPos gets the accent color; every other row is black.
                    if (position == selectPos) {
                        textcolor = mContext.getResources().getColor(com.eltalin.signin.R.color.colorAccent);
                    }
                    tvShopName.setTextColor(textcolor);
                }
            };
            pindanShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // With row 0 highlighted, tapping row 2 sets selectPos to 2 and shopId to that
                    // shop's id and loads it into the goods view. The full redraw then turns row 0
                    // black and row 2 accent.
                    selectPos = position;
                    shopId = pindanShopListAdapter.getData().get(position).getId();
                    setShopInfo(pindanShopListAdapter.getData().get(position));
                    pindanShopListAdapter.notifyDataSetChanged();
                }
            });
            // Sets the view shown while the list loads more items.
            pindanShopListAdapter.setLoadMoreView(new MLoadMoreView());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The strip scrolls sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvShoplist.setLayoutManager(layoutManager);
            rvShoplist.setAdapter(pindanShopListAdapter);
        } else {
            // setNewData replaces the list the adapter holds.
            pindanShopListAdapter.setNewData(infoBeans);
            pindanShopListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        // Reads shopGoodsView, which is set in onCreateView.
        return shopGoodsView.getGoodsListView();
    }
}
