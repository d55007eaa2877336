/*
 * Stores chat messages in per-conversation tables and refreshes the recent-session list, one batch
 * at a time, for the account passed to the constructor. processMessages sorts synced messages by
 * target type into per-conversation RecentSessionBuilder maps, with dispatchSyncMessage fanning
 * type 4 messages out to several peers. For each conversation it then saves the messages through a
 * DAO keyed by that conversation, builds a session, and writes all sessions in bulk. It ends by
 * asking the group and contact services to load group, discussion and stranger details for the ids
 * it saw. processHistoryMessages is a smaller path that files fetched history under discussion
 * sessions. putLoginId merges peer login ids into one map shared across the whole batch.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobile.socialchatsdk.chat.data.SocialConDataManager;
import com.alipay.mobile.socialchatsdk.chat.util.PrivateChatTipInterceptor;
import com.alipay.mobile.socialchatsdk.chat.util.RecentSessionTipUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.NameCardMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.StrangerIgnoreDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ChatMessageProcesser {
    /**
     * Account owner; every DAO lookup is scoped to this id. Several methods declare a local userId
     * for the peer, which shadows this field from that point on.
     */
    private final String userId;

    /**
     * Resolved once in the constructor. Only chatService is null-checked before use;
     * contactService and groupService are called directly at the end of processMessages.
     */
    private final SocialSdkContactService contactService;
    private final SocialSdkGroupService groupService;
    private final SocialSdkChatService chatService;

    /**
     * Per-user DAOs taken from UserIndependentCache. aliAccountDao is null-checked before the
     * friend-ack update; recentSessionDao receives personal and group sessions.
     */
    private final AliAccountDaoOp aliAccountDao;
    private final RecentSessionDaoOp recentSessionDao;

    public ChatMessageProcesser(String userId) {
        super();

        this.userId = userId;

        aliAccountDao = UserIndependentCache.getCacheObj(this.userId, AliAccountDaoOp.class);
        recentSessionDao = UserIndependentCache.getCacheObj(this.userId, RecentSessionDaoOp.class);

        MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();

        contactService = (SocialSdkContactService) microAppContext.findServiceByInterface(SocialSdkContactService.class
            .getName());
        groupService = (SocialSdkGroupService) microAppContext.findServiceByInterface(SocialSdkGroupService.class.getName());
        chatService = (SocialSdkChatService) microAppContext.findServiceByInterface(SocialSdkChatService.class.getName());

    }

    /**
     * Fans one type 4 message out to several peers. toUId holds nodes split on "^", each
     * "peerId|loginId". Every node with exactly two fields gets its own ChatMsgObj in that peer's
     * builder. For example, "a|x^b|y^c" yields messages for a and b, and c is skipped. A node such
     * as "a|" also splits to one field and is skipped. Any exception is logged and ends the loop,
     * leaving the nodes already added in place.
     */
    private void dispatchSyncMessage(SyncChatMsgModel dataObj, HashMap<String, String> userLoginIds,
                                     HashMap<String, RecentSessionBuilder> sessionBuilderMap) {
        try {
            String[] nodes = dataObj.toUId.split("\\^");
            String[] nodeFields;
            ChatMsgObj chatMsgObj;
            for (int i = 0; i < nodes.length; i++) {
                nodeFields = nodes[i].split("\\|");
                if (nodeFields.length == 2) {
                    // The local userId is declared below, so this still passes the owner's id. The
                    // suffix keeps clientMsgId distinct per peer, e.g. "m1" becomes "m1@a".
                    chatMsgObj = new ChatMsgObj(userId, dataObj);
                    chatMsgObj.clientMsgId = chatMsgObj.clientMsgId + "@" + nodeFields[0];

                    String userId = nodeFields[0];
                    putLoginId(userLoginIds, userId, nodeFields[1]);
                    RecentSessionBuilder builder = null;
                    if (sessionBuilderMap.containsKey(userId)) {
                        builder = sessionBuilderMap.get(userId);
                    } else {
                        builder = new RecentSessionBuilder(userId);
                    }
                    builder.messages.add(chatMsgObj);
                    // Re-putting is harmless when the builder was already present, and it
                    // registers one that was just created.
                    sessionBuilderMap.put(userId, builder);
                }
            }

        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
    }

    /**
     * A non-empty loginId always wins and replaces whatever is stored. An empty or null loginId is
     * kept only when nothing non-empty is known for that user. So the sequence "x", "" leaves "x",
     * while "", "x" ends at "x".
     */
    private static void putLoginId(final HashMap<String, String> userLoginIds, final String userId, final String loginId) {
        if (TextUtils.isEmpty(loginId)) {
            // 空的时候废弃
            String haveId = userLoginIds.get(userId);
            if (!TextUtils.isEmpty(haveId)) {
                SocialLogger.info("ch", "聊天:消息loginid为空");
            } else {
                userLoginIds.put(userId, loginId);
            }
        } else {
            userLoginIds.put(userId, loginId);
        }
    }

    /**
     * Saves fetched history and refreshes sessions, treating every toUId as a discussion (session
     * type "3"). userLoginId is only used in the memo text for a name card the owner sent.
     */
    public void processHistoryMessages(List<ChatMessage> messages, String userLoginId) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        HashMap<String, RecentSessionBuilder> groupBuilderMap = new HashMap<>();
        // Counts down only for messages that pass the null check. With three valid messages the
        // local ids become -3, -2, -1, negative and rising in list order.
        int seed = messages.size();
        for (ChatMessage chatMessage : messages) {
            if (chatMessage.fromUId == null || chatMessage.toUId == null
                    || chatMessage.toType == null) {
                continue;
            }
            GroupChatMsgObj groupChatMsgObj = new GroupChatMsgObj(userId, chatMessage);
            groupChatMsgObj.localId = -(seed--);

            RecentSessionBuilder builder = null;
            if (groupBuilderMap.containsKey(chatMessage.toUId)) {
                builder = groupBuilderMap.get(chatMessage.toUId);
            } else {
                builder = new RecentSessionBuilder(chatMessage.toUId);
            }

            // A later @-me message replaces an earlier one, so the builder keeps the last mention
            // and its clientMsgId.
            if (!TextUtils.isEmpty(groupChatMsgObj.atMe)) {
                builder.atMeText = groupChatMsgObj.atMe;
                builder.lastClientMsgId = groupChatMsgObj.clientMsgId;
            }

            builder.messages.add(groupChatMsgObj);
            groupBuilderMap.put(chatMessage.toUId, builder);
        }

        List<RecentSession> recentSessionList = new ArrayList<>(groupBuilderMap.size());
        for (String groupId : groupBuilderMap.keySet()) {
            DiscussionChatMsgDaoOp groupChatMsgDaoOp = UserIndependentCache.getCacheObj(userId,
                    DiscussionChatMsgDaoOp.class, groupId);
            RecentSessionBuilder builder = groupBuilderMap.get(groupId);
            groupChatMsgDaoOp.saveHistoryMessages(builder.messages);

            // Unread count 0 is passed because history is already-seen data. Every builder here
            // holds at least one message, so the last-element read below cannot be out of range.
            RecentSession session = builder.buildSession("3", 0);
            ChatMsgObj lastMsgObj = (ChatMsgObj) builder.messages.get(builder.messages.size() - 1);

            if(session.lastSide != 0){
                //我发送的消息，需要特殊处理
                if(TextUtils.equals(lastMsgObj.templateCode, "17")){
                   NameCardMediaInfo cardMediaInfo = JSONObject.parseObject(lastMsgObj.templateData, NameCardMediaInfo.class);
                    session.lastBizMemo = String.format("你向%s推荐了%s", userLoginId, cardMediaInfo.getN());
                }
            }
            recentSessionList.add(session);
        }

        if (!recentSessionList.isEmpty()) {
            DiscussionRecentSessionDaoOp recentSessionDao = UserIndependentCache.getCacheObj(userId,
                    DiscussionRecentSessionDaoOp.class);
            // The true flag here differs from the false that processMessages passes for discussion
            // sessions.
            recentSessionDao.updateRecentSessionsFromMsg(recentSessionList, true);
        }

    }

    /**
     * msgList must be non-null, since its size is logged first. Returns false when any personal or
     * group save reports failure; discussion and private saves do not affect the result. Messages
     * with a null fromUId, toUId or toType, or with a toType other than 1–5, are ignored.
     */
    public boolean processMessages(List<SyncChatMsgModel> msgList) {
        SocialLogger.info("ch", "聊天:开始处理消息" + msgList.size());
        boolean allSaveResult = true;
        HashMap<String, RecentSessionBuilder> personalBuilderMap = new HashMap<>();

        HashMap<String, RecentSessionBuilder> mergeBuilderMap = new HashMap<String, RecentSessionBuilder>();
        // 来自群的消息
        HashMap<String, RecentSessionBuilder> groupBuilderMap = new HashMap<>();

        HashMap<String, RecentSessionBuilder> discussionBuilderMap = new HashMap<>();
        HashMap<String, String> userLoginIds = new HashMap<String, String>();
        List<String> ackUserIds = new ArrayList<String>();
        HashMap<String, List<String[]>> discussionMemberIds = new HashMap<String, List<String[]>>();

        List<DataRelation> recentSessionTips = new LinkedList<DataRelation>();

        for (SyncChatMsgModel dataObj : msgList) {
            if (dataObj.fromUId == null || dataObj.toUId == null
                    || dataObj.toType == null) {
                continue;
            }
            // Type "1" is one-to-one chat. side 1 means the owner sent it, so the peer is the
            // recipient; otherwise the peer is the sender. The ChatMsgObj is built before the
            // local userId exists, so it gets the owner's id.
            if ("1".equals(dataObj.toType)) {
                RecentSessionBuilder builder = null;
                ChatMsgObj chatMsgObj = new ChatMsgObj(userId, dataObj);
                String userId = chatMsgObj.side == 1 ? dataObj.toUId : dataObj.fromUId;
                String loginId = chatMsgObj.side == 1 ? dataObj.toLoginId : dataObj.fromLoginId;
                putLoginId(userLoginIds, userId, loginId);
                if (personalBuilderMap.containsKey(userId)) {
                    builder = personalBuilderMap.get(userId);
                } else {
                    builder = new RecentSessionBuilder(userId);
                }
                builder.messages.add(chatMsgObj);
                personalBuilderMap.put(userId, builder);

                // Collected for the friend-status update at the end. The same peer can appear more
                // than once.
                if ("MR-F-ACC".equals(chatMsgObj.bizType)) {
                    ackUserIds.add(userId);
                }

                //处理一些特殊的templateCode
                if(TextUtils.equals(dataObj.templateCode, "109") && chatMsgObj.side == 0 && !TextUtils.isEmpty(dataObj.context)) {
                    //消息过滤
                    try {
                        String context = dataObj.context;
                        org.json.JSONObject jsonObject = new org.json.JSONObject(context);
                        String ignoreInvite = jsonObject.optString("ignoreInvite");
                        if(TextUtils.equals("1", ignoreInvite)) {
                            if (!TextUtils.isEmpty(dataObj.fromUId)) {
                                StrangerIgnoreDaoOp strangerIgnoreDaoOp = UserIndependentCache.getCacheObj(this.userId, StrangerIgnoreDaoOp.class);
                                strangerIgnoreDaoOp.setStrangerIgnoreTime(dataObj.fromUId, -1);
                            }
                        }
                    }catch (Exception e) {
                        SocialLogger.error("ch", e);
                    }
                }

                //往session里生成一条小tip
                if(chatService != null && !TextUtils.equals(chatService.getCurrentChatPage(), userId)){
                    //不是当前trace上的message
                    String recentSessionId = BaseHelperUtil.composeId(String.valueOf(RecentSession.getItemType("1")), userId);
                    DataRelation tip = RecentSessionTipUtil.wrapRecentSessionTip(recentSessionId, chatMsgObj);
                    if(tip != null){
                        recentSessionTips.add(tip);
                    }
                }

            } else if ("2".equals(dataObj.toType)) {
                // Group messages are dropped when the owner is no longer in the group, except
                // template "8003", which is kept regardless. Dropped messages create no builder,
                // so their group is not reloaded later either.
                if(!recentSessionDao.checkIsInGroupNow(dataObj.toUId) && !TextUtils.equals("8003", dataObj.templateCode)) {
                    SocialLogger.error("ch", "聊天:不在群消息丢弃" + dataObj.clientMsgId + " | " + dataObj.templateCode);
                    continue;
                }
                GroupChatMsgObj groupChatMsgObj = new GroupChatMsgObj(userId, dataObj);
                // The login id is recorded against the group message's sender, not the group.
                putLoginId(userLoginIds, groupChatMsgObj.senderId, dataObj.fromLoginId);

                RecentSessionBuilder builder = null;
                if (groupBuilderMap.containsKey(dataObj.toUId)) {
                    builder = groupBuilderMap.get(dataObj.toUId);
                } else {
                    builder = new RecentSessionBuilder(dataObj.toUId);
                }

                if (!TextUtils.isEmpty(groupChatMsgObj.atMe)) {
                    builder.atMeText = groupChatMsgObj.atMe;
                    builder.lastClientMsgId = groupChatMsgObj.clientMsgId;
                }

                builder.messages.add(groupChatMsgObj);
                groupBuilderMap.put(dataObj.toUId, builder);
            } else if ("4".equals(dataObj.toType)) {
                dispatchSyncMessage(dataObj, userLoginIds, personalBuilderMap);
            } else if ("3".equals(dataObj.toType)) {
                GroupChatMsgObj groupChatMsgObj = new GroupChatMsgObj(userId, dataObj);

                // Records [senderId, fromLoginId] per discussion for the member load at the end.
                // Repeated senders are appended again.
                if (discussionMemberIds.containsKey(dataObj.toUId)) {
                    List<String[]> nodes = discussionMemberIds.get(dataObj.toUId);
                    nodes.add(new String[]{groupChatMsgObj.senderId, dataObj.fromLoginId});
                } else {
                    List<String[]> nodes = new ArrayList<String[]>(1);
                    nodes.add(new String[]{groupChatMsgObj.senderId, dataObj.fromLoginId});
                    discussionMemberIds.put(dataObj.toUId, nodes);
                }


                RecentSessionBuilder builder = null;
                if (discussionBuilderMap.containsKey(dataObj.toUId)) {
                    builder = discussionBuilderMap.get(dataObj.toUId);
                } else {
                    builder = new RecentSessionBuilder(dataObj.toUId);
                }

                if (!TextUtils.isEmpty(groupChatMsgObj.atMe)) {
                    builder.atMeText = groupChatMsgObj.atMe;
                    builder.lastClientMsgId = groupChatMsgObj.clientMsgId;
                }

                builder.messages.add(groupChatMsgObj);
                discussionBuilderMap.put(dataObj.toUId, builder);
            } else if ("5".equals(dataObj.toType)) {
                // Type "5" follows the peer rules of type "1" but goes to mergeBuilderMap, with no
                // ack, tip or template "109" handling.
                RecentSessionBuilder builder = null;
                ChatMsgObj chatMsgObj = new ChatMsgObj(userId, dataObj);
                String userId = chatMsgObj.side == 1 ? dataObj.toUId : dataObj.fromUId;
                String loginId = chatMsgObj.side == 1 ? dataObj.toLoginId : dataObj.fromLoginId;
                putLoginId(userLoginIds, userId, loginId);
                if (mergeBuilderMap.containsKey(userId)) {
                    builder = mergeBuilderMap.get(userId);
                } else {
                    builder = new RecentSessionBuilder(userId);
                }
                builder.messages.add(chatMsgObj);
                mergeBuilderMap.put(userId, builder);
            }
        }
        SocialLogger.info("ch", "聊天:消息分组完成," + "人" + personalBuilderMap.size() + "群"
                + groupBuilderMap.size() + " 讨论组" + discussionBuilderMap.size());

        // 移除自己
        userLoginIds.remove(userId);
        discussionMemberIds.remove(userId);

        List<RecentSession> recentSessionList = new ArrayList<>(personalBuilderMap.size() + groupBuilderMap.size());
        List<RecentSession> discussionRecentSessionList = new ArrayList<>(discussionBuilderMap.size() + mergeBuilderMap.size());


        //批量保存，提升效率
        RecentSessionTipUtil.saveRecentSessionTips(recentSessionTips);

        // saveMessages' result is doubled before it is passed on as the session's count, e.g. 3
        // becomes 6. A negative result marks the batch failed and builds no session for that peer.
        for (String personalId : personalBuilderMap.keySet()) {
            ChatMsgDaoOp singleChatMsgDaoOp = UserIndependentCache.getCacheObj(userId, ChatMsgDaoOp.class,
                    personalId);
            RecentSessionBuilder builder = personalBuilderMap.get(personalId);
            int messageNum = singleChatMsgDaoOp.saveMessages(builder.messages, true) * 2;
            if (messageNum < 0) {
                allSaveResult = false;
                continue;
            }
            if (!builder.messages.isEmpty()) {
                RecentSession session = builder.buildSession("1", messageNum);
                recentSessionList.add(session);
            }
        }

        for (String groupId : groupBuilderMap.keySet()) {
            GroupChatMsgDaoOp groupChatMsgDaoOp = UserIndependentCache.getCacheObj(userId,
                    GroupChatMsgDaoOp.class, groupId);
            RecentSessionBuilder builder = groupBuilderMap.get(groupId);
            // Same failure rule as personal chats, with session type "2".
            int messageNum = groupChatMsgDaoOp.saveMessages(builder.messages, true) * 2;
            if (messageNum < 0) {
                allSaveResult = false;
                continue;
            }

            if (!builder.messages.isEmpty()) {
                RecentSession session = builder.buildSession("2", messageNum);
                recentSessionList.add(session);
            }
        }


        // 存放讨论组信息
        for (String grId : discussionBuilderMap.keySet()) {
            DiscussionChatMsgDaoOp groupChatMsgDaoOp = UserIndependentCache.getCacheObj(userId,
                    DiscussionChatMsgDaoOp.class, grId);
            RecentSessionBuilder builder = discussionBuilderMap.get(grId);
            // Unlike personal and group chats, a negative result here is not checked. A session is
            // still built and the return value is unchanged.
            int messageNum = groupChatMsgDaoOp.saveMessages(builder.messages, true) * 2;

            if (!builder.messages.isEmpty()) {
                RecentSession session = builder.buildSession("3", messageNum);
                discussionRecentSessionList.add(session);
            }
        }

        // 存放私密消息
        for (String uId : mergeBuilderMap.keySet()) {
            // When intercepted, each message gets a fresh local id from SocialConDataManager
            // before saving.
            boolean blocked = PrivateChatTipInterceptor.intercept(userId, uId);
            PrivateMessagesDaoOp privateMessagesDaoOp = UserIndependentCache.getCacheObj(userId,
                    PrivateMessagesDaoOp.class, uId);
            RecentSessionBuilder builder = mergeBuilderMap.get(uId);
            if(blocked){
                for(ChatMsgObj msg : (Iterable<ChatMsgObj>) builder.messages){
                    msg.localId = SocialConDataManager.getIncrementalMessageId();
                }
            }
            int messageNum = privateMessagesDaoOp.saveMessages(builder.messages, true) * 2;
            if (!builder.messages.isEmpty()) {
                RecentSession session = builder.buildSession("5",
                        messageNum);
                // For private sessions groupCount holds the stored message total rather than a
                // member count.
                session.groupCount = privateMessagesDaoOp.queryTotalMsgNum();
                ChatMsgObj chatMsgObj = (ChatMsgObj) builder.messages.get(builder.messages.size() - 1);
                // lastSenderId is set to the peer unless the last message is template "8003".
                if(!TextUtils.equals("8003", chatMsgObj.templateCode)){
                    session.lastSenderId = uId;
                }
                discussionRecentSessionList.add(session);
            }
        }

        // Discussion and private sessions go to the discussion session DAO, and personal and group
        // sessions to recentSessionDao. Both lists are cleared once written.
        if (!discussionRecentSessionList.isEmpty()) {
            DiscussionRecentSessionDaoOp recentSessionDao = UserIndependentCache.getCacheObj(userId,
                    DiscussionRecentSessionDaoOp.class);
            recentSessionDao.updateRecentSessionsFromMsg(discussionRecentSessionList, false);
            discussionRecentSessionList.clear();
        }

        if (!recentSessionList.isEmpty()) {
            recentSessionDao.updateRecentSessionsFromMsg(recentSessionList);
            recentSessionList.clear();
        }

        // Every group with at least one kept message is reloaded, including groups whose save
        // failed.
        if (!groupBuilderMap.isEmpty()) {
            List<String> groupIds = new ArrayList<String>(groupBuilderMap.keySet());
            groupService.queryThenLoadGroup(groupIds);
        }

        List<String[]> userLoginIdArray = new ArrayList<String[]>();
        // Pairs each remaining user with their merged login id, which may still be empty when no
        // message carried one.
        for (String userId : userLoginIds.keySet()) {
            String loginId = userLoginIds.get(userId);
            userLoginIdArray.add(new String[]{userId, loginId});
        }
        if (!userLoginIdArray.isEmpty()) {
            contactService.queryThenLoadStranger(userLoginIdArray);
        }

        if (!discussionBuilderMap.isEmpty()) {
            List<String> groupIds = new ArrayList<String>(discussionBuilderMap.keySet());
            // Passes the sender pairs gathered for type "3" messages together with their
            // discussion ids.
            groupService.queryThenLoadDisInfoAndMembers(groupIds, discussionMemberIds);
        }

        if (!ackUserIds.isEmpty()) {
            // 通知好友申请回执
            if (aliAccountDao != null && aliAccountDao.checkIsGood()) {
                for (String id : ackUserIds) {
                    aliAccountDao.updateFriendStatusById(id);
                }
            }
        }
        SocialLogger.info("ch", "聊天:处理本批消息结束" + allSaveResult);
        return allSaveResult;
    }
}
