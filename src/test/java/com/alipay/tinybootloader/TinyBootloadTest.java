package com.alipay.tinybootloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tiny app of the app manager, launched by its id, is registered under the tinyApp engine, which
 * the boot loader's service registered at the start: the engine's TinyBootloadApplication runs it
 * and, with no tiny bundle, falls back to H5, whose start cost it tracks for the app: the H5 app
 * opens the launch's page in the H5 container's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TinyBootloadTest {
    @Test
    public void aTinyAppStartsThroughTheBootLoaderAndFallsBackToH5() throws Exception {
        Boot.program();
        AppEntity entity = new AppEntity();
        entity.setAppId("77700003");
        entity.setName("tiny app");
        entity.setInstallerType("tinyApp");
        AppDao.getDao().saveOrUpdateAppEntity(entity);
        AppManageService apps = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/tiny/index.html");
        apps.authAndLaunch("77700003", null, false, params);
        long end = System.currentTimeMillis() + 10000;
        while (!H5Util.tinyAppIds.contains("77700003") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(H5Util.tinyAppIds.contains("77700003"));

        Intent started = Boot.nextStartOf(H5Activity.class);
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) page.getChildAt(1);
        assertEquals("https://example.com/tiny/index.html", shadowOf(webView).getLastLoadedUrl());
    }
}
