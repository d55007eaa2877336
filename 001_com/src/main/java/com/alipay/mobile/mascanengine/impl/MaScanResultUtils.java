/*
 * Builds a MaScanResult from a c value by copying its text field h and mapping its type g to the
 * MaScanType constant of the same name.
 */
package com.alipay.mobile.mascanengine.impl;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.taobao.ma.common.a.a;
import com.taobao.ma.common.b.c;

public class MaScanResultUtils {

	public static final String TAG = "MaScanResultUtils";

	protected static MaScanResult fromMaResult2(c result) {
		a.a(TAG, "fromMaResult(" + result + ")");

		if (result == null) {
			return null;
		}

		MaScanResult scanResult = new MaScanResult();

		scanResult.text = result.h;
		// valueOf throws IllegalArgumentException when g's name matches no MaScanType constant.
		scanResult.type = MaScanType.valueOf(result.g.toString());

		return scanResult;
	}
	
}
