/*
 * Records that the user is not interested in a recommended account. It reads the newest local chat
 * message for the id to get its mExt, then calls removeLocalFollow. It then sends an ignore
 * request over RPC with "_rec" stripped from the id. Any exception stops the remaining steps and
 * is only logged.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialRecommendFacade;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.pb.IgnoreRecommendReq;
import com.alipay.publiccore.client.pb.IgnoreRecommendResult;

import java.util.List;

final class UploadNotInterestedTask implements Runnable {
    final String objectId;
    final FollowFeedsAdapter adapter;

    UploadNotInterestedTask(FollowFeedsAdapter followFeedsAdapter, String str) {
        this.adapter = followFeedsAdapter;
        this.objectId = str;
    }

    @Override
    public final void run() {
        LogCatUtil.debug("PP_FollowFeedsAdapter", "Background uploadNotInterested");
        try {
            String userId = PubSvcUtil.getCurrentUserId();
            List<ChatMessage> chatMessages = ((ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChatSdkService.class.getName())).getChatApi("20000042", userId).queryLocalMsg(this.objectId, "", 1, 0);
            String str = null;
            // An empty list leaves the ext null, and msgBizTypeExt is then sent as null.
            ChatMessage chatMessage = chatMessages.isEmpty() ? null : chatMessages.get(0);
            if (chatMessage != null) {
                str = chatMessage.mExt;
            }
            ((PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName())).removeLocalFollow(userId, this.objectId);
            // removeLocalFollow runs before the request is built, so a failing RPC leaves the
            // local removal in place.
            IgnoreRecommendReq req = new IgnoreRecommendReq();
            // "abc_rec" becomes "abc" here, while the local removal above used the unstripped id.
            req.publicId = this.objectId.replace("_rec", "");
            req.msgBizType = MsgBizType.RECOMMEND.getCode();
            req.msgBizTypeExt = str;
            IgnoreRecommendResult ignoreResult = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(OfficialRecommendFacade.class).ignoreRecommendMsg(req);
            // The result is only logged; success or failure changes nothing else.
            if (ignoreResult != null) {
                LogCatUtil.debug("PP_FollowFeedsAdapter", "ignoreResult = " + ignoreResult.resultMsg + "ignoreResult.success = " + ignoreResult.success);
            } else {
                LogCatUtil.debug("PP_FollowFeedsAdapter", "ignoreResult is null");
            }
        } catch (Exception e) {
            LogCatUtil.error("PP_FollowFeedsAdapter", "Background uploadNotInterested fail", e);
        }
    }
}
