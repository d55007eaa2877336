/*
 * Hashes strings with SHA-1 and renders byte arrays as lowercase hex, two digits per byte, through
 * two encoders that give the same output.
 */
package com.alipay.mobile.security.gesture.util;

import java.security.MessageDigest;

public class SHA1 {

	/**
	 * byte2hex:将字节数组转换成字符串
	 * 
	 * @param bytes
	 * @return String
	 */
	public static String byte2hex(byte[] bytes) {
		StringBuilder buf = new StringBuilder();
		String tmpStr;
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather than
			// a sign-extended value.
			tmpStr = Integer.toHexString(bytes[i] & 0xFF);
			if (tmpStr.length() == 1) {
				buf.append("0").append(tmpStr);
			} else {
				buf.append(tmpStr);
			}
		}
		return buf.toString();
	}

	public static final String byte2hexString(byte [] b) {
	    StringBuffer buffer = new StringBuffer(b.length * 2);
	    for (int i = 0; i < b.length; i++) {
	      // Values below 16 print as one digit, so a leading zero is added: 0x0A becomes "0a".
	      if ((b[i] & 0xff) < 0x10) {
	        buffer.append("0");
          }
	      buffer.append(Long.toString(b[i] & 0xff, 16));
        }
	    return buffer.toString();
    }

	public static String sha1(String str) {
        try {
            // Bytes come from the platform default charset; any failure returns the input
            // unchanged.
            return byte2hexString(MessageDigest.getInstance("SHA-1").digest(str.getBytes()));
        } catch (Exception e) {
            return str;
        }
	}
}
