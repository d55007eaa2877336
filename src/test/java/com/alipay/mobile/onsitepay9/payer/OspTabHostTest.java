package com.alipay.mobile.onsitepay9.payer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The on-site pay app (20000056) of a user who turned the pay code on opens the pay tabs with the
 * on-site pay bundle's layouts (package 0x1b): the pay tab's code card and the tab bar. The pay
 * code comes from the server: with none there the card asks to retry; once the server answers
 * (the pay code service's request), coming back to the screen draws the code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OspTabHostTest {
    @Test
    public void thePayCodeAppShowsTheCodeCard() throws Exception {
        Boot.program();
        Boot.signIn();
        ConfigUtilBiz.setOnsitepaySwitch("true");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000056", null);
        Intent started = Boot.nextStartOf(OspTabHostActivity.class);
        ActivityController<OspTabHostActivity> controller = Robolectric.buildActivity(OspTabHostActivity.class, started).setup();
        OspTabHostActivity activity = controller.get();

        assertEquals("Pay", ((TextView) activity.findViewById(Id.osp_tabs).findViewById(Id.tab_text)).getText().toString());
        assertTrue(activity.findViewById(Id.qr_bar_container).isShown());
        assertNull(((ImageView) activity.findViewById(Id.qrcode_sizeimageview)).getDrawable());

        ((OnsitepayPayCodeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(OnsitepayPayCodeService.class.getName()))
                .setDynamicRpcExcuter((type, channel) -> "281234567890123456");
        controller.pause().resume();
        ImageView qrCode = (ImageView) activity.findViewById(Id.qrcode_sizeimageview);
        long end = System.currentTimeMillis() + 10000;
        while (qrCode.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertNotNull(qrCode.getDrawable());
    }
}
