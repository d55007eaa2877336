/*
 * Adds a rotation angle, 270 unless set, to the empty algorithm info base.
 */
package com.alipay.mobile.security.faceauth.info;

public class FaceAlgorithmInfo extends AlgorithmInfo {

	private int rotationAngle = 270;

	public int getRotationAngle() {
		return rotationAngle;
	}

	public void setRotationAngle(int rotationAngle) {
		this.rotationAngle = rotationAngle;
	}
}
