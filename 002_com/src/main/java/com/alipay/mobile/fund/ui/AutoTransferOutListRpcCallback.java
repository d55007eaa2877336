/*
 * RPC callback for loading the transfer-out rule list: a successful result is rendered by
 * showRuleList, and anything else goes to the common error display.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class AutoTransferOutListRpcCallback extends RpcCallback
{
    final FundAutoTransferOutListActivity activity;

    AutoTransferOutListRpcCallback(final FundAutoTransferOutListActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onResult(final MicroApplication microApplication, final Object o) {
        final FundAutoTransferOutApplyResult fundAutoTransferOutApplyResult = (FundAutoTransferOutApplyResult)o;
        // A null result fails this check and reaches showErrorResult as null, as does a non-null
        // result whose success flag is false.
        if (fundAutoTransferOutApplyResult != null && fundAutoTransferOutApplyResult.success) {
            this.activity.showRuleList(fundAutoTransferOutApplyResult);
            // Returning here keeps a successful result from also reaching the error path.
            return;
        }
        CommonResultUtil.showErrorResult(fundAutoTransferOutApplyResult, this.activity.mApp);
    }
}
