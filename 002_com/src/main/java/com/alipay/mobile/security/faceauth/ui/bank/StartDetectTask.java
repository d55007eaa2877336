/*
 * Runnable that clears the frame count, starts workspace detection, and then resets the pattern
 * with the workspace's motion count read after the start.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

final class StartDetectTask implements Runnable {
	final SimpleFaceDetectActivity activity;

	StartDetectTask(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.mFrameRecorder.mFrameCount = 0;
		this.activity.mFaceDetectWorkspace.startDetect();
		this.activity.mSimpleFaceDetectPattern.reset(this.activity.mFaceDetectWorkspace.getMotionCount());
	}
}
