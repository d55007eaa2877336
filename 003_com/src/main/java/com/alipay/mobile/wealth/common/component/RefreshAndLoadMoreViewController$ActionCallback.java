/*
 * Optional hooks that the controller calls before a next-page load, a pull refresh or a retry;
 * each default does nothing.
 */
package com.alipay.mobile.wealth.common.component;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract class RefreshAndLoadMoreViewController$ActionCallback {
	public RefreshAndLoadMoreViewController$ActionCallback() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public void onLoadMore(int page) {
	}

	public void onRefresh() {
	}

	public void onRetry() {
	}
}
