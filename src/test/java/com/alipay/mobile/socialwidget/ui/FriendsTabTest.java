package com.alipay.mobile.socialwidget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TabHost;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.mobile.socialwidget.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The friends tab: in the tab launcher that TabLauncherTest opens, a click on the friends tab's
 * indicator (the social widget bundle's, package 0x39) shows SocialHomePage's page, the bundle's
 * own layout with its recent session list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class FriendsTabTest {
    @Test
    public void aClickOnTheFriendsTabShowsTheFriendsPage() throws Exception {
        Boot.signedInHome();

        int friends = Boot.clickTab(R.id.social_tab_text);
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();

        assertEquals(friends, tabHost.getCurrentTab());
        assertEquals("20000217", tabHost.getCurrentTabTag());
        View page = tabHost.getCurrentView();
        assertTrue(page.findViewById(R.id.recent_list).isShown());
    }
}
