package com.alipay.mobile.payee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.openplatform.R;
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
    @Test
    public void theCollectButtonOpensTheCodeAndItsSetAmountLink() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.collect_layout).performClick();
        PayeeQRActivity activity = Robolectric.buildActivity(PayeeQRActivity.class, Boot.nextStartOf(PayeeQRActivity.class))
                .setup().get();

        TextView setMoney = (TextView) activity.findViewById(com.alipay.mobile.payee.R.id.payee_QRCodePayModifyMoney);
        assertTrue(setMoney.isShown());
        assertEquals("Set amount", setMoney.getText().toString());
        setMoney.performClick();
        PayeeQRSetMoneyActivity setMoneyScreen = Robolectric.buildActivity(PayeeQRSetMoneyActivity.class,
                Boot.nextStartOf(PayeeQRSetMoneyActivity.class)).setup().get();
        assertTrue(setMoneyScreen.findViewById(com.alipay.mobile.payee.R.id.payee_QRmoneySetInput).isShown());
    }
}
