/*
 * Sends a follow request for one public account and always reports the outcome back to the
 * activity. run reads the newest local message of the account's _rec target through the chat SDK
 * and copies its mExt into the activity's ext args. It then fills a FollowReq with the id, follow
 * type and source, and calls addFollowWithMsg. The finally block passes the result, or null when
 * anything threw, to onAddFollowResult before any exception leaves the method.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

import java.util.List;
import java.util.Map;

final class BaseDetailFollowTask implements Runnable {
    final String publicId;
    final BaseDetailActivity activity;
    final String followType;

    BaseDetailFollowTask(BaseDetailActivity baseDetailActivity, String publicId, String followType) {
        this.activity = baseDetailActivity;
        this.publicId = publicId;
        this.followType = followType;
    }

    public final void run() {
        AddFollowResult addFollowResult = null;
        try {
            String currentUserId = PubSvcUtil.getCurrentUserId();
            ChatSdkService chatSdkService = (ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChatSdkService.class.getName());
            // For example, the public id abc gives the target abc_rec.
            String recTargetId = this.publicId + "_rec";
            List<ChatMessage> messages = chatSdkService.getChatApi("20000042", currentUserId).queryLocalMsg(recTargetId, "", 1, 0);
            Map<String, String> extArgs = this.activity.collectExtArgs();
            // Only the first returned message is read; a null list, an empty list or a null first
            // entry leave extArgs without mExt.
            if (messages != null && messages.size() > 0 && messages.get(0) != null) {
                String ext = messages.get(0).mExt;
                if (!TextUtils.isEmpty(ext)) {
                    extArgs.put("mExt", ext);
                }
            }
            FollowReq followReq = new FollowReq();
            followReq.followObjectId = this.publicId;
            followReq.followType = this.followType;
            // A null or empty sourceId falls back to matcher_follow.
            followReq.sourceId = TextUtils.isEmpty(this.activity.sourceId) ? "matcher_follow" : this.activity.sourceId;
            followReq.extArgs = extArgs;
            // followReq.extArgs is the same map as extArgs, so this flag sits beside mExt and the
            // collected args.
            followReq.extArgs.put("send_matcher_msg", "true");
            addFollowResult = this.activity.publicPlatformService.addFollowWithMsg(followReq);
        } catch (RpcException e) {
            LogCatUtil.error("PP_BaseDetailActivity", e);
            throw e;
        } finally {
            // Always report back, with null when the follow request failed
            this.activity.onAddFollowResult(addFollowResult);
        }
    }
}
