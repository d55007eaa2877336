/*
 * Cancel-button handler for the list dialog: it cancels the dialog, then calls the negative
 * listener, if set, passing mCancelBtn rather than the clicked view.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class ListDialogNegativeClickListener implements View.OnClickListener {
	final AUListDialog dialog;

	ListDialogNegativeClickListener(AUListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.cancel();
		if (this.dialog.mNegativeListener != null) {
			this.dialog.mNegativeListener.onClick(this.dialog.mCancelBtn);
        }
    }
}
