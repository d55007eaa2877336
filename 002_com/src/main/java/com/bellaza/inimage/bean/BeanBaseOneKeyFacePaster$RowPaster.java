/*
 * Holds the strings id and play_type plus two raw lists, get_list and list, all null until
 * assigned. The list element types are not checked.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class BeanBaseOneKeyFacePaster$RowPaster
{

	public List get_list;
	public String id;
	public List list;
	public String play_type;

	public BeanBaseOneKeyFacePaster$RowPaster()
	{
		super();
		if (Boolean.FALSE)
		{
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}
}
