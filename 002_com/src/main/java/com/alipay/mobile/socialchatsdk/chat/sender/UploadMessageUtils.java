/*
 * Writes chat messages into the store that chatType selects and refreshes the matching
 * recent-session list. The single-message paths all go through saveMessageToDatabase under the
 * class lock; they differ in the side value they set and the new-message tip flag they pass.
 * insertBatchMessage saves a whole list with one DAO call per type and refreshes recent sessions
 * with a null message. In both paths types 1 and 2 refresh RecentSessionDaoOp and type 3 refreshes
 * DiscussionRecentSessionDaoOp; type 5 is handled only in the single path.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.chat.util.PrivateChatTipInterceptor;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

import java.util.ArrayList;
import java.util.List;

/**
 * 插入发送消息到数据库
 *
 */
public class UploadMessageUtils {

    /**
     * 只插入数据库，并更新最近会话
     *
     * @param msg      消息实体
     */
    protected static ChatMsgObj insertMessageOnly(ChatMsgObj msg, String type, String targetId) {
        // This is the same lock the other single inserts use. insertDataBaseOnly takes it again
        // inside this block, which Java allows because monitors are reentrant.
        synchronized (UploadMessageUtils.class) {
            // Passing false saves without the new-message tip; side becomes 1.
            msg = insertDataBaseOnly(msg, type, targetId, false);
            return msg;
        }
    }

    /**
     * Returns null only when a type 1, 2 or 3 save fails. Recent sessions are refreshed only after
     * a successful save, and an unmatched chatType writes nothing and returns the message as
     * given.
     */
    private static ChatMsgObj saveMessageToDatabase(ChatMsgObj message, String chatType,
                                                    String chatId, boolean onNewMessageTip) {
        UserIndependentCache uic = null;
        if ("1".equals(chatType)) {
            ChatMsgDaoOp chatMsgHolder = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, chatId);
            boolean res = chatMsgHolder.saveSingleMessage(message, onNewMessageTip);
            if (!res) {
                SocialLogger.info("ch", "消息插入个人数据库失败 : " + message.clientMsgId);
                return null;
            } else {
                RecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
                recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, message);
                SocialLogger.info("ch", "消息插入个人数据库成功 : " + message.clientMsgId);
            }

        } else if ("2".equals(chatType)) {
            GroupChatMsgDaoOp groupChatMsgHolder = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, chatId);
            // Types 2 and 3 cast to GroupChatMsgObj, so callers must pass that subtype for those
            // types.
            boolean res = groupChatMsgHolder.saveSingleMessage((GroupChatMsgObj) message, onNewMessageTip);
            if (!res) {
                SocialLogger.info("ch", "消息插入群数据库失败 : " + message.clientMsgId);
                return null;
            } else {
                RecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
                recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, message);
                SocialLogger.info("ch", "消息插入群数据库成功 : " + message.clientMsgId);
            }

        } else if ("3".equals(chatType)) {
            DiscussionChatMsgDaoOp groupChatMsgHolder = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, chatId);
            boolean res = groupChatMsgHolder.saveSingleMessage((GroupChatMsgObj) message, onNewMessageTip);
            if (!res) {
                SocialLogger.info("ch", "消息插入讨论组数据库失败 : " + message.clientMsgId);
                return null;
            } else {
                DiscussionRecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
                recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, message);
                SocialLogger.info("ch", "消息插入讨论组数据库成功 : " + message.clientMsgId);
            }
        } else if ("5".equals(chatType)) {
            PrivateMessagesDaoOp privateMsgHolder = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, chatId);
            boolean res = privateMsgHolder.saveSingleMessage(message, onNewMessageTip);
            if (!res) {
                SocialLogger.info("ch", "私信消息插入数据库失败 : " + message.clientMsgId);
            } else {
                // The save happens either way, but a private message enters recent sessions only
                // when PrivateChatTipInterceptor.forbid returns false.
                if (!PrivateChatTipInterceptor.forbid(message)) {
                    DiscussionRecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
                    recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, message);
                }
                return message;
            }

        }
        return message;
    }


    /**
     * 保证原子操作
     * 插入数据库
     *
     * @param msg
     * @param chatType
     * @param chatId
     */
    protected static ChatMsgObj insertOutgoingMessage(ChatMsgObj msg, String chatType, String chatId) {
        synchronized (UploadMessageUtils.class) {
            // Side 0 is set before saving here, while insertDataBaseOnly and insertBatchMessage
            // set 1.
            msg.side = 0;
            // The new-message tip flag is true on this path, and a failed type 1, 2 or 3 save
            // makes the result null.
            msg = saveMessageToDatabase(msg, chatType, chatId, true);
        }

        return msg;
    }

    /**
     * 批量插入发送时的消息
     *
     * @param msgList
     * @param chatType
     * @param chatId
     * @return
     */
    public static ArrayList<ChatMsgObj> insertBatchMessage(ArrayList<ChatMsgObj> msgList, final String chatType, final String chatId) {
        return insertBatchMessage(msgList, chatType, chatId, false);
    }

    /**
     * 批量插入消息
     *
     * @param msgList
     * @param chatType
     * @param chatId
     * @param notNewMessage
     * @return
     */
    public static ArrayList<ChatMsgObj> insertBatchMessage(ArrayList<ChatMsgObj> msgList, final String chatType, final String chatId, final boolean notNewMessage) {
        // Filled only for types 2 and 3, whose DAOs take GroupChatMsgObj lists; for other types it
        // stays empty.
        List<GroupChatMsgObj> groupChatMsgList = new ArrayList<>();
        for (ChatMsgObj singleMsg : msgList) {
            // Every message gets sendingState 1 and side 1 before saving. The changes stay on the
            // caller's objects because the same list is returned.
            singleMsg.sendingState = 1;
            singleMsg.side = 1;
            // For type 2 or 3, a plain ChatMsgObj in the list throws ClassCastException here,
            // before anything is saved.
            if ("2".equals(chatType) || "3".equals(chatType)) {
                groupChatMsgList.add((GroupChatMsgObj) singleMsg);
            }
        }

        //2.insert message to individual or group chatDB
        if ("1".equals(chatType)) {
            UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, chatId)
                .saveMessages(msgList, notNewMessage);
            RecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            // The batch path refreshes recent sessions with a null message, while the single path
            // passes the saved message.
            recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, null);
        } else if ("2".equals(chatType)) {
            UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, chatId)
                    .saveMessages(groupChatMsgList, notNewMessage);
            RecentSessionDaoOp recentSessionHolder = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            recentSessionHolder.updateRecentForSendOrDelete(chatId, chatType, null);
        } else if ("3".equals(chatType)) {
            UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, chatId)
                    .saveMessages(groupChatMsgList, notNewMessage);
            DiscussionRecentSessionDaoOp discussRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
            discussRecentSessionDaoOp.updateRecentForSendOrDelete(chatId, chatType, null);
        }
        // An unmatched chatType, including 5, saves nothing but still returns the list with the
        // states set above.
        return msgList;
    }

    /**
     * 只保存到数据库
     *
     * @param message
     * @param chatType
     * @param chatid            要插入的聊天的id
     * @param onNewMessageTip
     */
    public static ChatMsgObj insertDataBaseOnly(ChatMsgObj message, String chatType, String chatid, boolean onNewMessageTip) {
        synchronized (UploadMessageUtils.class) {

            // Side is set to 1 inside the lock before saving, and the returned value is null when
            // a type 1, 2 or 3 write fails.
            message.side = 1;
            message = saveMessageToDatabase(message, chatType, chatid, onNewMessageTip);
        }

        return message;

    }

}
