/*
 * Stores a fragment and a flag and, when run, passes the flag to updateFooter on that fragment's
 * adapter.
 */
package com.alipay.mobile.publicadd.ui;

final class DeferredFlagRunnable implements Runnable {
	final boolean value;
	final BasePublicListFragment fragment;

	DeferredFlagRunnable(BasePublicListFragment fragment, boolean value) {
		this.fragment = fragment;
		this.value = value;
	}

	public final void run() {
		fragment.adapter.updateFooter(value);
	}
}
