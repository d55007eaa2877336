/*
 * Positive-button handler for the input dialog: it dismisses the dialog rather than cancelling it,
 * then passes the input field's text to the positive listener.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class InputDialogPositiveClickListener implements View.OnClickListener {
	final AUInputDialog dialog;
	
	InputDialogPositiveClickListener(AUInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.mPositiveListener != null) {
            // A null Editable is passed on as null, not as an empty string.
            if (this.dialog.inputContent.getText() != null) {
                this.dialog.mPositiveListener.onClick(this.dialog.inputContent.getText().toString());
            } else {
                this.dialog.mPositiveListener.onClick(null);
            }
        }
    }
}
