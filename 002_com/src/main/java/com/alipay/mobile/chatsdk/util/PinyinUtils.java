/*
 * Builds an uppercase pinyin string for a nickname by taking the first reading of each character
 * and keeping characters that have no reading as they are.
 */
package com.alipay.mobile.chatsdk.util;

import com.alipay.mobile.personalbase.service.PinyinSearchService;

public class PinyinUtils {
	
	public static String name2Pinyin(PinyinSearchService pinyinService, String nick) {
		// A null service or an empty nick returns "".
		if (pinyinService == null || nick == null || nick.length() <= 0) {
			return "";
		}
		char[] charArray = nick.toCharArray();
		String pinyinName = "";
		for (char c : charArray) {
			String[] pinyinStringArray = pinyinService.getPinyinStringArray(c);
			if (pinyinStringArray != null && pinyinStringArray.length != 0) {
				pinyinName += pinyinStringArray[0];
			} else {
				pinyinName += c;
			}
		}
		return pinyinName.toUpperCase();
	}

}
