package com.eltalin.apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.eltalin.baidushenghuo.R;
import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.api.ApiMain;
import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.bean.AdvertisementTabelBean;
import com.eltalin.baidushenghuo.data.SharePreferenceKey;
import com.eltalin.baidushenghuo.fragment.MainFragmentAdapter;
import com.eltalin.baidushenghuo.utils.NopreloadAndNoScrollViewPager;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.common.SysSettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The app's start: MyApplication and the launcher MainActivity against the backend stand-in. */
public class StartTest extends AppTest {

    /**
     * Bottom tab buttons in pager order: the test expects tapping TABS[i] to select page i.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_shop_car, R.id.rb_order, R.id.rb_message, R.id.rb_mine};

    /** Receives the app's CommonEvents. */
    public static class Events {
        /**
         * Holds the key of every CommonEvent posted while this object is registered, in order and
         * with duplicates, so how often one key occurs can be counted.
         */
        final List<Integer> keys = new ArrayList<>();

        /**
         * EventBus 2 finds this handler by its name, onEvent, and its parameter type, so renaming
         * it stops delivery without an error.
         */
        public void onEvent(CommonEvent event) {
            keys.add(event.getKey());
        }
    }

    @Test
    public void startCachesAdvertStoresSettingsAndOpensEachTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharePreferenceUtils prefs = new SharePreferenceUtils(activity);
        // All four start-up results are waited for together because they come from separate calls
        // that may finish in any order. The advert part needs exactly one cached row.
        waitFor(() -> startAdverts().size() == 1 && !prefs.getString(SharePreferenceKey.CURRENCY_UNIT, "").isEmpty()
                && !prefs.getString(SharePreferenceKey.HASWALLET, "").isEmpty()
                && !SharePreferenceMethodUtils.getApiVersion().isEmpty());

        // the Jinan start-up advert (type 100), not Qingdao's or the home banner
        assertEquals("adverts/welcome-jinan.png", startAdverts().get(0));
        // system settings
        assertEquals("8", SharePreferenceMethodUtils.getDeliveryRange());
        assertEquals(120, SharePreferenceMethodUtils.getRunningDistanceRate());
        // mobile settings: ShowBianMinXinXiVersion "1" comes after showAutomaticTransfer "0" and leaves it alone
        assertEquals("1", prefs.getString(SharePreferenceKey.SHOW_BIAN_MIN_XIN_XI_VERSION, ""));
        assertEquals("0", prefs.getString(SharePreferenceKey.SHOWAUTOMATICTRANSFER, ""));
        // the API version (5.0.2, above 4.9.26) brings the points-mall host
        assertEquals("5.0.2", SharePreferenceMethodUtils.getApiVersion());
        waitFor(() -> ApiMain.jf_base_host.equals(backend.baseUrl().replace("app/", "jifen/")));

        NopreloadAndNoScrollViewPager pager = activity.findViewById(R.id.vp_content);
        MainFragmentAdapter adapter = (MainFragmentAdapter) pager.getAdapter();
        assertEquals(5, adapter.getCount());
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Goes from the last tab to the first, with i running 4, 3, 2, 1, 0. The pager's
            // current item must follow each tap.
            for (int i = TABS.length - 1; i >= 0; i--) {
                activity.findViewById(TABS[i]).performClick();
                waitFor(() -> true);
                assertEquals(i, pager.getCurrentItem());
                // The test treats getItem(i) as the fragment the pager shows, since it requires
                // that fragment to be added and to have a view.
                Fragment tab = adapter.getItem(i);
                assertTrue(tab.isAdded());
                assertNotNull(tab.getView());
            }
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus, a static
            // singleton that outlives the test, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
        // the tap on the order tab, and only that one, posts event 23
        assertEquals(1, Collections.frequency(events.keys, 23));
    }

    @Test
    public void olderApiVersionTurnsNewerBranchesOff() {
        // Put into the backend's shared state before the activity is built, so it is in place
        // before any start-up call is made.
        backend.state.put("start.apiVersion", "4.4.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SharePreferenceMethodUtils.getApiVersion().isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        // With 4.4.0 stored, these checks require isOverVersion to be true for a lower version and
        // false for both a higher and an equal one.
        assertTrue(SysSettingUtils.isOverVersion(context, "4.3.50"));
        assertFalse(SysSettingUtils.isOverVersion(context, "4.4.55"));
        assertFalse(SysSettingUtils.isOverVersion(context, "4.4.0"));
    }

    /** The image addresses of the cached start-up adverts, from the app's database. */
    private static List<String> startAdverts() {
        try {
            List<String> images = new ArrayList<>();
            // imageUrl is read by reflection, so renaming that field in AdvertisementTabelBean
            // breaks this only at run time.
            Field imageUrl = AdvertisementTabelBean.class.getDeclaredField("imageUrl");
            imageUrl.setAccessible(true);
            for (AdvertisementTabelBean advert : MyApplication.getDbUtils().findAll(AdvertisementTabelBean.class)) {
                images.add((String) imageUrl.get(advert));
            }
            return images;
        } catch (Exception e) {
            // Any failure, including a missing field or a database error, becomes an
            // AssertionError so the test fails instead of going on.
            throw new AssertionError(e);
        }
    }
}
