package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.eg.android.AlipayGphone.Boot;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The monitor's H5 plugin posts a record of a page's close to the APM handler; the monitor start-up
 * creates the full-link operator those records read, so the handler still runs what comes after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5AdvicePluginTest {
    @Test
    public void pageCloseLeavesApmHandlerRunning() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/close.html");
        bundle.setParams(params);
        assertTrue(service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle).exitPage());
        CountDownLatch ran = new CountDownLatch(1);
        HandlerFactory.getInstance().handler.post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
