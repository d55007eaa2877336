/*
 * Keeps the pay progress listener and tells it the result a pay window ends with.
 */
package com.alipay.android.app.flybird.ui;

import android.text.TextUtils;

import com.alipay.android.app.util.LogUtils;

public class FlyBirdUiMessageHandlerAdapter {
    private static FlyBirdPayProgressListener payProgressListener;

    public static synchronized void setPayProgressListener(FlyBirdPayProgressListener listener) {
        payProgressListener = listener;
    }

    /**
     * Tells the listener a trade's result, given as resultStatus={code};memo={memo};result={result}
     * (the form of the cashier's result strings). A result without a status is not a pay result.
     */
    static void notifyPayResult(int bizId, String result) {
        FlyBirdPayProgressListener listener;
        synchronized (FlyBirdUiMessageHandlerAdapter.class) {
            listener = payProgressListener;
        }
        String resultCode = result == null ? null : getValue(result, "resultStatus");
        if (listener == null || TextUtils.isEmpty(resultCode)) {
            return;
        }
        try {
            listener.onPayResult(bizId, resultCode, getValue(result, "memo"), getValue(result, "result"));
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    /** The value in key={value} of the result string, null when it has none. */
    public static String getValue(String result, String key) {
        String prefix = key + "={";
        int start = result.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = result.indexOf("}", start);
        if (key.equals("result")) {
            end = result.lastIndexOf("}");
        }
        return end < start ? null : result.substring(start, end);
    }
}
