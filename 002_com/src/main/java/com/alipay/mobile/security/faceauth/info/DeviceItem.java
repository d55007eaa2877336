/*
 * Describes one device entry by a mode string and a minimum and maximum SDK version.
 */
package com.alipay.mobile.security.faceauth.info;

public class DeviceItem {

	private String mode;
	private int minSdkVersion;
	private int maxSdkVersion;

	/**
	 * Both SDK bounds start at -1 until set; mode starts null.
	 */
	public DeviceItem() {
		minSdkVersion = -1;
		maxSdkVersion = -1;
	}

	public int getMaxSdkVersion() {
		return maxSdkVersion;
	}

	public int getMinSdkVersion() {
		return minSdkVersion;
	}

	public String getMode() {
		return mode;
	}

	public void setMaxSdkVersion(int maxsdk) {
		this.maxSdkVersion = maxsdk;
	}

	public void setMinSdkVersion(int minsdk) {
		this.minSdkVersion = minsdk;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

}
