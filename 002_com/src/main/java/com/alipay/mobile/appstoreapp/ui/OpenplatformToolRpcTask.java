/*
 * Calls the activity's appManageService.getRpcForTool with its preInstallParentStages and hands
 * the boolean result to a ToolStageToastTask run on the UI thread.
 */
package com.alipay.mobile.appstoreapp.ui;

final class OpenplatformToolRpcTask implements Runnable {
    final OpenplatformToolActivity activity;
    OpenplatformToolRpcTask(OpenplatformToolActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        final boolean rpcForTool = activity.appManageService.getRpcForTool(activity.preInstallParentStages);
        activity.runOnUiThread(new ToolStageToastTask(this, rpcForTool));
    }
}
