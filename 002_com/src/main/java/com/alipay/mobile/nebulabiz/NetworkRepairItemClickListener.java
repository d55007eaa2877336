/*
 * Handles taps in the network-repair list dialog: the first item opens system settings and the
 * second opens the clear-cache dialog for the page. The list dialog is then dismissed whichever
 * item was tapped.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

final class NetworkRepairItemClickListener implements AUListDialog.OnItemClickListener {
	NetworkRepairItemClickListener(H5NetworkRepairPlugin plugin, Activity activity, H5Page page, AUListDialog dialog) {
		this.plugin = plugin;
		this.activity = activity;
		this.page = page;
		this.dialog = dialog;
	}

	private final H5NetworkRepairPlugin plugin;
	private final Activity activity;
	private final H5Page page;
	private final AUListDialog dialog;

	public final void onItemClick(int index) {
		H5Log.d("H5NetworkRepairPlugin", "onItemClick : " + index);
		// Indexes other than 0 and 1 trigger no action but still dismiss the dialog.
		if (index == 0) {
			plugin.openSystemSetting();
		} else if (index == 1) {
			plugin.showClearCacheDialog(activity, page);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
