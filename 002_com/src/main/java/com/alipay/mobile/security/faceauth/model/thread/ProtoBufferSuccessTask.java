/*
 * Delivers a protocol-buffer upload response to the listener's onSuccess on the main thread. The
 * request is kept so that monitor requests get no callback, and the listener is read when the task
 * runs and skipped if null.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

final class ProtoBufferSuccessTask implements Runnable {
	final UploadResponse response;
	final ProtoBufferRequest request;
	final UploadWatchThread watchThread;

	ProtoBufferSuccessTask(UploadWatchThread thread, ProtoBufferRequest request, UploadResponse response) {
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
