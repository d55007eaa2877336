/*
 * Reads the real-name alert switch from the config service and, when the alert is enabled and the
 * user is not certified, posts RealnameAlertShowTask to the UI thread.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class RealnameAlertChecker implements Runnable {
    final BarcodePayLiteFragment fragment;

    RealnameAlertChecker(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void run() {
        final String realnameAlertSwitch = ServiceUtil2.getConfigService().getConfig("ONSITEPAY_REALNAME_ALERT_SWITCH");
        // Missing config or any value other than "false", ignoring case, enables the alert;
        // "False" turns it off.
        if (realnameAlertSwitch == null || "FALSE".compareToIgnoreCase(realnameAlertSwitch) != 0) {
            if (!BarcodePayLiteFragment.isUserCertified()) {
                fragment.activity.runOnUiThread(new RealnameAlertShowTask(this));
            }
        }
    }
}
