/*
 * Pairs a name string with a BeanPaster. Both fields start null and are assigned directly.
 */
package com.bellaza.inimage.model;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.bellaza.inimage.bean.BeanPaster;

public class PasterInfo {

	public String name;

	public BeanPaster paster;

	public PasterInfo() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

}
