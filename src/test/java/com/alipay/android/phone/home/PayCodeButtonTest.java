package com.alipay.android.phone.home;

import static org.junit.Assert.assertEquals;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on the home head's pay-code button starts the pay code's fragment app (20000992) in the
 * tab launcher, its host activity; with the on-site pay switch off, the app asks for the pay
 * password first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class PayCodeButtonTest {
    @Test
    public void aTapOnThePayCodeButtonStartsThePayCodeApp() throws Exception {
        Boot.signedInHome();
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.saomafu_layout).performClick();
        assertEquals("20000992", LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().getAppId());
        assertEquals(InputPasswordActivity.class.getName(), Boot.nextStartedActivity().getComponent().getClassName());
    }
}
