/*
 * Builds a short summary of a discussion group, keyed by third-party number and business type, and
 * hands it to a QueryDisBriefCallback as a Bundle. The SDK is loaded first, then the local
 * DiscussionInfo cache is tried. The DisGroupRpcService query is used only when there is no cached
 * entry or the current user has quit. Either path yields a name, an image and a member count
 * capped at the group's threshold.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.os.Bundle;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.QueryDisBriefCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.alipay.mobilechat.biz.group.rpc.DisGroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryBriefDisGroupsReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupQueryBriefResult;

final class QueryDisBriefTask implements Runnable {
    final QueryDisBriefCallback callback;
    final SocialSdkChatServiceImpl chatService;
    final String thirdNo;
    final String thirdBizType;

    QueryDisBriefTask(SocialSdkChatServiceImpl socialSdkChatServiceImpl, String str, String str2, QueryDisBriefCallback queryDisBriefCallback) {
        this.chatService = socialSdkChatServiceImpl;
        this.thirdNo = str;
        this.thirdBizType = str2;
        this.callback = queryDisBriefCallback;
    }

    public final void run() {
        long memberCount;
        // These are the defaults sent when the RPC fails or throws: an empty name, an empty image
        // and a member size of "0".
        String groupName = "";
        String groupImg = "";
        String memberSize = "0";
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        // The bundle echoes both query keys back to the callback alongside the result.
        Bundle bundle = new Bundle();
        bundle.putString("thirdNo", this.thirdNo);
        bundle.putString("thirdBizType", this.thirdBizType);
        DiscussionInfo discussionInfo = UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class).queryDiscussionInfoByThirdNoBizType(this.thirdNo, this.thirdBizType);
        // A cached group that the current user has quit is not used; it goes to the RPC just like
        // a missing entry.
        if (discussionInfo == null || discussionInfo.isCurrentUserQuit) {
            try {
                DisGroupRpcService disGroupRpcService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(DisGroupRpcService.class);
                QueryBriefDisGroupsReq queryBriefDisGroupsReq = new QueryBriefDisGroupsReq();
                queryBriefDisGroupsReq.thridNo = this.thirdNo;
                queryBriefDisGroupsReq.bizType = this.thirdBizType;
                DisGroupQueryBriefResult queryBriefDisGroup = disGroupRpcService.queryBriefDisGroup(queryBriefDisGroupsReq);
                // Only resultCode 100 is accepted; a null result or any other code is logged and
                // leaves the defaults in place.
                if (queryBriefDisGroup != null && queryBriefDisGroup.resultCode.intValue() == 100) {
                    String resultGroupName = queryBriefDisGroup.group.groupName;
                    groupImg = queryBriefDisGroup.group.groupImg;
                    // The count is capped at the threshold unless the threshold is zero or
                    // negative, in which case there is no cap. For example, groupCount 520 with
                    // threshold 500 gives "500", and with threshold 0 it gives "520".
                    if (queryBriefDisGroup.group.groupCount <= ((long) queryBriefDisGroup.group.threshold.intValue()) || queryBriefDisGroup.group.threshold.intValue() <= 0) {
                        memberCount = queryBriefDisGroup.group.groupCount;
                    } else {
                        memberCount = (long) queryBriefDisGroup.group.threshold.intValue();
                    }
                    memberSize = String.valueOf(memberCount);
                    groupName = resultGroupName;
                } else {
                    SocialLogger.info("SocialSdk_Sdk", "queryDisBriefInfo rpc error");
                }
            } catch (RpcException e) {
                SocialLogger.info("SocialSdk_Sdk", "queryDisBriefInfo rpc " + e);
            }
        } else {
            groupName = discussionInfo.groupName;
            groupImg = discussionInfo.groupImg;
            // The cached member list gets the same cap: 30 member ids with threshold 20 give "20",
            // and with threshold 0 they give "30".
            if (discussionInfo.threshold <= 0 || discussionInfo.groupMemberIds.size() <= discussionInfo.threshold) {
                memberSize = String.valueOf(discussionInfo.groupMemberIds.size());
            } else {
                memberSize = String.valueOf(discussionInfo.threshold);
            }
        }
        bundle.putString("disGroupName", groupName);
        bundle.putString("disGroupImg", groupImg);
        bundle.putString("disGroupMebSize", memberSize);
        // The callback runs on the thread that runs this task, on success and failure alike, and
        // is skipped only when null.
        if (this.callback != null) {
            this.callback.queryDisBriefCallback(bundle);
        }
    }
}
