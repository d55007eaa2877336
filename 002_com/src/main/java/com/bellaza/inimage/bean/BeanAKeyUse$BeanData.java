/*
 * Holds the paster list for BeanAKeyUse.data. The list is raw, so its element type is not checked
 * at compile time.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class BeanAKeyUse$BeanData
{

	public List paster;

	public BeanAKeyUse$BeanData()
	{
		super();
		if (Boolean.FALSE)
		{
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
