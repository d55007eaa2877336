/*
 * Handles the cashier's install failure on the UI thread. It logs, shows the system-busy toast on
 * the adapter's activity and then calls host.exit(0), with no result broadcast.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.StringIds;

final class InstallFailedRunnable implements Runnable {
    final CashierPayCallback callback;

    InstallFailedRunnable(CashierPayCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        FragmentAdapter owner = callback.adapter;
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "调用移动快捷失败");
        AUToast.makeToast(owner.activity, StringIds.sys_busy_try_later, 0).show();
        owner.host.exit(0);
    }
}
