/*
 * Click handler for a share dialog's negative button: it passes the dialog's model and current
 * content to the dialog's listener with BUTTON_NEGATIVE, then dismisses the dialog.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.DialogInterface;
import android.view.View;

final class ShareDialogNegativeListener implements View.OnClickListener {
	final ShareDialog dialog;
	ShareDialogNegativeListener(ShareDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onClick(dialog.model, dialog.getContent(), DialogInterface.BUTTON_NEGATIVE);
		dialog.dismiss();
	}

}
