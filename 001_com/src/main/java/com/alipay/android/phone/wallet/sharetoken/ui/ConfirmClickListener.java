/*
 * Click handler for the alert's OK view on the token-decode screen; it clears the clipboard before
 * finishing the activity, so the decoded token does not stay copied.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.sharetoken.service.ClipboardHelper;

final class ConfirmClickListener implements OnClickListener {
    final TokenDecodeActivity activity;

    ConfirmClickListener(
            final TokenDecodeActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		ClipboardHelper.clearClipboard();
        activity.finish();
	}

}
