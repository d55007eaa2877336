package com.alipay.mobile.beehive.cityselect.util;

import android.text.TextUtils;

import com.alipay.mobile.beehive.cityselect.model.CityVO;

import java.util.Comparator;

/**
 * Orders cities only by the upper-cased first letter of their pinyin, so "beijing" and "Baoding"
 * compare equal.
 */
public class CityComparator implements Comparator<CityVO> {
   
	public int compare(CityVO lhs, CityVO rhs) {
		// An empty or null pinyin is overwritten with "#" on the CityVO itself. Because '#' is
		// below 'A', such cities sort before lettered ones.
		if (TextUtils.isEmpty(lhs.pinyin)) {
			lhs.pinyin="#";
		}
		if (TextUtils.isEmpty(rhs.pinyin)) {
			rhs.pinyin="#";
		}
		String a = lhs.pinyin.substring(0, 1).toUpperCase();
		
		String b = rhs.pinyin.substring(0, 1).toUpperCase();
		return a.compareTo(b);
	}
}
