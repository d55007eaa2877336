/*
 * Click handler for a dialog's confirm button. It hands the trimmed input text, the dialog and the
 * edit text to the callback, then, if dismissOnClick is set, hides the keyboard and cancels the
 * dialog.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

final class ConfirmClickListener implements View.OnClickListener {
	final CustomDialogUtil.onConfirmCallback callback;
	final EditText editText;
	final Dialog dialog;
	final boolean dismissOnClick;
	final Context context;

	ConfirmClickListener(CustomDialogUtil.onConfirmCallback callback, EditText editText, Dialog dialog, boolean dismissOnClick, Context context) {
		this.callback = callback;
		this.editText = editText;
		this.dialog = dialog;
		this.dismissOnClick = dismissOnClick;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// A null callback is skipped, but the dismiss step below still runs.
		if ( null != callback ) {
			callback.onConfirm( editText.getText().toString().trim(), dialog, editText);
		}
		//是否消失
		if ( dismissOnClick) {
			KeyBoardUtil.hideKeyBoard( context, editText);
			dialog.cancel();
		}
	}

}
