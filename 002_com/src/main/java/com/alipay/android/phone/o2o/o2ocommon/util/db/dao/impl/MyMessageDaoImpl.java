/*
 * Stores and reads a user's messages in a local database table through an ORMLite Dao, handling
 * deletes, unread lookups, paged lists and read-state updates. The constructor creates the helper
 * and then asks it for the Dao. If that fails, the dao field stays null, and the methods that use
 * it log and return a default instead of touching the table. Paging works by time: list queries
 * return rows strictly older than a cursor time, newest first, and loadMyMessageData returns the
 * oldest time it got as the next cursor. Running a list query also marks all of the user's unread
 * rows as read. Every write and delete holds a lock on the class itself, so writes are serialised
 * across all instances, while reads take no lock.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageTips;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.MyMessageDao;
import com.alipay.android.phone.o2o.o2ocommon.util.db.helper.MyLorrezoMessageDbHelper;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyMessageDaoImpl implements MyMessageDao
{
    /**
     * Typed as a raw Dao, so query results are cast to MyMessage by the callers below. It stays
     * null when the helper could not supply a Dao.
     */
    private Dao dao;
    private MyLorrezoMessageDbHelper dbHelper;
    
    /**
     * The order matters: getDao only asks the helper when dbHelper is already set, so calling it
     * first would leave dao null.
     */
    public MyMessageDaoImpl()
    {
        getDbHelper();
        getDao();
    }
    
    /**
     * Lets callers detect a failed setup, since the constructor swallows the SQLException from
     * getMyMessageDao.
     */
    public boolean checkIsGood()
    {
        return dbHelper != null && dao != null;
    }
    
    public boolean deleteAll(String userId)
    {
        boolean result = false;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            try
            {
                // The lock is the Class object, not this instance, so two separate instances
                // cannot run deletes or updates at the same moment.
                synchronized (MyMessageDaoImpl.class)
                {
                    DeleteBuilder deleteBuilder = dao.deleteBuilder();
                    deleteBuilder.where().eq("userId", userId);
                    // Returns false both when no row matched and when the delete threw, so callers
                    // cannot tell an empty table from an error.
                    result = deleteBuilder.delete() > 0;
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 清空all数据").append(result ? "成功" : "失败").toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
                result = false;
            }
        }
        return result;
    }
    
    public boolean deleteExpireMessage(String userId, long expiredTime)
    {
        boolean result = false;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    DeleteBuilder deleteBuilder = dao.deleteBuilder();
                    // The bound is inclusive: with expiredTime 1000, a row with time 1000 is
                    // removed along with every older row of that user.
                    deleteBuilder.where().eq("userId", userId).and().le("time", expiredTime);
                    result = deleteBuilder.delete() > 0;
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 清空 userId:").append(userId).append(", expireTime: ").append(expiredTime).append("数据").append(result ? "成功" : "失败").toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
                result = false;
            }
        }
        return result;
    }
    
    public boolean deleteMessageByCommentId(String userId, String commentID)
    {
        boolean result = false;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    DeleteBuilder deleteBuilder = dao.deleteBuilder();
                    // Matches on the commentedId column, not commentId, and only within the given
                    // user's rows.
                    deleteBuilder.where().eq("userId", userId).and().eq("commentedId", commentID);
                    result = deleteBuilder.delete() > 0;
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 清空 userId:").append(userId).append(", commentedId: ").append(commentID).append("数据").append(result ? "成功" : "失败").toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
                result = false;
            }
        }
        return result;
    }
    
    public boolean deleteSingle(MyMessage myMessage)
    {
        boolean result = false;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    DeleteBuilder deleteBuilder = dao.deleteBuilder();
                    // Matches on msgId alone with no userId condition, so any row sharing that
                    // msgId is removed. A null myMessage throws inside the try, is logged, and
                    // returns false.
                    deleteBuilder.where().eq("msgId", myMessage.msgId);
                    result = deleteBuilder.delete() > 0;
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 清空single数据").append(result ? "成功" : "失败").toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
                result = false;
            }
        }
        return result;
    }
    
    public long getCount(String userId)
    {
        long result = 0L;
        try
        {
            // There is no dao null check here. A missing Dao raises a NullPointerException, which
            // the catch turns into a count of 0.
            QueryBuilder queryBuilder = dao.queryBuilder().setCountOf(true);
            PreparedQuery preparedQuery = queryBuilder.where().eq("userId", userId).prepare();
            result = dao.countOf(preparedQuery);
        }
        catch (Exception e)
        {
            O2OLog.getInstance().error("MyMessageDaoImpl", e);
        }
        return result;
    }
    
    /**
     * Failures are only logged, which leaves dao unchanged, null on first setup.
     */
    public void getDao()
    {
        if (dbHelper != null)
        {
            try
            {
                dao = dbHelper.getMyMessageDao();
            }
            catch (SQLException e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
    }
    
    /**
     * Lazily creates the helper once. Later calls return the same instance, even after
     * releaseDataHelper has closed it.
     */
    public MyLorrezoMessageDbHelper getDbHelper()
    {
        if (dbHelper == null)
        {
            dbHelper = new MyLorrezoMessageDbHelper();
        }
        return dbHelper;
    }
    
    /**
     * The message and the count come from two separate, unlocked queries, so a write in between
     * can make them disagree.
     */
    public MyMessageTips getMessageTips(String userId)
    {
        MyMessageTips tips = new MyMessageTips();
        tips.message = getNewNotReadMsg(userId);
        tips.count = getNotReadMsgCount(userId);
        return tips;
    }
    
    public MyMessage getNewNotReadMsg(String userId)
    {
        MyMessage result = null;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            try
            {
                QueryBuilder queryBuilder = dao.queryBuilder();
                // The column list leaves out itemId, itemName, pubVoucherTime and desc, so those
                // fields of the returned message keep their default values.
                queryBuilder.selectColumns(new String[]{"msgId", "userId", "userName", "userLogo", "shopId", "shopName", "shopLogo", "commentUserId", "commentUserName", "commentUserLogo", "commentedId", "replyType", "commentContent", "commentId", "scene", "money", "time", "deleted", "msgType", "msgState"});
                queryBuilder.orderBy("time", false);
                PreparedQuery preparedQuery = queryBuilder.where().eq("msgState", Integer.valueOf(0)).and().eq("userId", userId).prepare();
                // Ordering by time descending and taking the first row gives the newest unread
                // message of the user, or null when there is none.
                result = (MyMessage) dao.queryForFirst(preparedQuery);
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
        return result;
    }
    
    public long getNotReadMsgCount(String userId)
    {
        long result = 0L;
        try
        {
            // Counts rows with msgState 0 for the user, and returns 0 on any error, including a
            // missing Dao.
            PreparedQuery preparedQuery = dao.queryBuilder().setCountOf(true).where().eq("userId", userId).and().eq("msgState", Integer.valueOf(0)).prepare();
            result = dao.countOf(preparedQuery);
        }
        catch (Exception e)
        {
            O2OLog.getInstance().error("MyMessageDaoImpl", e);
        }
        return result;
    }
    
    /**
     * isBottom is not read here. The returned endTime is the cursor for the next page.
     */
    public MyMessageData loadMyMessageData(String userId, int requestCount, boolean showAll, long runtimeEndTime, boolean isBottom)
    {
        MyMessageData result = new MyMessageData();
        List<MyMessage> messageList = new ArrayList();
        if (showAll)
        {
            // Unread messages first; fall back to read ones when there are none
            messageList = queryMyMessageListByCreateTime(userId, requestCount, true, runtimeEndTime);
            if (messageList == null || messageList.isEmpty())
            {
                // The unread query just above has already marked the user's unread rows as read,
                // so this call finds rows under state 1.
                messageList = queryMyMessageListByCreateTime(userId, requestCount, false, runtimeEndTime);
            }
        }
        else
        {
            messageList = queryMyMessageListByCreateTime(userId, requestCount, false, runtimeEndTime);
        }
        // msgState is always reported as false here, whatever states the listed messages have.
        result.msgState = false;
        result.totalSize = getCount(userId);
        result.messageList = messageList;
        // Example: with rows at times 500, 400 and 300, a requestCount of 2 and a cursor of
        // Long.MAX_VALUE, the list is 500 and 400, so endTime becomes 400 and the next call with
        // 400 returns 300. An empty page yields Long.MAX_VALUE.
        long endTime = Long.MAX_VALUE;
        if (messageList != null && !messageList.isEmpty())
        {
            endTime = messageList.get(messageList.size() - 1).time;
        }
        result.endTime = endTime;
        O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" MyMessageData:").append(result.messageList).append(", ").append(result.msgState).toString());
        return result;
    }
    
    /**
     * Soft delete: the row stays in the table with its deleted column set to 1, matched by msgId
     * alone.
     */
    public void logicDeleteSingle(MyMessage myMessage)
    {
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else if (myMessage != null)
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    UpdateBuilder updateBuilder = dao.updateBuilder();
                    updateBuilder.updateColumnValue("deleted", 1).where().eq("msgId", myMessage.msgId);
                    PreparedUpdate preparedUpdate = updateBuilder.prepare();
                    int num = dao.update(preparedUpdate);
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 逻辑删除!,num=").append(num).toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
    }
    
    /**
     * Returns null only when dao is null. On a query error it returns whatever rows were collected
     * before the failure, possibly an empty list.
     */
    public List queryMyMessageListByCreateTime(String userId, long limit, boolean notRead, long startTime)
    {
        List<MyMessage> messageList = null;
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else
        {
            messageList = new ArrayList();
            try
            {
                QueryBuilder queryBuilder = dao.queryBuilder();
                queryBuilder.selectColumns(new String[]{"msgId", "userId", "userName", "userLogo", "shopId", "shopName", "shopLogo", "commentUserId", "commentUserName", "commentUserLogo", "commentedId", "replyType", "commentContent", "commentId", "scene", "money", "time", "deleted", "msgType", "msgState", "itemId", "itemName", "pubVoucherTime", "desc"});
                // The offset is fixed at 0, because paging comes from the time cursor rather than
                // from skipping rows.
                queryBuilder.orderBy("time", false).limit(Long.valueOf(limit)).offset(Long.valueOf(0L));
                // The lt comparison is strict, so the row whose time equals the cursor, usually
                // the last one of the previous page, is not returned again.
                PreparedQuery preparedQuery = queryBuilder.where().lt("time", startTime).and().eq("msgState", Integer.valueOf(notRead ? 0 : 1)).and().eq("userId", userId).prepare();
                CloseableWrappedIterable<MyMessage> others = dao.getWrappedIterable(preparedQuery);
                if (others != null)
                {
                    for (MyMessage myMessage : others)
                    {
                        if (myMessage == null)
                        {
                            continue;
                        }
                        messageList.add(myMessage);
                    }
                    // Runs after the rows are copied into the list, so the returned objects still
                    // show their old msgState even though the table now marks all the user's
                    // unread rows as read.
                    updateAllMyMessageMsgState(userId);
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
        return messageList;
    }
    
    /**
     * msgState is an out-parameter, so the caller must pass an array with at least one slot.
     */
    public List queryMyMessageNotRead(String userId, int limit, int[] msgState, long endTime, boolean isUp)
    {
        long startTime = endTime;
        List<MyMessage> retList = queryMyMessageListByCreateTime(userId, limit, true, startTime);
        if (retList != null)
        {
            int notRead = retList.size();
            // Example: with a limit of 10 and 3 unread rows returned, showAllSize is 7, and up to
            // 7 read rows are added below.
            int showAllSize = limit - notRead;
            if (showAllSize > 0 && !isUp)
            {
                if (notRead != 0)
                {
                    // Moves the cursor to the oldest unread row's time, so the read rows added
                    // come only from before it. The unread rows just marked read are therefore not
                    // fetched twice.
                    startTime = retList.get(notRead - 1).time;
                }
                List<MyMessage> restList = queryMyMessageListByCreateTime(userId, showAllSize, false, startTime);
                if (restList != null)
                {
                    retList.addAll(restList);
                }
            }
        }
        if (getNotReadMsgCount(userId) >= 0L)
        {
            // getNotReadMsgCount returns 0 on failure, so a failed count still sets the flag.
            msgState[0] = 1;
        }
        return retList;
    }
    
    /**
     * Takes the shared class lock so that closing the helper does not overlap a write in progress
     * on any instance. The dbHelper and dao fields keep their values.
     */
    public void releaseDataHelper()
    {
        synchronized (MyMessageDaoImpl.class)
        {
            if (dbHelper != null)
            {
                dbHelper.close();
            }
        }
    }
    
    public void saveMyMessageData(MyMessage myMessage)
    {
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else if (myMessage != null)
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    // Checking for the msgId and then inserting happen under the same lock, so two
                    // saves of one message cannot both find it missing.
                    PreparedQuery preparedQuery = dao.queryBuilder().where().eq("msgId", myMessage.msgId).prepare();
                    List<MyMessage> messages = dao.query(preparedQuery);
                    if (messages == null || messages.isEmpty())
                    {
                        // This runs only when no row with that msgId exists, so an existing
                        // message is never overwritten here, even though createOrUpdate is used.
                        dao.createOrUpdate(myMessage);
                    }
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
    }
    
    public void updateAllMyMessageMsgState(String userId)
    {
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else if (userId != null && !TextUtils.isEmpty(userId))
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    UpdateBuilder updateBuilder = dao.updateBuilder();
                    // Moves every unread row of the user to the read state in a single statement,
                    // and logs the number of rows changed.
                    updateBuilder.updateColumnValue("msgState", 1).where().eq("msgState", 0).and().eq("userId", userId);
                    PreparedUpdate preparedUpdate = updateBuilder.prepare();
                    int num = dao.update(preparedUpdate);
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 更改消息!,num=").append(num).toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
        else
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " userId is null or ''");
        }
    }
    
    public void updateMyMessageDataMsgState(MyMessage myMessage)
    {
        if (dao == null)
        {
            O2OLog.getInstance().debug("MyMessageDaoImpl", " 数据库未初始化");
        }
        else if (myMessage != null)
        {
            try
            {
                synchronized (MyMessageDaoImpl.class)
                {
                    // Mutates the caller's object before writing, so it shows the read state even
                    // if the update then fails.
                    myMessage.msgState = 1;
                    // ORMLite's object update writes every column of the row matched by the
                    // object's id field, so stale field values in myMessage overwrite the stored
                    // ones.
                    int countInserted = dao.update(myMessage);
                    O2OLog.getInstance().debug("MyMessageDaoImpl", new StringBuilder(" 更新数据").append(countInserted > 0 ? "成功" : "失败").toString());
                }
            }
            catch (Exception e)
            {
                O2OLog.getInstance().error("MyMessageDaoImpl", e);
            }
        }
    }
}
