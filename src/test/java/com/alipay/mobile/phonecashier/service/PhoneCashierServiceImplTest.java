package com.alipay.mobile.phonecashier.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Paying an order as a bundle does: the framework hands out the cashier service by its interface,
 * boot starts the cashier app with the order, the pay engine opens a trade and sends the order
 * through its message bus to the cashier's RPC operation, and the gateway (a stand-in here) cannot
 * be reached, so the request ends in the pay engine's network error and the trade ends failed and
 * is closed. The order is never reported paid. It boots the program as StartTest does, in the same sandbox, so
 * the framework's registrations stay out of the tests that start from an empty one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneCashierServiceImplTest {
    @Test
    public void anOrderBootsTheCashierAndIsNotPaid() {
        Boot.program();
        PhoneCashierServcie cashier = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PhoneCashierServcie.class.getName());
        assertTrue(cashier instanceof PhoneCashierServiceImpl);

        final List<PhoneCashierPaymentResult> failed = new ArrayList<PhoneCashierPaymentResult>();
        final List<PhoneCashierPaymentResult> paid = new ArrayList<PhoneCashierPaymentResult>();
        cashier.boot("biz_type=\"trade\"&trade_no=\"2026121500001\"", new PhoneCashierCallback() {
            public void onPaySuccess(PhoneCashierPaymentResult result) {
                paid.add(result);
            }

            public void onPayFailed(PhoneCashierPaymentResult result) {
                failed.add(result);
            }

            public void onInstallFailed() {
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (failed.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(paid.isEmpty());
        assertEquals(1, failed.size());
        assertEquals(4000, failed.get(0).getResultCode());
        assertFalse(failed.get(0).getMemo().isEmpty());
        assertNull(TradeManager.getInstance().getTradeByPid(Process.myPid()));
    }
}
