/*
 * Receives the name of the search category whose tab the user picked.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

public interface TabSelectionCallback {
	void onTabSelected(String key);
}
