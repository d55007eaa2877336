package com.alipay.mobile.security.gesture.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.ui.FingerPrintVerifyActivity_;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A check in the fingerprint mode opens the fingerprint screen in the gesture app; on a phone with
 * no fingerprint authenticator it closes and the caller hears that the check failed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerPrintVerifyAppTest {
    @Test
    public void aFingerprintCheckWithoutAnAuthenticatorFails() throws Exception {
        Boot.program();
        Boot.signIn();
        GestureServiceImpl service = (GestureServiceImpl) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
        final Boolean[] passed = new Boolean[1];
        service.verifyGesture(AuthenticateMode.FINGERPRINT, false, new GestureCallBack() {
            @Override
            public void onGestureResult(boolean isGesturePass) {
                passed[0] = isGesturePass;
            }
        });

        Activity check = Robolectric.buildActivity(FingerPrintVerifyActivity_.class,
                Boot.nextStartOf(FingerPrintVerifyActivity_.class)).setup().get();
        for (int i = 0; i < 50 && !check.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.isFinishing());
        assertEquals(Boolean.FALSE, passed[0]);
    }
}
