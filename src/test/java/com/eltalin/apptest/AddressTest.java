/*
 * Drives the address screens end to end under Robolectric. Each test starts activities, waits with
 * waitFor for data from the backend to arrive, performs clicks, and checks view text, shared
 * preferences, the next started intent and the CommonEvents caught from EventBus. Events is
 * registered on the default bus before each test and unregistered after it, so events never carry
 * over between tests. The devices.location system property, which some tests set to control the
 * device's position, is cleared at the same time. login must run before a screen starts for that
 * screen to load the signed-in user's data.
 */
package com.eltalin.apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.activity.ErrandsActivity;
import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.bean.AddressListBean;
import com.eltalin.baidushenghuo.bean.HomeRecommendShopBean;
import com.eltalin.baidushenghuo.data.SharePreferenceKey;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.common.bean.SiteBean;
import com.eltalin.o2o.activity.common.CityListActivity;
import com.eltalin.o2o.activity.common.MapAddressActivity;
import com.eltalin.o2o.activity.common.SelectAddressActivityV2;
import com.eltalin.o2o.activity.mine.AddAndModifyAddressActivity;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;
import com.eltalin.o2o.activity.mine.LoginActivityV2;
import com.eltalin.youxiangdj.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The address picker, the address list and its edits, and the errand / purchase pages that pick addresses. */
public class AddressTest extends AppTest {

    /** Catches what the screens post on EventBus. */
    public static class Events {
        /**
         * Events in the order they arrived. key returns the first one with that key, or null when
         * none came; purchasePageGetsThePickedAddressBackByEvent36 relies on that null.
         */
        final List<CommonEvent> got = new ArrayList<>();

        /**
         * The imported EventBus finds this handler by its name and public access, so renaming it
         * or making it private stops every event from being recorded.
         */
        public void onEventMainThread(CommonEvent event) {
            got.add(event);
        }

        CommonEvent key(int key) {
            for (CommonEvent event : got) {
                if (event.getKey() == key) {
                    return event;
                }
            }
            return null;
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
        System.clearProperty("devices.location");
    }

    /** Signs the seed user in the way a login leaves it: a token the backend knows, kept in the app's prefs. */
    private void login() {
        // The backend entry's key ends with the same token that is stored in the prefs below, and
        // the two must stay equal for the screens to see a signed-in user.
        backend.state.put("mine.token.address-test", "13800000001");
        SharePreferenceMethodUtils.putAccessToken("address-test");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        return new SharePreferenceUtils(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /**
     * setup takes the screen through create, start and resume. setClass changes the given intent
     * itself, so callers pass a fresh one; extras already on it are kept.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The list opened by a screen to pick an address: waits for the user's addresses and taps one. */
    private AddressListActivityV2 pickFromList(Intent intent, int position) {
        // Unlike start, this uses the intent exactly as the calling screen built it, so its extras
        // (such as the data key the errand screen sets) decide where the pick goes.
        AddressListActivityV2 list = Robolectric.buildActivity(AddressListActivityV2.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // The two rows are the signed-in user's saved addresses, which
        // pickerPicksASavedAddressWithItsDistrict also sees; getting fewer means login was not
        // done first.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // A null view and id 0 are enough, because performItemClick calls the list's item listener
        // with the position.
        rows.performItemClick(null, position, 0);
        return list;
    }

    /**
     * With a point chosen earlier, tapping the current location must store the location fix and
     * the place found for it, not the old point. The picker then posts key 13 and closes. Nearby
     * places fill the numbered rows beneath.
     */
    @Test
    public void pickerShowsTheCurrentPlaceAndNearbyPlacesAndPicksTheCurrentPlace() {
        // A point chosen earlier: "use current location" must store the fix instead.
        SharePreferenceMethodUtils.putUserSelectedLat("36.0");
        SharePreferenceMethodUtils.putUserSelectedLng("117.0");
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        waitFor(() -> text(picker, R.id.tv_location).equals("泉城广场") && text(picker, R.id.tv_location_three).length() > 0);
        assertEquals("泉城广场", text(picker, R.id.tv_location_one));
        assertEquals("芙蓉街", text(picker, R.id.tv_location_two));

        // Not signed in, so the right title button opens the login screen rather than the
        // add-address screen (compare the signed-in test below).
        picker.findViewById(R.id.tv_main_right).performClick();
        assertEquals(LoginActivityV2.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        picker.findViewById(R.id.ll_more_address).performClick();
        assertEquals(MapAddressActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // The 36.0/117.0 point stored at the start is replaced by 36.661029/117.020874, and the
        // city and county come from the same place.
        picker.findViewById(R.id.tv_location).performClick();
        assertEquals("泉城广场", pref("userSelectedAddress"));
        assertEquals("36.661029", pref("userSelectedLat"));
        assertEquals("117.020874", pref("userSelectedLng"));
        assertEquals("济南", SharePreferenceMethodUtils.getUserSelectCity(""));
        assertEquals("历下区", pref(SharePreferenceKey.USER_SELECTED_County));
        // Key 13 carries the place name as its value and "lat,lng" as its other value.
        assertEquals("泉城广场", events.key(13).getValue());
        assertEquals("36.661029,117.020874", events.key(13).getOtherValue());
        assertTrue(picker.isFinishing());
    }

    /**
     * With a city and a point stored, the shop list shows four shops in the order checked below.
     * Picking one stores its id and closes the picker.
     */
    @Test
    public void pickerListsTheFourNearestShopsAndPicksOne() {
        SharePreferenceMethodUtils.putUserSelectCity("济南");
        SharePreferenceMethodUtils.putUserSelectedLat("36.67532");
        SharePreferenceMethodUtils.putUserSelectedLng("117.02559");
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        ViewGroup shops = (ViewGroup) picker.findViewById(R.id.slv_shoplist);
        waitFor(() -> shops.getChildCount() == 4);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_nearby_shop_container).getVisibility());
        assertEquals("[大明湖鲜果, 大明湖果茶, 恒隆麻辣烫, 芙蓉街黄焖鸡]", shopNames(shops));

        // This is the third row's shop: its id goes to prefs as the string 102 and is posted with
        // key 108 as a Long.
        shops.getChildAt(2).performClick();
        assertEquals("102", pref(SharePreferenceKey.USER_SELECTED_LOCATION_SHOPID));
        assertEquals(102L, events.key(108).getObj());
        assertTrue(picker.isFinishing());
    }

    /**
     * With no stored point, the same coordinates given as the device location give the same four
     * shops, so the picker uses the device's position.
     */
    @Test
    public void pickerWithoutAStoredPointListsTheShopsNearestTheDevice() {
        SharePreferenceMethodUtils.putUserSelectCity("济南");
        System.setProperty("devices.location", "36.67532,117.02559");
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        ViewGroup shops = (ViewGroup) picker.findViewById(R.id.slv_shoplist);
        waitFor(() -> shops.getChildCount() == 4);
        assertEquals("[大明湖鲜果, 大明湖果茶, 恒隆麻辣烫, 芙蓉街黄焖鸡]", shopNames(shops));
    }

    private static String shopNames(ViewGroup shops) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < shops.getChildCount(); i++) {
            names.add(((TextView) shops.getChildAt(i).findViewById(R.id.eggla_item_shoplist_tv_shopname)).getText().toString());
        }
        return names.toString();
    }

    /**
     * Text typed into the search field loads matching tips. Picking the only tip stores its name,
     * point, city and district, and posts key 14 with the SiteBean.
     */
    @Test
    public void typedTextGivesTipsAndAPickedTipIsStoredWithItsPoint() {
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        waitFor(() -> text(picker, R.id.tv_location).equals("泉城广场"));
        ((EditText) picker.findViewById(R.id.et_search)).setText("千佛山");
        ListView tips = (ListView) picker.findViewById(R.id.listview_city);
        waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 1);

        tips.performItemClick(null, 0, 0);
        // The picker's closing after a tip is picked is waited for here, unlike the
        // current-location tap above, which is checked at once.
        waitFor(picker::isFinishing);
        assertEquals("千佛山风景区", pref("userSelectedAddress"));
        assertEquals("36.64131", pref("userSelectedLat"));
        assertEquals("济南", SharePreferenceMethodUtils.getUserSelectCity(""));
        assertEquals("历下区", pref(SharePreferenceKey.USER_SELECTED_District));
        assertEquals("千佛山风景区", ((SiteBean) events.key(14).getObj()).getName());
    }

    /**
     * The home tab opens the picker and is paused and stopped while the picker runs. After it
     * restarts it must show the picked place and its city, then reload its recommended shops for
     * that place.
     */
    @Test
    public void aTipPickedFromTheHomeTabMovesItToThatPlace() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView recommended = (ListView) main.findViewById(R.id.lv_home_recommend);
        waitFor(() -> recommended.getAdapter().getCount() > 0);
        assertEquals("芙蓉街黄焖鸡", firstShop(recommended));
        main.findViewById(R.id.tv_home_address).performClick();
        // The home tab stays paused and stopped under the picker, as on a device.
        controller.pause().stop();
        SelectAddressActivityV2 picker = Robolectric.buildActivity(SelectAddressActivityV2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText("山大");
        ListView tips = (ListView) picker.findViewById(R.id.listview_city);
        waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 1);
        tips.performItemClick(null, 0, 0);
        waitFor(picker::isFinishing);
        // The home tab comes back only after the picker has finished. Its address text is checked
        // right after resume, while the shop list is waited for.
        controller.restart().resume();
        assertEquals("山东大学中心校区", text(main, R.id.tv_home_address));
        assertEquals("济南", text(main, R.id.tv_home_city));
        waitFor(() -> "恒隆麻辣烫".equals(firstShop(recommended)));
    }

    private static String firstShop(ListView shops) {
        return ((HomeRecommendShopBean.DataBean) shops.getAdapter().getItem(0)).getShopName();
    }

    /**
     * Signed in: the saved addresses load into the picker, and the default one is already in prefs
     * by the time they show. Picking one stores that address's point and the city and district
     * written on it.
     */
    @Test
    public void pickerPicksASavedAddressWithItsDistrict() {
        login();
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        ListView saved = (ListView) picker.findViewById(R.id.listview);
        waitFor(() -> saved.getAdapter().getCount() == 2);
        assertEquals("恒隆广场", SharePreferenceMethodUtils.getShareUserDefaultAddress());
        // Signed in, the same right button opens the add-address screen instead of login.
        picker.findViewById(R.id.tv_main_right).performClick();
        assertEquals(AddAndModifyAddressActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        saved.performItemClick(null, 1, 0);
        assertEquals("济南站", pref("userSelectedAddress"));
        // The city here is the one stored with the saved address, so its form can differ from the
        // city a tip gives.
        assertEquals("济南市", SharePreferenceMethodUtils.getUserSelectCity(""));
        assertEquals("天桥区", pref(SharePreferenceKey.USER_SELECTED_District));
        assertEquals("36.67053,116.99181", events.key(13).getOtherValue());
        assertTrue(picker.isFinishing());
    }

    /**
     * Opened with type 3, the list shows the saved addresses and lets a new one be added. It hands
     * a picked row to the caller by a key-11 event and then closes.
     */
    @Test
    public void addedAddressIsListedAndPickedForTheOrderScreen() {
        login();
        ActivityController<AddressListActivityV2> controller = Robolectric.buildActivity(AddressListActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivityV2.class).putExtra("type", 3)).setup();
        AddressListActivityV2 list = controller.get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 2);

        list.findViewById(R.id.tv_main_right).performClick();
        AddAndModifyAddressActivity add = Robolectric.buildActivity(AddAndModifyAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_buyer)).setText("Han Meimei");
        ((EditText) add.findViewById(R.id.et_telephone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.et_address2)).setText("2-101");
        add.findViewById(R.id.tv_address).performClick();
        ShadowActivity.IntentForResult forPlace = shadowOf(add).getNextStartedActivityForResult();
        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, forPlace.intent).setup().get();
        // Sets who started the map screen for a result, which a directly built activity would
        // otherwise lack.
        shadowOf(map).setCallingActivity(new ComponentName(add, AddAndModifyAddressActivity.class));
        ListView places = (ListView) map.findViewById(R.id.listview);
        waitFor(() -> places.getAdapter().getCount() == 10);
        places.performItemClick(null, 4, 0);
        // Robolectric does not pass one built activity's result to another, so the map's result
        // intent is handed to the add screen here, together with the request intent.
        shadowOf(add).receiveResult(forPlace.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("大明湖风景区", text(add, R.id.tv_address));
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);

        // The third row appears only after the list is paused and resumed, as when coming back
        // from the add screen.
        controller.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        rows.performItemClick(null, 2, 0);
        AddressListBean.DataBean picked = (AddressListBean.DataBean) events.key(11).getObj();
        assertEquals("大明湖风景区", picked.getAddress());
        assertEquals("2-101", picked.getAddress2());
        assertEquals("Han Meimei", picked.getBuyer());
        assertTrue(list.isFinishing());
    }

    /**
     * Without a type extra the list manages addresses. Setting row 1 as default clears row 0's
     * flag, editing row 1 changes its second address line after a resume, and deleting row 0
     * leaves only the other address.
     */
    @Test
    public void listSetsTheDefaultModifiesAndDeletes() {
        login();
        ActivityController<AddressListActivityV2> controller = Robolectric.buildActivity(AddressListActivityV2.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivityV2.class)).setup();
        AddressListActivityV2 list = controller.get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 2);

        // getView builds a fresh row view for position 1, and the later checks show its buttons
        // act on the adapter's item 1 without the row being laid out.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_address_default).performClick();
        waitFor(() -> ((AddressListBean.DataBean) rows.getAdapter().getItem(1)).getIsDefault() == 1);
        assertEquals(0, (int) ((AddressListBean.DataBean) rows.getAdapter().getItem(0)).getIsDefault());

        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_address_edit).performClick();
        AddAndModifyAddressActivity modify = Robolectric.buildActivity(AddAndModifyAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("售票厅", text(modify, R.id.et_address2));
        ((EditText) modify.findViewById(R.id.et_address2)).setText("北广场");
        modify.findViewById(R.id.tv_save).performClick();
        waitFor(modify::isFinishing);
        controller.pause().resume();
        waitFor(() -> "北广场".equals(((AddressListBean.DataBean) rows.getAdapter().getItem(1)).getAddress2()));

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_address_delete).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("济南站", ((AddressListBean.DataBean) rows.getAdapter().getItem(0)).getAddress());
    }

    /**
     * The errand screen's pickup row opens the address list with data set to fromAddr. The picked
     * address fills only that row and leaves the delivery row empty.
     */
    @Test
    public void errandScreenFillsThePickupRowFromTheAddressList() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View paotui = main.findViewById(R.id.tv_home_paotui);
        waitFor(() -> paotui.getVisibility() == View.VISIBLE);
        paotui.performClick();
        ErrandsActivity errands = Robolectric.buildActivity(ErrandsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        errands.findViewById(R.id.rl_address_push).performClick();
        Intent pick = shadowOf(errands).getNextStartedActivity();
        assertEquals("fromAddr", pick.getStringExtra("data"));

        pickFromList(pick, 0);
        assertEquals("恒隆广场3号楼501", text(errands, R.id.tv_address_push));
        assertEquals("", text(errands, R.id.tv_address_send));
    }

    /**
     * Leaving the list with back after opening it from the pickup row must not leave that row
     * waiting: a later pick made for the purchase page's recipient address must not fill the
     * pickup row.
     */
    @Test
    public void errandRowLeftWithoutAPickIsNotFilledByALaterPick() throws Exception {
        login();
        ActivityController<ErrandsActivity> controller = Robolectric.buildActivity(ErrandsActivity.class).setup();
        ErrandsActivity errands = controller.get();
        errands.findViewById(R.id.rl_address_push).performClick();
        AddressListActivityV2 list = Robolectric.buildActivity(AddressListActivityV2.class,
                shadowOf(errands).getNextStartedActivity()).setup().get();
        list.onBackPressed();
        controller.pause().resume();

        // A pick for the purchase page's "收件地址"
        errands.findViewById(R.id.tv_daigou).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reflection calls the bridge method the page's script uses, openNewNativePage, with the
        // same arguments its recipient-address button passes.
        Object bridge = shadowOf((WebView) errands.findViewById(R.id.wb_view)).getJavascriptInterface("JYJSInterface");
        bridge.getClass().getMethod("openNewNativePage", String.class, String.class, String.class)
                .invoke(bridge, "1", "1", "toAddr");
        pickFromList(shadowOf(errands).getNextStartedActivity(), 1);
        assertEquals("", text(errands, R.id.tv_address_push));
    }

    /**
     * The purchase button (tv_daigou) loads the bundled daigou.html page into the screen's
     * WebView. An address picked for that page comes back to it by script, and tv_order then loads
     * paotui.html.
     */
    @Test
    public void purchasePageGetsThePickedAddressBackByEvent36() throws Exception {
        login();
        ErrandsActivity errands = start(ErrandsActivity.class, new Intent());
        errands.findViewById(R.id.tv_daigou).performClick();
        // Idling the main looper runs what the click posted, so the loaded URL can be read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) errands.findViewById(R.id.wb_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/o2o_paotui_h5/daigou.html?app=youjia"));

        // What the page's "收件地址" button does
        Object bridge = shadowOf(web).getJavascriptInterface("JYJSInterface");
        bridge.getClass().getMethod("openNewNativePage", String.class, String.class, String.class)
                .invoke(bridge, "1", "1", "toAddr");
        pickFromList(shadowOf(errands).getNextStartedActivity(), 1);
        String call = shadowOf(web).getLastLoadedUrl();
        // The page gets the pick through a javascript: URL that calls modifyToAddr with the
        // address as JSON, and no key-11 event is posted.
        assertTrue(call, call.startsWith("javascript:modifyToAddr('{") && call.contains("\"address\":\"济南站\""));
        assertTrue(events.key(11) == null);

        errands.findViewById(R.id.tv_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView errandPage = (WebView) errands.findViewById(R.id.wb_view);
        assertTrue(shadowOf(errandPage).getLastLoadedUrl().startsWith("file:///android_asset/o2o_paotui_h5/paotui.html"));
    }

    /**
     * With device location off, the picker has no nearby places. Picking the first of the two
     * cities in the city list sets the city and fills nearby places around it.
     */
    @Test
    public void aChosenCityShowsPlacesAroundItsCentre() {
        System.setProperty("devices.location", "off");
        SelectAddressActivityV2 picker = start(SelectAddressActivityV2.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(picker, R.id.tv_location_one));

        picker.findViewById(R.id.tv_city).performClick();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        waitFor(() -> text(picker, R.id.tv_location_one).length() > 0);
        assertEquals("济南", text(picker, R.id.tv_city));
        assertEquals("泉城广场", text(picker, R.id.tv_location_one));
    }

    /**
     * A phone number that fails the check shows the address_input_phone toast, and the add screen
     * (type 2) stays open.
     */
    @Test
    public void addressWithAWrongPhoneNumberIsRefusedWithItsMessage() {
        login();
        AddAndModifyAddressActivity add = start(AddAndModifyAddressActivity.class, new Intent().putExtra("type", 2));
        ((EditText) add.findViewById(R.id.et_buyer)).setText("Han Meimei");
        ((EditText) add.findViewById(R.id.et_telephone)).setText("139-abc");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(add.getString(R.string.address_input_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
