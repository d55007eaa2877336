/*
 * Callback carrying a single refresh notification with no arguments.
 */
package com.alipay.mobile.scan.widget;

public interface RefreshListener {
	void onRefresh();
}
