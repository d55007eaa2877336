package com.alipay.mobile.onsitepay9.payer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepay.Id;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * With the pay code off, the on-site pay app (20000056) opens the password screen with the on-site
 * pay bundle's layout (package 0x1b), which would have the cashier check the payment password; with
 * no signed-in user the check fails at once, so the screen tells so and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputPasswordTest {
    @Test
    public void thePasswordScreenClosesWhenTheCheckFails() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000056", null);
        InputPasswordActivity activity = Robolectric.buildActivity(InputPasswordActivity.class,
                Boot.nextStartOf(InputPasswordActivity.class)).setup().get();

        APTitleBar titleBar = (APTitleBar) activity.findViewById(Id.titleBar);
        assertEquals("Turn on pay code", titleBar.getTitleTextView().getText().toString());
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(activity.isFinishing());
        assertEquals("Payment password check failed", ShadowToast.getTextOfLatestToast());
    }
}
