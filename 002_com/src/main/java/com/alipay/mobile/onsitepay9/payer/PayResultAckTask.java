/*
 * Runnable that acknowledges a pay result to the server by its id through the pay RPC client.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class PayResultAckTask implements Runnable {
    final String payResultId;
    final PaySuccessActivity activity;

    PayResultAckTask(PaySuccessActivity paySuccessActivity, String payResultId) {
        this.activity = paySuccessActivity;
        this.payResultId = payResultId;
    }

    public final void run() {
        try {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "payResultAck");
            PayRpcClient.getInstance().payResultAck(this.payResultId);
        }
        catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn(PaySuccessActivity.TAG, "payResultAck error" + e);
        }
    }
}
