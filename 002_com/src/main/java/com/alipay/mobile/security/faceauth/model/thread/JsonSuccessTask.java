/*
 * Delivers a JSON info-upload response to the listener's onSuccess on the main thread. The request
 * is kept so that monitor requests get no callback, and the listener is read at run time and
 * skipped if null.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.faceauth.model.rpc.JsonRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

final class JsonSuccessTask implements Runnable {
	final UploadResponse response;
	final JsonRequest request;
	final UploadWatchThread watchThread;

	JsonSuccessTask(UploadWatchThread thread,JsonRequest request, UploadResponse response) {
		this.watchThread = thread;
		this.request = request;
		this.response = response;
	}
		
	public final void run() {
		if(this.watchThread.uploadListener != null && !request.isMonitor){		// 监控请求不回调
			this.watchThread.uploadListener.onSuccess(response);
		}
	}
}
