/*
 * Close-button handler: it cancels the image dialog first, then passes the clicked view to the
 * dialog's close-button listener if one is set.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class DialogCloseClickListener implements View.OnClickListener {
	final AUImageDialog dialog;

    DialogCloseClickListener(AUImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View v) {
        this.dialog.cancel();
        if (this.dialog.mCloseBtnClickListener != null) {
            this.dialog.mCloseBtnClickListener.onClick(v);
        }
    }

}
