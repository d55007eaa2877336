package com.alipay.mobile.phonecashier.service;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;

/**
 * Hands one order to the pay engine inside the given app context; the engine answers the callback.
 * finish ends the hand-over: a finished manager hands nothing more over.
 */
public class PhoneCashierBootManager {
    private final MicroApplicationContext context;
    private final String bizParams;
    private final String orderInfo;
    private boolean finished = false;

    public PhoneCashierBootManager(MicroApplicationContext context, String bizParams, String orderInfo) {
        this.context = context;
        this.bizParams = bizParams;
        this.orderInfo = orderInfo;
    }

    public void start(PhoneCashierCallback callback) {
        if (finished) {
            return;
        }
        LogUtils.record(4, "phonecashier", "PhoneCashierBootManager.start", "order to pay engine");
        PayEntrance.pay(context == null ? null : context.getApplicationContext(), orderInfo, bizParams, callback);
    }

    /** enable: whether the cashier's task stays usable after this order. */
    public void finish(boolean enable) {
        LogUtils.record(4, "phonecashier", "PhoneCashierBootManager.finish", "enable=" + enable);
        finished = true;
    }
}
