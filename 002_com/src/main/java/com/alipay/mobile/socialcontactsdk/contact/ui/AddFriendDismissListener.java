/*
 * Cancel handler that finishes the add-friend dialog activity when its dialog is cancelled, so no
 * empty screen is left behind.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class AddFriendDismissListener implements OnCancelListener {
	final AddFriendDialogActivity parent;
	
	AddFriendDismissListener(AddFriendDialogActivity addFriendDialogActivity) {
	    this.parent = addFriendDialogActivity;
    }

	public final void onCancel(DialogInterface dialog) {
		this.parent.finish();
    }
}
