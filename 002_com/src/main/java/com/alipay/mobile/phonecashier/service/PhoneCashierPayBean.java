package com.alipay.mobile.phonecashier.service;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;

/**
 * One pay request waiting for the cashier: the order text, the callback that gets its result, and
 * whether it was already handed to the pay engine.
 */
public class PhoneCashierPayBean {
    private final PhoneCashierCallback callback;
    private final String orderInfo;
    private boolean finished = false;

    public PhoneCashierPayBean(PhoneCashierCallback callback, String orderInfo) {
        this.callback = callback;
        this.orderInfo = orderInfo;
    }

    public PhoneCashierCallback getCallback() {
        return callback;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    /**
     * The order's "bizcontext=" field among its &-separated pairs, one pair of surrounding quotes
     * stripped; null when the order has none.
     */
    public String getBizParams() {
        if (TextUtils.isEmpty(orderInfo)) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("bizcontext=")) {
                String value = pair.substring("bizcontext=".length());
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    /** True once the bean was handed to the pay engine. */
    public boolean isFinished() {
        return finished;
    }

    public void markStarted() {
        finished = true;
    }
}
