/*
 * Converts between byte arrays and hex strings: bytesToHexString writes two uppercase characters
 * per byte, and hexStrToByteArray reads pairs back in either case.
 */
package com.alipay.mobile.security.otp.service.utils;

public class HexUtil {
	/**
	 * bytes转换成16进制的字符串
	 */
	public static final String bytesToHexString(byte[] b) {
		StringBuffer stringBuffer = new StringBuffer(b.length);
		String sTemp;
		for (int i = 0; i < b.length; i++) {
			sTemp = Integer.toHexString(0xFF & b[i]);
			if (sTemp.length() < 2)
				stringBuffer.append(0);
			stringBuffer.append(sTemp.toUpperCase());
		}
		return stringBuffer.toString();
	}
	/**
	 * 将16进制的字符串，变成bytes
	 */
	public static byte[] hexStrToByteArray(String input){
		if(input == null){
			return null;
		}

		if(input.length() == 0){
			return new byte[0];
		}

		// Odd length drops the last character: "ABC" yields one byte, 0xAB.
		byte[] byteArray = new byte[input.length()/2];
		for(int i = 0; i < byteArray.length; ++i){
			byteArray[i] = (byte) Integer.parseInt(input.substring(2*i, 2*i+2), 16);
		}
		return byteArray;
	}


}
