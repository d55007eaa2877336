/*
 * Plain bean holding a camera index, display orientation and auto-rotation value, distinct from
 * android.hardware.Camera.CameraInfo.
 */
package com.alipay.mobile.security.faceauth.info;

public class CameraInfo {

	private int cameraId;
	private int displayOrientation;
	private int autoRotation;

	public int getAutoRotation() {
		return autoRotation;
	}

	/**
	 * Reads cameraId despite the accessor spelling.
	 */
	public int getCamareid() {
		return cameraId;
	}

	public int getDisplayOrientation() {
		return displayOrientation;
	}

	public void setAutoRotation(int autoRotation) {
		this.autoRotation = autoRotation;
	}

	public void setCamareid(int camareid) {
		this.cameraId = camareid;
	}

	public void setDisplayOrientation(int displayOrientation) {
		this.displayOrientation = displayOrientation;
	}

	/**
	 * Defaults: camera index 1, display orientation 90, auto rotation 0.
	 */
	public CameraInfo() {
		cameraId = 1;
		displayOrientation = 90;
		autoRotation = 0;
	}

}
