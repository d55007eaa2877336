/*
 * Stores and reads a user's messages in a local table through an ORMLite DAO taken from a database
 * helper, which the constructor sets up once. Writes and deletes take a lock on the class object,
 * so they are serialized across every instance, while the reads and counts run without it. Each
 * method first checks the DAO and returns false, null, 0 or nothing if it is missing, and most
 * methods log database exceptions instead of throwing them. Page reads go newest-first by a time
 * cursor, and reading any page marks all of that user's unread messages as read.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageTips;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.MyMessageDao;
import com.alipay.android.phone.o2o.o2ocommon.util.db.helper.MyLorrezoMessageDbHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records are filtered on "userId", so one table holds messages for several users and every query
 * and delete is scoped by that column.
 */
public class MyMessageDaoImpl implements MyMessageDao {
    private static final String TAG = "MyMessageDaoImpl";
    /**
     * Stays null if the helper throws while building it, which puts every method into its "not
     * initialised" early-return path.
     */
    private Dao<MyMessage, Integer> mMyMessagesDao;
    private MyLorrezoMessageDbHelper mDbHelper;

    /**
     * The helper must exist before getDao runs, because getDao skips the lookup when mDbHelper is
     * null.
     */
    public MyMessageDaoImpl() {
        getDbHelper();
        getDao();
    }

    /**
     * Callers can use this to tell whether the constructor managed to build both the helper and
     * the DAO.
     */
    @Override public boolean checkIsGood() {
        return mDbHelper != null && mMyMessagesDao != null;
    }

    public MyLorrezoMessageDbHelper getDbHelper() {
        if (mDbHelper == null) {
            mDbHelper = new MyLorrezoMessageDbHelper();
        }
        return mDbHelper;
    }

    /**
     * A SQLException is only logged, so a failed lookup shows up later as a null DAO and not as an
     * exception here.
     */
    public void getDao() {
        if (mDbHelper != null) {
            try {
                mMyMessagesDao = mDbHelper.getMyMessageDao();
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

    @Override public void saveMyMessageData(MyMessage shopLevelMessage) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return;
        }
        if (shopLevelMessage == null) {
            return;
        }
        try {
            // The lookup and the insert run under one lock, so two concurrent saves of the same
            // msgId cannot both find the row missing.
            synchronized (MyMessageDaoImpl.class) {
                PreparedQuery<MyMessage> preparedQuery = mMyMessagesDao.queryBuilder().where().eq("msgId", shopLevelMessage.msgId).prepare();
                List<MyMessage> list = mMyMessagesDao.query(preparedQuery);
                // The message is written only when no row has its msgId yet; a duplicate msgId is
                // ignored and the stored row is not overwritten.
                if (list == null || list.isEmpty()) {
                    mMyMessagesDao.createOrUpdate(shopLevelMessage);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override public void updateMyMessageDataMsgState(MyMessage myMessage) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return;
        }
        if (myMessage == null) {
            return;
        }
        try {
            synchronized (MyMessageDaoImpl.class) {
                // This changes the caller's object before the write, so the object shows the read
                // state even if the update matches no row.
                myMessage.msgState = 1;
                // ORMLite updates the row whose id field matches this object; a count of 0 means
                // no such row existed.
                int count = mMyMessagesDao.update(myMessage);
                LoggerFactory.getTraceLogger().debug(TAG, " 更新数据" + (count > 0 ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override public boolean deleteAll(String userId) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return false;
        }
        boolean result = false;
        try {
            synchronized (MyMessageDaoImpl.class) {
                DeleteBuilder<MyMessage, Integer> deleteBuilder = mMyMessagesDao.deleteBuilder();
                deleteBuilder.where().eq("userId", userId);
                int rows = deleteBuilder.delete();
                // A user with no rows also gives false, so false does not always mean the delete
                // failed.
                result = rows > 0;
                LoggerFactory.getTraceLogger().debug(TAG, " 清空all数据" + (result ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }

    @Override public boolean deleteExpireMessage(String userId, long createTime) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return false;
        }
        boolean result = false;
        try {
            synchronized (MyMessageDaoImpl.class) {
                DeleteBuilder<MyMessage, Integer> deleteBuilder = mMyMessagesDao.deleteBuilder();
                // The "le" makes the bound inclusive: with createTime 1000, rows with time 1000
                // and earlier are removed for that user.
                deleteBuilder.where().eq("userId", userId).and().le("time", createTime);
                int rows = deleteBuilder.delete();
                result = rows > 0;
                LoggerFactory.getTraceLogger().debug(TAG, " 清空 userId:" +userId+", expireTime: " + createTime + "数据" + (result ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }

    @Override public boolean deleteMessageByCommentId(String userId, String commentedId) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return false;
        }
        boolean result = false;
        try {
            synchronized (MyMessageDaoImpl.class) {
                DeleteBuilder<MyMessage, Integer> deleteBuilder = mMyMessagesDao.deleteBuilder();
                deleteBuilder.where().eq("userId", userId).and().eq("commentedId", commentedId);
                int rows = deleteBuilder.delete();
                result = rows > 0;
                LoggerFactory.getTraceLogger().debug(TAG, " 清空 userId:" +userId+", commentedId: " + commentedId + "数据" + (result ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }

    @Override public boolean deleteSingle(MyMessage myMessage) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return false;
        }
        boolean result = false;
        try {
            synchronized (MyMessageDaoImpl.class) {
                DeleteBuilder<MyMessage, Integer> deleteBuilder = mMyMessagesDao.deleteBuilder();
                // A null myMessage throws here, and the catch turns that into a false result.
                deleteBuilder.where().eq("msgId", myMessage.msgId);
                int rows = deleteBuilder.delete();
                result = rows > 0;
                LoggerFactory.getTraceLogger().debug(TAG, " 清空single数据" + (result ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }

    @Override public void releaseDataHelper() {
        // Uses the same class lock as the writes, so the helper is not closed while one of those
        // synchronized blocks is running.
        synchronized (MyMessageDaoImpl.class) {
            if (mDbHelper != null) {
                mDbHelper.close();
            }
        }
    }

    @Override
    public void updateAllMyMessageMsgState(String userId) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return;
        }
        // TextUtils.isEmpty already covers null, so both null and "" stop here before any rows are
        // touched.
        if (userId == null || TextUtils.isEmpty(userId)) {
            LoggerFactory.getTraceLogger().debug(TAG, " userId is null or ''");
            return;
        }
        try {
            synchronized (MyMessageDaoImpl.class) {
                UpdateBuilder<MyMessage, Integer> updateBuilder = mMyMessagesDao.updateBuilder();
                updateBuilder.updateColumnValue("msgState", 1);
                // Only unread rows (msgState 0) of this user are moved to 1; rows that are already
                // read are left as they are.
                updateBuilder.where().eq("msgState", 0).and().eq("userId", userId);
                PreparedUpdate<MyMessage> preparedUpdate = updateBuilder.prepare();
                int count = mMyMessagesDao.update(preparedUpdate);
                LoggerFactory.getTraceLogger().debug(TAG, " 更改消息!,num=" + count);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override
    public MyMessage getNewNotReadMsg(String userId) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return null;
        }
        MyMessage  msg = null;
        String cols[] = new String[]{"msgId", "userId", "userName", "userLogo"
                , "shopId", "shopName", "shopLogo"
                , "commentUserId", "commentUserName", "commentUserLogo", "commentedId"
                , "replyType", "commentContent", "commentId"
                , "scene", "money", "time", "deleted", "msgType", "msgState"};
        try {
            // Sorting by time descending makes queryForFirst return the newest unread message, or
            // null when the user has none.
            PreparedQuery<MyMessage>  preparedQuery = mMyMessagesDao.queryBuilder().selectColumns(cols)
                    .orderBy("time", false)
                    .where().eq("msgState", 0).and().eq("userId", userId).prepare();
            msg = mMyMessagesDao.queryForFirst(preparedQuery);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return msg;
    }

    @Override
    public long getNotReadMsgCount(String userId) {
        try {
            // With setCountOf, the query gives back a row count instead of entities. If the DAO is
            // null, the exception it raises is caught and the count is 0.
            QueryBuilder<MyMessage, Integer> countQueryBuilder = mMyMessagesDao.queryBuilder().setCountOf(true);
            Where where = countQueryBuilder.where();
            where.eq("userId", userId).and().eq("msgState", 0);
            PreparedQuery<MyMessage> query = countQueryBuilder.prepare();
            return mMyMessagesDao.countOf(query);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return 0;
        }
    }

    @Override
    public long getCount(String userId) {
        try {
            QueryBuilder<MyMessage, Integer> countQueryBuilder = mMyMessagesDao.queryBuilder().setCountOf(true);
            Where where = countQueryBuilder.where();
            where.eq("userId", userId);
            PreparedQuery<MyMessage> query = countQueryBuilder.prepare();
            return mMyMessagesDao.countOf(query);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return 0;
    }

    @Override
    public MyMessageTips getMessageTips(String userId) {
        MyMessageTips messageTips = new MyMessageTips();
        // The message and the count come from two separate reads without a lock, so a write in
        // between can make them disagree.
        messageTips.message = getNewNotReadMsg(userId);
        messageTips.count = getNotReadMsgCount(userId);
        return messageTips;
    }

    @Override
    public MyMessageData loadMyMessageData(String userId, int size, boolean isRefresh, long lastTime, boolean finish) {

        MyMessageData data = new MyMessageData();
        List<MyMessage> msgList = new ArrayList<>();

        // On refresh the unread page is tried first, and read messages are loaded only when no
        // unread ones come back; a null result (DAO missing) skips the fallback.
        if (isRefresh) {
            msgList = queryMyMessageListByCreateTime(userId, size, true, lastTime);
            if (msgList != null && msgList.isEmpty()) {
                msgList = queryMyMessageListByCreateTime(userId, size, false, lastTime);
            }
        } else {
            msgList = queryMyMessageListByCreateTime(userId, size, false, lastTime);
        }
        if (msgList == null) {
            msgList = new ArrayList<>();
        }

        data.msgState = false;
        // totalSize counts every stored message for the user, whatever its state, not just the
        // entries in this page.
        data.totalSize = getCount(userId);
        data.messageList = msgList;
        // The cursor for the next page is the time of the last, and so oldest, entry. For times
        // 500, 400, 300 it is 300, and the next call with lastTime 300 returns only rows before
        // 300. An empty page gives Long.MAX_VALUE.
        long endTime = (msgList == null || msgList.isEmpty()) ? Long.MAX_VALUE : msgList.get(msgList.size() - 1).time;
        data.endTime = endTime;
        LoggerFactory.getTraceLogger().debug(TAG, " MyMessageData:" + data.messageList.toString() + ", " + data.msgState);
        return data;
    }

    @Override
    public List<MyMessage> queryMyMessageNotRead(String userId, int size, int[] state, long lastTime, boolean byFilter) {

        // This first read also marks every unread message of the user as read, through
        // queryMyMessageListByCreateTime.
        List<MyMessage> msgList = queryMyMessageListByCreateTime(userId, size, true, lastTime);

        if (msgList != null) {
            int readSize = msgList.size();
            long tmpTime = lastTime;
            // Whatever is left of the page is filled with read messages. With size 10 and 4
            // unread, leftCount is 6, and the fill starts below the 4th entry's time; with no
            // unread entries it starts at lastTime. When byFilter is true the fill is skipped.
            int leftCount = size - readSize;
            if (leftCount > 0 && !byFilter) {
                if (0 != readSize) {
                    tmpTime = msgList.get(readSize-1).time;
                }
                List<MyMessage> readList = queryMyMessageListByCreateTime(userId, leftCount, false, tmpTime);
                if (readList != null) {
                    msgList.addAll(readList);
                }
            }
        }
        // The count is read after the first query has already marked the user's messages as read,
        // and the caller's array must have at least one slot.
        if (getNotReadMsgCount(userId) >= 0) {
            state[0] = 1;
        }
        return msgList;
    }

    @Override
    public List<MyMessage> queryMyMessageListByCreateTime(String userId, long size, boolean queryNotRead, long createTime) {

        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return null;
        }

        String cols[] = new String[]{"msgId", "userId", "userName", "userLogo"
                , "shopId", "shopName", "shopLogo"
                , "commentUserId", "commentUserName", "commentUserLogo", "commentedId"
                , "replyType", "commentContent", "commentId"
                , "scene", "money", "time", "deleted", "msgType", "msgState"};

        List<MyMessage> list = new ArrayList<>();
        try {
            // The page is the newest `size` rows strictly older than createTime, in the chosen
            // state; "lt" keeps the cursor row itself out of the next page.
            PreparedQuery<MyMessage> preparedQuery = mMyMessagesDao.queryBuilder().selectColumns(cols)
                    .orderBy("time", false)
                    .limit(size)
                    .offset(0l)
                    .where()
                    .lt("time", createTime)
                    .and()
                    .eq("msgState", queryNotRead ? 0 : 1)
                    .and()
                    .eq("userId", userId).prepare();

            // The iterable keeps a database cursor open, so the finally block closes it even when
            // the loop throws.
            CloseableWrappedIterable<MyMessage> wrappedIterable = mMyMessagesDao.getWrappedIterable(preparedQuery);
            if (wrappedIterable != null) {
                try {
                    for (MyMessage msg : wrappedIterable) {
                        if (msg != null) {
                            list.add(msg);
                        }
                    }
                } finally {
                    wrappedIterable.close();
                }
                // Runs after every successful query, unread or read, so loading any page marks all
                // of this user's unread messages as read, including ones outside the page.
                updateAllMyMessageMsgState(userId);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return list;
    }


    @Override
    public void logicDeleteSingle(MyMessage myMessage) {
        if (mMyMessagesDao == null) {
            LoggerFactory.getTraceLogger().debug(TAG, " 数据库未初始化");
            return;
        }
        if (myMessage != null) {
            try {
                synchronized (MyMessageDaoImpl.class) {
                    UpdateBuilder<MyMessage, Integer> updateBuilder = mMyMessagesDao.updateBuilder();
                    // Only the "deleted" flag is set and the row stays in the table; the read
                    // queries here select that column but do not filter on it.
                    updateBuilder.updateColumnValue("deleted", 1);
                    updateBuilder.where().eq("msgId", myMessage.msgId);
                    PreparedUpdate<MyMessage> preparedUpdate = updateBuilder.prepare();
                    int count = mMyMessagesDao.update(preparedUpdate);
                    LoggerFactory.getTraceLogger().debug(TAG, " 逻辑删除!,num=" + count);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

}
