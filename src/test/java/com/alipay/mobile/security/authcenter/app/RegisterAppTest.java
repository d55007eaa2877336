package com.alipay.mobile.security.authcenter.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.AppId;
import com.ali.user.mobile.register.ui.RegPurePhoneActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The register app, started by the id the account code gives it, opens the first page of the
 * registration flow with the start's params.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterAppTest {
    @Test
    public void theRegisterAppOpensTheRegistrationFlow() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("source", "scheme");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, AppId.APP_REGISTER, params);
        Intent started = Boot.nextStartOf(RegPurePhoneActivity.class);
        assertEquals(RegPurePhoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("scheme", started.getStringExtra("source"));
    }
}
