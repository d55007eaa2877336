/*
 * Handles closing a multi-template dialog. It writes one combined log entry with the task's
 * bizType, the clicked template id and the collected logger map, then advances the guide service's
 * transaction pipeline. It changes no result slot and dismisses no dialog itself.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

final class MultiCloseListener implements View.OnClickListener {
    final String clickTemplateId;
    final HashMap loggerParams;
    final GuideDialogTask task;

    MultiCloseListener(GuideDialogTask task, String clickTemplateId, HashMap loggerParams) {
        this.task = task;
        this.clickTemplateId = clickTemplateId;
        this.loggerParams = loggerParams;
    }

    public final void onClick(View view) {
        PermissionLogger.writeLog3(this.task.bizType, this.clickTemplateId, this.loggerParams);
        int nextTransaction = this.task.guideService.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "AUImageDialog.Close(MultiTemplate) = > TransactionPipeline.nextTransaction()=" + nextTransaction);
    }
}
