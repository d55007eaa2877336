package com.alipay.mobile.onsitepay9.payer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepay.Id;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The cashier hands the on-site pay app (20000056) a paid order to show ("showSuccPage", with the
 * cashier's result): the app opens the pay result screen with the on-site pay bundle's layout, and
 * the screen shows the amount paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaySuccessTest {
    @Test
    public void aPaidOrderShowsThePayResult() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("actionType", "showSuccPage");
        params.putString("payResult", "trade_no=\"2026121600001\"&return_caller_result=\"%7B%22amount%22%3A%2212.00%22%7D\"");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000056", params);
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class,
                Boot.nextStartOf(PaySuccessActivity.class)).setup().get();

        assertFalse(activity.isFinishing());
        TextView amount = (TextView) activity.findViewById(Id.real_amount_text);
        assertTrue(amount.isShown());
        assertTrue(amount.getText().toString().contains("12.00"));
    }
}
