/*
 * Plain mutable holder for three flags (face present, pose acceptable, quality acceptable) and a
 * pose text. They start as false, false, false and an empty string. No method here checks or ties
 * the values together.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

public class PoseStatus {

	private boolean poseOk = false;
	private boolean qualityOk = false;
	private boolean hasFace = false;
	private String poseText = "";

	public String getPoseText() {
		return poseText;
	}

	public boolean isHasFace() {
		return hasFace;
	}

	public boolean isPoseOk() {
		return poseOk;
	}

	public boolean isQualityOk() {
		return qualityOk;
	}

	public void setHasFace(boolean hasFace) {
		this.hasFace = hasFace;
	}

	public void setPoseOk(boolean poseOk) {
		this.poseOk = poseOk;
	}

	public void setPoseText(String poseText) {
		this.poseText = poseText;
	}

	public void setQualityOk(boolean qualityOk) {
		this.qualityOk = qualityOk;
	}

}
