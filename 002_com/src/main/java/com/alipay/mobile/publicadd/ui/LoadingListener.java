/*
 * Called before and after each list load; the flag marks an appended page.
 */
package com.alipay.mobile.publicadd.ui;

public interface LoadingListener {
	public void onLoadStart(final boolean isLoadingMore);

	public void onLoadEnd(final boolean isLoadingMore);
}
