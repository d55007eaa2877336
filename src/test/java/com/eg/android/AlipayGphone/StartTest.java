package com.eg.android.AlipayGphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.quinox.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as Android runs it: the manifest's application (quinox's LauncherApplication and its
 * wrapper) boots the framework's AlipayApplication agent, and the launcher activity shows the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationBootsAndLauncherShowsTheSplash() {
        Activity activity = Robolectric.buildActivity(AlipayLogin.class).setup().get();

        // The framework boots on the wrapper's own thread; the splash waits for it.
        LauncherApplication app = LauncherApplication.getInstance();
        long end = System.currentTimeMillis() + 20000;
        while (!app.bootFinish() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(app.bootFinish());
        assertTrue(app.getTarget() instanceof AlipayApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.client_bg).getVisibility());
    }
}
