package com.alipay.mobile.nebulacore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An app opens its web page through the H5 service: the fund app (20000032), started from the
 * signed-in home for a user who has no fund yet, coming from a top-up, opens the fund page in the
 * container's screen, whose title bar shows the title that the app hands it over the page's web
 * view; a call of the page (getClientInfo) is answered by its plugin through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class H5ActivityTest {
    @Test
    public void anAppsPageShowsWithItsTitleBarAndItsPluginsAnswerThePage() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("isOpenedFund", "false");
        params.putString("from", "recharge");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000032", params);
        Intent started = Boot.nextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, started).setup().get();

        ViewGroup root = (ViewGroup) screen.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) root.getChildAt(0);
        View titleBar = page.getChildAt(0);
        assertTrue(titleBar.isShown());
        assertTrue(findText(titleBar, "Fund top-up"));
        WebView webView = (WebView) page.getChildAt(1);
        assertTrue(webView.isShown());

        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        ((H5BridgeImpl) service.getTopH5Page().getBridge())
                .postMessage("{\"msgType\":\"call\",\"func\":\"getClientInfo\",\"clientId\":\"web_1\",\"param\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"clientId\":\"web_1\"") && answer.contains("\"os.name\":\"Android\""));
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
