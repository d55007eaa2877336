package com.alipay.security.mobile.barcode.bluetoothle;

public class Utils 
{
	/**
	 * copy byte array; returns null for a null or empty array
	 */
	public static byte[] clonebytes(final byte[] orig) {
		// Null and zero-length input both give null, so callers cannot tell them apart.
		byte[] obj = null;
		if (orig != null && orig.length > 0) {
			obj = new byte[orig.length];
			for (int i = 0; i < orig.length; i++) {
				obj[i] = orig[i];
			}
		}
		return obj;
	}

}
