/*
 * Declares three callbacks with the same shape. Each takes sender, what and data as Object and
 * returns Object, so implementers must cast the arguments themselves.
 */
package com.bellaza.inimage.callback;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IComponentListener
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

	public Object onComponentEvent(Object sender, Object what, Object data);

	public Object onComponentDone(Object sender, Object what, Object data);

	public Object onComponentBack(Object sender, Object what, Object data);
}
