package com.alipay.mobile.security.faceauth.ui.bank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.faceauth.api.AntDetectCallback;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.api.AntDetectResponse;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A face auth through the framework's face service (as the cashier's authFace asks it) opens the
 * face screens' navigation page (bundle 0x21); leaving it answers the caller with a failure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAuthNavigationTest {
    @Test
    public void authOpensTheNavigationPageAndLeavingItAnswersFailure() throws Exception {
        Boot.program();
        FaceAuthService face = (FaceAuthService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(FaceAuthService.class.getName());
        final AntDetectResponse[] answer = new AntDetectResponse[1];
        AntDetectParameter param = new AntDetectParameter();
        param.setAction(65536);
        face.auth(param, new AntDetectCallback() {
            @Override
            public void onResult(AntDetectResponse response) {
                answer[0] = response;
            }
        });

        Activity page = Robolectric.buildActivity(NavigationActivity.class, Boot.nextStartOf(NavigationActivity.class)).setup().get();
        assertTrue(page.findViewById(R.id.nav_start).isShown());
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer[0].isSuccess());
    }
}
