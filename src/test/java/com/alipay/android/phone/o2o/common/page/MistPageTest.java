package com.alipay.android.phone.o2o.common.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A mist page (the mist app, 20001105, with a page name), once the discovery tab has set the mist
 * engine up, looks its page script up in the o2o common bundle; the server stand-in serves none, so
 * the page says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class MistPageTest {
    @Test
    public void aPageWithNoScriptCloses() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);
        Bundle params = new Bundle();
        params.putString("pageName", "merchantList");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001105", params);
        O2oMistPageActivity page = Robolectric.buildActivity(O2oMistPageActivity.class,
                Boot.nextStartOf(O2oMistPageActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageReadsTheTargetItWasOpenedWith() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);
        Bundle params = new Bundle();
        params.putString("target", "merchantList");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001105", params);
        O2oMistPageActivity page = Robolectric.buildActivity(O2oMistPageActivity.class,
                Boot.nextStartOf(O2oMistPageActivity.class)).create().get();
        assertEquals("merchantList", page.mPageName);
    }
}
