/*
 * Callback for share token generation on the calling card screen. On failure it logs a warning and
 * shows the save-QR failure toast; the passed code and message are not displayed. Success has an
 * empty handler.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ShareTokenCallbackImpl implements ShareTokenService.ShareTokenCallback {
	final PublicCallingCardActivity activity;

	ShareTokenCallbackImpl(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void onFailed(int code, String message) {
		LogCatUtil.warn("publicPlatform", "generateShareToken failed");
		activity.toast(activity.getResources().getString(
				StringIds.publiccallingcard_save_qr_fail), 0);
	}

	public final void onSuccess(int code, String token) {
	}
}
