package com.alipay.mobile.nebulacore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opening a web page as a bundle does: the framework hands out the H5 container service, which makes
 * the page in the bundle's activity; the page loads the url on its web view and is the page on top.
 * It boots the program as StartTest does, in the same sandbox, so the framework's registrations stay
 * out of the tests that start from an empty one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5ServiceImplTest {
    @Test
    public void aPageLoadsItsUrlOnTheWebView() {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        assertTrue(service instanceof H5ServiceImpl);

        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/help.html");
        bundle.setParams(params);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5Page page = service.createPage(host, bundle);

        assertSame(page, service.getTopH5Page());
        assertEquals("https://example.com/help.html",
                shadowOf(((H5AndroidWebView) page.getWebView()).getView()).getLastLoadedUrl());
    }
}
