/*
 * Click handler that closes its send-share-token activity with finish and does no other work.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener {
    final SendShareTokenActivity activity;

    FinishClickListener(
            final SendShareTokenActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
