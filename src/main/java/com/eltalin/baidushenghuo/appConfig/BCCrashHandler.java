/*
 * Installs itself once as the process-wide default uncaught-exception handler and remembers the
 * handler it replaced. init must run first with any Context, because uncaughtException needs the
 * stored application context to find the files directory. On a crash it writes the thread name and
 * stack trace to a new file, logs and swallows any failure of that write, and then calls the
 * remembered handler if there was one.
 */
package com.eltalin.baidushenghuo.appConfig;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to files/crash/crash-TIME.txt, then hands it on to the handler
 * that was in place before (which ends the process).
 */
public class BCCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final BCCrashHandler INSTANCE = new BCCrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private BCCrashHandler() {
    }

    public static BCCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context rather than the caller's means a screen passed in here
        // is not held after it closes.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not set previous to this handler, or handing on would call itself
        // without end.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            // Names have one-second resolution, so two crashes in the same second share a file
            // name and the later write truncates the earlier file.
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
            PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")));
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
            out.close();
        } catch (Exception e) {
            // This also catches the NullPointerException thrown when init never ran and context is
            // null, so the hand-on below still happens.
            Log.e("BCCrashHandler", "crash log not written", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
