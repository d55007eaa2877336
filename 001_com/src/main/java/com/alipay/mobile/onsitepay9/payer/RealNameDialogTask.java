/*
 * Runnable, posted to the UI thread by RealNameCheckTask, that shows an AUNoticeDialog built from
 * the activity with a null second argument and the certified_tip, certified_immediately and
 * certified_know strings.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.OnsitePayStrings;

/**
 * task for real name certification notice.
 *
 */
final class RealNameDialogTask implements Runnable {
    final RealNameCheckTask parent;

    RealNameDialogTask(RealNameCheckTask realNameCheckTask) {
        this.parent = realNameCheckTask;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "提示认证信息");
        // All three strings are resolved through the activity, so the dialog follows its current
        // locale.
        AUNoticeDialog auNoticeDialog = new AUNoticeDialog(parent.activity,
                null,
                parent.activity.getString(OnsitePayStrings.certified_tip),
                parent.activity.getString(OnsitePayStrings.certified_immediately),
                parent.activity.getString(OnsitePayStrings.certified_know));
        // Only the positive button gets a listener; RealNameDialogClickListener keeps this task so
        // it can reach the activity through parent.
        auNoticeDialog.setPositiveListener(new RealNameDialogClickListener(this));
        auNoticeDialog.show();
    }
}
