/*
 * Success test for the receiver-info RPC on the new-payee screen. A response counts as successful
 * only if it is non-null and its resultStatus equals 100. A null response or any other status is a
 * failure.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

final class ActivityNewReceiverInfoProcessor extends BaseRpcResultProcessor {
    final PayeeActivityNew activity;

    ActivityNewReceiverInfoProcessor(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        QueryReceiverInfoResp queryReceiverInfoResp = (QueryReceiverInfoResp) obj;
        return queryReceiverInfoResp != null && queryReceiverInfoResp.resultStatus == 100;
    }
}
