/*
 * Confirm handler of the browser dialog: it opens the stored url in an external app that can view
 * it.
 */
package com.alipay.mobile.mob.components.operation;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.bqcscanservice.Logger;

final class OpenBrowserClickListener
	implements DialogInterface.OnClickListener
{

	final OperationCodeActivity activity;

	final String url;

	OpenBrowserClickListener(final OperationCodeActivity activity, final String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// NEW_TASK lets the viewer start in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception ex) {
			Logger.e("OperationCodeActivity", "activeBrowser", ex);
			activity.finish();
		}
	}

}
