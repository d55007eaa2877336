package com.alipay.mobile.group.view.adapter;

/**
 * call back for load
 */
public interface LoadCallback {
	/**
	 * Single callback invoked when a load should start.
	 */
	void onLoad();
}
