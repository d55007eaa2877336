/*
 * Stores and reads chat messages keyed by message ID or public ID within a user ID, through an
 * ORMLite DAO looked up once in the constructor from the life database helper. Writes go through
 * createOrUpdate, either one at a time or as a batch. Deletes and updates use builders that are
 * always scoped to the user ID. Reads return a single record or a list ordered by creation time.
 * Each method catches the SQL error, logs it and returns false or null.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.life.model.dao.ITMLifeHomeMsgDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class TMLifeHomeMsgDaoImpl
    implements ITMLifeHomeMsgDao
{
    private static final String TAG = "TMLifeHomeMsgDaoImpl";
    /**
     * Left null if the helper lookup fails in the constructor.
     */
    Dao dao;
    private LifeDatabaseHelper helper;

    public TMLifeHomeMsgDaoImpl()
    {
        dao = null;
        try {
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(com.alipay.mobile.life.model.bean.TMLifeHomeMsg.class);
            return;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
    }

    public boolean createMessage(TMLifeHomeMsg tmlifehomemsg)
    {
        boolean flag = false;
        try {
            // createOrUpdate inserts when the ID is new and updates the existing row otherwise.
            // Success needs at least one changed line, which is a stricter test than the -1 checks
            // used elsewhere in this class.
            int i = dao.createOrUpdate(tmlifehomemsg).getNumLinesChanged();
            if(i > 0)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
        return flag;
    }

    public boolean createMessages(final List list, final String userId)
    {
        boolean flag = false;
        try {
            // Writes all messages in one batch
            Callable callable = new Callable()
            {

                public List call() throws SQLException
                {
                    for(Iterator iterator = list.iterator(); iterator.hasNext();)
                    {
                        TMLifeHomeMsg tmlifehomemsg = (TMLifeHomeMsg)iterator.next();
                        // Each message is an upsert, so resending a list that contains known
                        // messages updates those rows instead of duplicating them.
                        dao.createOrUpdate(tmlifehomemsg);
                    }

                    return null;
                }
            };
            // A SQLException thrown inside call propagates out of callBatchTasks and lands in the
            // catch below, which yields false.
            dao.callBatchTasks(callable);
            // True once the batch returns; per-row results are not checked.
            flag = true;
        } catch (Exception exception) {
            LogCatLog.e(TAG, exception);
            flag = false;
        }
        return flag;
    }

    public boolean deleteByMsgId(String s, String s1)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("msgId", s).and().eq("userId", s1);
            // The deleted-row count is discarded, so this returns true whenever no exception
            // occurs, even when nothing matched.
            deleteBuilder.delete();
            flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            flag = false;
        }
        return flag;
    }

    public boolean deleteByMsgIdList(List list, String s)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            // in() removes every listed message ID that belongs to this user in one statement.
            deleteBuilder.where().in("msgId", list).and().eq("userId", s);
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("deleteByMsgIdList row=")).append(i).toString());
            // Zero deleted rows still counts as success, because only -1 is treated as failure.
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public boolean deleteMsgByPublicId(String s, String s1)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("publicId", s).and().eq("userId", s1);
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("deleteMsgByPublicId: row=")).append(i).toString());
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public boolean deleteNoPendingMsgByPublicId(String s, String s1)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            // Only rows whose sendStatus is "succeed" are removed, so messages in any other send
            // state for this public account are kept.
            deleteBuilder.where().eq("publicId", s).and().eq("userId", s1).and().eq("sendStatus", "succeed");
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("deleteNoPendingMsgByPublicId: row=")).append(i).toString());
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public TMLifeHomeMsg queryByMsgId(String s, String s1)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("msgId", s).and().eq("userId", s1);
            return (TMLifeHomeMsg)queryBuilder.queryForFirst();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public TMLifeHomeMsg queryLatestMsg(String s, String s1)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Sorting by id descending with a limit of 1 picks the row with the highest id. The
            // result is null when the account has no messages for this user.
            queryBuilder.orderBy("id", false).limit(Long.valueOf(1L)).where().eq("publicId", s).and().eq("userId", s1);
            return (TMLifeHomeMsg)queryBuilder.queryForFirst();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public List queryMessages(String s, String s1)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Messages are ordered newest first by createTime. An empty list means no match; null
            // signals a query error.
            queryBuilder.orderBy("createTime", false);
            queryBuilder.where().eq("publicId", s).and().eq("userId", s1);
            return queryBuilder.query();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public boolean updateMessage(TMLifeHomeMsg tmlifehomemsg)
    {
        boolean flag = false;
        try {
            UpdateBuilder updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("msgId", tmlifehomemsg.msgId).and().eq("userId", tmlifehomemsg.userId);
            // Only msgContent changes. The match uses msgId together with userId, so another
            // user's row with the same msgId is untouched.
            updateBuilder.updateColumnValue("msgContent", tmlifehomemsg.msgContent);
            int i = updateBuilder.update();
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
        return flag;
    }
}
