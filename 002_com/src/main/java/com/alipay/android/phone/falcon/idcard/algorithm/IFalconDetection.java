/*
 * Declares the detector lifecycle: init and checkParams, per-frame recogFrame and verifyFrame,
 * then release. The abstract methods are package-private, so implementations must live in this
 * package.
 */
package com.alipay.android.phone.falcon.idcard.algorithm;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class  IFalconDetection {

	public IFalconDetection() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	abstract boolean init();
	abstract boolean checkParams();
	abstract FalconIdCardDetectResponse recogFrame(YUVFrameRequest frameBase);
	abstract void verifyFrame(YUVFrameRequest frameBase,FalconIdCardDetectResponse detectResponse);
	abstract boolean release();

}
