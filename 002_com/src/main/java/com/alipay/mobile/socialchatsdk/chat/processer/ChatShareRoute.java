/*
 * Turns a share request's list of message JSON strings into local chat messages. share moves the
 * work onto an urgent background executor through ChatShareTask. processMockMessages checks each
 * string, builds a ChatMsgObj for each target, and routeMessage files it into one of four maps
 * keyed by conversation target id, one map per conversation type code. Once every string is read,
 * saveMessagesByType stores each map through the DAO for its type, and the recent-session rows of
 * the targets that got messages are refreshed. The four maps are local to each processMockMessages
 * call, so calls share no state.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.ShareRouteService.IShareChannel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.tag.UidTagHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ChatShareRoute implements IShareChannel {
    /**
     * A null or empty list is only logged. Otherwise the list and extras go to a ChatShareTask run
     * on the URGENT executor of TaskScheduleService, so the caller is not blocked.
     */
    public void share(ArrayList list, Bundle extParams) {
        if (list == null || list.isEmpty()) {
            SocialLogger.error("ch", "基础MockCenter,收到的参数是空");
        } else {
            ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.URGENT).execute(new ChatShareTask(this, list, extParams));
        }
    }

    /**
     * Type codes 1, 2, 3 and 5 pick the single, group, multi-chat and private map, and any other
     * code drops the message without a log. The message is appended to the list stored under
     * userId, which is created on first use, so two messages for target u2 end up in one list of
     * size two.
     */
    static void routeMessage(HashMap singleMap, HashMap groupMap, HashMap multiChatMap, HashMap privateMap, ChatMsgObj msg, String bizType, String userId) {
        HashMap mapToFetch = null;
        if (TextUtils.equals("1", bizType)) {
            mapToFetch = singleMap;
        } else if (TextUtils.equals("2", bizType)) {
            mapToFetch = groupMap;
        } else if (TextUtils.equals("3", bizType)) {
            mapToFetch = multiChatMap;
        } else if (TextUtils.equals("5", bizType)) {
            mapToFetch = privateMap;
        } else {
            return;
        }
        ArrayList msgs = (ArrayList) mapToFetch.get(userId);
        if (msgs == null) {
            msgs = new ArrayList();
        }
        msgs.add(msg);
        mapToFetch.put(userId, msgs);
    }

    /**
     * The map key, the conversation target id, selects the DAO instance through
     * UserIndependentCache, and each non-empty list is saved in one call. Group (2) and discussion
     * (3) lists are copied into lists cast to GroupChatMsgObj, so every message of those types
     * must be one, as processMockMessages also assumes when it sets senderId. Codes other than 1,
     * 2, 3 and 5 store nothing.
     */
    static void saveMessagesByType(String bizType, HashMap map) {
        if (!map.isEmpty()) {
            for (String userId : (Set<String>) map.keySet()) {
                ArrayList msgs = (ArrayList) map.get(userId);
                if (!msgs.isEmpty()) {
                    if (TextUtils.equals("1", bizType)) {
                        UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, userId).saveMessages(msgs, true);
                    } else if (TextUtils.equals("2", bizType)) {
                        ArrayList groupMsgs = new ArrayList();
                        Iterator it = msgs.iterator();
                        while (it.hasNext()) {
                            groupMsgs.add((GroupChatMsgObj) ((ChatMsgObj) it.next()));
                        }
                        UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, userId).saveMessages(groupMsgs, true);
                    } else if (TextUtils.equals("5", bizType)) {
                        UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, userId).saveMessages(msgs, true);
                    } else if (TextUtils.equals("3", bizType)) {
                        ArrayList multiGroupMsgs = new ArrayList();
                        Iterator it = msgs.iterator();
                        while (it.hasNext()) {
                            multiGroupMsgs.add((GroupChatMsgObj) ((ChatMsgObj) it.next()));
                        }
                        UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, userId).saveMessages(multiGroupMsgs, true);
                    }
                }
            }
        }
    }

    // Turns mocked message JSON strings into local messages, stores them and refreshes the recent sessions.
    static void processMockMessages(ArrayList list, Bundle bundle) {
        // Loads the chat SDK when SocialSdkChatService reports its module as not loaded, before
        // any message is built or stored.
        if (!((SocialSdkChatService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName())).isModuleLoaded()) {
            SocialSdkLoadService.getService().loadSdk(false, false, null);
        }
        String currentUserId = BaseHelperUtil.obtainUserId();
        boolean onlyUpdate;
        // A null bundle means onlyUpdate is false. With onlyUpdate set, messages sent by other
        // users are let through, and each single-target message is marked for update instead of
        // creation.
        if (bundle != null) {
            onlyUpdate = bundle.getBoolean("onlyUpdate");
            SocialLogger.info("ch", "mock消息 是否只update " + onlyUpdate);
        } else {
            onlyUpdate = false;
        }
        HashMap singleMap = new HashMap();
        HashMap groupMap = new HashMap();
        HashMap privateMap = new HashMap();
        HashMap discussionMap = new HashMap();
        for (Object item : list) {
            // Entries that are not strings are logged and skipped without stopping the rest of the
            // list.
            if (!(item instanceof String)) {
                SocialLogger.error("ch", "MockCenter收到一条不是String" + item);
                continue;
            }
            SocialLogger.info("ch", "mock 消息 " + item);
            JSONObject msgJson = JSONObject.parseObject((String) item);
            String fromUid = msgJson.getString("fromUId");
            String clientMsgId = msgJson.getString("clientMsgId");
            String toUid = msgJson.getString("toUId");
            String toType = msgJson.getString("toType");
            // A message needs a clientMsgId, and one without it is skipped.
            if (TextUtils.isEmpty(clientMsgId)) {
                SocialLogger.error("ch", "基础MockCenter clientMsgId 空");
                continue;
            }
            // Unless onlyUpdate is set, only messages whose fromUId equals the current user are
            // kept.
            if (!TextUtils.equals(currentUserId, fromUid) && !onlyUpdate) {
                SocialLogger.error("ch", "Mock消息非update,sender uid不是当前用户" + fromUid + "-" + currentUserId);
                continue;
            }
            // For template 8003, the m text inside templateData is passed through
            // UidTagHandler.parseUidMessage, with the group id supplied only for toType 2, and
            // written back into msgJson. bizMemo is parsed the same way, or is set to the parsed m
            // text when it was empty. This runs before the fields are read below, so the built
            // messages carry the rewritten values.
            if ("8003".equals(msgJson.getString("templateCode"))) {
                JSONObject templateJson = JSON.parseObject(msgJson.getString("templateData"));
                String originalMemo = msgJson.getString("bizMemo");
                if (templateJson != null && templateJson.getString("m") != null) {
                    String message = templateJson.getString("m");
                    String groupId = null;
                    if ("2".equals(msgJson.getString("toType"))) {
                        groupId = msgJson.getString("toUId");
                    }
                    String parsedMessage = UidTagHandler.parseUidMessage(message, groupId);
                    templateJson.put("m", parsedMessage);
                    String templateText = JSONObject.toJSONString(templateJson);
                    msgJson.put("templateData", templateText);
                    String parsedMemo;
                    if (TextUtils.isEmpty(originalMemo)) {
                        parsedMemo = parsedMessage;
                    } else {
                        parsedMemo = UidTagHandler.parseUidMessage(originalMemo, groupId);
                    }
                    msgJson.put("bizMemo", parsedMemo);
                    SocialLogger.info("ch", "本地消息转换" + templateText);
                }
            }
            String templateCode = msgJson.getString("templateCode");
            String templateData = msgJson.getString("templateData");
            String link = msgJson.getString("link");
            String bizMemo = msgJson.getString("bizMemo");
            String bizRemind = msgJson.getString("bizRemind");
            String bizType = msgJson.getString("bizType");
            String hintMemo = msgJson.getString("hintMemo");
            Date createTime = msgJson.getDate("createTime");
            int action = msgJson.getIntValue("action");
            // Only toType 1, 2, 3 and 5 reach the single-message path below. toType 4 fans out to
            // several recipients, and every other toType is skipped at the continue without a log.
            if (!TextUtils.equals("1", toType) && !TextUtils.equals("2", toType) && !TextUtils.equals("5", toType) && !TextUtils.equals("3", toType)) {
                if (TextUtils.equals("4", toType)) {
                    SocialLogger.info("ch", "mock多条消息 clientId " + clientMsgId);
                    // toType 4 packs several recipients into toUId as uid|value pairs joined by ^,
                    // and a pair that does not split into exactly two parts is logged and skipped.
                    // Each good pair gives a single-chat message whose clientMsgId is suffixed
                    // with @uid. For example, toUId a|x^b|y with clientMsgId c1 yields c1@a under
                    // key a and c1@b under key b in singleMap.
                    String[] targets = toUid.split("\\^");
                    for (int index = 0; index < targets.length; index++) {
                        String[] parts = targets[index].split("\\|");
                        if (parts.length != 2) {
                            SocialLogger.error("ch", "mock消息部分uid有错 " + targets[index]);
                        } else {
                            SocialLogger.info("ch", "mock多条消息targetUid " + parts[0]);
                            ChatMsgObj chatObj = MessageFactory.getChatObj("1");
                            chatObj.clientMsgId = clientMsgId + "@" + parts[0];
                            if (TextUtils.isEmpty(bizType)) {
                                chatObj.bizType = "CHAT";
                            } else {
                                chatObj.bizType = bizType;
                            }
                            chatObj.bizMemo = bizMemo;
                            chatObj.templateCode = templateCode;
                            chatObj.templateData = templateData;
                            chatObj.link = link;
                            chatObj.bizRemind = bizRemind;
                            chatObj.sendingState = 0;
                            chatObj.atMe = hintMemo;
                            chatObj.action = action;
                            // A missing or non-positive createTime leaves the object's createTime
                            // as MessageFactory returned it.
                            if (createTime != null && createTime.getTime() > 0L) {
                                chatObj.createTime = createTime.getTime();
                            }
                            if (TextUtils.equals(parts[0], currentUserId)) {
                                chatObj.side = 1;
                            } else {
                                chatObj.side = 0;
                            }
                            routeMessage(singleMap, groupMap, discussionMap, privateMap, chatObj, "1", parts[0]);
                        }
                    }
                }
                continue;
            }
            SocialLogger.info("ch", "mock一条单条消息 clientMsgId" + clientMsgId);
            ChatMsgObj chatObj = MessageFactory.getChatObj(toType);
            chatObj.clientMsgId = clientMsgId;
            if (TextUtils.isEmpty(bizType)) {
                chatObj.bizType = "CHAT";
            } else {
                chatObj.bizType = bizType;
            }
            chatObj.bizMemo = bizMemo;
            chatObj.templateCode = templateCode;
            chatObj.templateData = templateData;
            chatObj.link = link;
            chatObj.bizRemind = bizRemind;
            chatObj.sendingState = 0;
            chatObj.atMe = hintMemo;
            chatObj.action = action;
            // Group and discussion messages record the sender, and the cast needs getChatObj to
            // have returned a GroupChatMsgObj for these types.
            if (TextUtils.equals("2", toType) || TextUtils.equals("3", toType)) {
                ((GroupChatMsgObj) chatObj).senderId = fromUid;
            }
            if (createTime != null && createTime.getTime() > 0L) {
                chatObj.createTime = createTime.getTime();
            }
            // side is 1 when the current user sent the message and 0 otherwise, and the choice of
            // target below depends on it.
            if (TextUtils.equals(fromUid, currentUserId)) {
                chatObj.side = 1;
            } else {
                chatObj.side = 0;
            }
            if (onlyUpdate) {
                chatObj.msgOptType = "onlyUpdate";
            } else {
                chatObj.msgOptType = "onlyCreate";
            }
            // Group and discussion messages are keyed by toUId, the conversation id. Single and
            // private messages are keyed by the other party: toUId when the current user sent the
            // message, otherwise fromUId. With current user u1, fromUId u2 and toUId u1, side is 0
            // and the key is u2.
            String targetId;
            if (!TextUtils.equals("1", toType) && !TextUtils.equals("5", toType)) {
                targetId = toUid;
            } else if (chatObj.side == 1) {
                targetId = toUid;
            } else {
                targetId = fromUid;
            }
            routeMessage(singleMap, groupMap, discussionMap, privateMap, chatObj, toType, targetId);
        }
        // Storage runs only after every string is parsed, as one save per target and type, in the
        // order single, group, private, discussion.
        saveMessagesByType("1", singleMap);
        saveMessagesByType("2", groupMap);
        saveMessagesByType("5", privateMap);
        saveMessagesByType("3", discussionMap);
        // Recent sessions are refreshed only for targets with a non-empty list. Single and group
        // sessions use RecentSessionDaoOp, while discussion (3) and private (5) sessions both go
        // through DiscussionRecentSessionDaoOp.
        for (String sessionKey : (Set<String>) singleMap.keySet()) {
            if (!((ArrayList) singleMap.get(sessionKey)).isEmpty()) {
                UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).updateRecentForSendOrDelete(sessionKey, "1", null);
            }
        }
        for (String sessionKey : (Set<String>) groupMap.keySet()) {
            if (!((ArrayList) groupMap.get(sessionKey)).isEmpty()) {
                UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).updateRecentForSendOrDelete(sessionKey, "2", null);
            }
        }
        DiscussionRecentSessionDaoOp discussionSessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        for (String sessionKey : (Set<String>) discussionMap.keySet()) {
            if (!((ArrayList) discussionMap.get(sessionKey)).isEmpty()) {
                discussionSessionDao.updateRecentForSendOrDelete(sessionKey, "3", null);
            }
        }
        for (String sessionKey : (Set<String>) privateMap.keySet()) {
            if (!((ArrayList) privateMap.get(sessionKey)).isEmpty()) {
                discussionSessionDao.updateRecentForSendOrDelete(sessionKey, "5", null);
            }
        }
    }
}
