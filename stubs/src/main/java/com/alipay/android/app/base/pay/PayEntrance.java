/*
 * Stand-in for the pay engine's entrance: the engine that the cashier hands an order to (its
 * trades, pay windows and the server behind them) is not rebuilt. An order handed to it is never
 * paid: pay answers the callback with the failed result (code 4000, progress payexit) through
 * onPayFailed; onPaySuccess is never called. No trade is opened, so no order key has a biz id.
 */
package com.alipay.android.app.base.pay;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

public class PayEntrance {
    /** The code of a failed payment, one of those the callers' failure paths handle. */
    public static final int RESULT_CODE_FAILED = 4000;

    public static final String MEMO_NOT_AVAILABLE = "The pay engine is not available";

    /**
     * The biz id of the trade opened for an order key, 0 when none is: callers then keep the key
     * itself. This stand-in opens no trade, so every key answers 0.
     */
    public static int getBizId(int orderKey) {
        return 0;
    }

    /**
     * Hands an order to the engine. The engine is not here: the callback hears at once that the
     * order was not paid.
     */
    public static void pay(Context context, String orderInfo, String bizParams, PhoneCashierCallback callback) {
        if (callback == null) {
            return;
        }
        PhoneCashierPaymentResult result = new PhoneCashierPaymentResult();
        result.setResultCode(RESULT_CODE_FAILED);
        result.setMemo(MEMO_NOT_AVAILABLE);
        result.setProgress(PhoneCashierPayProgressType.payexit);
        callback.onPayFailed(result);
    }

    /**
     * Hands an order string to the engine and answers its result string. The engine is not here:
     * the answer is always the failed result, with its code and memo.
     */
    public static String pay(String orderInfo, boolean isFromWallet) {
        return "resultStatus={" + RESULT_CODE_FAILED + "};memo={" + MEMO_NOT_AVAILABLE + "};result={}";
    }
}
