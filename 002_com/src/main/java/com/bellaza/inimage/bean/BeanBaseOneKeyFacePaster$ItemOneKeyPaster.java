/*
 * Holds two string identifiers, pcid and pid, both null until assigned. It defines no equals, so
 * instances compare by identity.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeanBaseOneKeyFacePaster$ItemOneKeyPaster
{

	public String pcid;
	public String pid;

	public BeanBaseOneKeyFacePaster$ItemOneKeyPaster()
	{
		super();
		if (Boolean.FALSE)
		{
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
