package com.alipay.android.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup.TabLauncherViewGetter;
import com.alipay.android.launcher.title.LauncherTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.permission.PermissionGateActivity;
import com.eg.android.AlipayGphone.AlipayLogin;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The signed-in start: the program starts from its launcher screen as StartTest does, and the entry
 * app (the tab launcher, "20000001") is started as the launch router's launchTabLauncher starts it
 * for a signed-in user. The launcher's screen is the tab launcher bundle's own layout (package 0x24):
 * the tab host, the tab bar, the tab content and the title bar. The tabs' indicators and the home
 * tab's page are the home bundles' own resources (packages 0x33, 0x50, 0x5b, 0x39 and 0x7d).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class TabLauncherTest {
    /**
     * Robolectric's own TabHost shadow builds a tab's content when the tab spec is given it, before
     * the tab's indicator is in the tab bar; the home page looks up the first tab's indicator, so
     * these empty shadows leave TabHost as Android has it.
     */
    @Implements(TabHost.class)
    public static class PlainTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    @Test
    public void theEntryAppOpensTheTabLauncherAndItsTabBar() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        Boot.finish();
        assertEquals(PermissionGateActivity.class.getName(), Boot.nextStartedActivity().getComponent().getClassName());

        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.setStartActivityContext(launcher.get());
        context.startEntryApp(null);
        Intent home = Boot.nextStartedActivity();
        assertEquals(TabLauncher.class.getName(), home.getComponent().getClassName());

        TabLauncher tabLauncher = Robolectric.buildActivity(TabLauncher.class, home).setup().get();
        // The launcher sits under the splash layout's welcome page, which is hidden once it is ready.
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, tabLauncher.findViewById(com.eg.android.AlipayGphone.R.id.welcome_page).getVisibility());
        // The tab bar shows four tabs, the home tab's first, the discovery and friends tabs' labels
        // their bundles' own views; the home tab's page is the home bundle's layout.
        TabLauncherViewGetter views = IBaseWidgetGroup.getTabLauncherViewGetter();
        assertEquals(4, views.getTabWidget().getTabCount());
        assertTrue(views.getTabWidget().findViewById(com.alipay.android.phone.discovery.o2ohome.R.id.tab_description) instanceof TextView
                && views.getTabWidget().findViewById(com.alipay.mobile.socialwidget.R.id.social_tab_text) instanceof TextView);
        assertTrue(views.getTabWidget().getChildTabViewAt(0).isShown());
        assertEquals(0, views.getTabHost().getCurrentTab());
        assertTrue(views.getTabHost().getCurrentView().findViewById(com.alipay.android.phone.openplatform.R.id.home_list).isShown());
    }

    /** The friends tab shows the launcher's title bar, whose left text is the title the tab change sets. */
    @Test
    public void theFriendsTitleBarShowsTheFriendsTitle() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(com.alipay.mobile.socialwidget.R.id.social_tab_text);
        LauncherTitleBar titleBar = (LauncherTitleBar) IBaseWidgetGroup.getTabLauncherViewGetter().getTitleBar();
        assertTrue(titleBar.isShown());
        assertEquals("\u670b\u53cb", ((TextView) titleBar.getLeftSwitchContainer().getChildAt(0)).getText().toString());
    }
}
