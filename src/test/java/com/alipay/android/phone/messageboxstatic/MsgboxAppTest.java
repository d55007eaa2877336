package com.alipay.android.phone.messageboxstatic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home feeds' start of the message box, app 20000235, runs the message box bundle's app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgboxAppTest {
    @Test
    public void theMessageBoxIdRunsTheMessageBoxApp() throws Exception {
        Boot.program();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startApp(null, "20000235", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(context.findAppById("20000235") instanceof MsgboxStaticApp);
    }
}
