/*
 * Holds a horizontal and a vertical angle, defaulting to -90 and 180; the fields are
 * package-visible as well as exposed by accessors.
 */
package com.alipay.mobile.security.faceauth.info;

public class FaceUploadInfo {

	int horizontalAngle = -90;
	int verticalAngle = 180;

	public int getHorizontalAngle() {
		return horizontalAngle;
	}

	public int getVerticalAngle() {
		return verticalAngle;
	}

	public void setHorizontalAngle(int horizontalAngle) {
		this.horizontalAngle = horizontalAngle;
	}

	public void setVerticalAngle(int verticalAngle) {
		this.verticalAngle = verticalAngle;
	}

}
