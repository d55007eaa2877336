/*
 * When the dialog is cancelled rather than tapped, calls the same onDialogDismissed hook that the
 * account dialog click handler calls after dismissing.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.content.DialogInterface;

final class CombinedDialogCancelListener implements DialogInterface.OnCancelListener {

	private final CombinedSelectActivity activity;

    CombinedDialogCancelListener(CombinedSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	this.activity.onDialogDismissed();
    }

}
