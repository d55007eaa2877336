/*
 * Delivers a config-update response to the watch thread's listener through onUpConfig on the main
 * thread. The listener is read when the task runs and is skipped if null.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigResponse;

final class ConfigTask implements Runnable {
	final UpdateConfigResponse response;
	final UploadWatchThread watchThread;

	ConfigTask(UploadWatchThread thread, UpdateConfigResponse response) {
		this.watchThread = thread;
		this.response = response;
	}
	public final void run() {
		if(this.watchThread.uploadListener != null){
			this.watchThread.uploadListener.onUpConfig(response);
		}
		
	}
}
