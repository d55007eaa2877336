package com.alipay.mobile.payee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.stub.LocalAuthService;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on the home head's collect button starts the payee app (20000123), which opens the
 * collection code screen with the payee bundle's own layout (package 0x1b); its set-amount link
 * opens the set-amount screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class PayeeQRTest {
    /** The next screen of that class that the program starts (the boot's own starts come first). */
    public static Intent next(Class<?> screen) throws Exception {
        Intent started = Boot.nextStartedActivity();
        while (started != null && !screen.getName().equals(started.getComponent().getClassName())) {
            started = Boot.nextStartedActivity();
        }
        return started;
    }

    /** Signs a user in: the sign-in stand-in answers this user's info, as a signed-in session would. */
    public static void signIn() {
        final UserInfo user = new UserInfo();
        user.setUserId("2088000000000001");
        user.setLogonId("user@example.com");
        user.setNick("User");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(
                AuthService.class.getName(), new LocalAuthService() {
                    @Override
                    public UserInfo getUserInfo() {
                        return user;
                    }

                    @Override
                    public UserInfo getLastLoginedUserInfo() {
                        return user;
                    }

                    @Override
                    public boolean isLogin() {
                        return true;
                    }
                });
    }

    @Test
    public void theCollectButtonOpensTheCodeAndItsSetAmountLink() throws Exception {
        Boot.signedInHome();
        signIn();
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.collect_layout).performClick();
        PayeeQRActivity activity = Robolectric.buildActivity(PayeeQRActivity.class, next(PayeeQRActivity.class))
                .setup().get();

        TextView setMoney = (TextView) activity.findViewById(com.alipay.mobile.payee.R.id.payee_QRCodePayModifyMoney);
        assertTrue(setMoney.isShown());
        assertEquals("Set amount", setMoney.getText().toString());
        setMoney.performClick();
        PayeeQRSetMoneyActivity setMoneyScreen = Robolectric.buildActivity(PayeeQRSetMoneyActivity.class,
                next(PayeeQRSetMoneyActivity.class)).setup().get();
        assertTrue(setMoneyScreen.findViewById(com.alipay.mobile.payee.R.id.payee_QRmoneySetInput).isShown());
    }
}
