package com.alipay.mobile.nebulacore.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.webkit.WebView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.eg.android.AlipayGphone.Boot;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A shop link that o2o opens (showOptionMenu true) shows the option-menu button in the container's
 * title bar; its tap asks the page "onShare" first and, as the page lets it, opens the page's share
 * panel, its share targets with their icons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class H5OptionMenuTest {
    @Test
    public void theOptionMenuButtonOpensTheSharePanel() throws Exception {
        Boot.signedInHome();
        AlipayUtils.goUrl("https://example.com/shop.html");
        Intent started = Boot.nextStartOf(H5Activity.class);
        H5Activity screen = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup titleBar = (ViewGroup) page.getChildAt(0);
        View menu = titleBar.getChildAt(titleBar.getChildCount() - 1);
        assertTrue(menu.isShown());

        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String asked = shadowOf((WebView) page.getChildAt(1)).getLastEvaluatedJavascript();
        Matcher onShare = Pattern.compile("\"clientId\":\"(native_\\d+)\",\"func\":\"onShare\"").matcher(asked);
        assertTrue(asked, onShare.find());
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        ((H5BridgeImpl) service.getTopH5Page().getBridge())
                .postMessage("{\"msgType\":\"callback\",\"clientId\":\"" + onShare.group(1) + "\",\"param\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(panel), panel instanceof CommonShareDialog && panel.isShowing());
        ViewGroup main = (ViewGroup) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) main.getChildAt(main.getChildCount() - 1);
        assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid).findViewById(256)).getDrawable());
    }
}
