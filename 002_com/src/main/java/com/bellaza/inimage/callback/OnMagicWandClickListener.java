/*
 * Declares a single callback that receives a PasterGroup, which holds a raw pasters list.
 */
package com.bellaza.inimage.callback;

import com.alipay.android.hackbyte.ClassVerifier;
import com.bellaza.inimage.model.PasterGroup;

public interface OnMagicWandClickListener
{

	Class sInjector = begin$sInjector();

	static Class begin$sInjector()
	{
		Class c;
		if (Boolean.TRUE)
		{
			c = String.class;
		}
		else
		{
			c = ClassVerifier.class;
		}
		return c;
	}

	void onMagicWandClick(PasterGroup pasterGroup);
}
