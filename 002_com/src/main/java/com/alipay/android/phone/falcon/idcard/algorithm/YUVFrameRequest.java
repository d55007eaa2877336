/*
 * Adds the raw YUV frame bytes and an optional bitmap to the geometry inherited from FrameBase;
 * FalconIdcardDetectionImpl.verifyFrame reads the bytes together with the inherited width and
 * height.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

public class YUVFrameRequest extends FrameBase {
    private byte[] inputYUVFrame;
	private Bitmap bitmap;

	public YUVFrameRequest() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public byte[] getInputYUVFrame() {
		return inputYUVFrame;
	}

	public void setInputYUVFrame(byte[] inputYUVFrame) {
		this.inputYUVFrame = inputYUVFrame;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
