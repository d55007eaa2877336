package com.alipay.android.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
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
 * A tap on an app tile of the home page's grid starts that app through the framework: the tile's
 * holder hands the app to LauncherAppUtils, whose native app launch asks the framework to start it
 * by its id. The grid shows the apps that the app manager hands the home; the tap goes to the first
 * tile whose app the framework knows (the apps of the tiles before it, such as the transfer app, are
 * not in this program). The app's own screens are other bundles', so the test asserts the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeAppGridTest {
    @Test
    public void aTapOnAnAppTileStartsThatApp() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        // The grid's adapter tags each app tile with its app id.
        RecyclerView grid = (RecyclerView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.home_apps_grid);
        View tile = null;
        String appId = null;
        for (int i = 0; tile == null && i < grid.getAdapter().getItemCount(); i++) {
            View view = grid.findViewHolderForAdapterPosition(i).itemView;
            appId = (String) view.getTag(com.alipay.mobile.ui.R.id.performance_sdk_monitor_key);
            if (appId != null && context.findDescriptionByAppId(appId) != null) {
                tile = view;
            }
        }
        assertNotNull(tile);
        assertNull(context.findAppById(appId));

        tile.performClick();
        assertEquals(appId, context.findTopRunningApp().getAppId());
    }
}
