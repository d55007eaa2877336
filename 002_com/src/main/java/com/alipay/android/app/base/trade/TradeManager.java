package com.alipay.android.app.base.trade;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.flybird.ui.FlyBirdUiMessageHandlerAdapter;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * The table of open trades by biz id: a trade is opened when an order is handed to the engine
 * (PayEntrance) and closed when it ends, its callback then hearing the result.
 */
public class TradeManager {
    /** The result code of a paid order. */
    public static final int RESULT_CODE_SUCCESS = 9000;

    private static TradeManager instance;

    private final SparseArray<Trade> trades = new SparseArray<Trade>();

    /** The binding app's callback, through which a trade has that app start an activity. */
    private IRemoteCallback remoteCallback;

    public static synchronized TradeManager getInstance() {
        if (instance == null) {
            instance = new TradeManager();
        }
        return instance;
    }

    public synchronized void openTrade(Trade trade) {
        trades.put(trade.getBizId(), trade);
    }

    /**
     * Closes the trade and tells its callback the result: paid (code 9000) through onPaySuccess,
     * anything else through onPayFailed. A trade that is not open is left alone.
     */
    public void closeTrade(int bizId, PhoneCashierPaymentResult result) {
        Trade trade;
        synchronized (this) {
            trade = trades.get(bizId);
            trades.remove(bizId);
        }
        if (trade == null) {
            return;
        }
        PhoneCashierCallback callback = trade.getCallback();
        if (callback == null) {
            return;
        }
        if (result != null && result.getResultCode() == RESULT_CODE_SUCCESS) {
            callback.onPaySuccess(result);
        } else {
            callback.onPayFailed(result);
        }
    }

    /**
     * Closes the trade with the result string the engine ends it with,
     * resultStatus={code};memo={memo};result={result}; one without a numeric code ends it failed.
     */
    public void endTrade(int bizId, String result) {
        String code = result == null ? null : FlyBirdUiMessageHandlerAdapter.getValue(result, "resultStatus");
        PhoneCashierPaymentResult paymentResult = new PhoneCashierPaymentResult();
        paymentResult.setResultCode(!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)
                ? Integer.parseInt(code) : PayEntrance.RESULT_CODE_FAILED);
        if (result != null) {
            paymentResult.setMemo(FlyBirdUiMessageHandlerAdapter.getValue(result, "memo"));
            paymentResult.setResult(FlyBirdUiMessageHandlerAdapter.getValue(result, "result"));
        }
        paymentResult.setProgress(paymentResult.getResultCode() == RESULT_CODE_SUCCESS
                ? PhoneCashierPayProgressType.payfinish : PhoneCashierPayProgressType.payexit);
        closeTrade(bizId, paymentResult);
    }

    public synchronized boolean containsTrade(int bizId) {
        return trades.get(bizId) != null;
    }

    public synchronized boolean hasTrade(int bizId) {
        return containsTrade(bizId);
    }

    public synchronized Trade getTrade(int bizId) {
        return trades.get(bizId);
    }

    public synchronized Trade getTradeByBizId(int bizId) {
        return getTrade(bizId);
    }

    /** The open trade that the process with this id started, null when it has none. */
    public synchronized Trade getTradeByPid(int pid) {
        for (int i = 0; i < trades.size(); i++) {
            Trade trade = trades.valueAt(i);
            if (trade.getPid() == pid) {
                return trade;
            }
        }
        return null;
    }

    public synchronized void registerCallback(IRemoteCallback callback) {
        remoteCallback = callback;
    }

    public synchronized void unregisterCallback() {
        remoteCallback = null;
    }

    /** An execution that the wallet's aspect intercepted while trades are open: logged with them. */
    public synchronized void handleInterception() {
        if (trades.size() > 0) {
            LogUtils.record(4, "TradeManager", "handleInterception", "open trades:" + trades.size());
        }
    }
}
