package com.alipay.android.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.fund.ui.FundMainNewActivity_;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tap on the home grid's 余额宝 tile starts the fund app (20000032) with no path. Without a cached
 * open state the app asks the gateway: the top screen shows the beehive RPC layer's loading text
 * (read from the beehive bundle's own resources), and with the gateway unreachable (its stand-in)
 * the RPC layer shows its network error and FundOpenInfoSubscriber.onException ends the app without
 * a page. With the open state cached as "fund", the tap opens the fund main page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeAppGridTest {
    private static final String FUND_APP = "20000032";

    @Test
    public void theFundTileShowsTheLoadingThenTheNetworkErrorWithTheGatewayDownAndOpensTheMainPageOnceOpened() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        fundTile().performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(ProgressDialog.class, loading.getClass());
        assertTrue(shows(loading.getWindow().getDecorView(), "Loading…"));
        long end = System.currentTimeMillis() + 10000;
        while (context.findAppById(FUND_APP) != null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading.isShowing());
        assertNull(context.findAppById(FUND_APP));
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertTrue(shows(failure.getWindow().getDecorView(), "Network error, check your connection"));

        UserCacheUtil.putSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY", "fund");
        fundTile().performClick();
        assertNotNull(Boot.nextStartOf(FundMainNewActivity_.class));
    }

    /** The grid's adapter tags each app tile with its app id. */
    private static View fundTile() {
        RecyclerView grid = (RecyclerView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.home_apps_grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View view = grid.findViewHolderForAdapterPosition(i).itemView;
            if (FUND_APP.equals(view.getTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key))) {
                assertTrue(shows(view, "余额宝"));
                return view;
            }
        }
        throw new AssertionError("no 余额宝 tile");
    }

    /** Whether a shown view under the root has this text. */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
