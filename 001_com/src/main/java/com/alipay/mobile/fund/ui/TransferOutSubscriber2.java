/*
 * Handles the transfer-to-card RPC result. On failure it logs, stores the returned form token on
 * the fragment and toasts the server message when the activity exists; on success it saves the
 * password token's externToken when present and passes the result to onTransferOutResult.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutSubscriber2 extends RpcSubscriber<FundTransferOutResult> {
	final FundTransferOutToCardFragment fragment;

	TransferOutSubscriber2(FundTransferOutToCardFragment fragment, ActivityResponsable activityResponsable) {
		super(activityResponsable);
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final void onFail(FundTransferOutResult mbPBValue) {
		FundTransferOutResult result = mbPBValue;
		LoggerFactory.getTraceLogger().warn(FundTransferOutToCardFragment.TAG, "startTransferToCardRpcExcutor onFail");
		BaseFragmentActivity activity = fragment.getBaseActivity();
		if (result != null) {
			//更新formToken
			fragment.setFormToken(result.formToken);
			if (activity != null && !TextUtils.isEmpty(result.resultView)) {
				activity.toast(result.resultView, 0);
			}
		}
	}

	@Override
	protected final void onSuccess(FundTransferOutResult mbPBValue) {
		FundTransferOutResult result = mbPBValue;
		if (result != null && result.passwordTokenCreator != null) {
			//保存tairKey
			fragment.setTairKey(result.passwordTokenCreator.externToken);
		}
		// onTransferOutResult runs even for a null result, and after setTairKey, so the key is
		// stored before the result is handled.
		fragment.onTransferOutResult(result);
	}
}
