/*
 * Stores and reads the one-to-one chat messages between the current user and one peer, using an
 * ORMLite DAO bound to a per-peer table inside a per-user encrypted database helper. The
 * constructor resolves the helper, the DAO and the change-notification service once, and most
 * operations first check the DAO, logging and returning false, 0, null or an empty list when it is
 * missing. Each write (insert, update, delete, batch save, column update) then posts a change on
 * "discussionchatdb" for this table with a key and an operation code: 1 for saves and the voice
 * status update, 2 for deletes, 3 for updates. Reads iterate wrapped iterables that are closed
 * through the helper in finally blocks. Batch saves are delegated to PrivateMessageSaveTask, which
 * receives this object, the list and shared counter arrays.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.DiscussionChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MultiMediaMessageInfo;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PrivateMessagesDaoOp implements DaoOpBase {

    private final DiscussionChatEncryptOrmliteHelper dbHelper;
    private final DataSetNotificationService notifyService;
    private final String tableName;
    /**
     * Package-private and left null when no helper exists for the user, which turns the guarded
     * operations into logged no-ops.
     */
    Dao dao;

    public PrivateMessagesDaoOp(String userId, String anotherUserId) {
        SocialLogger.info("cm", "PrivateMessagesDaoOp开始创建 当前用户" + userId + "对方id" + anotherUserId);
        this.dbHelper = DiscussionChatEncryptOrmliteHelper.getInstance(userId);
        // One table per peer, so a peer id "abc" maps to the table "private_chat_abc" and every
        // query below only sees that conversation.
        this.tableName = "private_chat_" + anotherUserId;
        if (this.dbHelper != null) {
            this.dao = this.dbHelper.getDbDao(ChatMsgObj.class, this.tableName);
        }
        this.notifyService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        SocialLogger.info("cm", "PrivateMessagesDaoOp创建 " + anotherUserId);
    }

    // Used by the batch save task: messages with template "712" start in loading state 1
    void initLoadingState(ChatMsgObj msg) {
        // A null message is ignored, and any other template code leaves loadingState as it was.
        if (msg != null && "712".equals(msg.templateCode)) {
            msg.loadingState = 1;
        }
    }

    public boolean checkIsGood() {
        // True only when both the helper and the DAO were obtained, so callers can test this
        // before relying on the other methods.
        return (this.dbHelper == null || this.dao == null) ? false : true;
    }

    public void deleteAllMsgs() {
        if (this.dao == null) {
            SocialLogger.error("cm", "deleteAllMsgs:私信组消息库未初始化");
        } else {
            try {
                // A delete builder with no where clause removes every row of the table, so the
                // notification carries a null key to mean the whole table.
                this.dao.deleteBuilder().delete();
                this.notifyService.notifyChange("discussionchatdb", this.tableName, null, null, 2, null);
                SocialLogger.info("cm", "deleteAllMsgs:删除私信所有个人消息" + this.tableName);
            } catch (SQLException e) {
                SocialLogger.error("cm", e);
            }
        }
    }

    public boolean deleteMessage(ChatMsgObj msg, boolean doNotifyChange) {
        boolean ret = false;
        if (this.dao == null) {
            SocialLogger.error("cm", "deleteMessage:讨论组消息库未初始化");
        } else {
            try {
                // Deletion matches the row by the object's id; ret becomes true whenever the call
                // does not throw, whatever the number of rows removed.
                this.dao.delete((Object) msg);
                ret = true;
                if (doNotifyChange) {
                    this.notifyService.notifyChange("discussionchatdb", this.tableName, msg.clientMsgId, "clientMsgId", 2, null);
                }
                SocialLogger.info("cm", "deleteMessage:私信消息删除或重发删除" + msg.clientMsgId);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
        return ret;
    }

    public int deleteMessagesById(String clientMsgId) {
        int ret = 0;
        if (this.dao != null) {
            try {
                // Returns the number of rows removed; the change is posted even when that number
                // is 0.
                ret = this.dao.deleteById(clientMsgId);
                this.notifyService.notifyChange("discussionchatdb", this.tableName, clientMsgId, "clientMsgId", 2, null);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
        return ret;
    }

    public List getAllMultiMediaMsgInfo() {
        List<MultiMediaMessageInfo> multiMediaMessageInfoList = new ArrayList();
        if (this.dao == null) {
            SocialLogger.error("cm", "getAllMultiMediaMsgInfo:消息库未初始化");
        } else {
            CloseableWrappedIterable iterable = null;
            try {
                QueryBuilder<ChatMsgObj, String> queryBuilder = this.dao.queryBuilder();
                // Only these five columns are loaded, so other fields of each ChatMsgObj stay at
                // their defaults; rows are limited to template code "14".
                PreparedQuery prepare = queryBuilder.selectColumns("templateData").selectColumns("templateCode").selectColumns("clientMsgId").selectColumns("side").selectColumns("createTime").where().eq("templateCode", "14").prepare();
                iterable = this.dao.getWrappedIterable(prepare);
                Iterator<ChatMsgObj> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ChatMsgObj chatMsgObj = iterator.next();
                    // Rows with empty templateData are skipped; the JSON fills the info object and
                    // the row's id, side, time and template code are copied onto it.
                    if (!TextUtils.isEmpty(chatMsgObj.templateData)) {
                        MultiMediaMessageInfo multiMediaMessageInfo = JSONObject.parseObject(chatMsgObj.templateData, MultiMediaMessageInfo.class);
                        multiMediaMessageInfo.setClientMsgId(chatMsgObj.clientMsgId);
                        multiMediaMessageInfo.setSide(chatMsgObj.side);
                        multiMediaMessageInfo.setCreateTime(chatMsgObj.createTime);
                        multiMediaMessageInfo.setTemplateCode(chatMsgObj.templateCode);
                        multiMediaMessageInfoList.add(multiMediaMessageInfo);
                    }
                }
            } catch (Exception e) {
                // An exception part-way through keeps the items already added, so a partial list
                // can be returned.
                SocialLogger.error("cm", e);
            } finally {
                if (this.dbHelper != null) {
                    this.dbHelper.closeIterable(iterable);
                }
            }
            SocialLogger.info("cm", "getAllMultiMediaMsgInfo:查到图片" + multiMediaMessageInfoList.size());
        }
        return multiMediaMessageInfoList;
    }

    public DiscussionChatEncryptOrmliteHelper getDbHelper() {
        return this.dbHelper;
    }

    public ChatMsgObj queryLastRecentMessage() {
        ChatMsgObj chatMsgObj;
        if (this.dao == null) {
            SocialLogger.error("cm", "queryLastRecentMessage:人消息库未初始化");
            chatMsgObj = null;
        } else {
            CloseableWrappedIterable iterable = null;
            try {
                // Ordering by localId descending with a limit of 1 returns the newest row whose
                // recent flag is true, or null when none is.
                PreparedQuery<ChatMsgObj> query = this.dao.queryBuilder().limit(Long.valueOf(1)).orderBy("localId", false).where().eq("recent", true).prepare();
                iterable = this.dao.getWrappedIterable(query);
                Iterator<ChatMsgObj> iterator = iterable.iterator();
                if (iterator.hasNext()) {
                    chatMsgObj = iterator.next();
                } else {
                    chatMsgObj = null;
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
                chatMsgObj = null;
            } finally {
                if (this.dbHelper != null) {
                    this.dbHelper.closeIterable(iterable);
                }
            }
        }
        return chatMsgObj;
    }

    public ChatMsgObj queryMessage(String clientMsgId) {
        if (this.dao == null) {
            SocialLogger.error("cm", "queryMessage:未初始化");
            return null;
        }
        try {
            return (ChatMsgObj) this.dao.queryForId(clientMsgId);
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    public List queryPreviousMsg(long oldestShowLocalId, int defaultShowItemCount, long firstReadLocalId, int firstReadMsgHeight, long[] outPutBuff) {
        // Shorthand for the backward (non-forward) page query.
        return queryPreviousMsg(oldestShowLocalId, defaultShowItemCount, firstReadLocalId, firstReadMsgHeight, outPutBuff, false);
    }

    public List queryPreviousMsg(long oldestShowLocalId, int defaultShowItemCount, long firstReadLocalId, int firstReadMsgHeight, long[] outPutBuff, boolean forWardMsg) {
        List<ChatMsgObj> messageList = new LinkedList();
        if (this.dao == null) {
            SocialLogger.error("cm", "queryPreviousMsg:私信消息库未初始化");
        } else {
            int countAsUnreadCount = 0;
            // outPutBuff needs at least two slots; slot 0 becomes 1 when more older rows exist,
            // while slot 1 is not reset here and should be 0 on entry.
            outPutBuff[0] = 0;
            CloseableWrappedIterable iterable = null;
            QueryBuilder<ChatMsgObj, String> queryBuilder = null;
            int limitCount = 0;
            // Long.MAX_VALUE in both ids marks the first load of the conversation, when nothing is
            // shown yet.
            boolean isFirstQuery = firstReadLocalId == Long.MAX_VALUE && oldestShowLocalId == Long.MAX_VALUE;
            try {
                queryBuilder = this.dao.queryBuilder();
                if (isFirstQuery || forWardMsg) {
                    // One row beyond the page is fetched so the loop can tell whether older rows
                    // remain; for a page of 20 the limit is 21 and the 21st row sets outPutBuff[0]
                    // to 1.
                    queryBuilder.limit(Long.valueOf((long) (defaultShowItemCount + 1)));
                }
                // Forward mode only reads rows older than the oldest shown one; otherwise the
                // whole table is read newest first, with no limit unless this is the first load.
                PreparedQuery<ChatMsgObj> query = forWardMsg ? queryBuilder.orderBy("localId", false).where().lt("localId", Long.valueOf(oldestShowLocalId)).prepare() : queryBuilder.orderBy("localId", false).prepare();
                iterable = this.dao.getWrappedIterable(query);
                Iterator<ChatMsgObj> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ChatMsgObj msg = iterator.next();
                    if (msg.localId >= oldestShowLocalId) {
                        if (forWardMsg) {
                            continue;
                        }
                        // Rows already on screen are always kept; inserting at the head turns the
                        // descending scan into an ascending list.
                        messageList.add(0, msg);
                    } else if (limitCount < defaultShowItemCount || msg.localId >= firstReadLocalId || countAsUnreadCount < firstReadMsgHeight) {
                        limitCount++;
                        messageList.add(0, msg);
                    } else if (defaultShowItemCount != -1) {
                        outPutBuff[0] = 1;
                        break;
                    } else {
                        limitCount++;
                        messageList.add(0, msg);
                    }
                    // Counting happens after the row is added; with a height of 3, the third
                    // unread-counted row met (newest first) stores its localId in slot 1.
                    if (msg.countAsUnread && firstReadMsgHeight > 0 && ++countAsUnreadCount == firstReadMsgHeight) {
                        outPutBuff[1] = msg.localId;
                    }
                }
                // If that count was never reached, slot 1 falls back to the oldest row loaded,
                // which is the head of the list.
                if (!(firstReadMsgHeight <= 0 || outPutBuff[1] != 0 || messageList.isEmpty())) {
                    outPutBuff[1] = messageList.get(0).localId;
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            } finally {
                // No null check is needed here because the DAO is only assigned when the helper
                // exists.
                this.dbHelper.closeIterable(iterable);
            }
        }
        // The returned list is the LinkedList created above, ordered by ascending localId.
        return (LinkedList) messageList;
    }

    public int queryTotalMsgNum() {
        int ret = 0;
        try {
            QueryBuilder<ChatMsgObj, String> queryBuilder = this.dao.queryBuilder();
            // The raw COUNT(*) query yields one row whose first column is parsed; a missing DAO
            // surfaces as an exception caught below, giving 0.
            String[] row = (String[]) this.dao.queryRaw(queryBuilder.selectRaw("COUNT(*)").prepareStatementString(), new String[0]).getFirstResult();
            if (row == null || row.length == 0) {
                return 0;
            }
            if (row[0] != null) {
                return Integer.parseInt(row[0]);
            }
            return 0;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return ret;
        }
    }

    public int saveMessages(List messages, boolean doNotifyChange) {
        // counts and lastSaveMsg are filled by the save task; counts[0] is returned and both
        // counts are logged.
        int[] counts = new int[2];
        counts[0] = 0;
        counts[1] = 0;
        if (this.dao == null) {
            SocialLogger.error("cm", "saveMessages:私信消息库未初始化");
        } else {
            final ChatMsgObj[] lastSaveMsg = new ChatMsgObj[1];
            try {
                // The task runs inside ORMLite's batch mode so the whole list is written as one
                // unit.
                this.dao.callBatchTasks(new PrivateMessageSaveTask(this, messages, counts, lastSaveMsg));
                if (doNotifyChange) {
                    // A per-message change carrying the object is posted only when a single
                    // message was passed, counts[1] is 1 and a last saved message was recorded;
                    // otherwise a table-wide change with code 1 is posted.
                    if (counts[1] != 1 || lastSaveMsg[0] == null || messages.size() != 1) {
                        this.notifyService.notifyChange("discussionchatdb", this.tableName, null, null, 1, null);
                    } else {
                        ChatMsgObj chatMsgObj = lastSaveMsg[0];
                        this.notifyService.notifyChange("discussionchatdb", this.tableName, chatMsgObj.clientMsgId, "clientMsgId", 1, chatMsgObj);
                    }
                }
                SocialLogger.info("cm", "saveMessages:更新私信人消息" + counts[0] + "-" + counts[1]);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
        return counts[0];
    }

    public boolean saveSingleMessage(ChatMsgObj cd, boolean doNotifyChange) {
        boolean ret = false;
        if (this.dao == null) {
            SocialLogger.error("cm", "saveSingleMessage:私信消息库未初始化");
        } else {
            try {
                // Inserts a new row; an existing id makes create throw, so the method returns
                // false.
                this.dao.create(cd);
                ret = true;
                if (doNotifyChange) {
                    this.notifyService.notifyChange("discussionchatdb", this.tableName, cd.clientMsgId, "clientMsgId", 1, cd);
                }
                SocialLogger.info("cm", "saveSingleMessage:新建私信上行消息" + cd.clientMsgId);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
        return ret;
    }

    public boolean updateSingleMessage(ChatMsgObj cd, boolean doNotifyChange) {
        boolean ret = false;
        if (this.dao == null) {
            SocialLogger.error("cm", "updateSingleMessage:私信消息库未初始化");
        } else {
            try {
                // Updates the row with the same id and posts code 3 with the updated object.
                this.dao.update((Object) cd);
                ret = true;
                if (doNotifyChange) {
                    this.notifyService.notifyChange("discussionchatdb", this.tableName, cd.clientMsgId, "clientMsgId", 3, cd);
                }
                SocialLogger.info("cm", "updateSingleMessage:更新私信上行或撤回或标记已读" + cd.clientMsgId);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
        return ret;
    }

    public void updateVoiceStatus(String clientMsgId, int status) {
        if (this.dao != null) {
            try {
                UpdateBuilder<ChatMsgObj, String> updateBuilder = this.dao.updateBuilder();
                // Only the loadingState column of the matching row changes; the change is posted
                // with code 1 and no object, whether or not a row matched.
                updateBuilder.where().eq("clientMsgId", clientMsgId);
                updateBuilder.updateColumnValue("loadingState", Integer.valueOf(status));
                updateBuilder.update();
                this.notifyService.notifyChange("discussionchatdb", this.tableName, clientMsgId, "clientMsgId", 1, null);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
    }
}
