/*
 * Handles the transfer-to-balance RPC result for the fragment. On failure it stores the server's
 * new form token on the fragment and shows any resultView text as a toast. On success it records
 * the password token's externToken as the tair key when one is present, then passes the result to
 * onTransferOutResult.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutToBalanceSubscriber extends RpcSubscriber<FundTransferOutResult> {
    final FundTransferOutToAlipayFragment fragment;

    TransferOutToBalanceSubscriber(FundTransferOutToAlipayFragment fragment, ActivityResponsable responsable) {
        super(responsable);
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onFail(FundTransferOutResult result) {
        LoggerFactory.getTraceLogger().warn(FundTransferOutToAlipayFragment.TAG, "initTransferToBalanceRpcExcutor onFail");
        BaseFragmentActivity activity = fragment.getBaseActivity();
        if (result != null) {
            // The form token is stored whenever the result is non-null, even when no toast can be
            // shown.
            fragment.setFormToken(result.formToken);
            if (activity != null && !TextUtils.isEmpty(result.resultView)) {
                activity.toast(result.resultView, 0);
            }
        }
    }

    @Override
    protected void onSuccess(FundTransferOutResult result) {
        if (result != null && result.passwordTokenCreator != null) {
            fragment.setTairKey(result.passwordTokenCreator.externToken);
        }
        // This runs even for a null result, so onTransferOutResult must accept null.
        fragment.onTransferOutResult(result);
    }
}
