/*
 * Share-token callback that reacts only to failure: when the context is a BaseActivity, it toasts
 * the share-token-failed string. The error code and message are ignored, and success does nothing.
 */
package com.alipay.mobile.group.util;

import android.content.Context;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.GroupStringIds;

final class ShareTokenFailureHandler implements ShareTokenService.ShareTokenCallback {
	final Context context;

	ShareTokenFailureHandler(Context context) {
		this.context = context;
	}

	@Override
	public final void onFailed(int errCode, String errMsg) {
		if (this.context instanceof BaseActivity)
			((BaseActivity) this.context).toast(this.context.getString(GroupStringIds.share_token_failed), 0);
	}

	@Override
	public final void onSuccess(int paramInt, String paramString) {
	}
}
