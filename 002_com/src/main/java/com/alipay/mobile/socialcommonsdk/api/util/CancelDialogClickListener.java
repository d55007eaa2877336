/*
 * Click handler that passes its context and edit text to KeyBoardUtil.hideKeyBoard and then
 * cancels the dialog, so the keyboard call runs while the dialog is still showing.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

final class CancelDialogClickListener implements View.OnClickListener {
	final Context context;
	final EditText editText;
	final Dialog dialog;

	CancelDialogClickListener(Context context, EditText editText, Dialog dialog) {
		this.context = context;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		KeyBoardUtil.hideKeyBoard(context, editText);
		dialog.cancel();
	}

}
