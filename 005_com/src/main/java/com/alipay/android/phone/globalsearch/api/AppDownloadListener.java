/*
 * Single callback, downLoadApp, with no arguments and no result.
 */
package com.alipay.android.phone.globalsearch.api;

public interface AppDownloadListener {
	public void downLoadApp();
}
