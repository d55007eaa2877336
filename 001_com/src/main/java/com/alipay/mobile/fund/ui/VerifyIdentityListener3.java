/*
 * Receives the identity verification outcome for a card withdrawal and carries the securityId from
 * the security verify RPC into the next step. Code 1000 starts the transfer with that id, code
 * 2006 shows an alert whose button finishes the activity, and any other code is only logged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener3 implements VIListenerByVerifyId {
	final FundTransferOutToCardFragment fragment;
	final String securityId;

	VerifyIdentityListener3(FundTransferOutToCardFragment fragment, String securityId) {
		this.fragment = fragment;
		this.securityId = securityId;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onVerifyResult(String verifyId, String verifyScene, String verifyToken, VerifyIdentityResult verifyIdentityResult) {
		LoggerFactory.getTraceLogger().info(FundTransferOutToCardFragment.TAG, "核身返回结果, " + "verifyIdentityResult" +
				".code=" + verifyIdentityResult.getCode() + ",message=" + verifyIdentityResult.getMessage());
		// verifyIdentityResult must be non-null, since the log above reads it before any check.
		if ("1000".equals(verifyIdentityResult.getCode())) {
			//核身成功，走转出流程
			fragment.startTransferOut(securityId);
		} else if ("2006".equals(verifyIdentityResult.getCode())) {
			BaseFragmentActivity activity = fragment.getBaseActivity();
			if (activity != null) {
				// The alert has no title, the result message as body and one ensure button; it is
				// skipped when the fragment has no activity.
				activity.alert(null, verifyIdentityResult.getMessage(), fragment.getString(R.string.ensure),
						new FinishActivityClickListener(VerifyIdentityListener3.this, activity), null, null,
						Boolean.valueOf
								(false));
			}
		}
	}
}
