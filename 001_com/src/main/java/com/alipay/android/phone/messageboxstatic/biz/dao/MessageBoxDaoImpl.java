/*
 * Stores and queries message-box rows (MessageInfo) and read-message rows (ReadMessageInfo)
 * through ORMLite DAOs, which are fetched lazily from one shared database helper. Most MessageInfo
 * queries filter by user and by the appType field, which stays null until setAppType is called.
 * Some methods skip appType: deleteByMsgId, readByMsgId, the overdue deletes, and
 * deleteMsgBeforeTime's sibling deleteMsgByTempcode, which takes the app type as a parameter. On
 * SQLException, some methods rethrow it unchecked through rethrow, while others log it and return
 * 0, the count reached so far, or an empty list. deleteByMsgIdList is the only method that runs
 * several statements in one transaction under a lock.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageboxDBHelper;
import com.alipay.android.phone.messageboxstatic.biz.db.ReadMessageInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBoxDaoImpl implements MessageBoxDao {
    private static final String TAG = MessageBoxDaoImpl.class.getName();
    /**
     * The lock is static, so batch deletes from every instance share it, whatever each instance's
     * appType is.
     */
    private static final Object mLock = new Object();
    /**
     * Goes into the where clause of the per-app queries and updates below.
     */
    private String appType = null;
    /**
     * Filled on first use by getMessageInfoDao and reused after that.
     */
    private Dao<MessageInfo, Integer> messageInfoDao;
    private MessageboxDBHelper messageboxDBHelper;
    private Dao<ReadMessageInfo, Integer> readMessageInfoDao;

    /**
     * Fetches the helper singleton once per instance and returns the cached reference on later
     * calls.
     */
    private MessageboxDBHelper getDataHelper() {
        if (this.messageboxDBHelper == null) {
            this.messageboxDBHelper = MessageboxDBHelper.getHelperInstance();
        }
        return this.messageboxDBHelper;
    }

    /**
     * The first call goes through getDataHelper, so the helper is resolved before the DAO is
     * requested from it.
     */
    private Dao<MessageInfo, Integer> getMessageInfoDao() {
        if (this.messageInfoDao == null) {
            this.messageInfoDao = getDataHelper().getMessageInfoDao();
        }
        return this.messageInfoDao;
    }

    private Dao<ReadMessageInfo, Integer> getReadMessageInfoDao() {
        if (this.readMessageInfoDao == null) {
            this.readMessageInfoDao = getDataHelper().getReadMessageInfoDao();
        }
        return this.readMessageInfoDao;
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public void setAppType(String str) {
        this.appType = str;
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public void insertMessageInfo(MessageInfo messageInfo) {
        try {
            // createOrUpdate inserts the row, or updates the row with the same id if one exists. A
            // failure reaches the caller unchecked, without a throws clause.
            getMessageInfoDao().createOrUpdate(messageInfo);
            LoggerFactory.getTraceLogger().info(TAG, "insertMessageInfo success: messageInfo = " + messageInfo);
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int deleteMsgByTempcode(String str, long j, String str2, String str3) {
        int i = 0;
        try {
            DeleteBuilder<MessageInfo, Integer> deleteBuilder = getMessageInfoDao().deleteBuilder();
            deleteBuilder.where().eq("templateCode", str).and().eq("appType", str3).and().eq("userId", str2).and().lt("gmtCreate", Long.valueOf(j));
            i = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteMsgByTempcode: templateCode = " + str + ", userId = " + str2 + ", gmtCreate = " + j + " , count = " + i);
            return i;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            // i is set only after delete returns, so a failure reports 0.
            return i;
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int deleteReadMsgById(String str, String str2) {
        int i = 0;
        try {
            DeleteBuilder<ReadMessageInfo, Integer> deleteBuilder = getReadMessageInfoDao().deleteBuilder();
            deleteBuilder.where().eq("msgId", str).and().eq("userId", str2);
            i = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteByMsgType: msgId = " + str + " , count = " + i);
            return i;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return i;
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int deleteByMsgId(String str, String str2) {
        try {
            DeleteBuilder<MessageInfo, Integer> deleteBuilder = getMessageInfoDao().deleteBuilder();
            deleteBuilder.where().eq("msgId", str).and().eq("userId", str2);
            int delete = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteByMsgId: msgId = " + str + " , count = " + delete);
            return delete;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return 0;
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int readByMsgId(String msgid, String uid) {
        try {
            UpdateBuilder<MessageInfo, Integer> updateBuilder2 = this.getMessageInfoDao().updateBuilder();
            updateBuilder2.where().eq("msgId", msgid).and().eq("msgState", "INIT").and().eq("userId", uid);
            updateBuilder2.updateColumnValue("msgState", "READ");
            int updateCount = updateBuilder2.update();
            LoggerFactory.getTraceLogger().info(TAG, "readByMsgId : messageId = " + msgid + " , count = " + updateCount);
            return updateCount;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    /**
     * Scoped to this DAO's appType as well as the user, like clearMessageInfo. Failures are logged
     * and return the count reached.
     */
    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int deleteMsgBeforeTime(long timestamp, String uid) {
        int n = 0;
        try {
            DeleteBuilder<MessageInfo, Integer> deleteBuilder = this.getMessageInfoDao().deleteBuilder();
            // A strict less-than: with timestamp 5000, rows created at 4999 are removed and rows
            // created at 5000 stay.
            deleteBuilder.where().eq("userId", uid).and().eq("appType", this.appType).and().lt(MessageInfo.GMTCREATE, Long.valueOf(timestamp));
            n = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteMsgBeforeTime: count = " + n);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return n;
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int clearMessageInfo(String uid) {
        int n = 0;
        try {
            DeleteBuilder<MessageInfo, Integer> deleteBuilder = this.getMessageInfoDao().deleteBuilder();
            deleteBuilder.where().eq("userId", uid).and().eq("appType", this.appType);
            n = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "clearMessageInfo: count = " + n);
            return n;
        } catch (SQLException e2) {
            LoggerFactory.getTraceLogger().error(TAG, e2);
            return n;
        }
    }

    /**
     * Deletes all given messages within one savepoint; on failure the savepoint is rolled back.
     */
    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int deleteByMsgIdList(List<String> msgList) {
        try {
            int n = 0;
            // Holding the shared static lock makes concurrent batch deletes run one at a time, so
            // their autocommit and savepoint changes do not overlap.
            Object mlock = mLock;
            Savepoint savepoint = null;
            synchronized(mlock) {
                // The same connection is used to switch autocommit, set the savepoint, commit and
                // roll back.
                DatabaseConnection conn = this.getDataHelper().getConnectionSource().getReadWriteConnection();
                // With autocommit off, the deletes stay pending until commit, so a failure
                // part-way can undo the earlier ones.
                this.getMessageInfoDao().setAutoCommit(conn, false);
                savepoint = conn.setSavePoint("savePointMessageInfo");
                // Copying the list means later changes to the caller's list do not affect this
                // loop.
                CopyOnWriteArrayList<String> msgIdList = new CopyOnWriteArrayList<>(msgList);
                try {
                    Iterator it = msgIdList.iterator();
                    while(it.hasNext()) {
                        String msgId = (String)it.next();
                        DeleteBuilder<MessageInfo, Integer> deleteBuilder = this.getMessageInfoDao().deleteBuilder();
                        // The match is on msgId only, with no user or appType filter.
                        deleteBuilder.where().eq("msgId", msgId);
                        int count = deleteBuilder.delete();
                        // Example: ids "a" and "b" deleting 1 and 0 rows give a total of 1.
                        n += count;
                        LoggerFactory.getTraceLogger().info(TAG, "deleteByMsgId : messageId = " + msgId + " , count = " + count);
                    }
                    conn.commit(savepoint);
                    LoggerFactory.getTraceLogger().info(TAG, "deleteByMsgId : success , msgList  =  " + msgList);
                }
                catch(SQLException sQLException) {
                    LoggerFactory.getTraceLogger().error(TAG, sQLException);
                    this.rollback(conn, savepoint);
                    // The deletes were rolled back, so the method reports 0 rather than the
                    // partial total.
                    n = 0;
                }
                finally {
                    // Autocommit is restored after both commit and rollback, so later single
                    // statements commit on their own again.
                    this.getMessageInfoDao().setAutoCommit(conn, true);
                }
            }
            return n;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int insertReadMsg(ReadMessageInfo readMessageInfo) {
        try {
            // create returns the number of rows inserted. Failures are rethrown unchecked.
            int result = this.getReadMessageInfoDao().create(readMessageInfo);
            LoggerFactory.getTraceLogger().info(TAG, "insertReadMsg count = " + result);
            return result;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public List<MessageInfo> queryMsginfo(String uid) {
        try {
            QueryBuilder<MessageInfo, Integer> queryBuilder = this.getMessageInfoDao().queryBuilder();
            // Returns all of the user's messages for this appType, with no ordering.
            queryBuilder.where().eq("userId", uid).and().eq("appType", this.appType);
            List<MessageInfo> list = queryBuilder.query();
            LoggerFactory.getTraceLogger().info(TAG, "queryMsginfo:  msgInfolist = " + list);
            return list;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public List<MessageInfo> queryMsgByStatus(String status, String uid) {
        try {
            QueryBuilder<MessageInfo, Integer> queryBuilder = this.getMessageInfoDao().queryBuilder();
            // status is compared to msgState, which this class sets to values such as "INIT" and
            // "READ".
            queryBuilder.where().eq("msgState", status).and().eq("appType", this.appType).and().eq("userId", uid);
            List<MessageInfo> cacheList = queryBuilder.query();
            // The null check keeps the size logging from failing when the query returns no list.
            LoggerFactory.getTraceLogger().info(TAG, "queryMsgByStatus数据：cacheList size=  " + (cacheList != null ? Integer.valueOf(cacheList.size()) : "0"));
            return cacheList;
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public List<MessageInfo> queryMsginfoByOffset(String uid, long offset, long count) {
        try {
            LoggerFactory.getTraceLogger().info(TAG, "queryMsginfoByOffset：userId = " + uid + ", offset =  " + offset + ", limit=" + count);
            QueryBuilder<MessageInfo, Integer> queryBuilder = this.getMessageInfoDao().queryBuilder();
            queryBuilder.where().eq("userId", uid).and().eq("appType", this.appType);
            queryBuilder.offset(Long.valueOf(offset));
            queryBuilder.limit(Long.valueOf(count));
            List<MessageInfo> cacheList = queryBuilder.query();
            LoggerFactory.getTraceLogger().info(TAG, "queryMsginfoByOffset数据：cacheList =  " + cacheList);
            return cacheList;
        }
        catch(SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, ((Throwable)e));
            return Collections.emptyList();
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public long queryMessageInfoCount(String uid) {
        long count = 0;
        try {
            QueryBuilder<MessageInfo, Integer> queryBuilder = this.getMessageInfoDao().queryBuilder();
            queryBuilder.where().eq("userId", uid).and().eq("appType", this.appType);
            count = queryBuilder.countOf();
            LoggerFactory.getTraceLogger().info(TAG, "queryMessageInfoCount数据条数：count =  " + count);
            return count;
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return count;
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public void deleteOverdueMsginfo(long timestamp, String userId) {
        try {
            DeleteBuilder<MessageInfo, Integer> deleteBuilder = getMessageInfoDao().deleteBuilder();
            // The only filter is gmtValid, so expired rows of all users and app types are removed.
            deleteBuilder.where().lt("gmtValid", Long.valueOf(timestamp));
            int count = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteOverdueMsginfo: count = " + count);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, (Throwable) e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public void deleteOverdueReadmsg(long timestamp, String userId) {
        try {
            DeleteBuilder<ReadMessageInfo, Integer> deleteBuilder = getReadMessageInfoDao().deleteBuilder();
            // As with messages, the only filter is gmtValid, so expired read records of all users
            // are removed.
            deleteBuilder.where().lt("gmtValid", Long.valueOf(timestamp));
            int count = deleteBuilder.delete();
            LoggerFactory.getTraceLogger().info(TAG, "deleteOverdueReadmsg: count = " + count);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, (Throwable) e);
        }
    }

    @Override // com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao
    public int readAllMsg(String uid) {
        int n = 0;
        try {
            UpdateBuilder<MessageInfo, Integer> updateBuilder = this.getMessageInfoDao().updateBuilder();
            updateBuilder.where().eq("userId", uid).and().eq("appType", this.appType);
            updateBuilder.updateColumnValue("msgState", "READ");
            n = updateBuilder.update();
            LoggerFactory.getTraceLogger().info(TAG, "readAllMsg : count = " + n);
            return n;
        } catch (SQLException e2) {
            LoggerFactory.getTraceLogger().error(TAG, e2);
            return n;
        }
    }

    /**
     * The null checks skip the rollback when no savepoint was made. A failing rollback is only
     * logged, so the caller still goes on to return 0.
     */
    private void rollback(DatabaseConnection conn, Savepoint savepoint) {
        if(conn != null && savepoint != null) {
            try {
                conn.rollback(savepoint);
            }
            catch(SQLException sQLException) {
                LoggerFactory.getTraceLogger().error("StackTrace", ((Throwable)sQLException));
            }
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as a RuntimeException, so the compiler asks for no
        // throws clause. At runtime the cast is erased and the original SQLException propagates
        // unchanged. Callers write "throw rethrow(e)" so the compiler knows the branch ends there.
        throw (T) thrown;
    }
}
