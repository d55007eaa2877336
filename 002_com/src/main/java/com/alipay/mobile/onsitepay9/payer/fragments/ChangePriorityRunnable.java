/*
 * Builds and sends the request that changes the pay-channel priority. When the RPC framework calls
 * execute, it fills a ChangePayChannelPriorityReq with the last logged-in user id and the channel
 * held in the captured OspPayChannelMode. It returns the client's response, which a subscriber
 * such as ChangePrioritySubscriber2 then handles.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityReq;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.onsitepay.utils.PayRpcClient;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChangePriorityRunnable implements RpcRunnable {
    final BarcodePayFragment fragment;
    final OspPayChannelMode channelMode;

    ChangePriorityRunnable(BarcodePayFragment barcodePayFragment, OspPayChannelMode ospPayChannelMode) {
        this.fragment = barcodePayFragment;
        this.channelMode = ospPayChannelMode;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object[] objArr) {
        ChangePayChannelPriorityReq changePayChannelPriorityReq = new ChangePayChannelPriorityReq();
        changePayChannelPriorityReq.uid = ServiceUtil2.getLastLoginedUserId();
        changePayChannelPriorityReq.channel = this.channelMode.assignedChannel;
        return PayRpcClient.getInstance().changePayChannelPriority(changePayChannelPriorityReq);
    }
}
