/*
 * Runnable that forwards the workspace's pending alertMessage to its callBack as a single alert
 * call, passing the workspace itself alongside both the positive and the negative text; nothing
 * happens when callBack is null.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class AlertRunnable implements Runnable {
	final FaceCircleWorkspace workspace;

	AlertRunnable(FaceCircleWorkspace workspace) {
		this.workspace = workspace;
	}

	public final void run() {
		if(workspace.callBack != null) {
			workspace.callBack.alert(workspace.alertMessage.getTitle(), workspace.alertMessage.getMsg1(),
					workspace.alertMessage.getMsg2(), workspace.alertMessage.getPositive(), workspace,
					workspace.alertMessage.getNegative(), workspace, true, workspace.alertMessage.isShowIcon());
		}
	}
}
