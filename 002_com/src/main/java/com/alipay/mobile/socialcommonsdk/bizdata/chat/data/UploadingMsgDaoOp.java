/*
 * Keeps a table of chat messages recorded as uploading in the per-user encrypted chat database,
 * and later reconciles them with the real message stores. recordUploadMsg inserts a row built from
 * the message, uid and user type, and deleteUploadMsg removes the matching row; both return false
 * when the Dao is missing. clearUploadingState walks every remaining row and looks up the real
 * message in the store chosen by its user type. It then sets that message's sendingState to 2,
 * refreshes the recent-session entry and drops the row. getRealFeedId strips the TL_ marker from
 * ids.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.ChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.UploadingMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.List;

public class UploadingMsgDaoOp implements DaoOpBase {
    private final ChatEncryptOrmliteHelper chatDbHelper;
    private Dao dao;

    /**
     * Returns true only when both the helper and the Dao exist.
     */
    public boolean checkIsGood() {
        return (this.chatDbHelper == null || this.dao == null) ? false : true;
    }

    public UploadingMsgDaoOp(String userId) {
        this.chatDbHelper = ChatEncryptOrmliteHelper.getInstance(userId);
        if (this.chatDbHelper != null) {
            this.dao = this.chatDbHelper.getDbDao(UploadingMsgObj.class, "uploading_msg");
        }
    }

    /**
     * Returns false without touching the database when the Dao was never obtained, and also
     * returns false when create throws; the error is logged, not rethrown.
     */
    public boolean recordUploadMsg(ChatMsgObj chatMsgObj, String uid, String userType) {
        if (this.dao == null) {
            SocialLogger.error("cm", "recordUploadMsg:消息库未初始化");
            return false;
        }
        boolean ret = false;
        UploadingMsgObj uploadingMsgObj = new UploadingMsgObj(chatMsgObj, uid, userType);
        try {
            this.dao.create(uploadingMsgObj);
            SocialLogger.info("cm", "recordUploadMsg:记录一条发送中的消息" + uploadingMsgObj.clientMsgId);
            ret = true;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return ret;
    }

    public boolean deleteUploadMsg(ChatMsgObj chatMsgObj, String uid, String userType) {
        if (this.dao == null) {
            SocialLogger.error("cm", "deleteUploadMsg:消息库未初始化");
            return false;
        }
        boolean ret = false;
        // A fresh object is built from the same arguments because ORMLite deletes by the object's
        // id, so it has to carry the id that recordUploadMsg stored for this message.
        UploadingMsgObj uploadingMsgObj = new UploadingMsgObj(chatMsgObj, uid, userType);
        try {
            this.dao.delete((Object) uploadingMsgObj);
            // ret is true once delete returns, even when no row matched and nothing was removed.
            ret = true;
            SocialLogger.info("cm", "deleteUploadMsg:删除消息上行记录" + chatMsgObj.clientMsgId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return ret;
    }

    public void clearUploadingState() {
        if (this.dao == null) {
            SocialLogger.error("cm", "clearUploadingState:消息库未初始化");
            return;
        }
        try {
            // Loads every recorded row at once. The whole pass runs inside one try, so the first
            // exception that no per-record catch handles ends the pass and leaves the later rows
            // in place.
            List<UploadingMsgObj> uploadingMsgList = this.dao.queryForAll();
            // This recent-session op serves group (type 2) records and default records; types 3
            // and 5 update the discussion recent-session op instead.
            RecentSessionDaoOp perRecentOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            Iterator it = uploadingMsgList.iterator();
            while (it.hasNext()) {
                UploadingMsgObj _msg = (UploadingMsgObj) it.next();
                // records whose id carries the "TL_" prefix are skipped
                if (TextUtils.isEmpty(_msg.clientMsgId) || !_msg.clientMsgId.startsWith("TL_")) {
                    // The user type picks the message store: 2 is group, 3 is discussion, 5 is
                    // private messages, and anything else goes to the per-chat ChatMsgDaoOp. Each
                    // store is fetched from UserIndependentCache using the record's userId.
                    if (_msg.userType.equals("2")) {
                        GroupChatMsgDaoOp groupDao = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, _msg.userId);
                        GroupChatMsgObj gMsg;
                        try {
                            gMsg = groupDao.queryMessage(_msg.clientMsgId);
                        } catch (IllegalStateException e2) {
                            groupDao.deleteMessagesById(_msg.clientMsgId);
                            this.dao.deleteById(_msg.clientMsgId);
                            SocialLogger.error("cm", "remove g-message when reset fail state,caused by query exception", e2);
                            perRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, null);
                            continue;
                        }
                        // A tracking row whose message no longer exists is simply dropped, with no
                        // recent-session update.
                        if (gMsg == null) {
                            this.dao.deleteById(_msg.clientMsgId);
                        } else {
                            // The message is saved before the recent session is refreshed with it,
                            // and the tracking row is deleted last, so if either call throws, the
                            // row survives for a later pass.
                            gMsg.sendingState = 2;
                            groupDao.updateSingleMessage(gMsg, true);
                            perRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, gMsg);
                            this.dao.deleteById(_msg.clientMsgId);
                        }
                    } else if (_msg.userType.equals("3")) {
                        DiscussionChatMsgDaoOp discMsgDaoOp = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, _msg.userId);
                        DiscussionRecentSessionDaoOp dRecentOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
                        GroupChatMsgObj dmsg;
                        try {
                            dmsg = discMsgDaoOp.queryMessage(_msg.clientMsgId);
                        } catch (IllegalStateException e3) {
                            discMsgDaoOp.deleteMessagesById(_msg.clientMsgId);
                            SocialLogger.error("cm", "remove d-message when reset fail state,caused by query exception", e3);
                            this.dao.deleteById(_msg.clientMsgId);
                            dRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, null);
                            continue;
                        }
                        if (dmsg == null) {
                            this.dao.deleteById(_msg.clientMsgId);
                        } else {
                            dmsg.sendingState = 2;
                            discMsgDaoOp.updateSingleMessage(dmsg, true);
                            dRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, dmsg);
                            this.dao.deleteById(_msg.clientMsgId);
                        }
                    } else if (_msg.userType.equals("5")) {
                        PrivateMessagesDaoOp priMsgDaoOp = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, _msg.userId);
                        DiscussionRecentSessionDaoOp dRecentOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
                        ChatMsgObj m;
                        try {
                            m = priMsgDaoOp.queryMessage(_msg.clientMsgId);
                        } catch (IllegalStateException e4) {
                            priMsgDaoOp.deleteMessagesById(_msg.clientMsgId);
                            SocialLogger.error("cm", "remove pri-message when reset fail state,caused by query exception", e4);
                            this.dao.deleteById(_msg.clientMsgId);
                            dRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, null);
                            continue;
                        }
                        if (m == null) {
                            this.dao.deleteById(_msg.clientMsgId);
                        } else {
                            m.sendingState = 2;
                            priMsgDaoOp.updateSingleMessage(m, true);
                            dRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, m);
                            this.dao.deleteById(_msg.clientMsgId);
                        }
                    } else {
                        // Every other user type, including values not listed above, falls through
                        // to the per-chat store and the shared recent-session op.
                        ChatMsgDaoOp msgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, _msg.userId);
                        ChatMsgObj msg;
                        try {
                            msg = msgDaoOp.queryMessage(_msg.clientMsgId);
                        } catch (IllegalStateException e5) {
                            msgDaoOp.deleteMessagesById(_msg.clientMsgId);
                            SocialLogger.error("cm", "remove per-message when reset fail state,caused by query exception", e5);
                            this.dao.deleteById(_msg.clientMsgId);
                            perRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, null);
                            continue;
                        }
                        if (msg == null) {
                            this.dao.deleteById(_msg.clientMsgId);
                        } else {
                            msg.sendingState = 2;
                            msgDaoOp.updateSingleMessage(msg, true);
                            perRecentOp.updateRecentForSendOrDelete(_msg.userId, _msg.userType, msg);
                            this.dao.deleteById(_msg.clientMsgId);
                        }
                    }
                }
            }
            // Logged once the loop finishes, even though rows with TL_ ids were left in the table.
            SocialLogger.info("cm", "deleteMessage:清空上行库");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public String getRealFeedId(String feedId) {
        // Null, empty or unmarked ids are returned unchanged.
        if (TextUtils.isEmpty(feedId) || !feedId.startsWith("TL_")) {
            return feedId;
        }
        // replace removes every occurrence, not just the prefix: TL_123 becomes 123, and TL_a_TL_b
        // becomes a_b.
        String realFeedId = feedId.replace("TL_", "");
        SocialLogger.error("cm", "parse feed id " + realFeedId);
        return realFeedId;
    }
}
