package com.alipay.android.phone.discovery.o2ohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OTabChangePipeLine;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.ui.SelectCityActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The discovery tab: in the tab launcher that TabLauncherTest opens, a click on the discovery tab's
 * indicator (the o2o home bundle's, package 0x5b) shows the discovery page, the bundle's own layout
 * with its title bar; with no location to ask the gateway about, the page shows its location failure
 * view and its retry button. Once the user has picked a city, the retry asks the gateway about it,
 * which cannot be reached (its stand-in): the page shows its network error tip in its place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class DiscoveryTabTest {
    @Test
    public void aClickOnTheDiscoveryTabShowsTheDiscoveryPage() throws Exception {
        Boot.signedInHome();

        int discovery = Boot.clickTab(R.id.tab_description);
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();

        assertEquals(discovery, tabHost.getCurrentTab());
        assertEquals("20000238", tabHost.getCurrentTabTag());
        View page = tabHost.getCurrentView();
        assertTrue(page.findViewById(R.id.titlebar).isShown());
        // The disk cache is read on a worker that waits up to 3 s for the preload; then the page
        // locates, finds no location and shows its location failure view with the retry button. The
        // main looper's clock is moved on while waiting: when the location service does not call
        // back, the answer is the locator's timeout (8 s and more), a delayed message.
        long end = System.currentTimeMillis() + 30000;
        while (page.findViewById(R.id.btn_retry) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        View retry = page.findViewById(R.id.btn_retry);
        assertNotNull(retry);
        assertTrue(retry.isShown());

        CityVO city = new CityVO();
        city.city = "Hangzhou";
        city.adCode = "330100";
        city.isMainLand = true;
        UserSelectCity.getInstance().saveSelectCityInfo(city);
        retry.performClick();
        ViewGroup holder = (ViewGroup) page.findViewById(R.id.gwParent);
        end = System.currentTimeMillis() + 30000;
        while (holder.getChildCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        AUNetErrorView tip = (AUNetErrorView) holder.getChildAt(0);
        assertTrue(tip.isShown());
        assertEquals(page.getContext().getString(com.alipay.mobile.beehive.R.string.network_error),
                ((TextView) tip.getChildAt(2)).getText().toString());
    }

    /** The title bar's city opens the city picker (the selector reads its strings off the main thread). */
    @Test
    public void theCityButtonOpensTheCityPicker() throws Exception {
        Boot.signedInHome();
        Boot.clickTab(R.id.tab_description);
        View page = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView();
        Thread.sleep(600);
        page.findViewById(R.id.city).performClick();
        assertNotNull(Boot.nextStartOf(SelectCityActivity.class));
    }

    /** Going overseas swaps the discovery tab's content for the overseas home, with its title bar. */
    @Test
    public void goingOverseasShowsTheOverseasHomeInTheDiscoveryTab() throws Exception {
        Boot.signedInHome();
        int discovery = Boot.clickTab(R.id.tab_description);
        O2OTabChangePipeLine.switchAliPayTab(false);
        ShadowLooper.idleMainLooper();
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();
        assertEquals(discovery, tabHost.getCurrentTab());
        assertEquals("20000870", tabHost.getCurrentTabTag());
        assertTrue(tabHost.getCurrentView().findViewById(
                com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R.id.titlebar).isShown());
    }
}
