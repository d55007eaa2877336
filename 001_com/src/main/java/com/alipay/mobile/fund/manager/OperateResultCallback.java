/*
 * RPC callback for an operation that returns a CommonResult. On success it passes the stored value
 * to the listener, and on failure it hands the result to the common result handler.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public final class OperateResultCallback extends RpcCallback {
    final FundAutoTransferInClientManager manager;

    final FundAutoTransferOperateListener listener;

    final String value;

    public OperateResultCallback(FundAutoTransferInClientManager manager, FundAutoTransferOperateListener listener, String value) {
        this.manager = manager;
        this.listener = listener;
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onResult(MicroApplication app, Object result) {
        // Throws ClassCastException if the RPC delivers any other type.
        CommonResult commonResult = (CommonResult)result;
        if ( commonResult.success) {
            // The listener gets the value supplied at construction, not data from the result, so
            // callers pass the rule id they acted on.
            listener.onSuccess(value);
        } else {
            FundCommonUtil.handleCommonResult(commonResult, app);
        }
    }
}
