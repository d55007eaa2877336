/*
 * RPC callback for an apply request: deliverResult casts the delivered object to
 * FundAutoTransferInApplyResult and either reports an error through CommonResultUtil with the
 * activity's mApp or passes the result to the activity's showRules.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class ApplyResultCallback extends RpcCallback {

    final FundAutoTransferInListActivity activity;

    ApplyResultCallback(FundAutoTransferInListActivity fundautotransferinlistactivity) {
        super();
        activity = fundautotransferinlistactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void deliverResult(MicroApplication microapplication, Object obj) {
        // The cast throws ClassCastException for any other result type, while null passes through
        // it unchanged.
        FundAutoTransferInApplyResult fundautotransferinapplyresult = (FundAutoTransferInApplyResult)obj;
        // A null result and one with success false both go to showErrorResult, so showRules only
        // ever receives a non-null successful result.
        if (fundautotransferinapplyresult == null || !fundautotransferinapplyresult.success)
            CommonResultUtil.showErrorResult(fundautotransferinapplyresult, activity.mApp);
        else
            activity.showRules(fundautotransferinapplyresult);
    }
}
