package com.alipay.android.phone.wallet.sharetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.sharetoken.ui.SendShareTokenActivity;
import com.alipay.android.phone.wallet.sharetoken.ui.TokenDecodeActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5BridgeImpl;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A web page's shareToken call, whose plugin the share token bundle's start task hands the H5
 * service, copies the token text and opens the send-token screen, which shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTokenPageTest {
    @Test
    public void aPagesShareTokenCallOpensTheSendTokenScreen() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/share.html");
        bundle.setParams(params);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((H5BridgeImpl) service.createPage(host, bundle).getBridge()).postMessage("{\"msgType\":\"call\","
                + "\"func\":\"shareToken\",\"clientId\":\"web_1\",\"param\":{\"title\":\"Gift\","
                + "\"preContent\":\"Open \",\"token\":\"AB12\",\"endContent\":\" now\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = Boot.nextStartOf(SendShareTokenActivity.class);
        assertNotNull(started);
        SendShareTokenActivity screen = Robolectric.buildActivity(SendShareTokenActivity.class, started).setup().get();
        TextView title = (TextView) screen.findViewById(IdRes.title);
        assertEquals("Gift", title.getText().toString());
        assertTrue(title.isShown());
        String content = ((TextView) screen.findViewById(IdRes.content)).getText().toString();
        assertTrue(content, content.startsWith("Open AB12") && content.endsWith(" now"));
    }

    /**
     * With both chat apps installed, a page that asks for WeChat only gets a send-token screen
     * that offers the WeChat button alone.
     */
    @Test
    public void aPagesWeChatOnlyShareTokenCallOffersOnlyWeChat() throws Exception {
        Boot.program();
        for (String app : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/share.html");
        bundle.setParams(params);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((H5BridgeImpl) service.createPage(host, bundle).getBridge()).postMessage("{\"msgType\":\"call\","
                + "\"func\":\"shareToken\",\"clientId\":\"web_2\",\"param\":{\"title\":\"Gift\","
                + "\"preContent\":\"Open \",\"token\":\"AB12\",\"endContent\":\" now\","
                + "\"shareTokenChannel\":\"ShareTokenChannelWeChatOnly\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = Boot.nextStartOf(SendShareTokenActivity.class);
        assertNotNull(started);
        SendShareTokenActivity screen = Robolectric.buildActivity(SendShareTokenActivity.class, started).setup().get();
        assertEquals(View.GONE, screen.findViewById(IdRes.btn1).getVisibility());
        assertTrue(screen.findViewById(IdRes.btn2).isShown());
    }

    @Test
    public void aDecodedTokenWhoseRouteInfoIsNoObjectClosesTheScreen() throws Exception {
        Boot.program();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenDecodeActivity.class);
        intent.putExtra("extra_token_decode_success", "true");
        intent.putExtra("extra_token_decode_routeInfos", "[\"AB12\"]");
        TokenDecodeActivity screen = Robolectric.buildActivity(TokenDecodeActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
