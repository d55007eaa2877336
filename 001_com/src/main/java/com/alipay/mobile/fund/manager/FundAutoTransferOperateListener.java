/*
 * Callback told that an automatic transfer operation succeeded, given a rule id;
 * OperateResultCallback calls it with the value it was built with.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;

public interface FundAutoTransferOperateListener {

	// Class-verification hook; always resolves to String at runtime
	Class VERIFY_CLASS = loadVerifyClass();

	static Class loadVerifyClass() {
		Class verifyClass;
		if (Boolean.TRUE) {
			verifyClass = String.class;
		} else {
			verifyClass = ClassVerifier.class;
		}
		return verifyClass;
	}

	void onSuccess(String ruleId);
}
