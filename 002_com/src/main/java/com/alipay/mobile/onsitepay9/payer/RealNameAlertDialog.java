/*
 * UI-thread task that shows a notice dialog carrying the certification tip and two buttons, and
 * wires the positive button to RealNameAuthClickListener. It reaches the activity through the
 * checker that posted it.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.StringIds;

final class RealNameAlertDialog implements Runnable {
    final RealNameAlertChecker checker;

    RealNameAlertDialog(RealNameAlertChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "提示认证信息");
        // The title is null; the message and both button labels come from string resources.
        AUNoticeDialog auNoticeDialog = new AUNoticeDialog(
                checker.activity, null,
                checker.activity.getString(StringIds.certified_tip),
                checker.activity.getString(StringIds.certified_immediately),
                checker.activity.getString(StringIds.certified_know)
        );
        // Only the positive button gets a listener here; the other button has no action set.
        auNoticeDialog.setPositiveListener(new RealNameAuthClickListener(this));
        auNoticeDialog.show();
    }
}
