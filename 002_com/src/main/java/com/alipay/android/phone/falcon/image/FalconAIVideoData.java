/*
 * Mutable holder for one camera frame: YUV bytes, width, height, a region-of-interest array and
 * the camera rotation, all in public fields.
 */
package com.alipay.android.phone.falcon.image;

import com.alipay.android.hackbyte.ClassVerifier;

public class FalconAIVideoData {
	public byte[] yuvdata;
	public int width;
	public int height;
	public int[] roiRect;
	public int inputCameraRotation;

	public FalconAIVideoData() {
		// never taken; the branch only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
