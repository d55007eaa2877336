package com.eg.android.AlipayGphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alipay.android.phone.wallet.inwallet.service.StandAloneService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.impl.shortcut.ShortcutUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The pay code's home-screen shortcut (as the on-site pay app installs it) opens the fast entry;
 * the system binds the app's own StandAloneService for it (handed to Robolectric here, which
 * otherwise binds no binder). A user without auto sign-in is handed back to the wallet's pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class FastStartTest {
    @Test
    public void thePayCodeShortcutFallsBackToTheWallet() throws Exception {
        Boot.program();
        Boot.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StandAloneService.class),
                Robolectric.setupService(StandAloneService.class).onBind(null));
        ShortCutService.SCInfo info = new ShortCutService.SCInfo();
        info.shortcutType = 1;
        info.appId = "20000056";
        info.directly = true;
        info.params = new HashMap<String, String>();
        info.params.put("source", "shortcut");
        info.params.put("FORCE_SCHEME_ACTIVITY", FastStartActivity.class.getName());
        info.params.put("FORCE_SCHEME_PREFIX", "alipayss://platformapi/startapp?appId=");
        Intent shortcut = ShortcutUtils.getActionIntent(info);
        assertEquals(FastStartActivity.class.getName(), shortcut.getComponent().getClassName());

        ActivityController<FastStartActivity> fast = Robolectric.buildActivity(FastStartActivity.class, shortcut).setup();
        Intent back = Boot.nextStartedActivity();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("com.alipay.mobile.quinox.LauncherActivity.alias", back.getComponent().getClassName());
        assertEquals("alipays://platformapi/startapp?appId=20000056", back.getDataString());
        assertTrue(fast.get().isFinishing());
    }
}
