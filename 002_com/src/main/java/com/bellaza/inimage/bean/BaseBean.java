/*
 * Base for beans that add a data field: succ starts true, while code and msg start null.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BaseBean {

	public boolean succ = true;
	public String code;
	public String msg;

	public BaseBean() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

}
