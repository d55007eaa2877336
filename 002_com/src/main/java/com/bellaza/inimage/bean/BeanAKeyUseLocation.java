/*
 * Holds a placement. centerX and centerY start at -1 rather than the float default 0, and the
 * string and boolean fields start null and false.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeanAKeyUseLocation {

	public float centerX = -1;
	public float centerY = -1;
	public String r;
	public String s;
	public String rect;
	public boolean f;

	public BeanAKeyUseLocation() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

}
