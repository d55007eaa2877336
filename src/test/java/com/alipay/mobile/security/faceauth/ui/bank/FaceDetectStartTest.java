package com.alipay.mobile.security.faceauth.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The navigation page's start button opens the detect screen with the request's description; it
 * shows its pattern and, as the face engine cannot start here, the engine's failure notice, whose
 * button answers the caller with 202 and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectStartTest {
    @Test
    public void startButtonOpensTheDetectScreenAndItsEngineNoticeAnswers() throws Exception {
        Boot.program();
        FaceAuthService face = (FaceAuthService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(FaceAuthService.class.getName());
        final AntDetectResponse[] answer = new AntDetectResponse[1];
        AntDetectParameter param = new AntDetectParameter();
        param.setTag("pay");
        face.auth(param, new AntDetectCallback() {
            @Override
            public void onResult(AntDetectResponse response) {
                answer[0] = response;
            }
        });
        Activity page = Robolectric.buildActivity(NavigationActivity.class, Boot.nextStartOf(NavigationActivity.class)).setup().get();
        page.findViewById(R.id.nav_start).performClick();

        Activity detect = Robolectric.buildActivity(SimpleFaceDetectActivity.class, Boot.nextStartOf(SimpleFaceDetectActivity.class)).setup().get();
        assertTrue(detect.findViewById(R.id.facedectect_pattern).isShown());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detect.isFinishing());
        assertEquals(202, answer[0].getResult());
        assertEquals("pay", answer[0].getTag());
    }
}
