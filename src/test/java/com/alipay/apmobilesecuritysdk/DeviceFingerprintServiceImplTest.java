package com.alipay.apmobilesecuritysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;
import com.eg.android.AlipayGphone.Boot;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An app's token init reports the device data through the app's RPC service; with no gateway
 * answering, the app's listener gets an empty token and a nonzero code, and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceFingerprintServiceImplTest {
    @Test
    public void withNoGatewayAnswerTheListenerGetsNoTokenAndNothingIsStored() throws Exception {
        Context app = Boot.program();
        final String[] token = new String[1];
        final int[] status = new int[1];
        final CountDownLatch done = new CountDownLatch(1);
        DeviceTokenClient.getInstance(app).initToken("testApp", "testKey", new DeviceTokenClient.InitResultListener() {
            @Override
            public void onResult(String svToken, int code) {
                token[0] = svToken;
                status[0] = code;
                done.countDown();
            }
        });

        long end = System.currentTimeMillis() + 20000; // the SDK works on its own thread
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals("the listener is called", 0, done.getCount());
        assertEquals("", token[0]);
        assertNotEquals(0, status[0]);
        assertEquals("", TokenStorage.readToken(app, "testApp"));
        assertEquals("", TokenStorage.readApdid(app));
    }
}
