package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Holder of the class used for class verification.
 */
class AmnetShortLinkInjector {

	/**
	 * The class to inject.
	 */
	public static final Class<?> sInjector;

	static {
		Class<?> cls;
		// Boolean.TRUE unboxes to true, so sInjector is always String.class.
		if (Boolean.TRUE) {
			cls = String.class;
		} else {
			cls = ClassVerifier.class;
		}
		sInjector = cls;
	}
}
