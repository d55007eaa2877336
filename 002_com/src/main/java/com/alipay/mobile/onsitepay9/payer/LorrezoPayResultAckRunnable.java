/*
 * Sends the payment result acknowledgment RPC for one trade number when run. The call is made
 * synchronously on whatever thread executes the runnable.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;

final class LorrezoPayResultAckRunnable implements Runnable {
    final LorrezoPaySuccessActivity activity;
    final String tradeNo;

    LorrezoPayResultAckRunnable(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, String str) {
        this.activity = lorrezoPaySuccessActivity;
        this.tradeNo = str;
    }

    public final void run() {
        try {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "payResultAck");
            PayRpcClient.getInstance().payResultAck(this.tradeNo);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn(LorrezoPaySuccessActivity.TAG, "payResultAck error" + e);
        }
    }
}
