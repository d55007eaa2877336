package com.alipay.mobile.stocktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.stocktrade.activity.AccountCheckActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stock trade app (20001089) started with no action opens the account check screen in its
 * check mode, laid out from the stock trade bundle (package 0x1b); the account query has no
 * server here, and on its failure the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class StockTradeAppTest {
    @Test
    public void theAppOpensTheAccountCheckWhichClosesWhenTheQueryFails() throws Exception {
        Boot.signedInHome();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001089", null);
        Intent started = Boot.nextStartedActivity();
        assertEquals(AccountCheckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("open_type_check", started.getStringExtra("account_manager_flag"));

        AccountCheckActivity screen = Robolectric.buildActivity(AccountCheckActivity.class, started).setup().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        // The query runs on a background thread.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(screen.isFinishing());
    }
}
