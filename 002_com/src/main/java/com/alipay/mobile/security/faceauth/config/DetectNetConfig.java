/*
 * Detection thresholds holder whose constructor sets every default: minlight 40, angle bounds -0.2
 * to 0.2, targetratio 0.72, time 30, retry 5, near 0.5, far 0 and borderScale 0.75. ActionConfig
 * relies on these values whenever it default-constructs a detect section. It overrides only time,
 * to 20, for its default login branch.
 */
package com.alipay.mobile.security.faceauth.config;

public class DetectNetConfig extends NetConfig {
	private float minlight;
	private float minangle;
	private float maxangle;
	private float targetratio;
	private int time;
	private int retry;
	private float near;
	private float far;
	private float borderScale;

	public DetectNetConfig() {
		minlight = 40f;
		minangle = -0.2f;
		maxangle = 0.2f;
		targetratio = 0.72f;
		// This default of 30 is a separate literal from Contacts.DETECT_TIMEOUT, which is also 30,
		// so changing one does not change the other.
		time = 30;
		retry = 5;
		near = 0.5f;
		far = 0f;
		borderScale = 0.75f;
	}

	public float getBorderScale() {
		return borderScale;
	}

	public float getFar() {
		return far;
	}

	public float getMaxangle() {
		return maxangle;
	}

	public float getMinangle() {
		return minangle;
	}

	public float getMinlight() {
		return minlight;
	}

	public float getNear() {
		return near;
	}

	public int getRetry() {
		return retry;
	}

	public float getTargetratio() {
		return targetratio;
	}

	public int getTime() {
		return time;
	}

	public void setBorderScale(float borderScale) {
		this.borderScale = borderScale;
	}

	public void setFar(float far) {
		this.far = far;
	}

	public void setMaxangle(float maxangle) {
		this.maxangle = maxangle;
	}

	public void setMinangle(float minangle) {
		this.minangle = minangle;
	}

	public void setMinlight(float minlight) {
		this.minlight = minlight;
	}

	public void setNear(float near) {
		this.near = near;
	}

	public void setRetry(int retry) {
		this.retry = retry;
	}

	public void setTargetratio(float targetratio) {
		this.targetratio = targetratio;
	}

	public void setTime(int time) {
		this.time = time;
	}

}
