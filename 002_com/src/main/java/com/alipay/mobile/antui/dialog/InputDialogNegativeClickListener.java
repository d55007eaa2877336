/*
 * Negative-button handler for the input dialog: it cancels the dialog, then calls the negative
 * listener, if set, with no arguments.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class InputDialogNegativeClickListener implements View.OnClickListener {
	final AUInputDialog dialog;
	
	InputDialogNegativeClickListener(AUInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
        this.dialog.cancel();
        if (this.dialog.mNegativeListener != null) {
            this.dialog.mNegativeListener.onClick();
        }
    }
}
