package com.ali.user.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A password login on the login screen (opened by the login context's intent, the screen that the
 * start opens for a user who is not signed in, as StartTest shows): an account and a password,
 * then the login button. The gateway cannot be reached (its stand-in), so the login ends as a
 * missing answer does: the screen shows its system error message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLoginActivityTest {
    @Test
    public void aPasswordLoginShowsTheScreensFailureMessage() throws Exception {
        Context app = Boot.program();
        Activity screen = Robolectric.buildActivity(UserLoginActivity.class, AliuserLoginContext.getLoginIntent(app)).setup().get();

        ((AUInputBox) screen.findViewById(R.id.userAccountInput)).getEtContent().setText("user@example.com");
        ((AUInputBox) screen.findViewById(R.id.userPasswordInput)).getEtContent().setText("secret");
        screen.findViewById(R.id.loginButton).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView text = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
        assertEquals(screen.getString(R.string.system_error), text.getText().toString());
    }
}
