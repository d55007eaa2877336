/*
 * Algorithm thresholds holder whose constructor sets mouth and blink to 0 and facesize to 150, so
 * every default-constructed instance, such as those ActionConfig builds, carries these values.
 */
package com.alipay.mobile.security.faceauth.config;

public class AlgorithmNetConfig extends NetConfig {
	private int mouth;
	private int blink;
	private int facesize;

	public AlgorithmNetConfig() {
		mouth = 0;
		blink = 0;
		facesize = 150;
	}

	public int getBlink() {
		return blink;
	}

	public int getFacesize() {
		return facesize;
	}

	public int getMouth() {
		return mouth;
	}

	public void setBlink(int blink) {
		this.blink = blink;
	}

	public void setFacesize(int facesize) {
		this.facesize = facesize;
	}

	public void setMouth(int mouth) {
		this.mouth = mouth;
	}

}
