/*
 * Delivers an image-upload response to the listener's onSuccess on the main thread. The listener
 * is read when the task runs and is skipped if null.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

final class UploadSuccessTask implements Runnable {
	final UploadResponse response;
	final UploadWatchThread watchThread;

	UploadSuccessTask(UploadWatchThread thread, UploadResponse response) {
		this.watchThread = thread;
		this.response = response;
	}

	public final void run() {
		if(this.watchThread.uploadListener != null){
			this.watchThread.uploadListener.onSuccess(response);
		}
	}
}
