package com.ali.user.mobile.register.carrier.utils;

import android.util.Base64;

/**
 * Base64 text of the carrier keys.
 */
public class Base64Utils {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
