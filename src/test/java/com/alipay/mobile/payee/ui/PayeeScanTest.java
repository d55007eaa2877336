package com.alipay.mobile.payee.ui;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A scanned collection code (the payee app, 20000123, started with actionType "scan") opens the
 * pay form with its amount input. A class of its own, as each boot of the program needs a JVM of
 * its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayeeScanTest {
    @Test
    public void aScannedCollectionCodeOpensThePayForm() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "scan");
        params.putString("u", "2088000000000002");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000123", params);
        PayeeQRPayFormActivity form = Robolectric.buildActivity(PayeeQRPayFormActivity.class,
                Boot.nextStartOf(PayeeQRPayFormActivity.class)).setup().get();

        assertTrue(form.findViewById(com.alipay.mobile.payee.R.id.payee_payform_money_input).isShown());
        assertTrue(form.findViewById(com.alipay.mobile.payee.R.id.payee_NextBtn).isShown());
    }
}
