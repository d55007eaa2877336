package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Batch body for ChatMsgDaoOp. Results go back through the arrays and list passed in, and call
 * returns null.
 */
final class ChatMsgSaveTask implements Callable {
    final List localIds;
    final ChatMsgDaoOp chatMsgDaoOp;
    final List messages;
    /**
     * counts[0] counts created messages marked countAsUnread and counts[1] counts all created
     * ones; savedMsgs[0] ends as the last created message.
     */
    final int[] counts;
    final ChatMsgObj[] savedMsgs;

    ChatMsgSaveTask(ChatMsgDaoOp chatMsgDaoOp, List messages, int[] counts, ChatMsgObj[] savedMsgs, List localIds) {
        this.chatMsgDaoOp = chatMsgDaoOp;
        this.messages = messages;
        this.counts = counts;
        this.savedMsgs = savedMsgs;
        this.localIds = localIds;
    }

    public final Object call() throws Exception {
        Iterator iterator = this.messages.iterator();
        while (iterator.hasNext()) {
            ChatMsgObj msg = (ChatMsgObj) iterator.next();
            int ret;
            // Captured before initLoadingState and the update branch can overwrite msg.localId, so
            // localIds receives the incoming value.
            long localId = msg.localId;
            this.chatMsgDaoOp.initLoadingState(msg);
            ChatMsgObj queryResult = (ChatMsgObj) this.chatMsgDaoOp.dao.queryForId(msg.clientMsgId);
            // A new id that is not update-only is created, and a known id that is not create-only
            // is updated; the other two cases drop the message.
            if (queryResult == null && !msg.isOnlyUpdate()) {
                ret = this.chatMsgDaoOp.dao.create(msg);
                if (ret == 1 && msg.countAsUnread) {
                    int[] iArr = this.counts;
                    iArr[0] = iArr[0] + 1;
                }
                if (ret == 1) {
                    int[] iArr = this.counts;
                    iArr[1] = iArr[1] + 1;
                    this.savedMsgs[0] = msg;
                }
            } else if (queryResult == null || msg.isOnlyCreate()) {
                // Removes the message from the caller's list, so after the batch the list holds
                // only created or updated messages.
                iterator.remove();
                SocialLogger.info("cm", "saveMessages:丢弃消息 " + msg.msgOptType + " - " + msg.clientMsgId);
            } else {
                // Keeps the stored localId, and also the stored createTime when keepTime() is set.
                msg.localId = queryResult.localId;
                if (msg.keepTime()) {
                    msg.createTime = queryResult.createTime;
                }
                ret = this.chatMsgDaoOp.dao.update(msg);
            }
            // Checked for every message, including dropped ones.
            if (!(this.chatMsgDaoOp.chatService == null || !this.chatMsgDaoOp.chatService.shouldSpecialCacheMsg(msg.templateCode, "1", msg.msgOptType))) {
                localIds.add(localId);
            }
        }
        return null;
    }
}
