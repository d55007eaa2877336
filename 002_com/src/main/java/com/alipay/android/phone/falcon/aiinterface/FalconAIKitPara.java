/*
 * Carries recognition parameters from the plugin to initFalconEngine; both result fields default
 * to empty strings.
 */
package com.alipay.android.phone.falcon.aiinterface;

import com.alipay.android.hackbyte.ClassVerifier;

public class FalconAIKitPara {

	String businessID;
	String companyID;
	String lastReadResult = "";

	String maxRecResult = "";

	public FalconAIKitPara() {
		if (Boolean.FALSE) {ClassVerifier.class.toString();}
	}
}
