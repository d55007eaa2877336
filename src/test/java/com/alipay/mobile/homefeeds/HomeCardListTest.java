package com.alipay.mobile.homefeeds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcardwidget.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home's card list: once the social SDKs are loaded for a signed-in user (as the friends
 * pages load them), it reads the user's stored cards through the home card store
 * (HomeCardDBService), then asks for the server's; with none stored and the gateway out of reach,
 * the home shows its "no data, no network" card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeCardListTest {
    @Test
    public void withNoStoredCardsAndNoNetworkTheListShowsItsNoNetworkCard() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, true, null);

        Activity home = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        ListView list = home.findViewById(com.alipay.android.phone.openplatform.R.id.home_list);
        TextView tip = null;
        for (int i = 0; i < 50 && tip == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (int row = 0; row < list.getCount() && tip == null; row++) {
                TextView text = list.getAdapter().getView(row, null, list).findViewById(R.id.tip_text);
                if (text != null && text.getText().equals(text.getResources().getText(R.string.timeline_no_data_nonet_text))) {
                    tip = text;
                    list.setSelection(row);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip != null && tip.isShown());
    }
}
