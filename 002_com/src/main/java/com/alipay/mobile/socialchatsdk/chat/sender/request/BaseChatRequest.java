/*
 * Sends one chat message to the server and records the outcome in the local message and session
 * stores. The constructor stamps the message with the current user and fills the shared request
 * object with scene, biz fields, extend JSON and an optional min version; subclasses add the
 * remaining fields. sendMessage picks the RPC by chat type ("5" private, "3" discussion, the rest
 * the regular chat call) and routes the reply to onSucceed or onFail. Those two set sendingState,
 * update the per-type message and recent-session stores, and end in onFinish. All instances share
 * one lazily built RPC proxy guarded by the class lock.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.chat.sender.UploadDeliver;
import com.alipay.mobile.socialcommonsdk.api.sender.request.BaseRequest;
import com.alipay.mobile.socialcommonsdk.api.syncup.SyncUpManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateTipsObjDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.UploadingMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobilechat.biz.outservice.rpc.api.ChatMessageRpcService;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatClientMessageResult;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMsgScene;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageReq;
import com.alipay.mobilechat.biz.outservice.rpc.pb.PrivateMessageResult;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseChatRequest extends BaseRequest {
    /**
     * Shared by every request and created once by getChatMessageRpcService, so the timeout
     * settings read on first use apply to all later sends; later changes to the setting are not
     * picked up by the cached proxy.
     */
    private static ChatMessageRpcService chatMessageRpcService;
    protected String chatType;
    protected String receiverId;
    protected ChatMsgObj chatMsgObj;
    /**
     * Filled partly here and partly by subclass constructors. sendMessage sends it as is, except
     * that private chats copy selected fields from it into a separate request.
     */
    protected ChatMessageReq messageReq = new ChatMessageReq();
    protected String cleanTag;

    public BaseChatRequest(ChatMsgObj chatMsgObj, String type, String receiverId) {
        this.chatMsgObj = chatMsgObj;
        // Overwritten with whoever is logged in now. onFail and sendMessage compare it with the
        // user current at that moment, to drop work that belongs to a different account.
        this.chatMsgObj.mSenderUserId = BaseHelperUtil.obtainUserId();
        chatType = type;
        this.receiverId = receiverId;
        // Derived from chat type and receiver; subclasses pass it as the tag of their upload
        // calls.
        cleanTag = MultiCleanTag.generateId(chatType, this.receiverId);

        // Scene 2 maps to SHARE and 1 to FORWARD; any other value, including 0, maps to CHAT.
        switch (chatMsgObj.scene) {
            case 2:
                this.messageReq.scene = ChatMsgScene.SHARE;
                break;
            case 1:
                this.messageReq.scene = ChatMsgScene.FORWARD;
                break;
            default:
                this.messageReq.scene = ChatMsgScene.CHAT;
                break;
        }
        messageReq.bizRemind = chatMsgObj.bizRemind;
        messageReq.bizType = chatMsgObj.bizType;

        // Only these three extend keys are forwarded to the server; other extend values on the
        // message stay local.
        JSONObject extendObj = new JSONObject();
        extendObj.put("msgIndex", chatMsgObj.queryExtendValue("msgIndex"));
        extendObj.put("appId", chatMsgObj.queryExtendValue("appId"));
        extendObj.put("channel", chatMsgObj.queryExtendValue("channel"));
        messageReq.extendParam = extendObj.toJSONString();
        SocialLogger.debug("ch", "消息发送 extend 字段为 " + messageReq.extendParam);

        // The null check covers template data that parses to no object; min_version is sent only
        // when it is present and non-empty.
        JSONObject jsonObject = JSONObject.parseObject(chatMsgObj.templateData);
        if (jsonObject != null) {
            String minVersion = jsonObject.getString("min_version");
            if (!TextUtils.isEmpty(minVersion)) {
                SocialLogger.info("min_version", "发送消息，json消息版本号 ：" + minVersion);
                messageReq.minVersion = minVersion;
            }
        }
    }

    /**
     * 获取chatMessageRpcService
     */
    private static ChatMessageRpcService getChatMessageRpcService() {
        // The whole check-and-create runs under the class lock, so concurrent first sends build
        // only one proxy.
        synchronized (BaseChatRequest.class) {
            if (chatMessageRpcService == null) {
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                        .getMicroApplicationContext();
                RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
                chatMessageRpcService = rpcService
                        .getRpcProxy(ChatMessageRpcService.class);

                // With the default "75" the timeout becomes 75 * 1000 = 75000 ms, and retry and
                // non-network calls are switched on. If the config value cannot be parsed it stays
                // 0, which skips the invoke-context setup below and leaves the proxy at its
                // defaults.
                int timeOut = 0;
                try {
                    String timeOutStr = SocialConfigManager.getInstance().getString("messageSendingTimeOut", "75");
                    timeOut = Integer.valueOf(timeOutStr) * 1000;
                } catch (Exception e) {
                    SocialLogger.error("ch", "error read timeOut Config ", e);
                }
                SocialLogger.info("ch", "消息发送，读取服务端超时开关 " + timeOut);

                if (timeOut > 0) {
                    RpcInvokeContext invokeContext = rpcService
                            .getRpcInvokeContext(chatMessageRpcService);
                    invokeContext.setTimeout(timeOut);
                    invokeContext.setAllowRetry(true);
                    invokeContext.setAllowNonNet(true);
                }
            }

            return chatMessageRpcService;
        }
    }

    /**
     * 解析消息ID
     */
    protected static Long parseClientMsgId(String msgId) {
        // Returns the number after the first "@", or 0 otherwise. For example, "abc@123" gives
        // 123, while "abc" or an empty id gives 0. A suffix that is not a plain long, such as in
        // "abc@" or "a@b@5", makes Long.parseLong throw NumberFormatException to the caller.
        Long result = 0L;
        SocialLogger.info("ch", "parsePdClientMsgId client msg id" + msgId);
        if (!TextUtils.isEmpty(msgId) && msgId.contains("@")) {
            int index = msgId.indexOf("@");
            if (index >= 0 && index < msgId.length()) {
                String numberS = msgId.substring(index + 1, msgId.length());
                result = Long.parseLong(numberS);
            }
            SocialLogger.info("ch", "parsePdClientMsgId parse finish result is" + result);

        } else {
            result = 0L;
        }
        return result;
    }

    public ChatMsgObj getChatMsgObj() {
        return chatMsgObj;
    }

    @Override
    public void onFail(String error) {
        // A canceled request only runs onFinish and leaves the stored message untouched.
        if (isCanceled()) { // 被取消，只移除
            onFinish();
            return;
        }
        SocialLogger.info("ch", "Request fail " + getRequestId() + " errorCode is " + error);
        String currentUserId = BaseHelperUtil.obtainUserId();
        // If the sender stamped at construction differs from the current user, the message belongs
        // to another account. The request is then finished through the sender without writing any
        // store or sending any report.
        if (!TextUtils.isEmpty(chatMsgObj.mSenderUserId) && !TextUtils.equals(currentUserId, chatMsgObj.mSenderUserId)) {
            SocialLogger.info("ch", "Request fail" + messageReq.clientMsgId + " but is not current user's" + currentUserId);
            mChatMsgSender.finish(this);
            return;
        }
        // 2 marks the failure here; onSucceed writes 0 instead.
        chatMsgObj.sendingState = 2;
        boolean bizRemindSend = true;
        // Each chat type writes to its own message store keyed by receiver and refreshes the
        // matching recent-session list. Types "2" and "3" need a GroupChatMsgObj, or the cast
        // throws ClassCastException. Types other than "1", "2", "3" and "5" skip the store updates
        // but are still finished and reported.
        if ("1".equals(chatType)) {
            ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, receiverId);
            chatMsgDaoOp.updateSingleMessage(chatMsgObj, bizRemindSend);

            RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            recentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("2".equals(chatType)) {
            GroupChatMsgDaoOp groupMessagesDaoOp = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, receiverId);
            groupMessagesDaoOp.updateSingleMessage((GroupChatMsgObj) chatMsgObj, bizRemindSend);

            RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            recentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("3".equals(chatType)) {
            DiscussionChatMsgDaoOp groupMessagesDaoOp = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, receiverId);
            groupMessagesDaoOp.updateSingleMessage((GroupChatMsgObj) chatMsgObj, bizRemindSend);

            DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            discussionRecentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("5".equals(chatType)) {
            PrivateMessagesDaoOp privateMessagesDaoOp = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, receiverId);
            privateMessagesDaoOp.updateSingleMessage(chatMsgObj, bizRemindSend);

            DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            discussionRecentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);

            //对私信消息特殊处理
            onFinish();
            // Returning here skips the failure report below, so type "5" failures are never
            // reported.
            return;
        }

        // Cleanup comes before reporting. Errors "2110" and "2116" are finished without a report.
        // A null error, which sendMessage passes when the server gave no result, is still
        // reported.
        onFinish();
        if (!TextUtils.equals("2110", error) && !TextUtils.equals("2116", error)) {
            try {

                // Integer.valueOf throws for a non-numeric templateCode; the catch turns that into
                // a plain "100002" report without parameters.
                int msgType = Integer.valueOf(chatMsgObj.templateCode);
                Map<String, String> bizParamMap = new HashMap<>();
                bizParamMap.put("type", chatMsgObj.templateCode); // 业务埋点
                // Direct sends report "100003" with the error text; the codes below are chosen by
                // template and pass no error. For example, template "14" reports "100009" when
                // isResourceUploaded is false and "100005" when it is true.
                if(isSendDirect){
                    ErrorReporter.mtBizReport("BIZ_ssdk", "100003", error, bizParamMap);
                }else {
                    switch (msgType) {
                        case 14:
                        case 814:
                            String bizCode = isResourceUploaded ? "100005" : "100009";
                            ErrorReporter.mtBizReport("BIZ_ssdk", bizCode, null, bizParamMap);
                            break;
                        case 12:
                        case 812:
                            ErrorReporter.mtBizReport("BIZ_ssdk", "100004", null, bizParamMap);
                            break;
                        case 19:
                        case 20:
                        case 819:
                        case 820:
                            ErrorReporter.mtBizReport("BIZ_ssdk", "100006", null, bizParamMap);
                            break;
                        default:
                            ErrorReporter.mtBizReport("BIZ_ssdk", "100002", null, bizParamMap);
                            break;
                    }
                }
            } catch (Exception e) {
                //为避免 templateCode transfer 出错
                ErrorReporter.mtBizReport("BIZ_ssdk", "100002", null, null);
            }
        }
    }

    @Override
    public void onFinish() {
        // super.onFinish runs first; then the pending-upload record for this message is deleted.
        super.onFinish();
        UploadingMsgDaoOp uploadingMsgDaoOp = UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class);
        uploadingMsgDaoOp.deleteUploadMsg(chatMsgObj, chatType, receiverId);

        // UploadDeliver is keyed by getRequestId, which CommonRequest sets to the raw client
        // message id.
        if (!isDirectSend())
            UploadDeliver.getInstance().removeId(getRequestId());
    }

    /**
     * 资源上传完毕，不触发finish
     */
    public void onResourceUploaded() {
    }

    @Override
    public void onSucceed() {
        // The log comes before the cancel check, so canceled requests also log "succeed".
        SocialLogger.info("ch", "Request succeed " + getRequestId());
        if (isCanceled()) { // 被取消，只移除
            onFinish();
            return;
        }
        // 0 marks success. sendMessage has already copied the server-assigned msgId and msgIndex
        // onto chatMsgObj before calling this.
        chatMsgObj.sendingState = 0;
        boolean bizRemindSend = true;

        if ("1".equals(chatType)) {
            ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, receiverId);
            chatMsgDaoOp.updateSingleMessage(chatMsgObj, bizRemindSend);

            RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            recentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("2".equals(chatType)) {
            GroupChatMsgDaoOp groupMessagesDaoOp = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, receiverId);
            groupMessagesDaoOp.updateSingleMessage((GroupChatMsgObj) chatMsgObj, bizRemindSend);

            RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            recentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("3".equals(chatType)) {
            DiscussionChatMsgDaoOp groupMessagesDaoOp = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, receiverId);
            groupMessagesDaoOp.updateSingleMessage((GroupChatMsgObj) chatMsgObj, bizRemindSend);

            DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            discussionRecentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);
        } else if ("5".equals(chatType)) {
            PrivateMessagesDaoOp privateMessagesDaoOp = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, receiverId);
            privateMessagesDaoOp.updateSingleMessage(chatMsgObj, bizRemindSend);

            DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            discussionRecentSessionDaoOp.updateRecentForSendOrDelete(receiverId, chatType, chatMsgObj);

            //对私信消息特殊处理
            PrivateChatMsgObj privateChatMsgObj = (PrivateChatMsgObj) chatMsgObj;
            // Type "5" messages must be PrivateChatMsgObj for the cast above. Only when a tip is
            // attached is its modifyTime set to now and saved locally, and a sync-up payload with
            // templateId "2001" built from it.
            if (privateChatMsgObj.mPrivateTipsObj != null) {
                PrivateTipsObj tipsObj = privateChatMsgObj.mPrivateTipsObj;
                PrivateTipsObjDaoOp privateTipsObjDaoOp = UserIndependentCache.getCacheObj(PrivateTipsObjDaoOp.class);
                tipsObj.modifyTime = System.currentTimeMillis();
                privateTipsObjDaoOp.updateSinglePrivateTip(tipsObj);

                //上行 私信微吱 同步私信列表
                org.json.JSONObject mHotSessionSync = new org.json.JSONObject();
                try {
                    mHotSessionSync.put("toUid", tipsObj.toUid);
                    mHotSessionSync.put("toType", tipsObj.toType);
                    mHotSessionSync.put("bizType", tipsObj.bizType);
                    mHotSessionSync.put("templateId", "2001");
                    // org.json throws JSONException when templateData is not a JSON object. The
                    // catch only logs it; the tip has already been saved locally, so the local
                    // update stands and only the sync-up is skipped.
                    mHotSessionSync.put("templateData", new org.json.JSONObject(tipsObj.templateData));
                    SyncUpManager.getInstance().savePrivateTipsBySync(mHotSessionSync.toString());
                } catch (Exception e) {
                    SocialLogger.error("private", e);
                }
            }
        }
        // Every non-canceled success path ends here, which removes the upload record.
        onFinish();
    }

    /**
     * @return true only when the RPC call threw an RpcException
     */
    @Override
    public boolean sendMessage() {
        // Server rejections and account mismatches still return false, because they are handled
        // through onFail or the sender. Exceptions other than RpcException propagate out of the
        // try.
        boolean rpcFailed = false;

        ChatMessageRpcService rpcService = getChatMessageRpcService();
        SocialLogger.info("ch", "Request sendToTarget client messageID " + getRequestId());

        String currentUserId = BaseHelperUtil.obtainUserId();
        // This is the same account check as in onFail: a message stamped by another user is
        // finished without any RPC.
        if (!TextUtils.isEmpty(chatMsgObj.mSenderUserId) && !TextUtils.equals(currentUserId, chatMsgObj.mSenderUserId)) {
            SocialLogger.info("ch", "Request " + messageReq.clientMsgId + " is not current user's" + currentUserId);
            mChatMsgSender.finish(this);
            return rpcFailed;
        }

        try {
            //私信消息特殊处理
            if ( "5".equals(chatType) ) {
                // This local request shadows the field. It copies receiver, template code and
                // template data from the field, which the subclass constructors must have filled.
                // It takes the client id straight from chatMsgObj as a string rather than the
                // parsed number. The private biz type replaces the default only when it is
                // non-empty.
                PrivateMessageReq messageReq = new PrivateMessageReq();
                //私信消息
                messageReq.clientMsgId = chatMsgObj.clientMsgId;
                messageReq.receiverId = this.messageReq.receiverId;
                messageReq.templateCode = String.valueOf(this.messageReq.templateCode);
                messageReq.templateData = String.valueOf(this.messageReq.templateData);
                String privateBizType = ((PrivateChatMsgObj) chatMsgObj).mPrivateBiztype;
                if (!TextUtils.isEmpty(privateBizType))
                    messageReq.bizType = privateBizType;

                // Returns the same cached proxy as rpcService above.
                PrivateMessageResult result = getChatMessageRpcService().sendPrivateMessage(messageReq);
                // Private results return straight after onFail or onSucceed, skipping the
                // main-link and footprint logging below.
                if (result == null || result.resultStatus != 100) { // 服务器返回应答为异常
                    onFail(result == null ? null : String.valueOf(result.resultStatus));
                    return rpcFailed;
                }

                // 发送成功
                chatMsgObj.msgId = result.msgId;
                chatMsgObj.msgIndex = result.msgIndex;
                onSucceed();
                return rpcFailed;
            }

            ChatClientMessageResult result;
            // Discussion chats ("3") use sendDisMsg; all other non-private types share
            // sendChatMsg.
            if ("3".equals(chatType)) {
                result = rpcService.sendDisMsg(messageReq);
            } else {
                result = rpcService.sendChatMsg(messageReq);
            }
            boolean success = false;
            // Status 100 is the only success. Any other status is passed as text, so 2110 becomes
            // "2110", which onFail finishes without a report. A null result passes a null error,
            // which is reported.
            if (result == null || result.resultStatus != 100) { // 服务器返回应答为异常
                onFail(result == null ? null : String.valueOf(result.resultStatus));
            } else {
                success = true;

                // 发送成功
                chatMsgObj.msgId = result.msgId;
                chatMsgObj.msgIndex = result.msgIndex;
                onSucceed();
            }

            // Only text templates "11" and "811" close the main-link send phase, and they do so
            // whether or not the send succeeded.
            if ("11".equals(chatMsgObj.templateCode) || "811".equals(chatMsgObj.templateCode)) {
                MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL", "PHASE_SOCIAL_SEND");
                MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL");
                SocialLogger.info("ch", "send text end id = " + chatMsgObj.clientMsgId);
            }
            // Logs the numeric clientMsgId from the request together with whether status 100 came
            // back.
            mMonitorLogger.footprint("UCHAT", messageReq.clientMsgId + "", "send", String.valueOf(success), null, null);
        } catch (RpcException e) {
            // onFail is not called for an RpcException, so this method leaves the message's stored
            // state as it was; the caller sees only the true return.
            rpcFailed = true;
        }
        return rpcFailed;
    }
}
