package com.alipay.android.launcher.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.home.widget.BillItemView;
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

    /** The home title's right side shows the bill entry (BillItemView, the home bundle's billview layout) beside the menu. */
    @Test
    public void theTitleBarShowsTheBillEntry() throws Exception {
        Boot.signedInHome();
        LauncherTitleBarGetter getter = (LauncherTitleBarGetter) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LauncherTitleBarGetter.class.getName());
        // The right side's items are put before one another: the menu, then the bill entry.
        View bill = getter.getLauncherTitleBar().getRightSwitchContainer().getChildAt(1);
        assertTrue(bill instanceof BillItemView && bill.isShown());
        assertEquals("Bills", ((TextView) bill.findViewById(R.id.bill)).getText().toString());
    }
}
