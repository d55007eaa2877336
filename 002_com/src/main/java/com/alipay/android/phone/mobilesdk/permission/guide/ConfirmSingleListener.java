/*
 * Handles the confirm button of a single-template image dialog. It marks the shared result slot as
 * GO_TO_SET, advances the transaction pipeline, closes the dialog without animation and logs the
 * confirm. It starts no activity itself.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ConfirmSingleListener implements View.OnClickListener {
    final AUImageDialog kwDialog;
    final String templateId;
    final GuideDialogState templateInfo;
    final String urlToJump;

    ConfirmSingleListener(GuideDialogState templateInfo, AUImageDialog kwDialog, String urlToJump, String templateId) {
        this.templateInfo = templateInfo;
        this.kwDialog = kwDialog;
        this.urlToJump = urlToJump;
        this.templateId = templateId;
    }

    public final void onClick(View view) {
        this.templateInfo.results[this.templateInfo.index] = PermissionGuideResult.GO_TO_SET;
        int nextTransaction = this.templateInfo.service.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "AUImageDialog.Confirm(SingleTemplate) = > TransactionPipeline.nextTransaction()=" + nextTransaction);
        this.kwDialog.dismissWithoutAnim();
        // TextUtils.isEmpty treats null and "" alike, so with no jump URL the confirm is logged as
        // "1"; any non-empty URL is logged as "6".
        if (TextUtils.isEmpty(this.urlToJump)) {
            PermissionLogger.writeLog2(this.templateInfo.templateInfo, this.templateId, "1");
        } else {
            PermissionLogger.writeLog2(this.templateInfo.templateInfo, this.templateId, "6");
        }
    }
}
