/*
 * Click handler that finishes the send-share-token activity, then asks it to start a share intent
 * for package com.tencent.mm and its LauncherUI with TYPE_WEIXIN. When startShareIntent returns
 * false, a short toast shows the start_failed string.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.android.phone.wallet.sharetoken.StringRes;

final class WeChatLaunchClickListener implements OnClickListener {
	final SendShareTokenActivity activity;

    WeChatLaunchClickListener(
            final SendShareTokenActivity activity) {
		super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		activity.finish();
        if (!activity.startShareIntent("com.tencent.mm", "com.tencent.mm.ui.LauncherUI", activity.TYPE_WEIXIN)) {
        	Toast.makeText(activity, activity.getString(StringRes.start_failed), Toast.LENGTH_SHORT).show();
        }
	}

}
