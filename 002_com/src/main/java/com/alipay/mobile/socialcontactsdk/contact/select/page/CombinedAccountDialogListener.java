/*
 * Handles a tap in an account chooser dialog by toggling the tapped account's selection, then
 * closing the dialog and telling the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class CombinedAccountDialogListener implements DialogInterface.OnClickListener {
	
	private final CombinedSelectActivity activity;
	private final List list;

	CombinedAccountDialogListener(CombinedSelectActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped row index, so list must hold ContactAccount items in the dialog's
		// row order.
		ContactAccount account = (ContactAccount) this.list.get(which);
		this.activity.toggleAccountSelection(account);
		
		dialog.dismiss();
		
		this.activity.onDialogDismissed();
	}

}
