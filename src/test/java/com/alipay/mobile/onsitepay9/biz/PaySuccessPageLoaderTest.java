package com.alipay.mobile.onsitepay9.biz;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cashier's result reaches the pay success page as key="value" pairs; a value with a bare '%'
 * (a discount text) is kept as it is, and the page is still built with the trade number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySuccessPageLoaderTest {
    @Test
    public void aPercentSignInTheResultStillBuildsThePage() {
        Bundle bundle = new Bundle();
        bundle.putString("source", "cashier_outer");
        bundle.putString("payResult", "trade_no=\"2026121600001\"&subject=\"50% off\"");

        PaySuccessPageInfo info = PaySuccessPageLoader.buildPaySuccessPageInfo(bundle);

        assertEquals("2026121600001", info.tradeNum);
    }
}
