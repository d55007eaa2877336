/*
 * Adds a BeanData field to the BaseBean status fields. data stays null until assigned.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeanAKeyUse extends BaseBean {

	public BeanAKeyUse$BeanData data;

	public BeanAKeyUse() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
