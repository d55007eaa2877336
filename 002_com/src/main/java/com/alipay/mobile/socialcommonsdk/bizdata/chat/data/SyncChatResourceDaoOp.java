/*
 * Manages rows of resource sync chat messages in the per-user encrypted chat database through an
 * ORMLite Dao bound to the resource_chat_ table. The constructor sets the Dao only when the helper
 * exists, which checkIsGood reports. Deletes work by a list of ids, a single id, a target pair or
 * a batch task. Loading reads the whole table, and saving and updating run through a batch task or
 * a plain update. Errors are logged and swallowed, and only deleteMessageList reports success to
 * its caller.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.ChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;

import java.util.ArrayList;
import java.util.List;

public class SyncChatResourceDaoOp implements DaoOpBase {
    private final ChatEncryptOrmliteHelper chatDbHelper;
    Dao dao;

    public boolean checkIsGood() {
        return (this.chatDbHelper == null || this.dao == null) ? false : true;
    }

    public SyncChatResourceDaoOp(String userId) {
        this.chatDbHelper = ChatEncryptOrmliteHelper.getInstance(userId);
        if (this.chatDbHelper != null) {
            this.dao = this.chatDbHelper.getDbDao(SyncChatMsgModel.class, "resource_chat_");
        }
    }

    public void deleteBatchMessage(List<String> clientMsgIds) {
        try {
            this.dao.deleteIds(clientMsgIds);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void deleteMessageByTarget(String userType, String userId) {
        try {
            DeleteBuilder<SyncChatMsgModel, Object> deleteBuilder = this.dao.deleteBuilder();
            // Both conditions must hold: a row is removed only when toUId equals userId and toType
            // equals userType.
            deleteBuilder.where().eq("toUId", userId).and().eq("toType", userType);
            deleteBuilder.delete();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public boolean deleteMessageList(ArrayList ids) {
        boolean result = false;
        try {
            // result becomes true only when the batch task returns without throwing; any exception
            // leaves it false.
            this.dao.callBatchTasks(new SyncResourceDeleteTask(this, ids));
            result = true;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return result;
    }

    public void deleteSingleMessage(String clientMsgId) {
        try {
            this.dao.deleteById(clientMsgId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public List<SyncChatMsgModel> loadAllUndoneResources() {
        List<SyncChatMsgModel> list = new ArrayList();
        CloseableWrappedIterable<SyncChatMsgModel> wrappedIterable = null;
        try {
            // The prepared query has no where clause, so every row in the table is loaded rather
            // than a filtered subset.
            PreparedQuery<SyncChatMsgModel> query = this.dao.queryBuilder().prepare();
            wrappedIterable = this.dao.getWrappedIterable(query);
            for (SyncChatMsgModel msg : wrappedIterable) {
                list.add(msg);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.chatDbHelper != null) {
                this.chatDbHelper.closeIterable(wrappedIterable);
            }
        }
        return list;
    }

    public void saveResourceMessages(List<SyncChatMsgModel> messages) {
        try {
            this.dao.callBatchTasks(new SyncResourceCreateTask(this, messages));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void updateWithRevertMessage(SyncChatMsgModel message) {
        try {
            // update writes to the row matching the message's id and changes nothing when no such
            // row exists.
            this.dao.update(message);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
