/*
 * Mutable static defaults that Version and the message constructors copy when objects are created,
 * so a change here affects only objects created afterwards.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class Setting {
	public static int majorVersion = 1;
	public static int minorVersion = 0;
	public static String APPID = "https://manifest.example:8443/";

	public Setting() {
		super();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

}
