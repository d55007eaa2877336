/*
 * Adds a DataOneKeyFacePaster field to the BaseBean status fields, so succ, code and msg come with
 * it.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeanBaseOneKeyFacePaster extends BaseBean {

	public BeanBaseOneKeyFacePaster$DataOneKeyFacePaster data;

	public BeanBaseOneKeyFacePaster() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
