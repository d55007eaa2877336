/*
 * Loads the native "blur" library when the class is initialised and declares a native bitmap blur
 * taking radius, thread count, thread index and round.
 */
package com.alipay.mobile.alipassapp.ui.widget.ImageBlur;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

class NativeBlurProcess {
	
	NativeBlurProcess() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	static {
		System.loadLibrary("blur");
	}

	private static native void functionToBlur(Bitmap bitmapOut, int radius,int threadCount, int threadIndex, int round);
}
