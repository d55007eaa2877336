/*
 * Exposes a context setter that does nothing; the class holds no state.
 */
package com.alipay.rdssecuritysdk.face;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;

public class RDSInfoSDK{
	
	public RDSInfoSDK() {
		// Never runs, because Boolean.FALSE unboxes to false.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	// Intentionally does nothing.
	public static void setMcontext(Context context){
	}

}
