package com.alipay.tinybootloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.alipay.mobile.nebulacore.web.H5AndroidWebView;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tiny app's page asks isRnAvailable: the boot loader's pipeline, which its MetaInfo runs once
 * the framework has started, declared the plugin, which answers that the tiny bundle is not there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TinyAvailableTest {
    @Test
    public void isRnAvailableAnswersWithoutTheTinyBundle() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://66666897.h5app.alipay.com/index.html#pages/manager/manager");
        params.putString("appId", "66666897");
        bundle.setParams(params);
        H5Page page = service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle);
        WebView webView = ((H5AndroidWebView) page.getWebView()).getView();
        ((H5BridgeImpl) page.getBridge()).postMessage(
                "{\"msgType\":\"call\",\"func\":\"isRnAvailable\",\"clientId\":\"web_rn\",\"param\":{}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer != null && answer.contains("\"clientId\":\"web_rn\"")
                && answer.contains("\"available\":false"));
    }
}
