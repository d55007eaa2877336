package com.alipay.android.launcher.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home title bar's "+" button shows the title menu that menu_config.json lists, whose
 * "My QR code" row starts the payee app (20000123). A class of its own, as each boot of the
 * program needs a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeTitleMenuTest {
    @Test
    public void thePlusMenuShowsItsRowsAndTheQrCodeRowStartsThePayeeApp() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        HomeTitleBarTest.homeView(R.id.titlebar_plus).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
        // The menu's rows are the list's children tagged with their index; dividers stand between.
        ViewGroup list = (ViewGroup) menu.getContentView().findViewById(com.alipay.mobile.ui.R.id.listView);
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof Integer) {
                rows.add(list.getChildAt(i));
            }
        }
        assertEquals(2, rows.size());

        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20000123", context.findTopRunningApp().getAppId());
    }
}
