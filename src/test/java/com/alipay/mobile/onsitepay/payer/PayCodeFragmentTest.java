package com.alipay.mobile.onsitepay.payer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A user who turned the pay code on taps the home's pay-code button: the pay code's fragment app
 * (20000992) shows its barcode page in the tab launcher's fragment container (the on-site pay
 * bundles' resources, which the launcher's bundle depends on), with its tab bar; with no code from
 * the server the page draws none, and once the server answers, coming back to it draws the code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class PayCodeFragmentTest {
    @Test
    public void thePayCodeAppShowsItsCodeInTheLauncher() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        ConfigUtilBiz.setOnsitepaySwitch("true");
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.saomafu_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BarcodePayerFragmentApp app = (BarcodePayerFragmentApp) context.findTopRunningApp();
        View page = app.mHostActivity.findViewById(app.getFragmentContainerId()).findViewById(Id.barcode_main);
        assertEquals("Pay", ((TextView) page.findViewById(Id.osp_tabs).findViewById(Id.tab_text)).getText().toString());
        ImageView qrCode = (ImageView) page.findViewById(Id.qrcode_sizeimageview);
        assertNull(qrCode.getDrawable());

        ((OnsitepayPayCodeService) context.getExtServiceByInterface(OnsitepayPayCodeService.class.getName()))
                .setDynamicRpcExcuter((type, channel) -> "281234567890123456");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.mHostActivity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.mHostActivity);
        long end = System.currentTimeMillis() + 10000;
        while (qrCode.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(qrCode.isShown());
        assertNotNull(qrCode.getDrawable());
    }
}
