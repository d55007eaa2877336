/*
 * Reports a plugin's outcome as a success flag plus any number of result values.
 */
package com.alipay.mobile.bqcscanservice.plugin;

public interface PluginCallback {

	void onResultCallback(boolean isOk, Object... result);
}
