/*
 * Callback that a page implements so that a broadcast receiver can make the page close itself.
 */
package com.alipay.mobile.onsitepay9.utils;

public interface FinishListener {
	
	public static final Class TYPE = String.class;

	public abstract void finishSelf();

}
