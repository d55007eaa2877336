/*
 * Follow-up step on the UI thread for OpenplatformToolRpcTask: it shows the tool-stage toast only
 * when the result was false, then dismisses the progress dialog.
 */
package com.alipay.mobile.appstoreapp.ui;

import com.alipay.mobile.openplatform.R;

final class ToolStageToastTask implements Runnable {
    final boolean rpcForTool;
    final OpenplatformToolRpcTask task;
    ToolStageToastTask(OpenplatformToolRpcTask task, boolean rpcForTool){
        this.task = task;
        this.rpcForTool = rpcForTool;
    }
    @Override
    public void run() {
        if (!rpcForTool) {
            task.activity.toast(task.activity.getString(R.string.openplatform_tool_stage_toast), 0);
        }
        // This runs whether or not the toast was shown, so the dialog is closed on both outcomes.
        task.activity.dismissProgressDialog();
    }
}
