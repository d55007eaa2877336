package com.alipay.android.app.base.pay;

import android.content.Context;
import android.os.Process;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.base.util.MspContextUtil;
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

    /** The engine's message type of a trade's requests, and the code of its first request. */
    private static final int MSG_TYPE_LOGIC = 11;
    private static final int MSG_WHAT_REQUEST_FIRST = 1001;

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
     * Opens a trade for the order and hands the order to the engine as its first request. An empty
     * order, or one the engine cannot take, ends at once through onPayFailed (code 4000, progress
     * payexit).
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
            message.type = MSG_TYPE_LOGIC;
            message.what = MSG_WHAT_REQUEST_FIRST;
            message.obj = orderInfo;
            MsgSubject.getInstance().distributeMessage(message);
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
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
