package com.alipay.mobile.framework.service.ext.openplatform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.core.model.app.MobileAppAuthStatusVO;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The third-party authorization service that the open platform's apps and pages look up: with no
 * answer from the auth server, an app reads as not signed and a sign reports failure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartyAuthorizeServiceTest {
    @Test
    public void withoutTheServerAnAppIsNotSignedAndASignFails() {
        Boot.program();
        ThirdPartyAuthorizeService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ThirdPartyAuthorizeService.class.getName());

        MobileAppAuthStatusVO status = service.getAuthStatus("2015000000000001", "2088000000000001", "");
        assertFalse(status.isSignStatus());
        assertEquals(-1, status.getResultCode());

        final String[] outcome = new String[1];
        service.authSign("2015000000000001", "2088000000000001", status, new AuthorizeCallback() {
            public void onAuthFailed() { outcome[0] = "failed"; }
            public void onAuthSuccess(String userId, String authCode) { outcome[0] = "success"; }
            public void onNotNeedAuth() { outcome[0] = "not needed"; }
            public void onUserCancel() { outcome[0] = "cancelled"; }
        }, "");
        assertEquals("failed", outcome[0]);
    }
}
