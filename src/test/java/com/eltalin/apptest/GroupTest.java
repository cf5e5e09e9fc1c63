/*
 * Drives the group-buy screens against the backend. It covers the home screen's group entry, the
 * shop list and its search, a shop page, a goods page, and the order form through to payment and
 * the order tab. Each test builds activities with Robolectric, waits on views filled from HTTP
 * answers, checks the intents the screens start, and reads backend.state to confirm what the
 * requests changed. login seeds a token and stores it in prefs, and buyIntent chains the goods
 * page into the order screen, so a test that needs a signed-in buyer calls login before buyIntent.
 */
package com.eltalin.apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.bean.SingleGoodsBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.o2o.activity.group.GroupGoodsActivity;
import com.eltalin.o2o.activity.group.GroupShopInfoActivity;
import com.eltalin.o2o.activity.group.GroupShopListActivity;
import com.eltalin.o2o.activity.group.GroupSubmitActivity;
import com.eltalin.o2o.activity.mine.LoginActivityV2;
import com.eltalin.youxiangdj.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** The group-buy screens: the group shop list, a group shop, its goods, and the group order. */
public class GroupTest extends AppTest {

    /** Signs the seed user in the way a login leaves it: a token the backend knows, kept in the app's prefs. */
    private void login() {
        // The key is mine.token. followed by the token, and the value is the phone number the
        // backend resolves it to. The same token string is stored in prefs on the next line, so
        // the two must match. Later keys such as shop.like. and order. are keyed by that phone
        // number.
        backend.state.put("mine.token.group-test", "13800000001");
        SharePreferenceMethodUtils.putAccessToken("group-test");
    }

    private static TextView textView(Activity activity, int id) {
        // The cast requires the id to name a TextView or a subclass of it.
        return (TextView) activity.findViewById(id);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass fills in the component on the given intent, which lets a test replay an intent
        // another screen started. setup takes the activity through create, start, resume and
        // visible. A null intent here throws NullPointerException.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private Intent goodsIntent() {
        // Shop 501 and goods 5011 are what later assertions find as the first shop's first goods
        // in group.shops.
        return new Intent().putExtra(GroupGoodsActivity.EXTRA_SHOPID, "501").putExtra(GroupGoodsActivity.EXTRA_GOODSID, "5011");
    }

    /** The goods page's buy button, pressed once the goods shows: the intent it starts the order screen with. */
    private Intent buyIntent() {
        final GroupGoodsActivity goods = start(GroupGoodsActivity.class, goodsIntent());
        // Waiting for a non-empty goods name makes sure the goods answer is bound before buy is
        // pressed, so the order screen gets a filled intent.
        waitFor(() -> textView(goods, R.id.tv_goodsName).length() > 0);
        click(goods.findViewById(R.id.btn_buy));
        // This returns null if the buy button started nothing, and start would then fail on that
        // null.
        return shadowOf(goods).getNextStartedActivity();
    }

    /** A tap; then the main looper runs, which also lets ButterKnife's debounced clicks take the next tap. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no row views until it is measured and laid out. measure(0, 0)
        // passes UNSPECIFIED specs, and a 1000×4000 layout gives room for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Returns null for a position that does not fit inside the laid-out area.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void homeGroupModuleListsGroupShopsAndOpensOne() {
        MainActivity main = start(MainActivity.class, new Intent());
        final ViewGroup types = (ViewGroup) main.findViewById(R.id.afl_home_types);
        // The group entry is the last of exactly four home type tiles, so it is read at index 3
        // once all four exist.
        waitFor(() -> types.getChildCount() == 4);
        View group = types.getChildAt(3);
        assertEquals("团购", ((TextView) group).getText().toString());
        // Earlier started intents are cleared so the next intent read comes from this tile's
        // click.
        shadowOf(main).clearNextStartedActivities();
        group.performClick();

        // The intent the tile started is replayed into a real shop list screen.
        GroupShopListActivity list = start(GroupShopListActivity.class, shadowOf(main).getNextStartedActivity());
        final ListView shops = (ListView) list.findViewById(R.id.lv_recommend);
        // The backend answers with two shops. While the list has rows, the no-result flag stays
        // hidden.
        waitFor(() -> shops.getAdapter().getCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.tv_groupflag).getVisibility());
        // A null view and id 0 are enough to fire the list's item listener for position 0, which
        // must open shop 501's page.
        shops.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupShopInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(GroupShopInfoActivity.EXTRA_SHOPID));
    }

    @Test
    public void searchWithNoMatchShowsTheFlag() {
        GroupShopListActivity list = start(GroupShopListActivity.class, new Intent());
        final ListView shops = (ListView) list.findViewById(R.id.lv_recommend);
        EditText search = (EditText) list.findViewById(R.id.et_search_content);
        waitFor(() -> shops.getAdapter().getCount() == 2);
        search.setText("咖啡");
        // Each search is submitted through the IME search action and replaces the list contents.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first query narrows two shops to one, and the next finds none, which must turn the
        // no-result flag visible.
        waitFor(() -> shops.getAdapter().getCount() == 1);
        search.setText("烧烤");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shops.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_groupflag).getVisibility());
    }

    @Test
    public void shopPageShowsTheShopDialsAndOpensAGoods() {
        final GroupShopInfoActivity shop = start(GroupShopInfoActivity.class, new Intent().putExtra(GroupShopInfoActivity.EXTRA_SHOPID, "501"));
        // Only the shop name is awaited. The other fields and the three lists are checked without
        // further waiting, so they must be bound by the same answer that sets the name.
        waitFor(() -> textView(shop, R.id.tv_shopname).length() > 0);
        assertEquals("老街铜锅涮肉", textView(shop, R.id.tv_shopname).getText().toString());
        assertEquals("4.7分", textView(shop, R.id.tv_score).getText().toString());
        assertEquals("人均¥86", textView(shop, R.id.tv_averageprice).getText().toString());
        assertEquals("火锅 | 泉城广场", textView(shop, R.id.tv_categoryandshangquan).getText().toString());
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.rv_goods);
        RecyclerView vouchers = (RecyclerView) shop.findViewById(R.id.rv_voucher);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals(1, vouchers.getAdapter().getItemCount());
        // The backend shop has one goods, one voucher and two comments.
        assertEquals(2, ((RecyclerView) shop.findViewById(R.id.mCommentRecycler)).getAdapter().getItemCount());

        // The phone row opens the dialer with ACTION_DIAL and the shop's number, rather than
        // placing a call.
        click(shop.findViewById(R.id.ll_phone));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:053186001234", dial.getData().toString());

        // row forces a layout first, so the first goods row exists before it is clicked.
        click(row(goods, 0));
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(GroupGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(GroupGoodsActivity.EXTRA_SHOPID));
        assertEquals("5011", next.getStringExtra(GroupGoodsActivity.EXTRA_GOODSID));
    }

    @Test
    public void goodsPageShowsTheGoodsAndBuyCarriesIt() {
        final GroupGoodsActivity goods = start(GroupGoodsActivity.class, goodsIntent());
        waitFor(() -> textView(goods, R.id.tv_goodsName).length() > 0);
        assertEquals("双人涮肉套餐", textView(goods, R.id.tv_goodsName).getText().toString());
        // The current price 128.5 keeps its decimal, while the original price 198 shows with none.
        assertEquals("¥128.5", textView(goods, R.id.tv_price).getText().toString());
        assertEquals("¥198", textView(goods, R.id.tv_orprice).getText().toString());
        assertEquals("已售356", textView(goods, R.id.tv_sellCount).getText().toString());
        assertEquals("有效期至2027-06-30", textView(goods, R.id.tv_endtime).getText().toString());
        assertEquals("免预约，周末通用", textView(goods, R.id.tv_trip).getText().toString());

        // The buy button is pressed only after the goods name is shown, as in buyIntent.
        click(goods.findViewById(R.id.btn_buy));
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(GroupSubmitActivity.class.getName(), next.getComponent().getClassName());
        // The order screen receives the shop id and name as string extras and the goods as a
        // serialized InfoBean.
        assertEquals("501", next.getStringExtra("shopId"));
        assertEquals("老街铜锅涮肉", next.getStringExtra("shopName"));
        SingleGoodsBean.InfoBean info = (SingleGoodsBean.InfoBean) next.getSerializableExtra("goodsInfo");
        assertEquals(Long.valueOf(5011), info.getId());
        // A stock of 3 is what caps the quantity in moreThanTheStockIsStopped.
        assertEquals(Integer.valueOf(3), info.getStock());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void starTogglesTheShopLike() {
        // Liking needs a signed-in user. The backend keeps likes in a set under shop.like.
        // followed by the phone number the token maps to.
        login();
        final GroupGoodsActivity goods = start(GroupGoodsActivity.class, goodsIntent());
        waitFor(() -> textView(goods, R.id.tv_goodsName).length() > 0);
        final View star = goods.findViewById(R.id.img_star);
        assertFalse(star.isSelected());
        click(star);
        // waitFor allows the star to change only after the backend's answer arrives.
        waitFor(star::isSelected);
        assertTrue(((Set<String>) backend.state.get("shop.like.13800000001")).contains("501"));
        click(star);
        // The second tap removes 501 from the same set, so the star toggles the like both ways.
        waitFor(() -> !star.isSelected());
        assertFalse(((Set<String>) backend.state.get("shop.like.13800000001")).contains("501"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyingTwoReachesPaymentWithTheirTotal() {
        login();
        // The order screen opens with quantity 1, so its total starts at the unit price of 128.5.
        final GroupSubmitActivity submit = start(GroupSubmitActivity.class, buyIntent());
        assertEquals("¥128.5", textView(submit, R.id.tv_original).getText().toString());
        // One tap on up makes the quantity 2 and the total 2 × 128.5 = 257.0, shown with one
        // decimal.
        click(submit.findViewById(R.id.tv_up));
        assertEquals("2", textView(submit, R.id.tv_count).getText().toString());
        assertEquals("¥257.0", textView(submit, R.id.tv_original).getText().toString());

        click(submit.findViewById(R.id.tv_buy));
        // The order screen finishes once the backend has taken the order and payment has been
        // started.
        waitFor(submit::isFinishing);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals("257.0", pay.getStringExtra("totalprice"));
        // The backend keeps the order under order. plus the orderNo extra, holding the numeric
        // total and each goods line's count.
        Map<String, Object> order = (Map<String, Object>) backend.state.get("order." + pay.getStringExtra("orderNo"));
        assertEquals(257.0, order.get("totalPrice"));
        assertEquals(2, ((List<Map<String, Object>>) order.get("goods")).get(0).get("totalCount"));
        JsonArray shops = (JsonArray) backend.state.get("group.shops");
        JsonObject goods = shops.get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
        // Stock falls from 3 to 1, so placing the order takes both units off right away.
        assertEquals(1, goods.get("stock").getAsInt());

        // A new main screen's order tab must list exactly this one order.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_order));
        final ListView list = (ListView) main.findViewById(R.id.lv_orders);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row outside the list's layout, which is
        // enough to read its text.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老街铜锅涮肉", ((TextView) row.findViewById(R.id.tv_shopname)).getText().toString());
    }

    @Test
    public void moreThanTheStockIsStopped() {
        login();
        GroupSubmitActivity submit = start(GroupSubmitActivity.class, buyIntent());
        // Starting from 1, the first two taps reach 3. The third tap is refused, because 3 is the
        // goods' stock.
        for (int i = 0; i < 3; i++) {
            click(submit.findViewById(R.id.tv_up));
        }
        assertEquals("3", textView(submit, R.id.tv_count).getText().toString());
        // The refused tap shows a stock-shortage toast instead of raising the count.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingSignedOutAsksForLogin() {
        GroupSubmitActivity submit = start(GroupSubmitActivity.class, buyIntent());
        click(submit.findViewById(R.id.tv_buy));
        // A signed-out buyer is sent to the login screen instead of placing an order.
        assertEquals(LoginActivityV2.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        // No backend key may start with order.O, so no order was recorded.
        for (String key : backend.state.keySet()) {
            assertFalse(key.startsWith("order.O"));
        }
    }

    @Test
    public void unknownShopShowsTheServerMessage() {
        start(GroupShopInfoActivity.class, new Intent().putExtra(GroupShopInfoActivity.EXTRA_SHOPID, "999"));
        // Shop 999 is not in the backend. The server's message arrives as a toast after the
        // answer, so it is awaited.
        waitFor(() -> "该团购商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
