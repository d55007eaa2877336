/*
 * Runnable that zeroes the recorder's frame count, restarts workspace detection, and then resets
 * the pattern using the motion count read after detection starts.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

final class RestartDetectTask implements Runnable {
	final SimpleFaceDetectActivity activity;

	RestartDetectTask(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.mFrameRecorder.mFrameCount = 0;
		this.activity.mFaceDetectWorkspace.startDetect();
		this.activity.mSimpleFaceDetectPattern.reset(this.activity.mFaceDetectWorkspace.getMotionCount());
	}
}
