package com.alipay.android.launcher.title;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home title bar's search button hands its tap to the launcher's search button, which
 * LauncherTitleBarGetter passes to the home head, and so opens the search app (20001003).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeTitleBarTest {
    static View homeView(int id) {
        return IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView().findViewById(id);
    }

    @Test
    public void theSearchButtonOpensTheSearchApp() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        homeView(R.id.titlebar_search).performClick();
        assertEquals("20001003", context.findTopRunningApp().getAppId());
        assertEquals(MainSearchActivity.class.getName(), Boot.nextStartedActivity().getComponent().getClassName());
    }
}
