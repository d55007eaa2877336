/*
 * Handles the close button of a single-template image dialog. It marks the result slot in the
 * shared GuideDialogState as CANCEL_TO_SET, advances the service's transaction pipeline and logs
 * code "0" under the cancel template id.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CancelSingleListener implements View.OnClickListener {
    final String cancelTemplateId;
    final GuideDialogState templateInfo;

    CancelSingleListener(GuideDialogState templateInfo, String cancelTemplateId) {
        this.templateInfo = templateInfo;
        this.cancelTemplateId = cancelTemplateId;
    }

    public final void onClick(View view) {
        // Any earlier result in this slot is overwritten without checking.
        this.templateInfo.results[this.templateInfo.index] = PermissionGuideResult.CANCEL_TO_SET;
        int nextTransaction = this.templateInfo.service.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "AUImageDialog.Close(SingleTemplate) = > TransactionPipeline.nextTransaction()=" + nextTransaction);
        PermissionLogger.writeLog2(this.templateInfo.templateInfo, this.cancelTemplateId, "0");
    }
}
