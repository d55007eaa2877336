/*
 * Holds one paster entry: the strings id, url, name and from, plus a BeanAKeyUseLocation that
 * stays null until assigned.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeanAKeyUse$PasterItem
{

	public String id;
	public String url;
	public String name;
	public String from;
	public BeanAKeyUseLocation location;

	public BeanAKeyUse$PasterItem()
	{
		super();
		if (Boolean.FALSE)
		{
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
