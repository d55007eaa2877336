package com.ali.user.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.register.RegContext;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.register.ui.AliUserRegisterAvatarActivity_;
import com.ali.user.mobile.register.ui.RegReadSmsActivity;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.resolver.IConfigResolver;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.common.dialog.BottomPopupActionDialog;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The login screen (opened by the login context's intent, as the launch router opens it for a
 * signed-out user, see StartTest): its "Sign up" opens the sign-up form, laid out from the sign-in
 * bundle (0x79), and its "Forgot password?" opens the login-problems menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreenLinksTest {
    @Test
    public void signUpOpensTheSignUpFormAndForgotPasswordTheProblemsMenu() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class, AliuserLoginContext.getLoginIntent(Boot.program())).setup().get();

        login.findViewById(R.id.registNewUser).performClick();
        // The boot's own starts (the permission gate) come first.
        Intent signUp = Boot.nextStartedActivity();
        while (signUp != null && (signUp.getComponent() == null
                || !AliUserRegisterAvatarActivity_.class.getName().equals(signUp.getComponent().getClassName()))) {
            signUp = Boot.nextStartedActivity();
        }
        assertEquals(AliUserRegisterAvatarActivity_.class.getName(), signUp.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AliUserRegisterAvatarActivity_.class, signUp).setup().get();
        assertTrue(form.findViewById(R.id.phoneInputBox).isShown());
        assertTrue(form.findViewById(R.id.bindConfirm).isShown());

        // The shopping-account switch is off by default, so the centred link is the one shown.
        assertTrue(login.findViewById(R.id.forgetPasswordCenter).isShown());
        login.findViewById(R.id.forgetPasswordCenter).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomPopupActionDialog);
        assertTrue(menu.isShowing());
    }

    /**
     * The sign-up's "reading the code" screen, with a one-second progress configured and no
     * permission to read messages: it reports its state once, and the progress ending does not
     * report it again.
     */
    @Test
    public void theCodeReadingScreenWithoutSmsPermissionReportsItsStateOnce() throws Exception {
        Boot.program();
        final IConfigResolver config = ConfigResolver.getConfigResolver();
        ActionCenter center = RegContext.getInstance().actionCenter;
        final List<String> pages = new ArrayList<String>();
        ConfigResolver.setConfigResolver(new IConfigResolver() {
            @Override
            public String getConfig(String key) {
                return RegReadSmsActivity.KEY_DURATION.equals(key) ? "1000" : config.getConfig(key);
            }
        });
        RegContext.getInstance().actionCenter = new ActionCenter() {
            @Override
            public void updateStateLocally(String page, Bundle data) {
                pages.add(page);
            }
        };
        try {
            Robolectric.buildActivity(RegReadSmsActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(Arrays.asList("ms"), pages);
        } finally {
            ConfigResolver.setConfigResolver(config);
            RegContext.getInstance().actionCenter = center;
        }
    }
}
