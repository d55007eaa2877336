/*
 * Click handler that finishes the send-share-token activity, then asks it to start a share intent
 * for package com.tencent.mobileqq and its SplashActivity with TYPE_QQ. When startShareIntent
 * returns false, a short toast shows the start_failed string from that activity.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.StringRes;

final class QqLaunchFallbackClickListener implements OnClickListener {
    final SendShareTokenActivity activity;

    QqLaunchFallbackClickListener(
            final SendShareTokenActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		activity.finish();
        if (!activity.startShareIntent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity", activity.TYPE_QQ)) {
        	Toast.makeText(activity, activity.getString(StringRes.start_failed), Toast.LENGTH_SHORT).show();
        }
	}

}
