/*
 * Click handler for the close area shown on type "1" tokens; it finishes the token-decode activity
 * without clearing the clipboard itself.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CrossCloseClickListener implements OnClickListener {
    final TokenDecodeActivity activity;

    CrossCloseClickListener(
            final TokenDecodeActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
