/*
 * Drives the shopping screens under Robolectric, from the home tab through search, shop lists, the
 * shop and square pages, goods detail and the spec picker, into the cart. Each test seeds the
 * user's city, point and fee mode in shared preferences, sometimes edits the backend's in-memory
 * state, starts an activity, taps views and then checks rows, toasts, started intents or cart
 * rows. The helpers chain together: start builds a ready activity, openShop and openGoodsWithSpecs
 * build on it, and next reads the intent a screen fired and starts that screen for real.
 * Preferences must be written before the first activity starts, because screens read them when
 * they load.
 */
package com.eltalin.apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.activity.HomeSearchActivity;
import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.activity.ShopActivity;
import com.eltalin.baidushenghuo.activity.ShopHomeActivity;
import com.eltalin.baidushenghuo.activity.home.HomeSearchBaseActivity;
import com.eltalin.baidushenghuo.activity.home.ModShopListActivity;
import com.eltalin.baidushenghuo.activity.shop.ModSingleGoodBaseActivity;
import com.eltalin.baidushenghuo.data.SharePreferenceKey;
import com.eltalin.baidushenghuo.dialog.ShopSpecificationsAttributeDialog;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.eltalin.o2o.activity.common.SelectAddressActivityV2;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.activity.order.MeiTuanSubmitOrderActivity;
import com.eltalin.o2o.activity.shop.ModSingleGoodActivityV2;
import com.eltalin.youxiangdj.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home tab, shop search (with and without goods), shop lists, the shop page, goods detail and the spec picker,
 * down to the goods in the cart.
 */
public class ShopTest extends AppTest {
    /**
     * Opened anew for each test in placeUser. Tests that need a different setting overwrite one
     * key through it before starting any screen.
     */
    private SharePreferenceUtils prefs;

    /** The user has picked 泉城广场 in Jinan, and fees go by distance, as the settings sync would leave it. */
    @Before
    public void placeUser() {
        // Built on the Robolectric application context, the same application the started
        // activities run under.
        prefs = new SharePreferenceUtils(RuntimeEnvironment.application);
        prefs.putString(SharePreferenceKey.USER_SELECTED_CITY, "济南市");
        prefs.putString(SharePreferenceKey.USER_SELECTED_LAT, "36.661029");
        prefs.putString(SharePreferenceKey.USER_SELECTED_LNG, "117.020874");
        // Per the method comment, "3" is the by-distance fee mode. The flat-fee tests overwrite it
        // with "1" and then expect each shop's own fee.
        prefs.putString(SharePreferenceKey.SHOP_DELIVERY_PRICE_TYPE, "3");
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned screen has its views attached and clickable. The intent, extras included, is what
     * the activity sees as its own.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shop page, once its shop has loaded (over HTTP, maybe after setup) and the goods list is there. */
    private ShopActivity openShop(Intent intent) {
        ShopActivity shop = start(ShopActivity.class, intent);
        // findViewById returns null here until the shop has loaded, so the check is handed to
        // waitFor rather than the view itself.
        waitFor(() -> shop.findViewById(R.id.rv_goods) != null);
        return shop;
    }

    /** The next screen the activity started, started for real. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls on one
        // activity read two different starts. The class check fails at once if the tap opened some
        // other screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is started with the captured intent, so it gets exactly the extras the
        // tap passed.
        return start(type, intent);
    }

    /** A tap; then the main looper runs, so ButterKnife's one-tap-at-a-time guard lets the next tap through. */
    private static void tap(View view) {
        view.performClick();
        // Without idling, a second tap right after this one can be swallowed by the guard.
        // olderGoodsPage relies on this for its two add taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        // The cast is unchecked, so the id must name a TextView inside view. A missing id gives
        // null and then a NullPointerException on getText.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Walks attached children only. For ListView and RecyclerView that means the rows currently
     * laid out, in on-screen order, not every adapter item.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            found.add(text(list.getChildAt(i), id));
        }
        return found;
    }

    private HomeSearchBaseActivity search(Class<? extends HomeSearchBaseActivity> type, String keyword) {
        // A fresh intent with no extras, so the screen starts with an empty box.
        HomeSearchBaseActivity activity = start(type, new Intent());
        ((TextView) activity.findViewById(R.id.et_search_content)).setText(keyword);
        // The box must be filled before this click, because with an empty box the same button
        // cancels and finishes the screen. Callers wait on the result list themselves.
        activity.findViewById(R.id.tv_search).performClick();
        return activity;
    }

    private List<ShopCarBean> cart() {
        // Reads cart rows from the app's database singleton, so it reflects what the add taps
        // stored, independent of the cart bar text.
        return SysDBUtils.getInstance().getShopCarList();
    }

    @Test
    public void homeShowsTheCitysRecommendedShopsAndOpensSearchAndShops() {
        MainActivity main = start(MainActivity.class, new Intent());
        ListView recommend = main.findViewById(R.id.lv_home_recommend);
        // Two recommended shops are expected for 济南市 from the backend seed.
        waitFor(() -> recommend.getChildCount() == 2);
        // Setup may already have queued started activities. Clearing them means the next two reads
        // see only the search tap and the row tap.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(Arrays.asList("芙蓉街黄焖鸡", "恒隆麻辣烫"), texts(recommend, R.id.tv_shop_name));
        main.findViewById(R.id.tv_home_search).performClick();
        assertEquals(HomeSearchBaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Position 1 is the second row, 恒隆麻辣烫, which must carry shopId 102.
        recommend.performItemClick(recommend.getChildAt(1), 1, 1);
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void searchFindsTheShopWithItsDistanceAndFee() {
        HomeSearchBaseActivity activity = search(HomeSearchBaseActivity.class, "黄焖鸡");
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        // 0.5 km away, 0.3 km free, then 2 per started km: 3 + 2
        assertEquals("0.5km", text(list.getChildAt(0), R.id.tv_shop_distance));
        // The fee is shown with one decimal, so the traced 5 reads as 5.0.
        assertEquals("配送费¥5.0", text(list.getChildAt(0), R.id.tv_shop_fee));
        // The single matching row is 芙蓉街黄焖鸡, which must open with shopId 101.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void searchWithoutAStoredPointShowsTheLocatedDistanceInTheRowsOrWithNoFixTheServersAnswer() {
        // With no stored point, the rows rely on a located position. The expectations match
        // searchFindsTheShop, so the located fix gives the same 0.5 km and ¥5.0.
        prefs.putString(SharePreferenceKey.USER_SELECTED_LAT, "");
        prefs.putString(SharePreferenceKey.USER_SELECTED_LNG, "");
        HomeSearchBaseActivity activity = search(HomeSearchBaseActivity.class, "黄焖鸡");
        ListView list = activity.findViewById(R.id.listview);
        // The wait includes the distance text, not just the row count, so the asserts read the row
        // after its distance is filled in.
        waitFor(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.tv_shop_distance).equals("0.5km"));
        assertEquals("配送费¥5.0", text(list.getChildAt(0), R.id.tv_shop_fee));
        // the search with goods has no distance to show, nor a time
        RecyclerView shops = search(HomeSearchActivity.class, "排骨").findViewById(R.id.rv_newsearch);
        waitFor(() -> shops.getChildCount() == 1);
        assertEquals("", text(shops.getChildAt(0), R.id.item_newsearch_tv_jl));
        assertEquals("", text(shops.getChildAt(0), R.id.item_newsearch_tv_time));

        // No fix: the row keeps the server's answer (no distance, the shop's own fee), not a fee from (0, 0)
        System.setProperty("devices.location", "off");
        try {
            ListView again = search(HomeSearchBaseActivity.class, "黄焖鸡").findViewById(R.id.listview);
            waitFor(() -> again.getChildCount() == 1);
            // Idling once more after the row appears lets any pending update land, so the asserts
            // see the row's final text.
            shadowOf(Looper.getMainLooper()).idle();
            // 0.0km and ¥4.0 are the server's own values. No fee is computed from an empty point.
            assertEquals("0.0km", text(again.getChildAt(0), R.id.tv_shop_distance));
            assertEquals("配送费¥4.0", text(again.getChildAt(0), R.id.tv_shop_fee));
        } finally {
            System.clearProperty("devices.location");
        }
    }

    @Test
    public void searchWithNoMatchSaysNothingWasFound() {
        search(HomeSearchBaseActivity.class, "火锅");
        // An unmatched keyword must end in this toast rather than in an empty list with no
        // message.
        waitFor(() -> "没有搜索到相关商家".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchWithTheServerUnreachableSaysSo() {
        // Stopping the backend makes the search request fail, which must surface as the
        // network-error toast.
        backend.stop();
        search(HomeSearchBaseActivity.class, "黄焖鸡");
        // The message is read from resources so the expectation follows the app's strings instead
        // of a copied literal.
        String message = RuntimeEnvironment.application.getString(R.string.Network_connection_error);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyingTheBoxTurnsTheButtonBackToCancelWhichLeaves() {
        HomeSearchBaseActivity activity = start(HomeSearchBaseActivity.class, new Intent());
        TextView box = activity.findViewById(R.id.et_search_content);
        TextView button = activity.findViewById(R.id.tv_search);
        box.setText("蛋糕");
        // Typing switches the button to 搜索. Clearing the box switches it back to 取消, whose click
        // finishes the screen.
        assertEquals("搜索", button.getText().toString());
        box.setText("");
        assertEquals("取消", button.getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWithGoodsShowsTheGoodsAndAChipOpensItsShopAtThatGoods() {
        // With this flag, a goods chip opens the shop page with category and goods extras, which
        // the final asserts check.
        prefs.putString(SharePreferenceKey.CLICKINDEXGOODS_TOSHOPINFO, "1");
        HomeSearchBaseActivity activity = search(HomeSearchActivity.class, "排骨");
        RecyclerView shops = activity.findViewById(R.id.rv_newsearch);
        waitFor(() -> shops.getChildCount() == 1);
        assertEquals("芙蓉街黄焖鸡", text(shops.getChildAt(0), R.id.item_newsearch_tv_shopname));
        // Each shop row holds its own nested RecyclerView of matching goods, so the chip is found
        // inside that row.
        RecyclerView goods = shops.getChildAt(0).findViewById(R.id.item_newsearch_rv_goods);
        waitFor(() -> goods.getChildCount() == 1);
        assertEquals("黄焖排骨", text(goods.getChildAt(0), R.id.item_newsearchgoods_tv_goodsname));
        goods.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        // 1011 is the category that holds goods 10112 (黄焖排骨) in the seed.
        assertEquals("1011", intent.getStringExtra("categoryId"));
        assertEquals("10112", intent.getStringExtra("goodsId"));
    }

    @Test
    public void shopListOfATypeSortsBySalesAndOpensTheShop() {
        ModShopListActivity activity = start(ModShopListActivity.class,
                new Intent().putExtra("typeId", "1").putExtra("title", "美食"));
        // PullToRefreshListView wraps the real ListView. The rows are children of
        // getRefreshableView, not of the wrapper.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_listview)).getRefreshableView();
        waitFor(() -> list.getChildCount() == 2);
        // tap, not performClick, so the looper runs and the sort request goes out.
        tap(activity.findViewById(R.id.tv_sales_volume));
        // Sorting by sales puts the second shop first, swapping the default order.
        waitFor(() -> texts(list, R.id.tv_shop_name).get(0).equals("恒隆麻辣烫"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("102", shadowOf(activity).getNextStartedActivity().getStringExtra("shopId"));
    }

    /** Whether the whole view is on the screen. */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when no part of the view shows, and a clipped view
        // has a smaller visible height than its own. Only a fully shown view passes. Width is not
        // compared.
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homeScrollsToTheNearbyShopsWhichSortAndOpenWithMoreShopsRecommendedThanFit() {
        // Marks every seeded shop as recommended. The recommend list then holds all five and
        // pushes the nearby list below a 640dp-tall screen.
        for (JsonElement shop : (JsonArray) backend.state.get("shop.shops")) {
            shop.getAsJsonObject().addProperty("recommend", 1);
        }
        MainActivity main = start(MainActivity.class, new Intent());
        // The adapter count is used because on this short screen not every row is laid out as a
        // child.
        waitFor(() -> ((ListView) main.findViewById(R.id.lv_home_recommend)).getAdapter().getCount() == 5);
        View shopList = main.findViewById(R.id.fl_home_shoplist);
        waitFor(() -> shopList.findViewById(R.id.pull_listview) != null);
        RecyclerView list = shopList.findViewById(R.id.pull_listview);
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        View sortByDistance = shopList.findViewById(R.id.tv_distance);
        // Before scrolling, the sort bar must sit below the visible area, or the scroll check that
        // follows proves nothing.
        assertFalse(onScreen(sortByDistance));
        ((NestedScrollView) main.findViewById(R.id.afl_home_types).getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onScreen(sortByDistance));
        tap(sortByDistance);
        // Sorting by distance puts 泉城广场蛋糕坊 first, the shop nearest the stored point at 泉城广场.
        waitFor(() -> texts(list, R.id.tv_shop_name).get(0).equals("泉城广场蛋糕坊"));
        // Every one of the five rows must be reachable and fully shown after scrolling to it. This
        // proves the nearby list scrolls instead of being cut off inside the outer scroll.
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(onScreen(list.findViewHolderForAdapterPosition(i).itemView));
        }
        shadowOf(main).clearNextStartedActivities();
        // The fifth row after the distance sort must open shopId 105.
        tap(list.findViewHolderForAdapterPosition(4).itemView);
        assertEquals("105", shadowOf(main).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void homeAddressOpensThePickerAndThePickedPlaceGivesTheCitysShopsAndDistances() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals("济南市", text(main.getWindow().getDecorView(), R.id.tv_home_city));
        tap(main.findViewById(R.id.tv_home_address));
        SelectAddressActivityV2 picker = next(main, SelectAddressActivityV2.class);
        // The picker lists places around the user. Its second entry is expected to be 芙蓉街 once
        // loaded.
        waitFor(() -> text(picker.getWindow().getDecorView(), R.id.tv_location_two).equals("芙蓉街"));
        picker.findViewById(R.id.ll_location_two).performClick();
        // The address is read back from main itself, so the picked place reaches the home screen
        // without main being started again.
        assertEquals("芙蓉街", text(main.getWindow().getDecorView(), R.id.tv_home_address));
        View shopList = main.findViewById(R.id.fl_home_shoplist);
        waitFor(() -> {
            // The list is looked up inside the wait because the view can be replaced after the
            // place changes. 0.0km on the first row shows distances are now measured from 芙蓉街.
            RecyclerView list = shopList.findViewById(R.id.pull_listview);
            return list != null && list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0
                    && text(list.getChildAt(0), R.id.tv_shop_distance).equals("0.0km");
        });
        assertEquals("芙蓉街黄焖鸡", text(((RecyclerView) shopList.findViewById(R.id.pull_listview)).getChildAt(0), R.id.tv_shop_name));
    }

    @Test
    public void shopPageShowsGoodsByCategoryAndPutsThemInTheCartTheOrderScreenGets() {
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        RecyclerView categories = shop.findViewById(R.id.rv_goods_category);
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        waitFor(() -> categories.getChildCount() == 2 && goods.getChildCount() == 2);
        // The first category's goods, in server order.
        assertEquals(Arrays.asList("黄焖鸡米饭", "黄焖排骨"), texts(goods, R.id.tv_goods_name));
        // The second category switches the goods list to its own goods, led by 酸梅汤.
        categories.getChildAt(1).performClick();
        waitFor(() -> texts(goods, R.id.tv_goods_name).get(0).equals("酸梅汤"));
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        // The cart bar and the database row both come from one add tap. The row keeps the goods
        // and shop names.
        assertEquals("1", text(shop.findViewById(R.id.shopcarview), R.id.tv_car_number));
        assertEquals("酸梅汤", cart().get(0).getGoodsName());
        assertEquals("芙蓉街黄焖鸡", cart().get(0).getShopName());
        shop.findViewById(R.id.tv_car_settle).performClick();
        // The order screen can start a moment after the settle click. peek leaves the intent
        // queued for the get that follows.
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent order = shadowOf(shop).getNextStartedActivity();
        assertEquals(MeiTuanSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The cart rows reach the order screen as a serializable list extra: one row for the one
        // goods added.
        assertEquals(1, ((ArrayList<?>) order.getSerializableExtra("list")).size());
    }

    @Test
    public void shopOpenedForAGoodsShowsItsCategoryWithTheGoodsSelected() {
        ShopActivity shop = openShop(
                new Intent().putExtra("shopId", "101").putExtra("categoryId", "1012").putExtra("goodsId", "10122"));
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getChildCount() == 2);
        assertEquals(Arrays.asList("酸梅汤", "可乐"), texts(goods, R.id.tv_goods_name));
        // The row for the requested goods is the selected one, here the second.
        assertTrue(goods.getChildAt(1).isSelected());
    }

    @Test
    public void shopBannerLinkingAGoodsOpensItsDetail() {
        // This flag makes the shop page build its banner. Without it the banner view is absent and
        // the wait never ends.
        prefs.putString(SharePreferenceKey.IS_SHOPHASCENTERBANNER, "1");
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        // Both the banner items and the goods rows are awaited, so the tap lands after the page
        // has fully loaded.
        waitFor(() -> shop.findViewById(R.id.shop_banner) != null
                && ((RecyclerView) shop.findViewById(R.id.shop_banner)).getChildCount() == 2
                && ((RecyclerView) shop.findViewById(R.id.rv_goods)).getChildCount() == 2);
        ((RecyclerView) shop.findViewById(R.id.shop_banner)).getChildAt(0).performClick();
        // The first banner item links goods 10112 and must start its detail with that id.
        assertEquals("10112", shadowOf(shop).getNextStartedActivity().getStringExtra("goodsId"));
    }

    @Test
    public void squareShowsItsShopsWithOneCart() {
        // squareId is an int extra, unlike the string shopId.
        ShopHomeActivity square = start(ShopHomeActivity.class, new Intent().putExtra("squareId", 1));
        waitFor(() -> square.findViewById(R.id.rv_goods) != null
                && ((RecyclerView) square.findViewById(R.id.rv_goods)).getChildCount() == 1);
        RecyclerView shops = square.findViewById(R.id.rv_shoplist);
        RecyclerView goods = square.findViewById(R.id.rv_goods);
        // The square lists its two shops. The goods list shows the first shop's goods.
        assertEquals(Arrays.asList("大明湖鲜果", "大明湖果茶"), texts(shops, R.id.tv_shopname));
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        shops.getChildAt(1).performClick();
        waitFor(() -> texts(goods, R.id.tv_goods_name).get(0).equals("柠檬茶"));
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        // Goods from two shops of one square share one cart: the bar counts 2, and the second row
        // belongs to the second shop.
        assertEquals("2", text(square.findViewById(R.id.shopcarview), R.id.tv_car_number));
        assertEquals("大明湖果茶", cart().get(1).getShopName());
    }

    @Test
    public void shopPageAndSquareShowTheirGoodsAgainAfterARotation() {
        // Controllers are kept, not activities, so recreate can be called. After it, page.get()
        // returns the new instance, which is why the waits call it again.
        for (ActivityController<? extends Activity> page : Arrays.asList(
                Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("shopId", "101")).setup(),
                Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("squareId", 1)).setup())) {
            waitFor(() -> page.get().findViewById(R.id.rv_goods) != null);
            // Rebuilds the activity as a configuration change would. The goods list must refill on
            // the new instance.
            page.recreate();
            waitFor(() -> page.get().findViewById(R.id.rv_goods) != null
                    && ((RecyclerView) page.get().findViewById(R.id.rv_goods)).getChildCount() > 0);
        }
    }

    /** Opens 黄焖鸡米饭 (it has specs) from its shop page on the detail page the settings choose. */
    private Activity openGoodsWithSpecs(Class<? extends Activity> page) {
        // The page class must match the screen the version-page setting makes the shop start, or
        // next fails its class check.
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getChildCount() == 2);
        // Row 0 of the first category is 黄焖鸡米饭, the goods with specs.
        goods.getChildAt(0).performClick();
        Activity detail = next(shop, page);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_goods_detail_name).equals("黄焖鸡米饭"));
        return detail;
    }

    @Test
    public void pickedSpecAndAttributeReachTheCart() {
        // 1 selects ModSingleGoodActivityV2 as the goods page. It is stored before the shop row is
        // tapped.
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        Activity detail = openGoodsWithSpecs(ModSingleGoodActivityV2.class);
        ShopSpecificationsAttributeDialog dialog = openSpecs(detail);
        ViewGroup specs = dialog.findViewById(R.id.mAutoFlowLayout);
        // Picking the second spec, 大份, loads that spec's attribute group into the recycler below.
        specs.getChildAt(1).performClick();
        RecyclerView attrs = dialog.findViewById(R.id.mRecyclerView);
        waitFor(() -> attrs.getChildCount() == 1);
        ((ViewGroup) attrs.getChildAt(0).findViewById(R.id.afl_attr_values)).getChildAt(1).performClick();
        tap(dialog.findViewById(R.id.tv_add_cart));
        ShopCarBean row = cart().get(0);
        assertEquals("大份", row.getSpecsName());
        assertEquals("中辣", row.getGoodsAttrVals());
        // 22.0 is the price of the picked spec, compared with zero tolerance.
        assertEquals(22.0, row.getPrice(), 0);
        assertEquals("1", text(detail.findViewById(R.id.shopcarview), R.id.tv_car_number));
    }

    @Test
    public void specPickerOpenedAgainStillShowsTheSpecs() {
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        Activity detail = openGoodsWithSpecs(ModSingleGoodActivityV2.class);
        // Dismissing and reopening the picker must still give both spec chips, not an empty
        // layout.
        openSpecs(detail).dismiss();
        ShopSpecificationsAttributeDialog dialog = openSpecs(detail);
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.mAutoFlowLayout)).getChildCount());
    }

    @Test
    public void olderGoodsPageAddsTheGoodsToItsCartBar() {
        // 0 selects the older goods page, ModSingleGoodBaseActivity.
        SharePreferenceMethodUtils.putIsNewVersionPage(0);
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getChildCount() == 2);
        // Row 1 is 黄焖排骨, which has no specs, so it adds straight from the page.
        goods.getChildAt(1).performClick();
        ModSingleGoodBaseActivity detail = next(shop, ModSingleGoodBaseActivity.class);
        // The fee line is filled once the goods has loaded, so it marks the page as ready for
        // taps.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_buy_car_goods_send_money).startsWith("配送费"));
        tap(detail.findViewById(R.id.iv_goods_detail_add));
        // Two adds through tap, each idled, so the click guard lets both through.
        tap(detail.findViewById(R.id.iv_goods_detail_add));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_goods_detail_add_car_number));
        // Two of 黄焖排骨 at 25.0 each make ¥50.0.
        assertEquals("¥50.0", text(detail.getWindow().getDecorView(), R.id.tv_buy_car_goods_money));
        assertEquals("黄焖排骨", cart().get(0).getGoodsName());
    }

    @Test
    public void olderGoodsPageShowsTheImagesAndTheShopsOwnFeeUnderTheFlatFeeSetting() {
        prefs.putString(SharePreferenceKey.SHOP_DELIVERY_PRICE_TYPE, "1");
        // No version-page value is stored here, and the older page is what opens.
        Activity detail = openGoodsWithSpecs(ModSingleGoodBaseActivity.class);
        ViewGroup banner = detail.findViewById(R.id.banner);
        // Two goods images fill the banner. Under flat fees the line shows the shop's own ¥4.0.
        waitFor(() -> banner.getChildCount() == 2 && text(detail.getWindow().getDecorView(),
                R.id.tv_buy_car_goods_send_money).equals(string(R.string.Distribution) + "¥4.0"));
    }

    private static String string(int id) {
        // Resource strings keep the expectations in line with the app's own text.
        return RuntimeEnvironment.application.getString(id);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void homeRowsShowTheShopsOwnFeeUnderTheFlatFeeSetting() {
        prefs.putString(SharePreferenceKey.SHOP_DELIVERY_PRICE_TYPE, "1");
        MainActivity main = start(MainActivity.class, new Intent());
        ListView recommend = main.findViewById(R.id.lv_home_recommend);
        View shopList = main.findViewById(R.id.fl_home_shoplist);
        // Both the recommend list and the nearby list must have rows before fees are read.
        waitFor(() -> recommend.getChildCount() == 2 && shopList.findViewById(R.id.pull_listview) != null
                && ((RecyclerView) shopList.findViewById(R.id.pull_listview)).getChildCount() > 0);
        String fee = string(R.string.Distribution) + "¥";
        // Under flat fees each row shows its shop's own fee, 4.0 and 5.0, not a fee derived from
        // distance.
        assertEquals(Arrays.asList(fee + "4.0", fee + "5.0"), texts(recommend, R.id.tv_shop_fee));
        assertEquals(fee + "4.0", text(((RecyclerView) shopList.findViewById(R.id.pull_listview)).getChildAt(0), R.id.tv_shop_fee));
    }

    @Test
    public void closedShopsGoodsDoNotReachTheCartFromTheSpecPicker() {
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        ((JsonArray) backend.state.get("shop.shops")).get(0).getAsJsonObject().addProperty("isWork", 0);
        ShopSpecificationsAttributeDialog dialog = openSpecs(openGoodsWithSpecs(ModSingleGoodActivityV2.class));
        tap(dialog.findViewById(R.id.tv_add_cart));
        assertEquals(string(R.string.Shop_closed), ShadowToast.getTextOfLatestToast());
        // The closed-shop toast comes instead of an add: no cart row is written.
        assertTrue(cart().isEmpty());
    }

    @Test
    public void squareShopTappedInAListOpensAtThatShop() {
        // typeId 2 lists square shops. Tapping one opens the square page rather than the shop
        // page.
        ModShopListActivity activity = start(ModShopListActivity.class, new Intent().putExtra("typeId", "2"));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_listview)).getRefreshableView();
        waitFor(() -> list.getChildCount() == 2);
        // The second row is 大明湖果茶. The square must open with that shop chosen and its goods shown.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShopHomeActivity square = next(activity, ShopHomeActivity.class);
        waitFor(() -> square.findViewById(R.id.rv_goods) != null
                && ((RecyclerView) square.findViewById(R.id.rv_goods)).getChildCount() == 1);
        assertEquals("大明湖果茶", text(square.getWindow().getDecorView(), R.id.tv_shop_title));
        assertEquals("柠檬茶", text(((RecyclerView) square.findViewById(R.id.rv_goods)).getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void squareOpenedFromAGoodsChipShowsThatGoodsAndEachTappedShopsOpenState() {
        prefs.putString(SharePreferenceKey.CLICKINDEXGOODS_TOSHOPINFO, "1");
        ((JsonArray) backend.state.get("shop.shops")).get(4).getAsJsonObject().addProperty("isWork", 0);
        HomeSearchBaseActivity activity = search(HomeSearchActivity.class, "柠檬茶");
        RecyclerView found = activity.findViewById(R.id.rv_newsearch);
        waitFor(() -> found.getChildCount() == 1);
        RecyclerView chips = found.getChildAt(0).findViewById(R.id.item_newsearch_rv_goods);
        waitFor(() -> chips.getChildCount() == 1);
        chips.getChildAt(0).performClick();
        ShopHomeActivity square = next(activity, ShopHomeActivity.class);
        waitFor(() -> square.findViewById(R.id.rv_goods) != null
                && ((RecyclerView) square.findViewById(R.id.rv_goods)).getChildCount() == 1);
        RecyclerView shops = square.findViewById(R.id.rv_shoplist);
        RecyclerView goods = square.findViewById(R.id.rv_goods);
        assertEquals("柠檬茶", text(goods.getChildAt(0), R.id.tv_goods_name));
        // The square opened from the chip selects that goods' row.
        assertTrue(goods.getChildAt(0).isSelected());
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        // Adding from the closed shop only shows the toast.
        assertEquals(string(R.string.Shop_closed), ShadowToast.getTextOfLatestToast());

        // Switching shops swaps the goods list. 西瓜 comes from the open shop and goes into the
        // cart.
        shops.getChildAt(1).performClick();
        waitFor(() -> texts(goods, R.id.tv_goods_name).get(0).equals("西瓜"));
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        shops.getChildAt(0).performClick();
        waitFor(() -> texts(goods, R.id.tv_goods_name).get(0).equals("柠檬茶"));
        // Back at the closed shop, adding is still refused, so the cart keeps only 西瓜.
        goods.getChildAt(0).findViewById(R.id.iv_goods_add).performClick();
        assertEquals(1, cart().size());
        assertEquals("西瓜", cart().get(0).getGoodsName());
    }

    @Test
    public void goodsPageShowsTheGoodsImagesInItsBanner() {
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        ViewGroup banner = openGoodsWithSpecs(ModSingleGoodActivityV2.class).findViewById(R.id.banner);
        // Two goods images fill the newer page's banner.
        waitFor(() -> banner.getChildCount() == 2);
    }

    @Test
    public void goodsPageOpensItsCompanyPriceSteps() {
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        // tv_zhekou opens the company price-step dialog.
        tap(openGoodsWithSpecs(ModSingleGoodActivityV2.class).findViewById(R.id.tv_zhekou));
        RecyclerView steps = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_companydis_rv);
        waitFor(() -> steps.getChildCount() == 2);
        // The first step reads: 10 pieces bring the total to 9.5, with the discount mark.
        assertEquals(string(R.string.Satisfy) + 10 + string(R.string.Pieces) + "," + string(R.string.Total_price_will_be)
                + "9.5" + string(R.string.Discount_flag), text(steps.getChildAt(0), R.id.item_companydis_tv));
    }

    @Test
    public void shopPageCategoryDialogShowsThePickedCategorysGoods() {
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getChildCount() == 2);
        // The category button opens a dialog listing the shop's categories.
        tap(shop.findViewById(R.id.tv_shop_category));
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.rv_category);
        waitFor(() -> categories.getChildCount() == 2);
        // Picking the second category in the dialog switches the page's goods to that category's,
        // led by 酸梅汤.
        categories.getChildAt(1).performClick();
        waitFor(() -> texts(goods, R.id.tv_goods_name).get(0).equals("酸梅汤"));
    }

    @Test
    public void shopCouponClaimedShowsInTheUsersRedPackets() {
        // The backend state maps this token to a user. The same token stored in the app makes the
        // claim and the packet list run as that user.
        backend.state.put("mine.token.shop-test", "13800000001");
        SharePreferenceMethodUtils.putAccessToken("shop-test");
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        tap(shop.findViewById(R.id.tv_shop_coupon));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon);
        waitFor(() -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).findViewById(R.id.tv_lingqu).performClick();
        // The claim succeeds only if this toast appears.
        waitFor(() -> string(R.string.shop_coupon_got).equals(ShadowToast.getTextOfLatestToast()));
        ListView packets = start(RedPacketListActivityV2.class, new Intent()).findViewById(R.id.lv_packets);
        // Three packets are expected after the claim. The claimed coupon is the third, at index 2.
        waitFor(() -> packets.getAdapter().getCount() == 3);
        // The adapter's items are the packet display strings themselves.
        assertEquals("¥3.0 满20可用", packets.getAdapter().getItem(2));
    }

    @Test
    public void contactShopDialogOpensTheChatAndDialsTheShop() {
        ShopActivity shop = openShop(new Intent().putExtra("shopId", "101"));
        tap(shop.findViewById(R.id.tv_shop_connect));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message row's first child holds the text that offers chat.
        assertEquals(string(R.string.shop_connect_message), ((TextView) ((ViewGroup) dialog.findViewById(R.id.ll_message)).getChildAt(0)).getText());
        tap(dialog.findViewById(R.id.ll_message));
        // The chat peer is "shop" followed by the shop id.
        assertEquals("shop101", next(shop, TXChatActicity.class).getIntent().getStringExtra(TXChatActicity.EXTRA_PEER));
        // The contact dialog is opened a second time for the phone option.
        tap(shop.findViewById(R.id.tv_shop_connect));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in. No call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the shop's phone number from the seed.
        assertEquals("tel:053186000101", dial.getDataString());
    }
}
