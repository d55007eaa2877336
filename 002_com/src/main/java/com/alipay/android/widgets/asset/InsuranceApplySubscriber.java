package com.alipay.android.widgets.asset;

import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobilewealth.biz.service.gw.result.home.ApplyOpenASIResult;

/**
 * A successful application goes on to the cashier with its trade number; failures are shown as
 * warnings by the runner.
 */
final class InsuranceApplySubscriber extends RpcSubscriber<ApplyOpenASIResult> {
    final InsuranceDialogFragment dialog;

    InsuranceApplySubscriber(InsuranceDialogFragment dialog) {
        super(dialog.getActivity());
        this.dialog = dialog;
    }

    @Override
    protected final void onSuccess(ApplyOpenASIResult result) {
        if (!TextUtils.isEmpty(result.tradeNo)) {
            dialog.pay(result.tradeNo);
        }
    }
}
