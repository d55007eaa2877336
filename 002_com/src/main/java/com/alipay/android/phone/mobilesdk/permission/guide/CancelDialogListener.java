/*
 * Handles the close button of a permission guide dialog. It marks the dialog's result slot as
 * cancelled, records the outcome, advances the service's transaction pipeline and dismisses the
 * dialog. Outcomes go straight to the log when no logger map was given; otherwise they go into
 * that map under the template id.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.view.View;

import com.alipay.android.phone.mobilesdk.permission.guide.dialog.PermissionGuideDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

final class CancelDialogListener implements View.OnClickListener {
    final PermissionGuideDialog dialog;
    final int index;
    final HashMap loggerParams;
    final PermissionGuideResult[] results;
    final PermissionGuideServiceImpl service;
    final String templateId;
    final String tipsInfo;

    CancelDialogListener(PermissionGuideServiceImpl service, HashMap loggerParams, PermissionGuideResult[] results, int index, String tipsInfo, String templateId, PermissionGuideDialog dialog) {
        this.service = service;
        this.loggerParams = loggerParams;
        this.results = results;
        this.index = index;
        this.tipsInfo = tipsInfo;
        this.templateId = templateId;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Without a map, the cancel is logged at once with code "7". With a map, a slot already
        // set to GO_TO_SET is kept, so a close after a confirm stays recorded as a confirm and
        // nothing is written.
        if (this.loggerParams == null) {
            this.results[this.index] = PermissionGuideResult.CANCEL_TO_SET;
            PermissionLogger.writeLog2(this.tipsInfo, this.templateId, "7");
        } else if (this.results[this.index] != PermissionGuideResult.GO_TO_SET) {
            this.results[this.index] = PermissionGuideResult.CANCEL_TO_SET;
            this.loggerParams.put(this.templateId, "0");
        }
        int nextTransaction = this.service.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "PermissionGuideDialog.Close() = > TransactionPipeline.nextTransaction()=" + nextTransaction);
        this.dialog.dismiss();
    }
}
