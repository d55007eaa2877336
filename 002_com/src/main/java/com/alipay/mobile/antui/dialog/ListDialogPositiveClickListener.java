/*
 * Confirm-button handler for the list dialog: it dismisses the dialog, then calls the positive
 * listener, if set, passing mEnsureBtn rather than the clicked view.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class ListDialogPositiveClickListener implements View.OnClickListener {
	final AUListDialog dialog;
	
	ListDialogPositiveClickListener(AUListDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		if (this.dialog.mPositiveListener != null) {
			this.dialog.mPositiveListener.onClick(this.dialog.mEnsureBtn);
        }
    }
}
