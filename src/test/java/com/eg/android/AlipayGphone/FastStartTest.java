package com.eg.android.AlipayGphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.inwallet.service.StandAloneService;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay9.payer.OspTabHostActivity;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pay code screen's menu row "Create barcode shortcut", once confirmed, pins the pay code's
 * shortcut, which opens the fast entry; the system binds the app's own StandAloneService for it
 * (handed to Robolectric here, which otherwise binds no binder). The fast entry reads its settings
 * from the security guard's store, which cannot start here, so it hands the user back to the
 * wallet's pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class FastStartTest {
    @Test
    public void thePayCodeShortcutFallsBackToTheWallet() throws Exception {
        // The shortcut service works only on the thread named as Android names its main thread.
        Thread.currentThread().setName("main");
        Boot.program();
        Boot.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StandAloneService.class),
                Robolectric.setupService(StandAloneService.class).onBind(null));
        ConfigUtilBiz.setOnsitepaySwitch("true");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000056", null);
        OspTabHostActivity pay = Robolectric.buildActivity(OspTabHostActivity.class, Boot.nextStartOf(OspTabHostActivity.class)).setup().get();
        ((OspTitleBar) pay.findViewById(Id.titleBar)).getMoreBtn().performClick();
        ViewGroup rows = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.alipay.mobile.ui.R.id.listView);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        ((AUNoticeDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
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
