/*
 * When run, switches the adapter to the page keyed "setting-nopwd-password".
 */
package com.alipay.android.app.settings;

final class OpenNoPwdPasswordRunnable implements Runnable{
	final FlybirdLocalViewActivityAdapter adapter;

	OpenNoPwdPasswordRunnable(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter) {
		adapter = flybirdLocalViewActivityAdapter;
	}

	public void run() {
	    adapter.switchToPage("setting-nopwd-password");	
	}
}
