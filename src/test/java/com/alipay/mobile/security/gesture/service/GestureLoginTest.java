package com.alipay.mobile.security.gesture.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.ui.GestureActivity_;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A gesture check for a signed-in user who has set no gesture sends the user to sign in: the check
 * starts the login app (20000008), which opens the login screen with the gesture as its source.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GestureLoginTest {
    @Test
    public void aCheckWithNoGestureOpensTheLoginScreen() throws Exception {
        Boot.program();
        Boot.signIn();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ((GestureService) context.getExtServiceByInterface(GestureService.class.getName())).verifyGesture(false, null);
        Robolectric.buildActivity(GestureActivity_.class, Boot.nextStartOf(GestureActivity_.class)).setup();

        Intent login = Boot.nextStartOf(UserLoginActivity.class);
        assertEquals("gesture", login.getStringExtra("LoginSource"));
        assertEquals("20000008", context.findTopRunningApp().getAppId());
    }
}
