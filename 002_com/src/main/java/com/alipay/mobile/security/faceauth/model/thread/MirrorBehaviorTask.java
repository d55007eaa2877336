/*
 * Delivers a mirror-behavior upload response to the watch thread's listener through
 * onUpMirrorBehavior on the main thread. The listener is read at run time and skipped if null.
 */
package com.alipay.mobile.security.faceauth.model.thread;

import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

final class MirrorBehaviorTask implements Runnable {
	final UploadResponse response;
	final UploadWatchThread watchThread;

	MirrorBehaviorTask(UploadWatchThread thread, UploadResponse response) {
		this.watchThread = thread;
		this.response = response;
	}
	public final void run() {
		if(this.watchThread.uploadListener != null){
			this.watchThread.uploadListener.onUpMirrorBehavior(response);
		}
		
	}

}
