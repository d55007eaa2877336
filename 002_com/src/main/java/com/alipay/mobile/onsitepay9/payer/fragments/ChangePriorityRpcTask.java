/*
 * Builds and sends the RPC that changes the pay channel priority. The request carries the last
 * logged-in user's id and the assigned channel of the mode fixed at construction.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChangePriorityRpcTask implements RpcRunnable {
    final BarcodePayLiteFragment fragment;
    final OspPayChannelMode mode;
    
    ChangePriorityRpcTask(BarcodePayLiteFragment fragment, OspPayChannelMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
    
    @Override
    public final Object execute(Object[] args) {
        ChangePayChannelPriorityReq req = new ChangePayChannelPriorityReq();
        String uid = ServiceUtil2.getLastLoginedUserId();
        req.uid = uid;
        req.channel = mode.assignedChannel;
        // The response from the shared RPC client instance is returned as this task's result.
        return PayRpcClient.getInstance().changePayChannelPriority(req);
    }
}
