package com.alipay.mobile.phonecashier.apps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.app.ui.TradeUiManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay settings app (20000024) hands the cashier a settings order for the signed-in user; the
 * cashier opens the trade's window and sends the order, and since the gateway (a stand-in here)
 * cannot be reached, the window shows the failure to the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MspSettingsAppTest {
    @Test
    public void theSettingsAppShowsTheCashiersFailure() throws Exception {
        Boot.program();
        Boot.signIn();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, MspSettingsApp.SETTING_APP_ID, null);
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gateway"));
        assertFalse(TradeUiManager.getInstance().hasWindowManager(1));
    }
}
