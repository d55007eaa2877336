/*
 * Runnable wrapper that calls TaskManager.uploadFaceInfo on whichever thread executes it.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class UploadFaceInfoRunnable implements Runnable {
	final TaskManager manager;

	UploadFaceInfoRunnable(TaskManager manager) {
		this.manager = manager;
	}

	public final void run() {
		manager.uploadFaceInfo();
	}
}
