/*
 * Lists group-buy shops for a keyword. getShopList sends the trimmed text of the search box and
 * asks for page 1 with up to 100 shops. A successful answer replaces shopList, which the adapter
 * reads directly, and a tapped row opens GroupShopInfoActivity. The first load, a pull to refresh
 * and the keyboard's search action all call the same method, so each of them reloads the whole
 * list.
 */
package com.eltalin.o2o.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.common.view.LoadListView;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.baidushenghuo.views.MySwipeRefreshLayout;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The group-buy shops, searchable by keyword; a row opens the group shop page.
 */
public class GroupShopListActivity extends BaseActivity {
    /**
     * The view fields are used by initView and getShopList, so they must be set before initView
     * runs.
     */
    ImageView imgLeft;
    EditText etSearchContent;
    LinearLayout llEdit;
    RelativeLayout rl_top;
    LoadListView lvRecommend;
    MySwipeRefreshLayout mSwipeLayout;
    TextView tv_groupflag;

    /**
     * Owned by this activity and read by ShopAdapter; it is only changed on the main thread inside
     * the request callback.
     */
    private final List<HomeRecommendShopBean.DataBean> shopList = new ArrayList<>();
    private ShopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_shop_list);
        // Runs before initView, which uses the view fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter keeps a reference to shopList rather than a copy, so refilling that list and
        // notifying is enough.
        adapter = new ShopAdapter(this, shopList);
        lvRecommend.setAdapter(adapter);
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, GroupShopInfoActivity.class);
                // The id goes as a String extra, because GroupShopInfoActivity reads it with
                // getStringExtra.
                intent.putExtra(GroupShopInfoActivity.EXTRA_SHOPID, shopList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopList();
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key of the soft keyboard starts a search; other actions return
                // false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getShopList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        getShopList();
    }

    private void getShopList() {
        // The spinner is turned on for every load and turned off again on both success and
        // failure.
        mSwipeLayout.setRefreshing(true);
        // Only page 1 is requested, with a page size of 100, so at most 100 shops are shown and no
        // further pages are loaded.
        ApiHomeActions.getGroupShopList(etSearchContent.getText().toString().trim(), "1", "100", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mSwipeLayout.setRefreshing(false);
                HomeRecommendShopBean bean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                if (bean.getStatus() == 1) {
                    // The old rows are cleared only on status 1, so a refused request keeps the
                    // shops already shown.
                    shopList.clear();
                    if (bean.getData() != null) {
                        shopList.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // tv_groupflag tells that no group-buy shop matches
                    tv_groupflag.setVisibility(shopList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // A status other than 1 shows the server's error text and leaves the list and
                    // the empty flag as they were.
                    ToastUtil.showToast(mContext, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mSwipeLayout.setRefreshing(false);
                // A network failure keeps the current rows and only reports the error.
                ToastUtil.showToast(mContext, getString(com.eltalin.common.R.string.Network_connection_error));
            }
        });
    }

    /**
     * A static nested class, so it holds no reference to the activity beyond the context it is
     * given.
     */
    private static class ShopAdapter extends BaseAdapter {
        private final Context context;
        private final List<HomeRecommendShopBean.DataBean> list;

        ShopAdapter(Context context, List<HomeRecommendShopBean.DataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the row position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is passed; recycled rows are filled
            // again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_shop, parent, false);
            }
            // Every field is rewritten on each call, so a recycled row shows nothing from its
            // previous shop. A null score gives an empty text; otherwise the score is followed by
            // the group_score string.
            HomeRecommendShopBean.DataBean shop = list.get(position);
            ((TextView) convertView.findViewById(R.id.item_group_shop_tv_name)).setText(shop.getShopName());
            ((TextView) convertView.findViewById(R.id.item_group_shop_tv_score)).setText(
                    shop.getScore() == null ? "" : shop.getScore() + context.getString(R.string.group_score));
            ((TextView) convertView.findViewById(R.id.item_group_shop_tv_address)).setText(shop.getAddress());
            // When the image fails to load, Glide shows group_no_pic instead.
            Glide.with(context).load(shop.getImageUrl()).error(R.drawable.group_no_pic)
                    .into((ImageView) convertView.findViewById(R.id.item_group_shop_img));
            return convertView;
        }
    }
}
