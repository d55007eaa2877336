package com.alipay.mobile.nebulacore.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The H5 app's id (20000067), as the apps start it with a url (the emotion store's links, the pass
 * operations, the fund router), runs the H5 app, which opens the url's page in the container's
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5ApplicationTest {
    @Test
    public void theH5AppIdOpensTheUrlsPage() throws Exception {
        Boot.program();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/help.html");
        context.startApp("20000999", "20000067", params);
        Robolectric.buildActivity(H5Activity.class, Boot.nextStartOf(H5Activity.class)).setup();

        H5Service service = context.findServiceByInterface(H5Service.class.getName());
        assertEquals("https://example.com/help.html",
                shadowOf(((H5AndroidWebView) service.getTopH5Page().getWebView()).getView()).getLastLoadedUrl());
    }
}
