/*
 * Asks the discussion-group RPC service whether a group, keyed by third-party number and business
 * type, is live, and passes the answer to a QueryDiscussionLivenessCallback in a Bundle. Unlike
 * the brief query, there is no local cache step and no SDK load. The bundle always carries thirdNo
 * and thirdBizType, and isLiveness is added only on a successful reply.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.os.Bundle;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.QueryDiscussionLivenessCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobilechat.biz.group.rpc.DisGroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.pb.QueryDisGroupStatusReq;
import com.alipay.mobilechat.biz.group.rpc.pb.QueryDisGroupStatusResult;

final class QueryDiscussionLivenessTask implements Runnable {
    final QueryDiscussionLivenessCallback callback;
    final SocialSdkChatServiceImpl chatService;
    final String thirdNo;
    final String thirdBizType;

    QueryDiscussionLivenessTask(SocialSdkChatServiceImpl socialSdkChatServiceImpl, String str, String str2, QueryDiscussionLivenessCallback queryDiscussionLivenessCallback) {
        this.chatService = socialSdkChatServiceImpl;
        this.thirdNo = str;
        this.thirdBizType = str2;
        this.callback = queryDiscussionLivenessCallback;
    }

    public final void run() {
        boolean isHot;
        Bundle bundle = new Bundle();
        bundle.putString("thirdNo", this.thirdNo);
        bundle.putString("thirdBizType", this.thirdBizType);
        try {
            DisGroupRpcService disGroupRpcService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(DisGroupRpcService.class);
            QueryDisGroupStatusReq queryDisGroupStatusReq = new QueryDisGroupStatusReq();
            queryDisGroupStatusReq.thirdNo = this.thirdNo;
            queryDisGroupStatusReq.bizType = this.thirdBizType;
            QueryDisGroupStatusResult queryDisGroupStatus = disGroupRpcService.queryDisGroupStatus(queryDisGroupStatusReq);
            // A null result, or any resultStatus other than 100, is logged and leaves isLiveness
            // out of the bundle, so an absent key rather than false marks failure.
            if (queryDisGroupStatus == null || queryDisGroupStatus.resultStatus.intValue() != 100) {
                SocialLogger.info("SocialSdk_Sdk", "queryDiscussionLiveness error");
            } else {
                String key = "isLiveness";
                // Only isHot equal to 1 counts as live; 0, 2 or any other value gives false.
                if (queryDisGroupStatus.isHot.intValue() == 1) {
                    isHot = true;
                } else {
                    isHot = false;
                }
                bundle.putBoolean(key, isHot);
            }
        } catch (RpcException e) {
            // On an RpcException, the bundle goes out carrying only the two query keys.
            SocialLogger.info("SocialSdk_Sdk", "queryDiscussionLiveness rpc " + e);
        }
        // The callback is invoked after success and failure alike, unless it is null.
        if (this.callback != null) {
            this.callback.queryLivenessCallback(bundle);
        }
    }
}
