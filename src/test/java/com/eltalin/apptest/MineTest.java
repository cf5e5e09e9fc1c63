/*
 * Drives the account screens against the backend. It covers registering with the code the backend
 * recorded, logging in, the Mine tab before and after login, red packets and exchange codes,
 * language choice, wallet recharge, recharge history and withdrawal, the rider application link,
 * notices, and customer-service chat. Tests sign in through the real login screen with the seed
 * user, then read backend.state to check tokens, balances, orders and packets. tap and mineTab
 * drain the main looper after clicking, while plain performClick calls rely on a later waitFor or
 * on synchronous handling.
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
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.MineRoutes;

import com.eltalin.baidushenghuo.activity.MainActivity;
import com.eltalin.baidushenghuo.activity.MineBalanceActivity;
import com.eltalin.baidushenghuo.activity.PaymentActivity;
import com.eltalin.baidushenghuo.activity.TXSuccessActivity;
import com.eltalin.baidushenghuo.activity.WalletPopActivity;
import com.eltalin.baidushenghuo.api.BaseRequestParams;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.eltalin.o2o.activity.mine.LanguageActivity;
import com.eltalin.o2o.activity.mine.LoginActivityV2;
import com.eltalin.o2o.activity.mine.RechargeActivityV2;
import com.eltalin.o2o.activity.mine.RechargeRecordActivity;
import com.eltalin.o2o.activity.mine.RedPacketListActivityV2;
import com.eltalin.o2o.activity.mine.RegisterActivityV2;
import com.eltalin.o2o.activity.mine.ShopApplyActivity;
import com.eltalin.o2o.bean.NoticeBean;
import com.eltalin.youxiangdj.R;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The user's own screens: login and register, the Mine tab, language, wallet and recharge, application, messages. */
public class MineTest extends AppTest {

    /**
     * Phone number of the seed user. Backend keys such as wallet., order.redpackets. and the
     * mine.token. values are keyed by it.
     */
    private static final String USER = "13800000001";

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass fills in the component on the given intent, so an intent started by another
        // screen can be replayed here. setup takes the activity through create, start, resume and
        // visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    private static String text(Activity activity, int id) {
        // The cast requires the id to name a TextView or a subclass such as EditText or Button.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the login screen in and presses its button; the screen closes once logged in. */
    private LoginActivityV2 logIn(String tel, String password) {
        LoginActivityV2 login = start(LoginActivityV2.class);
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_password, password);
        // Nothing is awaited here. Callers wait on isFinishing for success, or on a toast for a
        // refusal.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private void logInSeedUser() {
        final LoginActivityV2 login = logIn(USER, "123456");
        // The login screen finishes only after a successful login, so once it does, callers can
        // rely on the stored token.
        waitFor(login::isFinishing);
    }

    /** The main screen, on its Mine tab. */
    private MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        // Idling after the tab click lets the tab switch run before callers look up the Mine
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so reading it twice for one click
        // fails the second time.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    private static String toast() {
        // The CharSequence is turned into a String so equals against a literal works. The result
        // is null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void registerWithTextedCodeThenLogIn() {
        LoginActivityV2 login = start(LoginActivityV2.class);
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is built from the intent that the login screen's register link
        // started.
        final RegisterActivityV2 register = start(RegisterActivityV2.class, next(login));
        type(register, R.id.et_phone, "13900000002");
        register.findViewById(R.id.tv_get_code).performClick();
        // The backend records the texted code under sms. plus the phone number. The test waits for
        // it, then types it back in.
        waitFor(() -> backend.state.containsKey("sms.13900000002"));
        type(register, R.id.et_code, (String) backend.state.get("sms.13900000002"));
        type(register, R.id.et_password, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        // The register screen finishes only once the backend has accepted the registration.
        waitFor(register::isFinishing);

        final LoginActivityV2 again = logIn("13900000002", "secret1");
        waitFor(again::isFinishing);
        String token = SharePreferenceMethodUtils.getAccessToken();
        // After the second login, the stored token must map to the new phone number under
        // mine.token.
        assertEquals("13900000002", backend.state.get("mine.token." + token));
        // BaseRequestParams must add the stored token to the form body as token=, so later
        // requests carry it.
        assertTrue(new BaseRequestParams().getParams().toFormBody().contains("token=" + token));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        final LoginActivityV2 login = logIn(USER, "wrong!");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // A wrong password leaves the login screen open and stores no token, so the stored token
        // reads as empty.
        assertFalse(login.isFinishing());
        assertEquals("", SharePreferenceMethodUtils.getAccessToken());
    }

    @Test
    public void mineTabShowsLoginEntryThenNameBalanceAndCoupons() {
        MainActivity main = mineTab();
        // Signed out, the name slot shows the login entry, and tapping it starts the login screen.
        assertEquals("登录/注册", text(main, R.id.tv_name));
        main.findViewById(R.id.tv_name).performClick();
        assertEquals(LoginActivityV2.class.getName(), next(main).getComponent().getClassName());

        logInSeedUser();
        final MainActivity shown = mineTab();
        // After login, a new main screen loads the profile. The name is awaited, and the balance
        // and packet count are then read without waiting.
        waitFor(() -> "李雷".equals(text(shown, R.id.tv_name)));
        // The backend balance of 25.5 is shown with two decimals, as 25.50.
        assertEquals("25.50", text(shown, R.id.tv_blance));
        assertEquals("2", text(shown, R.id.tv_redNum));
    }

    @Test
    public void mineTabEntriesOpenTheirScreensAndTheSettingsIconStaysHidden() {
        logInSeedUser();
        MainActivity main = mineTab();
        // The settings icon stays hidden even for a signed-in user.
        assertEquals(View.GONE, main.findViewById(R.id.iv_setup).getVisibility());
        tap(main, R.id.ll_red_envelopes);
        assertEquals(RedPacketListActivityV2.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.ll_policy);
        // The policy entry opens a dialog whose title is the privacy-policy heading.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("隐私政策", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        // A newer version is published meanwhile
        @SuppressWarnings("unchecked")
        Map<String, Object> version = (Map<String, Object>) backend.state.get("start.version");
        // Raising versionCode to 9999 in the backend's version answer makes the update check
        // surface an AlertDialog.
        version.put("versionCode", 9999);
        tap(main, R.id.ll_new_version);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        tap(main, R.id.iv_message);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radiogroup);
        // The message icon switches the main screen to its message tab rather than starting
        // another screen.
        assertEquals(R.id.rb_message, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void exchangeCodeGivesItsRedPacketAndAnUnknownOneTheServersMessage() {
        logInSeedUser();
        MainActivity main = mineTab();
        // The convert button's visibility is asserted below, so the prefs flag that exchange
        // coupons exist is awaited first.
        waitFor(() -> "1".equals(SharePreferenceMethodUtils.getIsHaveCodeExchangeCoupon()));
        tap(main, R.id.ll_red_envelopes);
        RedPacketListActivityV2 packets = start(RedPacketListActivityV2.class, next(main));
        ListView list = (ListView) packets.findViewById(R.id.lv_packets);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, packets.findViewById(R.id.tv_convert).getVisibility());
        tap(packets, R.id.tv_convert);
        // The same dialog instance is used for both attempts, so after a bad code it must still
        // accept another.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_convertcode)).setText("NOSUCHCODE");
        dialog.findViewById(R.id.sl_ok).performClick();
        // An unknown code gets the server's message as a toast.
        waitFor(() -> "兑换码无效".equals(toast()));

        ((EditText) dialog.findViewById(R.id.et_convertcode)).setText("HUANYING10");
        dialog.findViewById(R.id.sl_ok).performClick();
        // A valid code adds a third packet both to the list and to order.redpackets. for the user,
        // and closes the dialog.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertFalse(dialog.isShowing());
        assertEquals(3, ((List<?>) backend.state.get("order.redpackets." + USER)).size());
    }

    @Test
    public void languagePickRestartsTheCallingScreenInIt() {
        LoginActivityV2 login = start(LoginActivityV2.class);
        assertEquals("登录", text(login, R.id.tv_main_title));
        login.findViewById(R.id.tv_language).performClick();
        Intent pick = next(login);
        // The login screen tells the language picker who called it through FROM_ACTIVITY. Without
        // the extra, this check reads the default of 0.
        assertEquals(LanguageActivity.TAG_ACTIVITY_LOGIN, pick.getIntExtra(LanguageActivity.FROM_ACTIVITY, 0));
        LanguageActivity language = start(LanguageActivity.class, pick);
        language.findViewById(R.id.txt_chinese).performClick();

        // Picking Chinese restarts the calling login screen and finishes the picker.
        Intent restart = next(language);
        assertEquals(LoginActivityV2.class.getName(), restart.getComponent().getClassName());
        assertTrue(language.isFinishing());
        assertEquals("登录", text(start(LoginActivityV2.class, restart), R.id.tv_main_title));
        // The choice is stored in prefs as cn.
        assertEquals("cn", SharePreferenceMethodUtils.getSysSameLanguage());
    }

    @Test
    public void languagePickMarksTheAppInstalledForRequests() {
        // Before any language pick, BaseRequestParams adds no devJson field to the form body.
        assertFalse(new BaseRequestParams().getParams().toFormBody().contains("devJson="));
        LanguageActivity language = start(LanguageActivity.class);
        language.findViewById(R.id.txt_chinese).performClick();
        assertTrue(SharePreferenceMethodUtils.getIsInstalled());
        // Picking a language marks the app installed, and from then on every form body carries
        // devJson.
        assertTrue(new BaseRequestParams().getParams().toFormBody().contains("devJson="));
    }

    @Test
    public void rechargeReachesItsPaymentScreenAndStaysUnpaid() {
        logInSeedUser();
        final MineBalanceActivity wallet = start(MineBalanceActivity.class);
        // The wallet shows the seed balance of 25.5 as 25.50 once it has loaded.
        waitFor(() -> "25.50".equals(text(wallet, R.id.tv_money)));
        wallet.findViewById(R.id.btn_recharge).performClick();
        final RechargeActivityV2 recharge = start(RechargeActivityV2.class, next(wallet));
        type(recharge, R.id.et_many, "10");
        recharge.findViewById(R.id.btn_ok).performClick();
        // Confirming a 10 recharge finishes the form and starts payment with the amount as 10.0
        // and the activity extra set to recharge.
        waitFor(recharge::isFinishing);

        Intent pay = next(recharge);
        assertEquals("10.0", pay.getStringExtra("totalprice"));
        assertEquals("recharge", pay.getStringExtra("activity"));
        PaymentActivity payment = start(PaymentActivity.class, pay);
        payment.findViewById(R.id.tv_card_pay).performClick();
        // Choosing card payment leaves the payment screen open.
        assertFalse(payment.isFinishing());
        @SuppressWarnings("unchecked")
        Map<String, Object> order = (Map<String, Object>) backend.state.get("recharge." + pay.getStringExtra("orderNo"));
        // The recharge order under recharge. plus the orderNo stays unpaid, and the wallet stays
        // at 25.5 until a confirmation arrives.
        assertEquals(false, order.get("paid"));
        assertEquals(25.5, (Double) backend.state.get("wallet." + USER), 0);
    }

    @Test
    public void emptyRechargeAmountGivesItsMessage() {
        logInSeedUser();
        RechargeActivityV2 recharge = start(RechargeActivityV2.class);
        recharge.findViewById(R.id.btn_ok).performClick();
        // The toast is read right after the click with no waiting, so an empty amount is refused
        // synchronously and the form stays open.
        assertEquals("~充值金额不可以为空~", toast());
        assertFalse(recharge.isFinishing());
    }

    /** Submits a recharge through the backend the way the recharge screen does, and confirms its payment. */
    private void paidRecharge(String money) {
        RechargeActivityV2 recharge = start(RechargeActivityV2.class);
        type(recharge, R.id.et_many, money);
        recharge.findViewById(R.id.btn_ok).performClick();
        waitFor(recharge::isFinishing);
        // confirmRecharge must return true for the order number carried by the payment intent,
        // which credits the wallet.
        assertTrue(MineRoutes.confirmRecharge(backend, next(recharge).getStringExtra("orderNo")));
    }

    @Test
    public void historyListsConfirmedRechargesAndReloadsOnEvent54() {
        logInSeedUser();
        paidRecharge("10");
        final RechargeRecordActivity history = start(RechargeRecordActivity.class);
        final ListView list = (ListView) history.findViewById(R.id.lv_listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // A confirmed recharge of 10 on top of 25.5 gives 35.5.
        assertEquals(35.5, (Double) backend.state.get("wallet." + USER), 0);

        paidRecharge("4.5");
        // Posting CommonEvent 54 on EventBus makes the open history screen reload, which then
        // shows both confirmed recharges.
        EventBus.getDefault().post(new CommonEvent(54));
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void emptyHistoryLoadsWithoutRows() {
        logInSeedUser();
        RechargeRecordActivity history = start(RechargeRecordActivity.class);
        ListView list = (ListView) history.findViewById(R.id.lv_listview);
        // A one-element array lets the anonymous observer set a flag that the lambda can read.
        final boolean[] changed = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // getRechargeRecords is called directly, and the test waits for the adapter to report a
        // change. This shows that an empty answer still notifies, with zero rows.
        history.getRechargeRecords();
        waitFor(() -> changed[0]);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void withdrawLeadsToItsSuccessPage() {
        logInSeedUser();
        final WalletPopActivity withdraw = start(WalletPopActivity.class);
        type(withdraw, R.id.et_money, "5");
        withdraw.findViewById(R.id.btn_ok).performClick();
        // The withdrawal form finishes once the backend accepts it, and it then starts the success
        // page.
        waitFor(withdraw::isFinishing);
        TXSuccessActivity success = start(TXSuccessActivity.class, next(withdraw));
        assertEquals("5", text(success, R.id.tv_money));
        // The success page shows the amount as typed, and the wallet drops by 25.5 − 5 = 20.5.
        assertEquals(20.5, (Double) backend.state.get("wallet." + USER), 0);
    }

    @Test
    public void riderApplicationPageOpensTheStoredDownloadLink() {
        // Both prefs are set before the main screen starts, so the rider entry has a stored link
        // to open.
        SharePreferenceMethodUtils.putHasAppPostDownloadUrl("1");
        SharePreferenceMethodUtils.putAppPostDownloadUrl("https://download.example/rider.apk");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_postman).performClick();
        ShopApplyActivity apply = start(ShopApplyActivity.class, next(main));
        assertEquals("骑手招募", text(apply, R.id.tv_main_title));
        assertEquals("申请成为骑手", text(apply, R.id.btn_start));
        // The apply button opens the stored link with ACTION_VIEW.
        apply.findViewById(R.id.btn_start).performClick();
        Intent view = next(apply);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://download.example/rider.apk"), view.getData());
    }

    @Test
    public void messagesTabListsNotices() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_message).performClick();
        final ListView notices = (ListView) main.findViewById(R.id.lv_notice);
        // Two notices load. The first item's title is read from the adapter as a
        // NoticeBean.DataBean.
        waitFor(() -> notices.getAdapter().getCount() == 2);
        assertEquals("配送时间", ((NoticeBean.DataBean) notices.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void customerServiceOpensTheChatWithItsPeer() {
        // The platform turns its chat on; the app learns it from the mobile settings at start
        for (Object item : (List<?>) backend.state.get("start.mobileSettings")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> setting = (Map<String, Object>) item;
            if ("hasHXChart".equals(setting.get("code"))) {
                setting.put("val", "1");
            }
        }
        MainActivity main = mineTab();
        waitFor(() -> "1".equals(SharePreferenceMethodUtils.getHasHXChart()));
        main.findViewById(R.id.ll_customer_service).performClick();
        // The ActivityController is kept so the test can pause the chat afterwards.
        ActivityController<TXChatActicity> chat = Robolectric.buildActivity(TXChatActicity.class, next(main)).setup();
        assertEquals("youxiangdj", text(chat.get(), R.id.tv_chat_peer));
        // CURRENT_CHATUSER is a static field set to the peer while the chat is shown, and pausing
        // the chat clears it to an empty string.
        assertEquals("youxiangdj", TXChatActicity.CURRENT_CHATUSER);
        chat.pause();
        assertEquals("", TXChatActicity.CURRENT_CHATUSER);
    }
}
