/*
 * Callback for switching a loading state on or off.
 */
package com.alipay.mobile.group.util;

public abstract interface ProgressStateListener
{
	public abstract void setLoading(boolean paramBoolean);
}
