/*
 * Callback contract through which a registered business receives the cloud id posted for it.
 */
package com.alipay.android.resourcemanager.api;

public abstract interface ResCallbackRegister$ResCallback {
	public abstract void onReceiveCloudId(final String value);
}
