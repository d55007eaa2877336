/*
 * Dismisses the adapter's loading dialog if it is showing and drops the reference to it. It then
 * finishes the adapter's activity whether or not a dialog was open.
 */
package com.alipay.android.app.settings;

final class DismissDialogRunnable implements Runnable{
	
	final FlybirdLocalViewActivityAdapter adapter;

	DismissDialogRunnable(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter) {
		adapter = flybirdLocalViewActivityAdapter;
	}

	public void run() {
		if (adapter.loadingDialog != null && adapter.loadingDialog.isShowing()) {
			adapter.loadingDialog.dismiss();
			adapter.loadingDialog = null;
		}
		adapter.activity.finish();
	}
}
