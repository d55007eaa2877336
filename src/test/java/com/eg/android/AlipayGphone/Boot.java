package com.eg.android.AlipayGphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.quinox.LauncherApplication;

import org.robolectric.Robolectric;

/** The program's boot for the tests that run on it: the framework boots on the wrapper's own thread. */
public final class Boot {
    /** Waits for the boot, running the main looper's work meanwhile. */
    public static LauncherApplication finish() {
        LauncherApplication app = LauncherApplication.getInstance();
        long end = System.currentTimeMillis() + 20000;
        while (!app.bootFinish() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return app;
    }

    /** Starts the program from its launcher screen, as a user does, and waits for the boot. */
    public static LauncherApplication program() {
        Robolectric.buildActivity(AlipayLogin.class).setup();
        return finish();
    }
}
