/*
 * Confirm-button handler for an input dialog: it trims the field's text and hands it, with the
 * dialog and field, to an InputConfirmListener, which decides what happens next.
 */
package com.alipay.mobile.group.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

public final class DialogConfirmClickListener implements View.OnClickListener {
	final Dialog dialog;
	final EditText input;
	final InputConfirmListener listener; 
	final boolean dismissOnClick;
	final Context context;
	
	public DialogConfirmClickListener(
			InputConfirmListener listener,
			EditText input,
			Dialog dialog,
			Context context) {
		this.listener = listener;
		this.input = input;
		this.dialog = dialog;
		dismissOnClick = false;
		this.context = context;
	}

	@Override
    public final void onClick(View v) {
		if (listener != null) {
			// The input field must be non-null here; trimming means "  ab " reaches the listener
			// as "ab".
			listener.onConfirm(input.getText().toString().trim(), dialog, input);
		}
		if (dismissOnClick) {
			KeyBoardUtil2.hideKeyBoard(context, input); 
			dialog.cancel();
		}
	}
}
