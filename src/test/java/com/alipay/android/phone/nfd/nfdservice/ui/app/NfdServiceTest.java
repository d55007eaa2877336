package com.alipay.android.phone.nfd.nfdservice.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alipay.android.phone.nfd.nfdservice.biz.wifisync.WifiSsidUpdateService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The AppInfo receiver takes the app's own broadcast and is closed to other apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NfdServiceTest {

    @Test
    public void appInfoReceiverTakesOwnBroadcastOnly() {
        NfdService service = Robolectric.buildService(NfdService.class).create().get();
        final String[] apdid = {null};
        service.apdidManager = (WifiSsidUpdateService) Proxy.newProxyInstance(
                WifiSsidUpdateService.class.getClassLoader(), new Class[]{WifiSsidUpdateService.class},
                (proxy, method, args) -> {
                    if ("setApdid".equals(method.getName())) {
                        apdid[0] = (String) args[0];
                    }
                    return null;
                });

        Intent intent = new Intent("com.ali.user.mobile.info.AppInfo.ACTION");
        intent.setPackage(service.getPackageName());
        intent.putExtra("apdid", "device-1");
        service.getApplicationContext().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("device-1", apdid[0]);
        boolean notExported = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(service.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof AppInfoReceiver) {
                notExported = (wrapper.flags & Context.RECEIVER_NOT_EXPORTED) != 0;
            }
        }
        assertTrue(notExported);
    }
}
