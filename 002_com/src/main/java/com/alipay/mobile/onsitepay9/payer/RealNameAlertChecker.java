/*
 * Runnable that checks whether the user is real-named. Unless the realname alert switch is
 * configured as false, it posts a RealNameAlertDialog to the UI thread when the user is not.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class RealNameAlertChecker implements Runnable {
    final OspTabHostActivity activity;

    RealNameAlertChecker(OspTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any config value other than false, including a missing one, keeps the check enabled.
        if ("false".equalsIgnoreCase(ServiceUtil2.getConfigService().getConfig("ONSITEPAY_REALNAME_ALERT_SWITCH"))) {
            return;
        }

        if (!OspTabHostActivity.isRealNamed()) {
            activity.runOnUiThread(new RealNameAlertDialog(this));
        }
    }
}
