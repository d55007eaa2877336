/*
 * Groups pasters in a raw list. It is the object OnMagicWandClickListener passes to its callback.
 */
package com.bellaza.inimage.model;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class PasterGroup {

	public List pasters;

	public PasterGroup() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

}
