/*
 * Holds an is_show flag, an int curRowPos starting at 0 and a raw list. It is the type of
 * BeanBaseOneKeyFacePaster.data.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class BeanBaseOneKeyFacePaster$DataOneKeyFacePaster
{

	public boolean is_show;
	public int curRowPos;
	public List list;

	public BeanBaseOneKeyFacePaster$DataOneKeyFacePaster()
	{
		super();
		if (Boolean.FALSE)
		{
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
