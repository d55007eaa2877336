/*
 * When run, sends a pay result acknowledgement RPC for the result number given at construction.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class PayResultAckRunnable implements Runnable {
    final PaySuccessActivity activity;
    final String resultNo;
    
    PayResultAckRunnable(PaySuccessActivity activity, String resultNo) {
        this.activity = activity;
        this.resultNo = resultNo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Only RpcException is caught and logged as a warning, so a failed acknowledgement does
        // not stop the caller; any other exception still propagates out of run.
        try {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "payResultAck");
            PayRpcClient.getInstance().payResultAck(resultNo);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "payResultAck error" + e);
        }
    }
}
