/*
 * Tells the adapter's current page to refresh its view. The page must be a
 * FlybirdLocalViewNoPwdPasswordPage, or the cast throws ClassCastException.
 */
package com.alipay.android.app.settings;

import com.alipay.android.app.settings.view.FlybirdLocalViewNoPwdPasswordPage;

final class NoPwdPasswordPageRunnable implements Runnable{
	
	final FlybirdLocalViewActivityAdapter adapter;

	NoPwdPasswordPageRunnable(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter) {
		adapter = flybirdLocalViewActivityAdapter;

	}

	public void run() {
	    ((FlybirdLocalViewNoPwdPasswordPage)adapter.currentPage).refreshView();
	}
}
