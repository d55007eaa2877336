package com.ali.user.mobile.login.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A password login on the login screen (opened by the login context's intent, the screen that the
 * start opens for a user who is not signed in, as StartTest shows): an account and a password,
 * then the login button. The screen shows its progress while the login asks the gateway, which
 * cannot be reached (its stand-in): the call fails and the progress goes away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLoginActivityTest {
    @Test
    public void aPasswordLoginShowsItsProgressUntilTheCallFails() throws Exception {
        Context app = Boot.program();
        Activity screen = Robolectric.buildActivity(UserLoginActivity.class, AliuserLoginContext.getLoginIntent(app)).setup().get();

        ((AUInputBox) screen.findViewById(R.id.userAccountInput)).getEtContent().setText("user@example.com");
        ((AUInputBox) screen.findViewById(R.id.userPasswordInput)).getEtContent().setText("secret");
        screen.findViewById(R.id.loginButton).performClick();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        long end = System.currentTimeMillis() + 10000;
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse(progress.isShowing());
    }
}
