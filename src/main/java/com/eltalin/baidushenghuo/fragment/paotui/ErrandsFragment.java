/*
 * Keeps one root view for the fragment's whole life. The first onCreateView inflates and binds the
 * view, registers with EventBus and selects the paotui tab; later calls only detach the cached
 * view from its old parent. Tab taps and the order button go through showPage, which either shows
 * the map content or puts a child fragment into fl_errands_page. pickAddress stores the waiting
 * row in addr before opening the address list; onEventMainThread writes a picked address into that
 * row and clears addr, and onResume clears any pick left over. EventBus stays registered until
 * onDestroy, to match the cached view.
 */
package com.eltalin.baidushenghuo.fragment.paotui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.fragment.BuyingFragment;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;
import com.eltalin.o2o.utils.CitySelectUtils;

import de.greenrobot.event.EventBus;

/**
 * The errand screen: a map with the pickup and delivery rows, and tabs for the kinds of errand. The order
 * button shows the errand page (BuyingFragment, paotui.html) and the 代购 tab the purchase page
 * (fragment.ErrandsFragment, daigou.html) in place of the map. The address rows pick from the user's addresses
 * (AddressListActivityV2, event 36).
 */
public class ErrandsFragment extends Fragment {
    MapView mMapView;
    TextView tvPaotui;
    TextView tvHuoyun;
    TextView tvDaigou;
    TextView tvBangban;
    TextView tvAddressPush;
    TextView tvAddressSend;
    TextView tvCity;
    RelativeLayout rl_address_send;
    RelativeLayout layoutHead;
    LinearLayout llType;

    private View view;
    private View mapContent;
    /** "fromAddr" or "toAddr": the row whose address is being picked, until the screen shows again. */
    private String addr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view, so the chosen tab, addresses and city survive each
        // time the view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_errands, container, false);
            ButterKnife.bind(this, view);
            mapContent = view.findViewById(R.id.ll_errands_map_content);
            // Registered once here and released in onDestroy, not onDestroyView, because the same
            // view and its labels outlive each view cycle.
            EventBus.getDefault().register(this);
            tvCity.setText(SharePreferenceMethodUtils.getUserSelectCity(""));
            selectType(tvPaotui);
        } else {
            // A view can have only one parent, so the cached view is taken out of its old
            // container before the fragment manager adds it again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_paotui:
            case R.id.tv_huoyun:
            case R.id.tv_daigou:
            case R.id.tv_bangban:
                selectType((TextView) v);
                break;
            case R.id.tv_city:
                CitySelectUtils.gotoCityList(getActivity(), "paotui");
                break;
            case R.id.rl_address_push:
                pickAddress("fromAddr");
                break;
            case R.id.rl_address_send:
                pickAddress("toAddr");
                break;
            case R.id.tv_order:
                // The order button leaves the tab marks as they are and always shows a new
                // BuyingFragment over the map.
                showPage(new BuyingFragment());
                break;
        }
    }

    /**
     * Marks the tab and shows its page: the purchase page for 代购, else the map with the address rows.
     */
    private void selectType(TextView tab) {
        tvPaotui.setSelected(tab == tvPaotui);
        tvHuoyun.setSelected(tab == tvHuoyun);
        tvDaigou.setSelected(tab == tvDaigou);
        tvBangban.setSelected(tab == tvBangban);
        // Fully qualified because this class has the same simple name. Every tab but 代购 passes
        // null and so brings back the map.
        showPage(tab == tvDaigou ? new com.eltalin.baidushenghuo.fragment.ErrandsFragment() : null);
    }

    /**
     * Shows a web page in place of the map, or the map when page is null. A page is made anew each time: the
     * web pages register for the address event only when first shown.
     */
    private void showPage(Fragment page) {
        View pageContainer = view.findViewById(R.id.fl_errands_page);
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fl_errands_page);
        // The null branch also removes the current page, so a hidden page doesn't stay alive
        // behind the map.
        if (page == null) {
            mapContent.setVisibility(View.VISIBLE);
            pageContainer.setVisibility(View.GONE);
            if (current != null) {
                getChildFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            }
            return;
        }
        mapContent.setVisibility(View.GONE);
        pageContainer.setVisibility(View.VISIBLE);
        // replace drops whatever page was there. commitAllowingStateLoss lets the change run after
        // state is saved, at the cost of losing the change if the activity is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_errands_page, page).commitAllowingStateLoss();
    }

    private void pickAddress(String which) {
        addr = which;
        Intent intent = new Intent(getActivity(), AddressListActivityV2.class);
        intent.putExtra("data", which);
        intent.putExtra("type", AddressListActivityV2.TYPE_PICK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the address list: a pick has arrived by now, else the row keeps its address
        addr = null;
    }

    public void onEventMainThread(CommonEvent commonEvent) {
        if (commonEvent.getKey() == 45) {
            tvCity.setText(commonEvent.getValue());
        }
        // When addr is null no pick is pending, so an event 36 posted for another screen leaves
        // both rows alone.
        if (commonEvent.getKey() == 36 && addr != null) {
            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) commonEvent.getObj();
            // address2 is appended with no separator, so "A" and "B" give "AB"; a null address2
            // adds nothing.
            String text = dataBean.getAddress() + (dataBean.getAddress2() == null ? "" : dataBean.getAddress2());
            // Any addr other than "fromAddr" fills the send row.
            if ("fromAddr".equals(addr)) {
                tvAddressPush.setText(text);
            } else {
                tvAddressSend.setText(text);
            }
            // Cleared so that a second event 36 arriving before onResume cannot overwrite the row.
            addr = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
