package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * A single-method contract for anything whose view can be refreshed on demand.
 */
public interface Refreshable {
	// Always String.class; the other branch only keeps a reference to ClassVerifier.
	Class VERIFY_CLASS = initVerifyClass();

	static Class initVerifyClass() {
		Class c;
		if (Boolean.TRUE) {
			c = String.class;
		} else {
			c = ClassVerifier.class;
		}
		return c;
	}

	void refreshView();
}
