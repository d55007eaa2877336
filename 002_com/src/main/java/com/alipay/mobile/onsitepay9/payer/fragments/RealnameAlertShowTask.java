/*
 * Shows the certification tip dialog on the UI thread, with a confirm and a dismiss button; the
 * confirm button is wired to RealnameCertifyClickListener.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.StringIds;

final class RealnameAlertShowTask implements Runnable {
    final RealnameAlertChecker task;

    RealnameAlertShowTask(RealnameAlertChecker task2) {
        task = task2;
    }
    public final void run() {
        // Rechecks the activity, since this runs after being posted and the page may have closed
        // in between.
        if(task.fragment.getActivity() != null && !task.fragment.getActivity().isFinishing()){
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "提示认证信息");
            // The title is null; the message, confirm and dismiss labels come from string
            // resources.
            AUNoticeDialog mRealnameTipDialog = new AUNoticeDialog(task.fragment.activity, null, 
                    task.fragment.getString(StringIds.certified_tip),
                    task.fragment.getString(StringIds.certified_immediately), 
                    task.fragment.getString(StringIds.certified_know));
            // Only the confirm button gets a listener, so the other one just closes the dialog.
            mRealnameTipDialog.setPositiveListener(new RealnameCertifyClickListener(this));
            mRealnameTipDialog.show();
        }
    }
}
