package com.alipay.android.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.wealth.home.R;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The assets tab: in the tab launcher that TabLauncherTest opens, a click on the assets tab's
 * indicator (the wealth home bundle's, package 0x50) shows the wealth home page, the bundle's own
 * layout with its title bar and its list of wealth cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class AssetsTabTest {
    @Test
    public void aClickOnTheAssetsTabShowsTheWealthHomePage() throws Exception {
        Boot.signedInHome();

        int assets = Boot.clickTab(R.id.tab_description);
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();

        assertEquals(assets, tabHost.getCurrentTab());
        assertEquals("20000004", tabHost.getCurrentTabTag());
        View page = tabHost.getCurrentView();
        assertTrue(page.findViewById(R.id.asset_titlebar).isShown());
        assertTrue(page.findViewById(R.id.list).isShown());
    }

    /**
     * The launcher activates the tab's group a moment after showing it, which resumes the group:
     * the wealth home's account row then shows the signed-in user's account.
     */
    @Test
    public void theShownAssetsTabShowsTheUsersAccount() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        Boot.clickTab(R.id.tab_description);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        TextView account = (TextView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.user_account);
        assertEquals("use***@example.com", account.getText().toString());
    }

    /** The wealth home's preinstalled cards (bills, savings) show the bundle's icons that their modules name. */
    @Test
    public void theCardsShowTheirIcons() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);

        ImageView icon = (ImageView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.tab_img);
        assertNotNull(icon.getDrawable());
    }
}
