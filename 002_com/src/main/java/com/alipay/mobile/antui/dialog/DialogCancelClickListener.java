/*
 * Click handler that cancels the owning image dialog and makes no further callback.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
	final AUImageDialog dialog;

    DialogCancelClickListener(AUImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View v) {
        this.dialog.cancel();
        
    }

}
