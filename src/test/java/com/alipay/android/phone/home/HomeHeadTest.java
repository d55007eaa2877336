package com.alipay.android.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on the home head's scan button starts the scan app (10000007) through the framework:
 * HomeHeadView's click listener hands its id to LauncherAppUtils, and the app opens its capture
 * screen. The scan button is the first of the head's buttons (scan, pay code, card bag, collect).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class HomeHeadTest {
    @Test
    public void aTapOnTheScanButtonStartsTheScanApp() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        View scan = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.saoyisao_layout);
        assertNotNull(context.findDescriptionByAppId("10000007"));
        assertNull(context.findAppById("10000007"));

        scan.performClick();
        assertEquals("10000007", context.findTopRunningApp().getAppId());
        assertEquals(MainCaptureActivity.class.getName(), Boot.nextStartedActivity().getComponent().getClassName());
    }
}
