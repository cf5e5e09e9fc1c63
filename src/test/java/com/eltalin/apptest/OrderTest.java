/*
 * Drives the app's buying path end to end under Robolectric: goods are written straight into the
 * cart table, and the cart or shop screen's settle button opens the order screen. Tests then pick
 * an address, a time, packets, points, a tip or a tax refund, submit, and check the shown total
 * against the order stored in the backend's state map. Screens are chained by taking the intent
 * each one started from its shadow, and every asynchronous load is awaited with waitFor rather
 * than assumed. The orderScreen controller is shared state: pickAddress and redPacketList pause
 * and stop it before starting the list they open, and back() restarts and resumes it, so an order
 * screen must be opened through openOrderScreen first. Several tests reach private fields and
 * methods of the order screen by reflection to plant delivery slots or to read state no view
 * shows.
 */
package com.eltalin.apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.activity.PaymentActivity;
import com.eltalin.baidushenghuo.activity.ShopActivity;
import com.eltalin.baidushenghuo.activity.shop.ShopCarActivity;
import com.eltalin.baidushenghuo.bean.GameRuleBean;
import com.eltalin.baidushenghuo.dialog.ShopSpecificationsAttributeDialog;
import com.eltalin.baidushenghuo.o2o.shopCar.ShopCarBean;
import com.eltalin.baidushenghuo.utils.DateTimeUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SysDBUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.activity.mine.AddressListActivityV2;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.activity.mine.TuishuiActivity;
import com.eltalin.o2o.activity.order.MeiTuanSubmitOrderActivity;
import com.eltalin.o2o.activity.shop.ModSingleGoodActivityV2;
import com.eltalin.o2o.bean.DeliveryTimeBean;
import com.eltalin.o2o.bean.PsTimeDaysBean;
import com.eltalin.o2o.common.SysSettingUtils;
import com.eltalin.o2o.factory.DialogFactory;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import gateway.CardGateway;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The buying path: cart, order screen, submit, payment, the orders tab and tax refund. */
public class OrderTest extends AppTest {

    /**
     * The seed user's name. The login token maps to it, and it is the suffix of the wallet,
     * points, red-packet and passport keys read from the backend state.
     */
    private static final String USER = "13800000001";
    /**
     * Shop of every goods built by goods() unless a test sets another, as the malatang and cake
     * tests do with 102 and 103.
     */
    private static final long SHOP_ID = 101L;

    /**
     * setClass points the intent at the requested screen, so callers may pass a bare Intent or the
     * one another screen started. setup() runs create, start and resume and makes the window
     * visible before the activity is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once; the waits elsewhere use peekNextStartedActivity, which
        // leaves it queued for this call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** A field of the order screen (its state that no view shows). */
    @SuppressWarnings("unchecked")
    private static <T> T field(MeiTuanSubmitOrderActivity order, String name) {
        // getDeclaredField finds only fields declared on the order screen class itself, not
        // inherited ones. A wrong name or a failed access becomes an AssertionError, so tests fail
        // without needing throws clauses. The cast is unchecked: a wrong T shows up as a
        // ClassCastException where the caller assigns the result, and primitive fields arrive
        // boxed.
        try {
            Field field = MeiTuanSubmitOrderActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(order);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seed user in the way a login leaves it, and loads the settings the way the app starts. */
    private void logInWithSettings() {
        // The token maps to USER in the backend state, so requests made with this token act as the
        // seed user; the key suffix must match the token stored on the next line.
        backend.state.put("mine.token.order-test", USER);
        SharePreferenceMethodUtils.putAccessToken("order-test");
        SharePreferenceMethodUtils.putShareUserName(USER);
        SysSettingUtils.getSetting(RuntimeEnvironment.getApplication());
        // The settings arrive asynchronously; a non-empty sale model is taken as the sign that
        // they are stored, so screens opened afterwards read filled preferences.
        waitFor(() -> !SharePreferenceMethodUtils.getAwardAndSaleModel().isEmpty());
    }

    /** What the shop screens put in the cart: goods of the seed shop. */
    private static ShopCarBean goods(long goodsId, String name, double price, int number) {
        ShopCarBean bean = new ShopCarBean();
        bean.setShopId(SHOP_ID);
        bean.setShopName("芙蓉街黄焖鸡");
        bean.setGoodsId(goodsId);
        bean.setGoodsName(name);
        // Price and original price start equal, so no discount applies unless limited() rewrites
        // originalPrice.
        bean.setPrice(price);
        bean.setOriginalPrice(price);
        bean.setNumber(number);
        return bean;
    }

    private static void putInCart(ShopCarBean... beans) {
        // Writes to the cart table that the cart and order screens read, without going through any
        // shop screen.
        SysDBUtils.getInstance().saveOrUpdateShopCarList(Arrays.asList(beans));
    }

    /** The order screen last opened: paused and stopped under the lists it opens, as on a device; back() resumes it. */
    private ActivityController<MeiTuanSubmitOrderActivity> orderScreen;

    private void back() {
        // Only valid after the order screen was paused and stopped; restart then resume is the
        // lifecycle a device runs when the screen on top finishes.
        orderScreen.restart().resume();
    }

    private MeiTuanSubmitOrderActivity openOrderScreen() {
        // Two at 25 make goods of 50, the amount the red-packet tests rely on when a packet for
        // goods of 60 must not fit.
        return openOrderScreen(goods(10112, "黄焖排骨", 25, 2));
    }

    /** The cart screen's settle button, and the order screen it opens once the shop is loaded. */
    private MeiTuanSubmitOrderActivity openOrderScreen(ShopCarBean... goods) {
        putInCart(goods);
        final ShopCarActivity cart = start(ShopCarActivity.class, new Intent());
        cart.findViewById(R.id.tv_buy).performClick();
        // The order screen is started only after the cart's own request completes, so the wait
        // polls the queue without consuming the intent.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // Kept in the field so that pickAddress, redPacketList and back() can drive this screen's
        // lifecycle later.
        orderScreen = Robolectric.buildActivity(MeiTuanSubmitOrderActivity.class, next(cart)).setup();
        final MeiTuanSubmitOrderActivity order = orderScreen.get();
        // shopInfo becoming non-null marks the order screen's shop request as answered; totals and
        // rows are read only after it.
        waitFor(() -> field(order, "shopInfo") != null);
        return order;
    }

    /** A tap on a shown text: a view that takes no clicks hands the touch to the nearest parent that does. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden view fails here rather than being clicked, so a tap also proves the text is on
        // screen.
        assertTrue(view.isShown());
        // Climbs one parent at a time; for example, a label inside a clickable row passes the
        // click to the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Picks the delivery time in the order screen's picker: month, day, hour, minute, as many as given. */
    private static void pickTime(MeiTuanSubmitOrderActivity order, int... values) {
        tap(order, R.id.tv_time);
        // The time dialog is shown through the main looper, so the looper runs before the latest
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The wheels are the children of the first view inside the dialog's custom area, in the
        // order month, day, hour, minute. Wheels past values.length keep their value, so
        // pickTime(order) with no values confirms the default time.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The address picker from the order screen; the seed user's first address is picked. */
    private void pickAddress(final MeiTuanSubmitOrderActivity order) {
        tap(order, R.id.tv_address);
        // Paused and stopped before the picker starts, so that back() can later restart and resume
        // it in the order a device uses.
        orderScreen.pause().stop();
        AddressListActivityV2 picker = start(AddressListActivityV2.class, next(order));
        final ListView list = (ListView) picker.findViewById(R.id.listview);
        // The addresses load asynchronously; item 0 is the seed user's first address.
        waitFor(() -> list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        back();
        // The address text fills only after the resumed screen applies the pick.
        waitFor(() -> !text(order, R.id.tv_address).isEmpty());
    }

    /**
     * Cart totals follow each change of number: plus and minus buttons, removal at zero, and a
     * typed number.
     */
    @Test
    public void cartListsGoodsByShopWithNumbersThatChangeOrAreTyped() {
        putInCart(goods(10112, "黄焖排骨", 25, 1), goods(10113, "Tea", 4, 2));
        ShopCarActivity cart = start(ShopCarActivity.class, new Intent());
        LinearLayout rows = (LinearLayout) cart.findViewById(R.id.ll_cart);
        // Two goods of one shop give three rows; the goods buttons are taken from rows 1 and 2, so
        // row 0 is not a goods row.
        assertEquals(3, rows.getChildCount());
        // 25 × 1 + 4 × 2 = 33.
        assertEquals("¥33.00", text(cart, R.id.tv_total));

        // The first goods row goes from 1 to 2: 25 × 2 + 4 × 2 = 58.
        rows.getChildAt(1).findViewById(R.id.tv_add).performClick();
        assertEquals("¥58.00", text(cart, R.id.tv_total));
        ((LinearLayout) cart.findViewById(R.id.ll_cart)).getChildAt(2).findViewById(R.id.tv_sub).performClick();
        ((LinearLayout) cart.findViewById(R.id.ll_cart)).getChildAt(2).findViewById(R.id.tv_sub).performClick();
        // Tea went from 2 to 1 to 0 and left the cart table, leaving 25 × 2 = 50. The rows are
        // looked up again before each tap because the list may be rebuilt after a change.
        assertEquals(1, SysDBUtils.getInstance().getShopCarList().size());
        assertEquals("¥50.00", text(cart, R.id.tv_total));

        ((LinearLayout) cart.findViewById(R.id.ll_cart)).getChildAt(1).findViewById(R.id.tv_number).performClick();
        // Tapping the number opens a dialog to type it; confirming 3 gives 25 × 3 = 75 on screen
        // and in the table.
        Dialog typing = ShadowDialog.getLatestDialog();
        ((EditText) typing.findViewById(R.id.et_number)).setText("3");
        typing.findViewById(R.id.tv_ok).performClick();
        assertEquals("¥75.00", text(cart, R.id.tv_total));
        assertEquals(3, (int) SysDBUtils.getInstance().getShopCarList().get(0).getNumber());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderFromTheCartIsSubmittedPaidFromTheWalletAndListedPaidInTheOrdersTab() {
        // The fee by distance: fixedCost 3 within 0.3 km, 2 a started km beyond; the address is 0.7 km away,
        // 0.8 km at the running-distance rate of 120 %.
        ((Map<String, Object>) backend.state.get("start.settings")).put("shopDeliveryPriceType", "3");
        // The settings preference is set in the backend before login, because logInWithSettings is
        // what loads it into the app.
        logInWithSettings();
        // Enough in the wallet for the total, so the wallet payment below succeeds.
        backend.state.put("wallet." + USER, 100.0);
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        pickTime(order);
        // The fixed cost 3 plus 2 for the one started km beyond the first 0.3 km (0.8 − 0.3 = 0.5,
        // rounded up to 1): 3 + 2 = 5.
        assertEquals("¥5.0", text(order, R.id.eggla_activity_shoppcar_tv_psmoney));
        String shown = text(order, R.id.tv_total);

        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Intent pay = next(order);
        // The payment screen gets the total as a string extra; formatted with two decimals it must
        // equal the shown total.
        double total = Double.parseDouble(pay.getStringExtra("totalprice"));
        assertEquals(shown, String.format("¥%.2f", total));
        // A submitted order empties the cart table.
        assertTrue(SysDBUtils.getInstance().getShopCarList().isEmpty());

        // Read just before paying, so the check below measures only this payment.
        double balance = (Double) backend.state.get("wallet." + USER);
        PaymentActivity payment = start(PaymentActivity.class, pay);
        payment.findViewById(R.id.tv_wallet_pay).performClick();
        waitFor(payment::isFinishing);
        // The wallet drops by exactly the order total, within 0.001 for double rounding.
        assertEquals(balance - total, (Double) backend.state.get("wallet." + USER), 0.001);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_order).performClick();
        final ListView orders = (ListView) main.findViewById(R.id.lv_orders);
        // The orders tab loads asynchronously; exactly one order means only this test's order
        // exists for the user.
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // The row is built directly from the adapter with no recycled view, so it needs no layout
        // pass.
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals(shown, ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(main.getString(R.string.Order_paid), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    /** The red-packet list opened from the order screen's row, once its packets are listed; back() returns. */
    private ListView redPacketList(MeiTuanSubmitOrderActivity order, final int count) {
        // Opens the list from the red-packet row and stops the order screen beneath it, as
        // pickAddress does.
        tap(order, R.id.tv_red_pack);
        orderScreen.pause().stop();
        RedPacketListActivityV2 list = start(RedPacketListActivityV2.class, next(order));
        final ListView packets = (ListView) list.findViewById(R.id.lv_packets);
        // Waits for exactly count packets, so a wrong filter that lists a packet too many never
        // satisfies the wait.
        waitFor(() -> packets.getAdapter().getCount() == count);
        return packets;
    }

    /** The shown padded texts with neither text nor hint (empty bands), by id. */
    private static List<String> emptyTexts(View view) {
        // Walks the tree depth first; group views are only searched, never reported themselves.
        List<String> empty = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                empty.addAll(emptyTexts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && view.isShown() && view.getPaddingTop() > 0
                && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null) {
            // Views without an id are reported as "?", so the assertion still shows how many empty
            // bands there were.
            empty.add(view.getId() == View.NO_ID ? "?" : view.getResources().getResourceEntryName(view.getId()));
        }
        return empty;
    }

    /**
     * The order screen's layout: no empty padded texts in either the delivery or the pickup tab,
     * labelled amount rows, one goods list, and the submit bar at the window's bottom.
     */
    @Test
    public void orderScreenShowsLabelledAmountsOneGoodsListAndTheSubmitBarBelowTheList() {
        logInWithSettings();
        // The API version that the start stores (StartTest).
        SharePreferenceMethodUtils.putSysApiVersion("5.0.2");
        // The waits below need the screen's answers, so the API version is stored before the
        // screen opens.
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        // Rows fill (or hide again) as the screen's answers arrive, the delivery time with the city agent's.
        waitFor(() -> emptyTexts(order.getWindow().getDecorView()).isEmpty());
        // Switching to pickup must not leave an empty band behind.
        tap(order, R.id.eggla_activity_shoppcar_tv_zq);
        assertEquals(new ArrayList<String>(), emptyTexts(order.getWindow().getDecorView()));
        View pickupTime = order.findViewById(R.id.tv_time_ziqu);
        // A row's label is its parent's first child; the pickup time row uses the same label text
        // as the delivery time.
        assertEquals(order.getString(R.string.eggla_shopcar_choice_ddtime),
                ((TextView) ((ViewGroup) pickupTime.getParent()).getChildAt(0)).getText().toString());
        // Back to delivery, where the amount rows are shown.
        tap(order, R.id.eggla_activity_shoppcar_tv_wl);
        int[][] rows = {{R.id.tv_total, R.string.Total}, {R.id.tv_discount, R.string.Discount},
                {R.id.eggla_activity_shoppcar_tv_psmoney, R.string.Distribution},
                {R.id.tv_red_pack, R.string.Red_packet}};
        for (int[] row : rows) {
            // Each amount text's label is its parent's first child; the table pairs each id with
            // its expected string.
            View label = ((ViewGroup) order.findViewById(row[0]).getParent()).getChildAt(0);
            assertEquals(order.getString(row[1]), ((TextView) label).getText().toString());
        }
        // Of the two goods lists, only the expandable one shows, with one group for the one shop.
        assertFalse(order.findViewById(R.id.mylistview).isShown());
        assertEquals(1, ((ExpandableListView) order.findViewById(R.id.el_goodslist)).getExpandableListAdapter().getGroupCount());
        View buy = order.findViewById(R.id.eggla_activity_shoppcar_tv_buy);
        int[] at = new int[2];
        buy.getLocationInWindow(at);
        // The bar's bottom edge, its top in the window plus its height, equals the decor view's
        // height.
        assertEquals(order.getWindow().getDecorView().getHeight(), at[1] + buy.getHeight());
    }

    /** A tap on a view of a ButterKnife screen; the main looper then runs, so its next tap is let through. */
    private static void click(View view) {
        view.performClick();
        // Running the looper lets the click listener accept another tap, which the repeated taps
        // on a goods page need.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a goods row of the shop page on the goods page, with the shop page paused and stopped beneath it. */
    private ModSingleGoodActivityV2 goodsPage(ActivityController<ShopActivity> shopScreen, int row, String name) {
        ((RecyclerView) shopScreen.get().findViewById(R.id.rv_goods)).getChildAt(row).performClick();
        // The shop page is stopped before the goods page starts; callers restart and resume it
        // after finishing that page.
        shopScreen.pause().stop();
        ModSingleGoodActivityV2 page = start(ModSingleGoodActivityV2.class, next(shopScreen.get()));
        // The goods page loads its details asynchronously; the name confirms the right row was
        // opened.
        waitFor(() -> text(page, R.id.tv_goods_detail_name).equals(name));
        return page;
    }

    /** Submits the order screen; the stored total must be the one shown. */
    private Map<?, ?> submitAtTheShownTotal(MeiTuanSubmitOrderActivity order) {
        // Read before submitting, because the screen finishes on submit.
        String shown = text(order, R.id.tv_total);
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        // The payment intent carries the order number, and the backend stores each order under
        // "order." plus that number.
        Map<?, ?> stored = (Map<?, ?>) backend.state.get("order." + next(order).getStringExtra("orderNo"));
        // A stored total of 54.0 formats as "¥54.00", so the shown text must have exactly two
        // decimals.
        assertEquals(shown, String.format("¥%.2f", (Double) stored.get("totalPrice")));
        return stored;
    }

    /**
     * The weight fee applies once the mobile setting hasWeightCost is 1: the shop's fee plus 2 for
     * each started kg beyond the free weight.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void weightFeeSettingChargesTheShopsFeeAndEachStartedKgBeyondTheFreeWeight() {
        Map<String, Object> setting = new HashMap<>();
        setting.put("code", "hasWeightCost");
        setting.put("val", "1");
        ((List<Object>) backend.state.get("start.mobileSettings")).add(setting);
        // The setting is added to the backend list before login so that the mobile settings
        // request below returns it.
        logInWithSettings();
        SysSettingUtils.getSettingMobile(RuntimeEnvironment.getApplication());
        // Loaded asynchronously; the preference turning "1" is the sign it arrived.
        waitFor(() -> "1".equals(SharePreferenceMethodUtils.getHasWeightCost()));
        SharePreferenceMethodUtils.putIsNewVersionPage(1);
        ActivityController<ShopActivity> shopScreen = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", "101")).setup();
        ShopActivity shop = shopScreen.get();
        // The goods list may not exist until the page inflates its layout, hence the null check
        // before counting two rows.
        waitFor(() -> shop.findViewById(R.id.rv_goods) != null
                && ((RecyclerView) shop.findViewById(R.id.rv_goods)).getChildCount() == 2);
        // 黄焖排骨 (1.5 kg) from the shop page and again from its goods page, and 黄焖鸡米饭 大份 (0.6 kg) from the
        // spec picker: 3.6 kg, so the shop's fee 4 and 2 for each of the 3 started kg beyond the first; packing 1
        // for the shop and 1 for each goods.
        ((RecyclerView) shop.findViewById(R.id.rv_goods)).getChildAt(1).findViewById(R.id.iv_goods_add).performClick();
        // Row 1 holds 黄焖排骨; its goods page adds the second one.
        ModSingleGoodActivityV2 page = goodsPage(shopScreen, 1, "黄焖排骨");
        View pageAdd = page.findViewById(R.id.iv_goods_detail_add);
        // Taps until the cart's first row holds 2; the condition is checked after each tap, so no
        // tap is made once the count is reached.
        waitFor(() -> {
            click(pageAdd);
            return SysDBUtils.getInstance().getShopCarList().get(0).getNumber() == 2;
        });
        // Finishing the page and restarting the shop page is the lifecycle a device runs on going
        // back.
        page.finish();
        shopScreen.restart().resume();
        page = goodsPage(shopScreen, 0, "黄焖鸡米饭");
        ShopSpecificationsAttributeDialog specs = openSpecs(page);
        ((ViewGroup) specs.findViewById(R.id.mAutoFlowLayout)).getChildAt(1).performClick();
        // The spec picker's add button is tapped with click(), because the looper must run after
        // it.
        click(specs.findViewById(R.id.tv_add_cart));
        page.finish();
        shopScreen.restart().resume();
        // No address yet: it is picked on the order screen, and the fee follows it.
        shop.findViewById(R.id.tv_car_settle).performClick();
        // The order screen starts once the shop page's own request completes; peek leaves the
        // intent queued for next().
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        shopScreen.pause().stop();
        orderScreen = Robolectric.buildActivity(MeiTuanSubmitOrderActivity.class, next(shop)).setup();
        MeiTuanSubmitOrderActivity order = orderScreen.get();
        waitFor(() -> field(order, "shopInfo") != null);
        pickAddress(order);
        // 1.5 × 2 + 0.6 = 3.6 kg, so 3 started kg beyond the first: 4 + 2 × 3 = 10.
        waitFor(() -> "¥10.0".equals(text(order, R.id.eggla_activity_shoppcar_tv_psmoney)));
        // Packing 1 for the shop and 1 for each of the three goods: 1 + 3 = 4.
        assertEquals("¥4.0", text(order, R.id.tv_pack_price));
        // A time a month on is refused; the order keeps the time shown.
        String time = text(order, R.id.tv_time);
        // Calendar months start at 0 and the wheel at 1, so this picks next month: in March, MONTH
        // is 2 and (2 + 1) % 12 + 1 = 4; in December, 11 gives 1.
        pickTime(order, (Calendar.getInstance().get(Calendar.MONTH) + 1) % 12 + 1);
        assertEquals(time, text(order, R.id.tv_time));
        Map<?, ?> stored = submitAtTheShownTotal(order);
        // The stored pickup time is milliseconds as a string; converted back, it must read as the
        // time shown before the refused pick.
        assertEquals(time, DateTimeUtils.timeStamp2Date(Long.parseLong((String) stored.get("ziQuTime"))));

        // Two of 黄焖排骨 from the shop page, 3 kg, to the address picked before: 2 started kg beyond the first.
        shopScreen.restart().resume();
        // The same add button tapped twice puts two of the 1.5 kg goods in the cart.
        View add = ((RecyclerView) shop.findViewById(R.id.rv_goods)).getChildAt(1).findViewById(R.id.iv_goods_add);
        add.performClick();
        add.performClick();
        shop.findViewById(R.id.tv_car_settle).performClick();
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        shopScreen.pause().stop();
        // Started with start(), so orderScreen still refers to the first order screen and back()
        // would not act on this one.
        MeiTuanSubmitOrderActivity again = start(MeiTuanSubmitOrderActivity.class, next(shop));
        // 3 kg, so 2 started kg beyond the first: 4 + 2 × 2 = 8; the address picked before is
        // reused.
        waitFor(() -> "¥8.0".equals(text(again, R.id.eggla_activity_shoppcar_tv_psmoney)));
        submitAtTheShownTotal(again);
    }

    /**
     * A pickup order takes the delivery time picked before, and the agreement row appears only
     * with the protocol preference set.
     */
    @Test
    public void pickupIsSubmittedAtTheDeliveryTimePickedBeforeWithTheAgreementRowHiddenOrShownAndTicked() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        // A delivery time picked for tomorrow 11:20 (or, on the year's last day, today 23:59) shows as the pickup time.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow being day 1 of the year means today is 31 December, where tomorrow cannot be
        // picked in this year's wheels, so today 23:59 is used instead.
        boolean lastDay = day.get(Calendar.DAY_OF_YEAR) == 1;
        int[] picked = lastDay ? new int[]{12, 31, 23, 59}
                : new int[]{day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 11, 20};
        pickTime(order, picked);
        tap(order, R.id.eggla_activity_shoppcar_tv_zq);
        String pickupTime = text(order, R.id.tv_time_ziqu);
        // Only the time part is compared, since the date's format is the screen's own.
        assertTrue(pickupTime.endsWith(lastDay ? " 23:59:00" : " 11:20:00"));
        // Without the protocol preference, the agreement row stays hidden and the submit is not
        // held back.
        assertFalse(order.findViewById(R.id.ll_ziquxieyi).isShown());
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Intent payment = next(order);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        Map<?, ?> stored = (Map<?, ?>) backend.state.get("order." + payment.getStringExtra("orderNo"));
        // The stored pickup time, converted back, must read exactly as the text shown.
        assertEquals(pickupTime, DateTimeUtils.timeStamp2Date(Long.parseLong((String) stored.get("ziQuTime"))));

        // Set before the second order screen opens, so that screen shows the agreement row.
        SharePreferenceMethodUtils.putHasZQProtocol("1");
        MeiTuanSubmitOrderActivity withAgreement = openOrderScreen();
        tap(withAgreement, R.id.eggla_activity_shoppcar_tv_zq);
        CheckBox agree = (CheckBox) withAgreement.findViewById(R.id.cb_daodianxieyi);
        // The box starts ticked; unticking it makes the submit show a toast and leaves the screen
        // open.
        assertTrue(agree.isShown() && agree.isChecked());
        agree.setChecked(false);
        withAgreement.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        assertEquals(withAgreement.getString(R.string.Please_Agree_DaoDian_Protocol), ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        withAgreement.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        // Once ticked again, the submit goes through.
        waitFor(withAgreement::isFinishing);
    }

    /** A cart goods as JSON-made goods carry it: its price before the discount and a limit on the discounted number. */
    private static ShopCarBean limited(ShopCarBean bean, double originalPrice, int limitCount, boolean free) {
        // Gson writes the bean to a JSON tree, the three properties are added there, and reading
        // the tree back sets the bean's fields of those names, without calling any setter.
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        json.addProperty("originalPrice", originalPrice);
        json.addProperty("limitCount", limitCount);
        json.addProperty("isFreeGoods", free);
        return new Gson().fromJson(json, ShopCarBean.class);
    }

    /**
     * Under sale model 2, limited and free goods are priced into a total that is stored as shown.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void limitedAndFreeGoodsAreChargedInTheShownTotal() {
        // Sale model 2 (goods at their price before the discount), and a user with no order yet.
        ((Map<String, Object>) backend.state.get("start.settings")).put("awardAndSaleModel", "2");
        logInWithSettings();
        SharePreferenceMethodUtils.putHasOrder(0);
        // The API version that the start stores (StartTest), with which the order screen splits limited goods.
        SharePreferenceMethodUtils.putSysApiVersion("5.0.2");
        // 黄焖鸡米饭 at 18 for none of them, so at 20; 酸梅汤 at 4 for two of five, one of the other three free at first.
        MeiTuanSubmitOrderActivity order = openOrderScreen(limited(goods(10111, "黄焖鸡米饭", 18, 1), 20, 0, false),
                limited(goods(10121, "酸梅汤", 4, 5), 5, 2, true));
        ExpandableListView rows = (ExpandableListView) order.findViewById(R.id.el_goodslist);
        View row = rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows);
        // limitCount 0 leaves no goods at 18, so the row shows the original price 20.
        assertEquals("¥20.0", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // 20 for the rice, and for the drink 2 × 4 at the limited price plus two of the other
        // three at 5, one being free: 20 + 8 + 10 = 38.
        assertEquals("¥38.00", text(order, R.id.tv_goodstotal));
        pickAddress(order);
        submitAtTheShownTotal(order);
    }

    /**
     * With the shop's last slot ending at 23:59 and the courier arriving after midnight, the
     * delivery time set must not fall before the arrival.
     */
    @Test
    public void deliveryTimeIsNotBeforeAnArrivalAfterMidnight() throws Exception {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        // The shop delivers from 22:00 to 23:59, and the courier needs until 00:30 tonight.
        SharePreferenceMethodUtils.putHasShopMaintainDeliveryTime("1");
        DeliveryTimeBean slot = new DeliveryTimeBean();
        slot.setStratHour(22);
        slot.setStartMinute(0);
        slot.setEndHour(23);
        slot.setEndMinute(59);
        Field slots = MeiTuanSubmitOrderActivity.class.getDeclaredField("deliveryTimeBeans");
        slots.setAccessible(true);
        // Replaces the screen's slots with the single 22:00 to 23:59 slot.
        slots.set(order, new ArrayList<>(Arrays.asList(slot)));
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        // Minutes to next midnight plus 30. The integer division truncates: 90.5 minutes left
        // becomes 90, and 90 + 30 = 120.
        int minutes = (int) ((midnight.getTimeInMillis() - System.currentTimeMillis()) / 60000) + 30;
        Field courier = MeiTuanSubmitOrderActivity.class.getDeclaredField("postmanOverTime");
        courier.setAccessible(true);
        courier.setInt(order, minutes);
        // The same whole minutes as the courier time, so the arrival matches what the screen is
        // given.
        long arrival = System.currentTimeMillis() + minutes * 60000L;
        Method setTime = MeiTuanSubmitOrderActivity.class.getDeclaredMethod("setBespokeTime");
        setTime.setAccessible(true);
        // Private, so it is called by reflection; it writes the chosen time into the field read
        // below.
        setTime.invoke(order);
        // The time is milliseconds in a string; one minute of slack allows for the minute lost in
        // the division and the time the test took.
        assertTrue(Long.parseLong((String) field(order, "time")) >= arrival - 60000);
    }

    @Test
    public void sentBackOrderShowsItsReasonInTheOrdersTab() {
        logInWithSettings();
        Map<String, Object> sentBack = new HashMap<>();
        sentBack.put("orderNo", "O1");
        sentBack.put("username", USER);
        sentBack.put("shopName", "芙蓉街黄焖鸡");
        sentBack.put("totalPrice", 54.0);
        sentBack.put("isPaid", 1);
        sentBack.put("reBackReason", "商品已售完");
        // Stored under the same "order." key the submit tests read, with a return reason, so the
        // orders tab lists it as sent back.
        backend.state.put("order.O1", sentBack);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_order).performClick();
        final ListView orders = (ListView) main.findViewById(R.id.lv_orders);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals(main.getString(R.string.Order_sent_back), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        shadowOf(orders).performItemClick(0);
        // Tapping the row opens a dialog that shows the stored reason.
        assertEquals("商品已售完", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());
    }

    @Test
    public void submitWithNoAddressGivesItsMessage() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        // The check happens before any request, so the toast can be read at once.
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        assertEquals(order.getString(R.string.Select_Address), ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
    }

    @Test
    public void walletPaymentLargerThanTheBalanceGivesItsMessage() {
        logInWithSettings();
        // One yuan against the order of 50 and its fees.
        backend.state.put("wallet." + USER, 1.0);
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        final PaymentActivity payment = start(PaymentActivity.class, next(order));
        payment.findViewById(R.id.tv_wallet_pay).performClick();
        // The wallet payment answers asynchronously, so the test waits for any toast before
        // reading its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
        // A refused payment leaves the balance untouched.
        assertEquals(1.0, (Double) backend.state.get("wallet." + USER), 0);
    }

    @Test
    public void redPacketPickedOnTheOrderScreenLowersTheShownAndStoredTotalAndIsUsedUp() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        // The leading currency sign is cut off before parsing.
        double before = Double.parseDouble(text(order, R.id.tv_total).substring(1));
        // Of the two packets, the one for goods of 60 doesn't fit goods of 50.
        shadowOf(redPacketList(order, 1)).performItemClick(0);
        // back() resumes the order screen, which applies the packet picked.
        back();
        String shown = text(order, R.id.tv_total);
        // The packet takes 5 off the total shown.
        assertEquals(String.format("¥%.2f", before - 5), shown);

        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Map<?, ?> stored = (Map<?, ?>) backend.state.get("order." + next(order).getStringExtra("orderNo"));
        assertEquals(shown, String.format("¥%.2f", (Double) stored.get("totalPrice")));
        // The packet used is marked in the user's packet list in the backend.
        assertEquals(1, ((List<Map<?, ?>>) backend.state.get("order.redpackets." + USER)).get(0).get("isUsed"));
    }

    @Test
    public void redPacketListOffersNoPacketOfAnotherShopAndMarksTheChosenOne() {
        logInWithSettings();
        ShopCarBean malatang = goods(10211, "招牌麻辣烫", 22, 3);
        malatang.setShopId(102L);
        malatang.setShopName("恒隆麻辣烫");
        // All 3 × 22 = 66 of goods belong to shop 102.
        MeiTuanSubmitOrderActivity order = openOrderScreen(malatang);
        pickAddress(order);
        // Goods of 66 fit both packets, but the one of shop 101 is not for shop 102.
        ListView packets = redPacketList(order, 1);
        // No packet is marked before one is chosen.
        assertFalse(packets.isItemChecked(0));
        shadowOf(packets).performItemClick(0);
        back();
        // Reopening the list shows the chosen packet checked.
        assertTrue(redPacketList(order, 1).isItemChecked(0));
    }

    @Test
    public void pointsThenARedPacketLowerTheShownAndStoredTotalAndAreSpent() {
        logInWithSettings();
        // The city as the address picker stores it (without 市).
        SharePreferenceMethodUtils.putUserSelectCity("济南");
        // The points the user holds before the order, used to check what the order spends.
        long held = (Long) backend.state.get("order.integral." + USER);
        final MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        // The points row appears only once the screen's answers arrive.
        waitFor(() -> order.findViewById(R.id.rl_integral).isShown());
        double before = Double.parseDouble(text(order, R.id.tv_total).substring(1));
        tap(order, R.id.integral_sw_btn);
        // The screen's own deduction, read from the private field; the total must drop by exactly
        // that.
        double off = field(order, "integralMoney");
        assertTrue(off > 0);
        assertEquals(String.format("¥%.2f", before - off), text(order, R.id.tv_total));
        // The packet lowers the points usable, and with them the deduction.
        shadowOf(redPacketList(order, 1)).performItemClick(0);
        // After the packet, the points usable are recomputed; their count is read from the field
        // and their deduction is in the shown total.
        back();
        long used = field(order, "canUseIntegral");
        String shown = text(order, R.id.tv_total);

        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Map<?, ?> stored = (Map<?, ?>) backend.state.get("order." + next(order).getStringExtra("orderNo"));
        assertEquals(shown, String.format("¥%.2f", (Double) stored.get("totalPrice")));
        // The stored points drop by exactly the count the screen used.
        assertEquals(held - used, backend.state.get("order.integral." + USER));
    }

    @Test
    public void cardGatewayLeavesTheOrderUnpaidUntilThePayerPays() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Intent pay = next(order);
        final PaymentActivity payment = start(PaymentActivity.class, pay);
        // Without a payment recorded at the gateway, the card tap leaves the screen open.
        payment.findViewById(R.id.tv_card_pay).performClick();
        assertFalse(payment.isFinishing());

        // Marks the order paid at the gateway, so the next tap finds it paid and finishes.
        CardGateway.setPaid(pay.getStringExtra("orderNo"));
        payment.findViewById(R.id.tv_card_pay).performClick();
        waitFor(payment::isFinishing);
        // The backend stores the order as paid only after that second tap.
        assertEquals(1, ((Map<?, ?>) backend.state.get("order." + pay.getStringExtra("orderNo"))).get("isPaid"));
    }

    /** Collects the events posted. */
    public static class Events {
        /**
         * Only read after unregister, so no event posted later is added to it.
         */
        final List<CommonEvent> events = new ArrayList<>();

        /**
         * EventBus of this package finds subscriber methods by the name onEvent and by the
         * parameter type, so only CommonEvent posts land here.
         */
        public void onEvent(CommonEvent event) {
            events.add(event);
        }
    }

    @Test
    public void taxRefundFormHandsThePassportBackAndSavesEachNameInItsField() {
        logInWithSettings();
        Events listener = new Events();
        EventBus.getDefault().register(listener);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the form with a passport number, names and a country; the started intent is taken
        // from the host's shadow.
        JumpUtil.gotoTuishuiActivity(host, "E1234567", "Lei", "Li", "France");
        final TuishuiActivity form = start(TuishuiActivity.class, next(host));
        assertEquals("Lei", ((EditText) form.findViewById(R.id.et_huzhao_firstname)).getText().toString());
        assertEquals("Li", ((EditText) form.findViewById(R.id.et_huzhao_lastname)).getText().toString());
        // The two links read as the toast that asks to agree to them.
        ViewGroup links = (ViewGroup) form.findViewById(R.id.tv_agreement).getParent();
        // The link texts are joined in view order, so both their order and their words are
        // checked.
        String read = "";
        for (int i = 0; i < links.getChildCount(); i++) {
            read += ((TextView) links.getChildAt(i)).getText();
        }
        assertEquals(form.getString(R.string.Service_agreement) + form.getString(R.string.and)
                + form.getString(R.string.Privacy_Policy), read);
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        form.findViewById(R.id.btn_ok).performClick();
        waitFor(form::isFinishing);
        // Unregistered before reading, so the list no longer changes.
        EventBus.getDefault().unregister(listener);

        CommonEvent passport = listener.events.get(0);
        // The first event posted carries the passport: given name in otherValue, last name in
        // value1, country in value2.
        assertEquals(146, passport.getKey());
        assertEquals("Lei", passport.getOtherValue());
        assertEquals("Li", passport.getValue1());
        assertEquals("France", passport.getValue2());
        // The backend keeps each name in its own field for the user.
        Map<?, ?> saved = (Map<?, ?>) backend.state.get("order.passport." + USER);
        assertEquals("Lei", saved.get("passportFirstName"));
        assertEquals("Li", saved.get("passportLastName"));
    }

    @Test
    public void shopWithTaxRefundShowsItsRowAndTheRefundOrderIsStoredAtTheShownTotal() {
        logInWithSettings();
        SysSettingUtils.getSettingMobile(RuntimeEnvironment.getApplication());
        // The refund setting arrives with the mobile settings, and the preference turning "1" is
        // the sign.
        waitFor(() -> "1".equals(SharePreferenceMethodUtils.getDrawbackOrNo()));
        ShopCarBean cake = goods(10311, "草莓蛋糕", 68, 1);
        cake.setShopId(103L);
        cake.setShopName("泉城广场蛋糕坊");
        MeiTuanSubmitOrderActivity order = openOrderScreen(cake);
        pickAddress(order);
        // Switching the refund on shows the info row that opens the form.
        tap(order, R.id.sw_tuishui);
        tap(order, R.id.tv_tuishuiinfo);
        TuishuiActivity form = start(TuishuiActivity.class, next(order));
        ((EditText) form.findViewById(R.id.et_huzhao_num)).setText("E1234567");
        ((EditText) form.findViewById(R.id.et_huzhao_firstname)).setText("Lei");
        ((EditText) form.findViewById(R.id.et_huzhao_lastname)).setText("Li");
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        form.findViewById(R.id.btn_ok).performClick();
        waitFor(form::isFinishing);
        // Read after the form finished, once the screen applies the passport.
        String shown = text(order, R.id.tv_total);

        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        waitFor(order::isFinishing);
        Map<?, ?> stored = (Map<?, ?>) backend.state.get("order." + next(order).getStringExtra("orderNo"));
        // The refund flag is stored as the string "1".
        assertEquals("1", stored.get("isTaxRefund"));
        assertEquals(shown, String.format("¥%.2f", (Double) stored.get("totalPrice")));
    }

    @Test
    public void incompletePassportStopsTheSubmit() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        pickAddress(order);
        ((Switch) order.findViewById(R.id.sw_tuishui)).setChecked(true);
        order.findViewById(R.id.eggla_activity_shoppcar_tv_buy).performClick();
        assertEquals(order.getString(R.string.wanshanTuishuiInfo), ShadowToast.getTextOfLatestToast());
        // Runs anything the submit posted, so a posted finish would show before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(order.isFinishing());
    }

    @Test
    public void tipIsTakenOnTheTotalWithoutTheTip() {
        // Set before login so the order screen shows the tip rates when it opens.
        SharePreferenceMethodUtils.putHasTipMoney("1");
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        LinearLayout rates = (LinearLayout) order.findViewById(R.id.tcv_tip);
        rates.getChildAt(2).performClick();
        String once = text(order, R.id.tv_total);
        // Tapping the same rate again leaves the total unchanged; the tip does not stack.
        rates.getChildAt(2).performClick();
        assertEquals(once, text(order, R.id.tv_total));
        double base = field(order, "tipBasePrice");
        // The tip is 10 % of the total without the tip: base × 1.1 gives the shown total.
        assertEquals(String.format("¥%.2f", base * 1.1), once);
    }

    @Test
    public void platformPromotionOfAnotherAgentIsNotApplied() {
        logInWithSettings();
        // Both rules use shopId -1 and differ in id, range, award and agent ids.
        String rule = "{\"shopId\":-1,\"gameType\":1,\"startTime\":0,\"endTime\":4102444800000,\"hId\":%d,\"gId\":%d,"
                + "\"rang\":%d,\"award\":%d,\"agentIds\":\"%s\"}";
        SysDBUtils.getInstance().savePlatFormBeanList(Arrays.asList(
                new Gson().fromJson(String.format(rule, 1, 11, 10, 3, "1"), GameRuleBean.class),
                new Gson().fromJson(String.format(rule, 2, 21, 20, 5, "7"), GameRuleBean.class)));
        final MeiTuanSubmitOrderActivity order = openOrderScreen();
        // The promotion row shows once the screen applies the rules.
        waitFor(() -> order.findViewById(R.id.fl_huodong).getVisibility() == View.VISIBLE);
        // Only the award 3 of the rule with agentIds "1" applies; the rule with award 5 and
        // agentIds "7" does not.
        assertEquals("¥3.00", text(order, R.id.tv_discount));
    }

    @Test
    public void vipRedPacketSendsNoPacketId() {
        logInWithSettings();
        MeiTuanSubmitOrderActivity order = openOrderScreen();
        // EventBus delivers onEvent on the posting thread, so the screen's fields are set before
        // the asserts.
        EventBus.getDefault().post(new CommonEvent(49, "-1", "5", null));
        assertEquals("", field(order, "red_envelopes_id"));
        assertEquals("", field(order, "redpacketJson"));
        // The packet id and the packet JSON are left empty; only the VIP flag is set.
        assertEquals("1", field(order, "useVipPacket"));
    }

    /** Runs the order screen's day builder with one slot a day (hour:00 to hour:01). */
    private static List<PsTimeDaysBean> offeredDays(MeiTuanSubmitOrderActivity order, int hour, String hasNowTime) throws Exception {
        DeliveryTimeBean slot = new DeliveryTimeBean();
        slot.setStratHour(hour);
        slot.setStartMinute(0);
        slot.setEndHour(hour);
        slot.setEndMinute(1);
        Field slots = MeiTuanSubmitOrderActivity.class.getDeclaredField("deliveryTimeBeans");
        slots.setAccessible(true);
        // The screen's slots are replaced with one a day, from hour:00 to hour:01.
        slots.set(order, new ArrayList<>(Arrays.asList(slot)));
        Method days = MeiTuanSubmitOrderActivity.class.getDeclaredMethod("setBespokeTimeWithWorkDays", String.class, Integer.class, String.class);
        days.setAccessible(true);
        // "1,2,3,4,5,6,0" lists seven day numbers, the Integer argument is null, and hasNowTime is
        // passed through.
        days.invoke(order, "1,2,3,4,5,6,0", null, hasNowTime);
        // The days built are read from the private field the method fills.
        return field(order, "workDaysWeek");
    }

    @Test
    public void defaultWorkDaysOfferEveryWeekday() throws Exception {
        logInWithSettings();
        List<PsTimeDaysBean> week = offeredDays(openOrderScreen(), 12, null);
        List<String> names = new ArrayList<>();
        for (PsTimeDaysBean day : week) {
            names.add(day.getWeek());
        }
        // All seven days are offered, the Saturday named 周六 among them.
        assertEquals(7, week.size());
        assertTrue(names.contains("周六"));
    }

    @Test
    public void slotsPointAtTheirDayOnceAPastDayIsDropped() throws Exception {
        logInWithSettings();
        // Today's only slot (00:00) is past, so today is dropped and tomorrow is shown first.
        List<PsTimeDaysBean> shown = offeredDays(openOrderScreen(), 0, "1");
        for (int i = 0; i < shown.size(); i++) {
            // Each day's slot must point to its own index in the list shown, so positions are not
            // shifted by the dropped day.
            assertEquals(i, shown.get(i).getDeliveryTimeBeans().get(0).getWorkDayPos());
        }
    }

    @Test
    public void pickupDialogShowsOnlyTheConfirmedSlotSelected() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<PsTimeDaysBean> days = new ArrayList<>();
        PsTimeDaysBean day = new PsTimeDaysBean();
        List<DeliveryTimeBean> slots = new ArrayList<>();
        for (int hour = 9; hour < 12; hour++) {
            DeliveryTimeBean slot = new DeliveryTimeBean();
            slot.setStratHour(hour);
            slot.setStartMinute(0);
            slot.setEndHour(hour + 1);
            slot.setEndMinute(0);
            slots.add(slot);
        }
        day.setDeliveryTimeBeans(slots);
        days.add(day);
        // The static field holds the confirmed slot; the third of the 9:00 to 12:00 slots is
        // marked.
        DialogFactory.selectZQTimeBean = slots.get(2);
        Dialog dialog = DialogFactory.createZQTimeDialog(host, days, null);
        dialog.show();
        // The dialog builds its list through the main looper, so it runs before the flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(slots.get(0).getSelect());
        assertTrue(slots.get(2).getSelect());
        // Reset because a static field outlives the test and would mark a slot in later dialogs.
        DialogFactory.selectZQTimeBean = null;
    }

    @Test
    public void closingTheOrderScreenStopsItsTimeRefresh() throws Exception {
        logInWithSettings();
        putInCart(goods(10112, "黄焖排骨", 25, 2));
        ShopCarActivity cart = start(ShopCarActivity.class, new Intent());
        cart.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // A controller of its own, not orderScreen, so this test can drive the screen to destroy.
        ActivityController<MeiTuanSubmitOrderActivity> controller = Robolectric.buildActivity(MeiTuanSubmitOrderActivity.class, next(cart)).setup();
        final MeiTuanSubmitOrderActivity order = controller.get();
        waitFor(() -> field(order, "shopInfo") != null);
        // The time refresh thread is read from the private field and must be running before the
        // screen closes.
        final Thread refresh = field(order, "psTimeThread");
        waitFor(refresh::isAlive);
        controller.pause().stop().destroy();
        // Waits up to 2 seconds for the thread to end after destroy.
        refresh.join(2000);
        assertFalse(refresh.isAlive());
    }
}
