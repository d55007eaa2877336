/*
 * Handles the security verification RPC result for the card withdrawal. A failure is logged and,
 * when the result has a resultView message and the activity exists, shown as a toast. A success
 * either calls startTransferOut at once or first opens the identity verification service with a
 * prompt showing the typed amount; then VerifyIdentityListener3 continues later with the same
 * securityId.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

final class SecurityVerifySubscriber2 extends RpcSubscriber<FundSecurityVerifyResultPB> {
	final FundTransferOutToCardFragment fragment;

	SecurityVerifySubscriber2(FundTransferOutToCardFragment fragment, ActivityResponsable activityResponsable) {
		super(activityResponsable);
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final void onFail(FundSecurityVerifyResultPB mbPBValue) {
		FundSecurityVerifyResultPB result = mbPBValue;
		LoggerFactory.getTraceLogger().warn(FundTransferOutToCardFragment.TAG, "startVerifyRpcExcutor onFail");
		BaseFragmentActivity activity = fragment.getBaseActivity();
		if (result != null && activity != null && !TextUtils.isEmpty(result.resultView)) {
			activity.toast(result.resultView, 0);
		}
	}

	@Override
	protected final void onSuccess(FundSecurityVerifyResultPB mbPBValue) {
		FundSecurityVerifyResultPB result = mbPBValue;
		if (result != null) {
			//无需核身，直接转出
			if ("SKIP_VERIFY".equals(result.securityId) || TextUtils.isEmpty(result.securityVerifyId)) {
				fragment.startTransferOut(result.securityId);
			} else {
				//核身
				FundTransferOutToCardFragment fundTransferOutToCardFragment = fragment;
				String securityVerifyId = result.securityVerifyId;
				String securityId = result.securityId;
				String inputedText = fragment.amountInput.getInputedText();
				VerifyIdentityService verifyIdentityService = (VerifyIdentityService) MicroServiceUtil
						.getExtServiceByInterface(VerifyIdentityService.class);
				// If the verification service can't be found, no prompt appears and no transfer
				// starts from this result.
				if (verifyIdentityService != null) {
					Bundle bundle = new Bundle();
					bundle.putString("keyHeadline", fundTransferOutToCardFragment
							.getString(R.string.input_pay_password));
					bundle.putString("bodyContent", fundTransferOutToCardFragment.getString(R.string.transfer_amount,
							inputedText));
					bundle.putString("loadingTip", fundTransferOutToCardFragment.getString(R.string.verify_tip));
					// The bundle holds the headline, a body that formats the amount through
					// transfer_amount, a loading tip, and isNeedFP as the string "true", not a
					// boolean.
					bundle.putString("isNeedFP", "true");
					verifyIdentityService.startVerifyByVerifyId(securityVerifyId, null, null, bundle,
							new VerifyIdentityListener3(
									fundTransferOutToCardFragment, securityId));
				}
			}
		}
	}
}
