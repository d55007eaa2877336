/*
 * Reports the outcome of a share request made from WeiboEditActivity. A toast is shown only when
 * ShareIsNeedToast allows it for the activity's shareContent, and the outcome is then passed to
 * CallBackUtils.
 */
package com.alipay.android.shareassist.ui;

import android.widget.Toast;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.android.shareassist.utils.CallBackUtils;
import com.alipay.android.shareassist.utils.ShareIsNeedToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.share.R;

final class WeiboEditRequestListener implements WeiboApi.RequestListener {
	final WeiboEditActivity activity;

	WeiboEditRequestListener(WeiboEditActivity activity) {
		this.activity = activity;
	}

	public final void onError(Exception e) {
		LoggerFactory.getTraceLogger().error(WeiboEditActivity.TAG, e);
		if (ShareIsNeedToast.isNeedToast(this.activity.shareContent)) {
			this.activity.toast(this.activity.getResources().getString(R.string.share_fail),
					Toast.LENGTH_SHORT);
		}
		// The same first argument 4 goes to notifyComplete in onComplete, so both outcomes are
		// reported under one identifier.
		CallBackUtils.notifyException(4, 1003);
	}

	public final void onComplete(String s) {
		if (ShareIsNeedToast.isNeedToast(this.activity.shareContent)) {
			this.activity.toast(this.activity.getResources().getString(R.string.share_success),
					Toast.LENGTH_SHORT);
		}
		CallBackUtils.notifyComplete(4);
	}
}
