package com.alipay.android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.ui.quickpay.window.MiniWindowManager;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A pay window's result ends its trade: the UI handler closes the window and hands the result to
 * the source handler, which hands it to the logic handler, which drops the trade's request state
 * and hands the end on to the trade table; the trade's callback hears the result.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeEndTest {
    @Test
    public void aWindowsResultEndsItsTrade() {
        final List<PhoneCashierPaymentResult> failed = new ArrayList<PhoneCashierPaymentResult>();
        final List<PhoneCashierPaymentResult> paid = new ArrayList<PhoneCashierPaymentResult>();
        int bizId = 77;
        TradeManager.getInstance().openTrade(new Trade(bizId, Process.myPid(), false, "trade_no=\"1\"",
                new PhoneCashierCallback() {
                    public void onPaySuccess(PhoneCashierPaymentResult result) {
                        paid.add(result);
                    }

                    public void onPayFailed(PhoneCashierPaymentResult result) {
                        failed.add(result);
                    }

                    public void onInstallFailed() {
                    }
                }));
        TradeUiManager.getInstance().addWindowManager(bizId, new MiniWindowManager(bizId, null));

        MspMessage message = new MspMessage();
        message.tid = bizId;
        message.target = 10;
        message.msgWhat = 1015;
        message.msgData = "resultStatus={6001};memo={cancelled};result={}";
        MsgSubject.getInstance().notifyMessage(message);

        assertTrue(paid.isEmpty());
        assertEquals(1, failed.size());
        assertEquals(6001, failed.get(0).getResultCode());
        assertEquals("cancelled", failed.get(0).getMemo());
        assertFalse(TradeManager.getInstance().containsTrade(bizId));
        assertFalse(TradeUiManager.getInstance().hasWindowManager(bizId));
    }

    /** A close for a trade whose window is already gone does nothing. */
    @Test
    public void aCloseForATradeWithoutAWindowIsIgnored() {
        MspMessage message = new MspMessage();
        message.tid = 78;
        message.target = 10;
        message.msgWhat = 1005;
        MsgSubject.getInstance().notifyMessage(message);

        assertFalse(TradeUiManager.getInstance().hasWindowManager(78));
    }
}
