/*
 * Starts the app's main activity under Robolectric and lets the main looper run for about three
 * seconds so that answers from the backend reach the screen. It then prints the texts shown in the
 * view tree and saves a drawing of the decor view as a PNG. The printout and the picture both read
 * the decor view after that fixed wait, so anything that arrives later is in neither.
 */
package com.eltalin.apptest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalin.baidushenghuo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: runs MyApplication and the launcher activity against the backend
 * stand-in, prints the visible texts of the screen and writes a PNG of it (target/start.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is a fixed window, not a condition. Each pass runs every queued main-thread
        // task, then sleeps 50 ms so work on other threads can post more, which gives roughly 60
        // passes.
        long settled = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("---- visible texts ----");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so the view must have been measured by
        // setup(). A width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen written to target/start.png ----");
    }

    /**
     * A hidden or gone view is skipped together with its whole subtree. A TextView is printed, in
     * tree order, only if it has text and some part of it lies on screen.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
