package com.alipay.android.app.base.pay;

import android.content.Context;
import android.os.Process;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.ui.quickpay.data.MiniWindowFrame;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.Utils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The entrance of the pay engine: an order handed to it opens a trade (TradeManager) under a new
 * biz id and goes to the engine as the trade's first request; the trade's callback hears its end.
 */
public class PayEntrance {
    /** The code of a failed payment, one of those the callers' failure paths handle. */
    public static final int RESULT_CODE_FAILED = 4000;

    /**
     * The engine's message type of a trade's windows; the UI handler's codes that open a trade's
     * first window and hand its order on as the first request (1001), that show a failure on the
     * window, and that close the window with the trade's result.
     */
    private static final int MSG_TYPE_UI = 10;
    private static final int MSG_WHAT_SHOW_FIRST = 1000;
    private static final int MSG_WHAT_EXCEPTION = 1014;
    private static final int MSG_WHAT_RESULT = 1015;

    private static final AtomicInteger nextBizId = new AtomicInteger(1);

    /** The biz id of the trade opened for each order key (the hash of the order's slot value). */
    private static final Map<Integer, Integer> bizIds = new HashMap<Integer, Integer>();

    /**
     * The biz id of the trade opened for an order key, 0 when none is: callers then keep the key
     * itself.
     */
    public static int getBizId(int orderKey) {
        synchronized (bizIds) {
            Integer bizId = bizIds.get(orderKey);
            return bizId == null ? 0 : bizId;
        }
    }

    /**
     * Opens a trade for the order and hands the order to the engine's windows, which open the
     * trade's first window and send the order as its first request. An empty order ends at once
     * through onPayFailed (code 4000, progress payexit); one the engine cannot take shows its
     * failure on the trade's window and ends the same way.
     */
    public static void pay(Context context, String orderInfo, String bizParams, PhoneCashierCallback callback) {
        String slot = Utils.AliyunSlot(orderInfo);
        if (slot == null) {
            if (callback != null) {
                callback.onPayFailed(failedResult("empty order"));
            }
            return;
        }
        int bizId = nextBizId.getAndIncrement();
        synchronized (bizIds) {
            bizIds.put(slot.hashCode(), bizId);
        }
        TradeManager.getInstance().openTrade(new Trade(bizId, Process.myPid(), false, orderInfo, callback));
        LogUtils.record(4, "phonecashier", "PayEntrance.pay", "trade opened:" + bizId);
        try {
            MspMessage message = new MspMessage();
            message.bizId = bizId;
            message.tid = bizId;
            message.type = MSG_TYPE_UI;
            message.what = MSG_WHAT_SHOW_FIRST;
            message.obj = orderInfo;
            MsgSubject.getInstance().distributeMessage(message);
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
            // The failure shows on the trade's window, which then closes with the failed result:
            // the engine hands it on to the trade's end.
            notifyWindow(bizId, MSG_WHAT_EXCEPTION, e);
            notifyWindow(bizId, MSG_WHAT_RESULT, MiniWindowFrame.buildResult(MspConfig.getInstance().getResultFormat(), String.valueOf(RESULT_CODE_FAILED), e.getMessage()));
            TradeManager.getInstance().closeTrade(bizId, failedResult(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Hands an order string to the engine and answers, once its trade has ended, the result string
     * with its code, memo and result.
     */
    public static String pay(String orderInfo, boolean isFromWallet) {
        final CountDownLatch ended = new CountDownLatch(1);
        final PhoneCashierPaymentResult[] answer = new PhoneCashierPaymentResult[1];
        pay(MspContextUtil.getContext(), orderInfo, null, new PhoneCashierCallback() {
            @Override
            public void onPaySuccess(PhoneCashierPaymentResult result) {
                answer[0] = result;
                ended.countDown();
            }

            @Override
            public void onPayFailed(PhoneCashierPaymentResult result) {
                answer[0] = result;
                ended.countDown();
            }

            @Override
            public void onInstallFailed() {
                ended.countDown();
            }
        });
        try {
            ended.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            answer[0] = failedResult("interrupted");
        }
        PhoneCashierPaymentResult result = answer[0] == null ? failedResult(null) : answer[0];
        return "resultStatus={" + result.getResultCode() + "};memo={" + nullToEmpty(result.getMemo())
                + "};result={" + nullToEmpty(result.getResult()) + "}";
    }

    private static void notifyWindow(int bizId, int what, Object data) {
        MspMessage message = new MspMessage();
        message.tid = bizId;
        message.target = MSG_TYPE_UI;
        message.msgWhat = what;
        message.msgData = data;
        MsgSubject.getInstance().notifyMessage(message);
    }

    private static PhoneCashierPaymentResult failedResult(String memo) {
        PhoneCashierPaymentResult result = new PhoneCashierPaymentResult();
        result.setResultCode(RESULT_CODE_FAILED);
        result.setMemo(memo);
        result.setProgress(PhoneCashierPayProgressType.payexit);
        return result;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
