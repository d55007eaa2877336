/*
 * Receives each detected face frame and stamps it with the workspace's current gyro, light and
 * counter values. It then publishes the frame as the workspace's latest frame under frameLock and
 * hands it to the task manager wrapped in an ActionFrame.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.api.FaceCallback;
import com.alipay.mobile.security.faceauth.api.FaceFrame;

final class FaceDetectedCallback implements FaceCallback {
	final FaceCircleWorkspace workspace;

	FaceDetectedCallback(FaceCircleWorkspace workspace) {
		this.workspace = workspace;
	}

	public final void onDetected(FaceFrame faceFrame) {
		BioLog.i("face onDetected has:" + faceFrame.hasFace() + "  quality:" + faceFrame.getFaceQuality());
		faceFrame.setDeviceAngle((int) workspace.faceSensorListener.mGyro);
		// The yuv width, height and angle setters are fed uploadCount, frameCount and sensorCount,
		// so readers of those frame fields receive these workspace counters.
		faceFrame.setYuvWidth(workspace.uploadCount);
		faceFrame.setYuvHeight(workspace.frameCount);
		faceFrame.setYuvAngle(workspace.sensorCount);
		faceFrame.setDeviceLight(workspace.lightSensorListener.mLightValue);

		faceFrame.setFgyroangle(workspace.faceSensorListener.mGyro);
		synchronized(workspace.frameLock) {
			workspace.lastFaceFrame = faceFrame;
		}
		ActionFrame actionFrame = new ActionFrame(faceFrame);
		if (workspace.taskManager != null) {
			workspace.taskManager.doAction(actionFrame);
		}
	}
}
