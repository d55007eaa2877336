/*
 * A background task queued by PayResultHandler.deleteSeed. When an OTP manager is available, it
 * asks that manager to delete its seed and tags the request osp_cm_delete_seed.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class DeleteSeedTask implements Runnable {
    final PayResultHandler owner;

    DeleteSeedTask(PayResultHandler payResultHandler) {
        this.owner = payResultHandler;
    }
    public final void run() {
        if (ServiceUtil2.getOtpManager() != null) {
            ServiceUtil2.getOtpManager().deleteSeed("osp_cm_delete_seed");
        }
    }
}
