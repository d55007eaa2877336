/*
 * Runs on the UI thread after a failed cashier payment. It logs the result memo and exits the
 * host, then broadcasts a failed pay result only when a source app id was passed.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class PayFailedRunnable implements Runnable {
    final PhoneCashierPaymentResult result;
    final CashierPayCallback callback;

    PayFailedRunnable(CashierPayCallback callback, PhoneCashierPaymentResult result) {
        this.callback = callback;
        this.result = result;
    }

    public final void run() {
        FragmentAdapter owner = callback.adapter;
        String cashierExtendInfo = result.getMemo();
        String sourceAppId = callback.sourceAppId;
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", cashierExtendInfo);
        // The host exits before the broadcast, and the broadcast call still receives the adapter's
        // activity.
        owner.host.exit(0);
        if (!TextUtils.isEmpty(sourceAppId)) {
            OspHelper.sendPayResultBroadcast(owner.activity, false, sourceAppId);
        }
    }
}
