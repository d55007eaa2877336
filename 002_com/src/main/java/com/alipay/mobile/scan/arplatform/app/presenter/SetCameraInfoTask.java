/*
 * Passes the camera id and a camera type derived from the orientation value to the engine.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

final class SetCameraInfoTask implements Runnable {

	final A3DEnginePresenter presenter;

	final int cameraOrientation;
	final int cameraFacing;

	SetCameraInfoTask(A3DEnginePresenter p, int orientation, int facing) {
		presenter = p;
		cameraOrientation = orientation;
		cameraFacing = facing;
	}

	public final void run() {
		int cameraType;
		// Only the value 1 maps to 2000; any other value, such as 0 or 90, maps to 2001. The
		// presenter passes its displayOrientation as this value and its cameraId as the facing.
		if (this.cameraOrientation == 1) {
			cameraType = 2000;
		} else {
			cameraType = 2001;
		}
		FalconArRecognitionInstance.getInstance().setCameraInfo(cameraFacing, cameraType);
	}
}
