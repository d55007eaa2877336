package com.alipay.mobile.homefeeds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.homefeeds.service.CardListService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The home's card list: once the social SDKs are loaded for a signed-in user (as the friends
 * pages load them), it reads the user's stored cards through the home card store
 * (HomeCardDBService), then asks for the server's; with none stored and the gateway out of reach,
 * it ends on its "no data, no network" card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeCardListTest {
    @Test
    public void withNoStoredCardsAndNoNetworkTheListShowsItsNoNetworkCard() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Boot.signIn();
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, true, null);

        HomeCardListController list = ReflectionHelpers.getField(
                context.findServiceByInterface(CardListService.class.getName()), "listHolder");
        Map shown = ReflectionHelpers.getField(list.listViewHelper, "viewsByTemplate");
        for (int i = 0; i < 50 && !shown.containsKey("noDataNoNet"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.containsKey("noDataNoNet"));
    }
}
