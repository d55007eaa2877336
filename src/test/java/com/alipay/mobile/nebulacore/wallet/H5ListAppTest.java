package com.alipay.mobile.nebulacore.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.eg.android.AlipayGphone.Boot;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An H5 app of the built-in app list (20000078: a relative launch url, an online host, the option
 * menu on), its package in place, launched as the home and the app center launch apps: the app
 * manager registers it, the H5 container runs it, and its page loads the url resolved against the
 * host under a title bar with the option-menu button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class H5ListAppTest {
    @Test
    public void aListedH5AppOpensItsPageWithItsLaunchParams() throws Exception {
        Boot.signedInHome();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        App app = ((AppManageService) context.findServiceByInterface(AppManageService.class.getName())).getAppById("20000078");
        assertTrue(new File(app.getInstalledPath()).mkdirs());
        LauncherAppUtils.launchApp(app, "", "");
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, Boot.nextStartOf(H5Activity.class)).setup().get();

        H5Service service = context.findServiceByInterface(H5Service.class.getName());
        assertEquals("https://20000078.h5app.alipay.com/www/remit/0.1.0/src/index.htm?overseaprod=d6498",
                shadowOf(((H5AndroidWebView) service.getTopH5Page().getWebView()).getView()).getLastLoadedUrl());
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(titleBar.isShown() && titleBar.getChildAt(titleBar.getChildCount() - 1).isShown());
    }
}
