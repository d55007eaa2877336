package com.calnelio.tsm.secureElementLayer.manager;

/**
 * Static class to easily validate a response: a response ending with the
 * status word 90 00 is a success.
 */
public final class ResponseValidator {

	/**
	 * Only the last two bytes count: {0x6F, 0x90, 0x00} succeeds; null, {0x90} or {0x90, 0x01} do
	 * not.
	 */
	public static boolean isSuccess(byte[] respApdu) {
		if (respApdu != null && (respApdu.length >= 2)
				&& respApdu[respApdu.length - 2] == (byte) 0x90
				&& respApdu[respApdu.length - 1] == (byte) 0x00) {
			return true;
		}
		return false;
	}
}
