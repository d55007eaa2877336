package com.alipay.android.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay9.payer.OspTabHostActivity;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.security.util.AuthUtil;
import com.eg.android.AlipayGphone.AlipayLogin;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A deep link while the program is not running: the launcher alias hands the uri to the launcher
 * screen (marked ALIPAY_SCHEME_LAUNCHER); with an auto-login user the router starts the tab
 * launcher with the uri in its params, and the launcher's fragment opens the uri's app, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class SchemeStartTest {
    @Test
    public void aColdSchemeStartOpensThePayCode() throws Exception {
        Intent start = new Intent(Intent.ACTION_MAIN, Uri.parse("alipays://platformapi/startapp?appId=20000056"));
        start.putExtra("ALIPAY_SCHEME_LAUNCHER", true);
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class, start).setup();
        Boot.finish();
        Boot.signIn();
        AuthUtil.setCurrentAutoLoginState("user@example.com", true);
        // The pay code is on, so its app opens the pay code screen.
        ConfigUtilBiz.setOnsitepaySwitch("true");
        launcher.windowFocusChanged(true);
        Robolectric.buildActivity(TabLauncher.class, Boot.nextStartOf(TabLauncher.class)).setup();
        Intent pay = Boot.nextStartOf(OspTabHostActivity.class);
        assertNotNull(pay);
        assertNotNull(Robolectric.buildActivity(OspTabHostActivity.class, pay).setup().get().findViewById(Id.titleBar));
        assertNull(Boot.nextStartOf(OspTabHostActivity.class));
    }
}
