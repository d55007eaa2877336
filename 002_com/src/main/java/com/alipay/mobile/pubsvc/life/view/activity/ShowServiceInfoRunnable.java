/*
 * Runnable that only writes a debug log line when it runs, and changes no view or state.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;

final class ShowServiceInfoRunnable implements Runnable {
    final LifeFollowFeedsActivity activity;

    ShowServiceInfoRunnable(LifeFollowFeedsActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "showServiceInfo: ");
    }
}
