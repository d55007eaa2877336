package com.alipay.mobile.security.authcenter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ali.user.mobile.AppId;
import com.ali.user.mobile.register.ui.RegPurePhoneActivity;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The register app, started by the id the account code gives it, opens the first page of the
 * registration flow with the start's params: the sign-up form, whose button sends the number to
 * the gateway; the gateway's failure takes the progress down again and shows the network toast.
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

        Activity page = Robolectric.buildActivity(RegPurePhoneActivity.class, started).setup().get();
        assertTrue(page.findViewById(R.id.phoneInputBox).isShown());
        ((AUInputBox) page.findViewById(R.id.phoneInputBox)).getEtContent().setText("13800000000");
        AUInputBox password = (AUInputBox) page.findViewById(R.id.loginPasswordInput);
        password.getEtContent().setText("abc123");
        // The password shows as typed; its end button hides it.
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getEtContent().getTransformationMethod());
        password.getSpecialFuncImg().performClick();
        assertEquals(PasswordTransformationMethod.getInstance(), password.getEtContent().getTransformationMethod());
        page.findViewById(R.id.bindConfirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        long end = System.currentTimeMillis() + 20000;
        while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ArrayList<View> shown = new ArrayList<View>();
        ShadowToast.getLatestToast().getView().findViewsWithText(shown,
                page.getString(com.alipay.mobile.base.commonbiz.R.string.exception_network_error_check_network),
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
    }
}
