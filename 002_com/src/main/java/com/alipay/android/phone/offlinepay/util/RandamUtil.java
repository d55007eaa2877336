/*
 * Generates random strings: getRandamKey builds len characters from SecureRandom, and getUUID
 * returns a random UUID string.
 */
package com.alipay.android.phone.offlinepay.util;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

public class RandamUtil {

	public static String getRandamKey(int len) {
		StringBuffer sb = new StringBuffer();
		Random ran = new SecureRandom();
		for (int i = 0; i < len; i++) {
			// Each position is an uppercase letter, lowercase letter or digit with equal chance; a
			// len of zero or less returns an empty string.
			switch (ran.nextInt(3)) {
			case 0:
				sb.append(String.valueOf((char) (ran.nextInt(26) + 65)));
				break;
			case 1:
				sb.append(String.valueOf((char) (ran.nextInt(26) + 97)));
				break;
			case 2:
				sb.append(ran.nextInt(10));
				break;
			default:
				break;
			}
		}

		return sb.toString();
	}

	public static String getUUID() {
		return UUID.randomUUID().toString();
	}

}
