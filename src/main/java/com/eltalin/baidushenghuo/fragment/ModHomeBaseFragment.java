/*
 * Builds the home tab around one current place, a city and an address, held in fields and partly
 * mirrored in stored preferences. onCreate chooses the place and registers for events.
 * onCreateView wires the views, fetches the shop types once and calls showPlace, which shows the
 * place, swaps in a new shop list and fetches the recommended shops. Events from the place picker
 * update the fields and call showPlace again, so every place change reloads both lists. The
 * recommendations take lat and lng from storage, not from the fields. The errand entry is shown or
 * hidden from a stored setting when the view is made and again on key 98.
 */
package com.eltalin.baidushenghuo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.activity.ErrandsActivity;
import com.eltalin.baidushenghuo.activity.home.HomeSearchBaseActivity;
import com.eltalin.baidushenghuo.activity.home.ModShopListActivity;
import com.eltalin.baidushenghuo.adapter.HomeShopListAdapter;
import com.eltalin.baidushenghuo.api.ApiHomeActions;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.bean.ShopTypeBean;
import com.eltalin.baidushenghuo.data.SharePreferenceKey;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.bean.SiteBean;
import com.eltalin.o2o.activity.common.SelectAddressActivityV2;
import com.eltalin.o2o.activity.group.GroupShopListActivity;
import com.eltalin.baidushenghuo.utils.AutoFlowLayout;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.o2o.fragment.shop.ShopListFragment;
import com.eltalin.o2o.utils.ShopUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the place it was opened for (arguments "city" and "address", either may be
 * missing: then the place last picked), a search box, the shop types (each opens its shop list), the
 * recommended shops of the city (HOME_RECOMMEND_SHOP_LIST) and below them all its shops (ShopListFragment);
 * a shop opens it. A tap on the city or address opens SelectAddressActivityV2; its pick (key 13, or 14 for a
 * search tip) is shown.
 * Where the settings offer errands (hasPaotui), an entry opens the errand screen.
 */
public class ModHomeBaseFragment extends Fragment {

    /**
     * Protected, so a subclass can read or set the place. Null means unknown: a null city shows
     * the no-city text and a null address shows as empty.
     */
    protected String city;
    protected String address;
    /**
     * Final and shared with recommendAdapter, so it is always refilled in place, never reassigned.
     */
    private final List<HomeRecommendShopBean.DataBean> recommendShops = new ArrayList<>();
    private HomeShopListAdapter recommendAdapter;
    private AutoFlowLayout aflTypes;
    private TextView tvCity;
    private TextView tvAddress;
    /**
     * A plain View is enough here, because only its visibility and click are used.
     */
    private View tvPaotui;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            city = args.getString("city");
            address = args.getString("address");
        }
        // The stored place is used only when neither argument was given. If only a city is passed,
        // address stays null and shows as empty.
        if (city == null && address == null) {
            city = SharePreferenceMethodUtils.getUserSelectCity(null);
            address = new SharePreferenceUtils(getContext()).getString(SharePreferenceKey.USER_SELECTED_ADDRESS, null);
        }
        // Registered for the fragment's whole life, not just its view's. EventBus passes each
        // CommonEvent to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Paired with the register in onCreate. Without it the bus would keep this fragment and go
        // on calling it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * SelectAddressActivityV2's pick: value = address, otherValue = "lat,lng", value1 = city; kept for the shop lists.
     * Key 14: a picked search tip (obj, a SiteBean), its place already stored by the picker.
     * Key 98: the mobile settings are stored, among them whether errands are offered (hasPaotui).
     */
    public void onEventMainThread(CommonEvent event) {
        // The checks do not exclude each other. Key 98 and key 14 both fall through to the key-13
        // test, which returns for them, so only key 13 reaches the storing below.
        if (event.getKey() == 98) {
            showPaotui();
        }
        if (event.getKey() == 14) {
            SiteBean site = (SiteBean) event.getObj();
            city = site.getCity();
            address = site.getName();
            showPlace();
        }
        if (event.getKey() != 13) {
            return;
        }
        // otherValue must contain a comma: "30.5,114.3" gives lat "30.5" and lng "114.3". Without
        // a comma, point[1] is out of range and throws.
        String[] point = event.getOtherValue().split(",");
        // Stored before showPlace, because the recommendation request and the new ShopListFragment
        // read the stored point rather than the fields.
        SharePreferenceMethodUtils.putUserSelectCity(event.getValue1());
        SharePreferenceMethodUtils.putUserSelectedLat(point[0]);
        SharePreferenceMethodUtils.putUserSelectedLng(point[1]);
        city = event.getValue1();
        // The address goes only into the field. Nothing here stores it, so a later onCreate reads
        // whatever USER_SELECTED_ADDRESS already holds.
        address = event.getValue();
        showPlace();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_home, container, false);
        tvCity = (TextView) view.findViewById(R.id.tv_home_city);
        tvAddress = (TextView) view.findViewById(R.id.tv_home_address);
        // One listener serves both texts. The picker is started without asking for a result,
        // because its pick comes back through onEventMainThread.
        View.OnClickListener pickPlace = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelectAddressActivityV2.class));
            }
        };
        tvCity.setOnClickListener(pickPlace);
        tvAddress.setOnClickListener(pickPlace);
        view.findViewById(R.id.tv_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), HomeSearchBaseActivity.class));
            }
        });
        tvPaotui = view.findViewById(R.id.tv_home_paotui);
        tvPaotui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ErrandsActivity.class));
            }
        });
        // Applied once the view exists. A later key-98 event applies it again after the settings
        // change.
        showPaotui();
        aflTypes = (AutoFlowLayout) view.findViewById(R.id.afl_home_types);
        ListView lvRecommend = (ListView) view.findViewById(R.id.lv_home_recommend);
        recommendAdapter = new HomeShopListAdapter(getContext(), getActivity(), recommendShops);
        lvRecommend.setAdapter(recommendAdapter);
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes recommendShops directly, which matches because this code adds
                // no header rows to the list.
                HomeRecommendShopBean.DataBean shop = recommendShops.get(position);
                ShopUtils.gotoShop(getContext(), shop.getId() + "", shop.getCloudShopType(), shop.getSquareId());
            }
        });
        // The page scrolls; the nearby list (whose refresh layout can't take its rows' height) gets the page's
        // height, so once scrolled to, its sort tabs and rows fill the screen and its rows scroll on in it.
        final View nearby = view.findViewById(R.id.fl_home_shoplist);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View page, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compared first because requestLayout fires this listener again, and once the
                // heights match the loop stops. For example, with a page 1800 px tall and the list
                // at 0, one post sets 1800, and the next layout sees equal heights and does
                // nothing.
                if (nearby.getLayoutParams().height != page.getHeight()) {
                    // Posted so the new height is set after the current layout pass rather than
                    // from inside it.
                    nearby.post(new Runnable() {
                        @Override
                        public void run() {
                            nearby.getLayoutParams().height = page.getHeight();
                            nearby.requestLayout();
                        }
                    });
                }
            }
        });
        // The types load once per view. showPlace comes last because it writes to tvCity and
        // tvAddress, which are set above.
        loadShopTypes();
        showPlace();
        return view;
    }

    private void showPaotui() {
        // Only the exact string "1" shows the entry. Null, "0" or anything else hides it and frees
        // its space.
        tvPaotui.setVisibility("1".equals(SharePreferenceMethodUtils.getHasPaotui()) ? View.VISIBLE : View.GONE);
    }

    /** Shows the place and loads its recommended shops and shop list (ShopListFragment reads the stored place). */
    private void showPlace() {
        tvCity.setText(city != null ? city : getString(R.string.core_no_city));
        tvAddress.setText(address != null ? address : "");
        // A new ShopListFragment replaces the old one each time, so it rereads the stored place.
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state is
        // saved, as when a pick event arrives while the fragment is in the background.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_home_shoplist, new ShopListFragment()).commitAllowingStateLoss();
        loadRecommendShops();
    }

    private void loadShopTypes() {
        ApiHomeActions.getShopTypeList(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopTypeBean bean = new Gson().fromJson(responseInfo.result, ShopTypeBean.class);
                // A failed status or a detached fragment leaves the chips as they were.
                // getContext() is null once the fragment is detached, and inflating the chips
                // needs it.
                if (bean.getStatus() != 1 || getContext() == null) {
                    return;
                }
                // Cleared first so a second successful answer replaces the chips instead of adding
                // to them.
                aflTypes.clearViews();
                for (final ShopTypeBean.DataBean type : bean.getData()) {
                    // Inflated with aflTypes as parent only for layout params, not attached;
                    // addView attaches it below.
                    TextView chip = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_sku_chip, aflTypes, false);
                    chip.setText(type.getName());
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null isGroupBuy counts as not group buy. The Integer is unboxed
                            // only after the null check.
                            boolean groupBuy = type.getIsGroupBuy() != null && type.getIsGroupBuy() == 1;
                            Intent intent = new Intent(getContext(), groupBuy ? GroupShopListActivity.class : ModShopListActivity.class);
                            // The id goes as a string, so a type with id 7 sends "7".
                            intent.putExtra("typeId", type.getId() + "");
                            intent.putExtra("title", type.getName());
                            startActivity(intent);
                        }
                    });
                    aflTypes.addView(chip);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    private void loadRecommendShops() {
        // The stored city is used when the field is null.
        String shopCity = city != null ? city : SharePreferenceMethodUtils.getUserSelectCity("");
        // lat and lng always come from storage, so this request sees a new point only after it is
        // stored: key 13 stores it above, and key 14 relies on the picker having stored it.
        ApiHomeActions.getRecommendShopList(shopCity, SharePreferenceMethodUtils.getUserSelectedLat(),
                SharePreferenceMethodUtils.getUserSelectedLng(), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        HomeRecommendShopBean bean = new Gson().fromJson(responseInfo.result, HomeRecommendShopBean.class);
                        // Checked before the parsed bean is used. An answer arriving after
                        // detachment is dropped, because the toast and getString need a context.
                        if (getContext() == null) {
                            return;
                        }
                        if (bean.getStatus() != 1) {
                            ToastUtil.showToast(getContext(), bean.getError());
                            return;
                        }
                        // Refilled in place because the adapter reads this same list object.
                        recommendShops.clear();
                        recommendShops.addAll(bean.getData());
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Guarded for the same reason: getString throws once the fragment is
                        // detached.
                        if (getContext() != null) {
                            ToastUtil.showToast(getContext(), getString(R.string.Network_connection_error));
                        }
                    }
                });
    }
}
