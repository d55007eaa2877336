package com.ali.user.mobile.register.carrier.utils;

/**
 * Hex text for the carrier requests: bytes to hex digits and back.
 */
public class ByteFormat {
	private static final char[] LOWER = "0123456789abcdef".toCharArray();
	private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

	/**
	 * Two hex digits a byte, either case; an odd last digit is dropped.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * Lower-case digits, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
	 */
	public static String bytesToHexString(byte[] bytes) {
		return format(bytes, LOWER);
	}

	/**
	 * Upper-case digits, e.g. {0x0f, (byte) 0xa0} gives "0FA0".
	 */
	public static String toHex(byte[] bytes) {
		return format(bytes, UPPER);
	}

	private static String format(byte[] bytes, char[] digits) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(digits[(b >> 4) & 0x0f]).append(digits[b & 0x0f]);
		}
		return sb.toString();
	}
}
