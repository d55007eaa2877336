/*
 * Runnable that, when the real-name alert switch is on and the user is not real-named, posts a
 * RealNameDialogTask to the activity's UI thread.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.onsitepay9.utils.AppServices;

/**
 * task for real name certification check.
 *
 */
final class RealNameCheckTask implements Runnable {
    final OspTabHostActivity activity;

    RealNameCheckTask(OspTabHostActivity tabHostActivity) {
        this.activity = tabHostActivity;
    }

    @Override
    public void run() {
        final String config = AppServices.getConfigService().getConfig("ONSITEPAY_REALNAME_ALERT_SWITCH");
        // A missing config counts as on, and only "FALSE" in any case turns the alert off, so
        // "false" disables it but "no" does not.
        if (config == null || "FALSE".compareToIgnoreCase(config) != 0) {
            if (!OspTabHostActivity.isRealNamed()) {
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise.
                activity.runOnUiThread(new RealNameDialogTask(this));
            }
        }
    }
}
