/*
 * Gives every Robolectric test a freshly started Backend and points the app's API settings at its
 * base URL before the test runs, then stops the Backend afterwards. Subclasses drive screens
 * through waitFor, which drains the main looper and then polls a condition, because HTTP answers
 * come back on other threads. openSpecs builds on waitFor by re-tapping a button until a dialog
 * shows. The static ButterKnife flag is reset first, so a click debounce left over from an earlier
 * test cannot swallow this test's taps.
 */
package com.eltalin.apptest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import com.eltalin.baidushenghuo.api.ApiConstants;
import com.eltalin.baidushenghuo.api.ApiMain;
import com.eltalin.baidushenghuo.dialog.ShopSpecificationsAttributeDialog;
import com.eltalin.youxiangdj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, and the app pointed at it the way
 * MyApplication.initChangedUrl applies a stored host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new one is made in startBackend and stopped in stopBackend. Subclasses seed its state map
     * and read it back to check what requests changed.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click listeners ignore clicks until a re-enable they post runs; a test that ends before
        // that leaves them off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so it must be made accessible first. Passing null as the target
        // on the next line works only because the field is static.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = Backend.start(0);
        // The host is assigned before both changeBaseHost calls so that they see the new base URL.
        ApiConstants.base_host = backend.baseUrl();
        ApiConstants.changeBaseHost();
        ApiMain.changeBaseHost();
    }

    @After
    public void stopBackend() {
        // Runs after every test, even a failing one, so the next startBackend begins with a new
        // server and fresh state.
        backend.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads), at most 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is 10000 ms of wall-clock time from now. A condition still false at the
        // first check past it fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling at the start of each round runs callbacks that network threads have posted,
            // so their UI updates are visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // A 20 ms pause between rounds avoids busy-spinning, which allows at most about
                // 500 rounds in 10 s.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption is turned into a test failure rather than swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a goods page's "choose spec" (which waits for the goods and its shop to load) until the picker shows. */
    protected ShopSpecificationsAttributeDialog openSpecs(Activity detail) {
        waitFor(() -> {
            // The click is repeated on every poll, because a tap before the goods and shop have
            // loaded opens nothing.
            detail.findViewById(R.id.tv_goods_detail_select_spec).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The cast throws ClassCastException if the latest dialog is some other kind.
        return (ShopSpecificationsAttributeDialog) ShadowDialog.getLatestDialog();
    }
}
