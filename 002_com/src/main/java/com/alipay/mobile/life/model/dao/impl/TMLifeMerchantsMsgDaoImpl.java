/*
 * Keeps a user's merchant messages in an ORMLite table through a DAO taken from the life database
 * helper in the constructor, and separates rows by a receiveType of "rpc" or "sync". Listing and
 * bulk deletion work only on "rpc" rows. The entry summary reads the newest "sync" row and counts
 * unread rows of every type. Writes are upserts and read state is flipped in bulk. Each method
 * logs SQL errors and returns false, null or a partly filled result instead of throwing.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;
import com.alipay.mobile.life.model.dao.ITMLifeMerchantsMsgDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class TMLifeMerchantsMsgDaoImpl
    implements ITMLifeMerchantsMsgDao
{

    private static final String TAG = "TMLifeMerchantsMsgDaoIm";
    /**
     * Null if the helper lookup threw in the constructor.
     */
    Dao dao;
    private LifeDatabaseHelper helper;

    public TMLifeMerchantsMsgDaoImpl()
    {
        dao = null;
        try {
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg.class);
            return;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
    }

    public boolean createMessage(TMLifeMerchantsMsg tmlifemerchantsmsg)
    {
        boolean flag = false;
        try {
            // Success requires the upsert to report at least one changed line.
            int i = dao.createOrUpdate(tmlifemerchantsmsg).getNumLinesChanged();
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
                        TMLifeMerchantsMsg tmlifemerchantsmsg = (TMLifeMerchantsMsg)iterator.next();
                        // Each message is upserted; an exception in any iteration stops the loop,
                        // and createMessages then returns false.
                        dao.createOrUpdate(tmlifemerchantsmsg);
                    }

                    return null;
                }
            };
            dao.callBatchTasks(callable);
            flag = true;
        } catch (Exception exception) {
            LogCatLog.e(TAG, exception);
            flag = false;
        }
        return flag;
    }

    public boolean deleteAllMessages(String s)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            // Only rows received as "rpc" are deleted; "sync" rows, which feed
            // queryTmLifeEntryInfo, remain.
            deleteBuilder.where().eq("userId", s).and().eq("receiveType", "rpc");
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("deleteAllMessages row=")).append(i).toString());
            // As elsewhere, a count of zero deleted rows still returns true.
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public boolean deleteByMsgId(String s, String s1)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("msgId", s).and().eq("userId", s1);
            // The count is ignored, so any delete that does not throw returns true.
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
            // in() deletes every listed message ID for this user at once.
            deleteBuilder.where().in("msgId", list).and().eq("userId", s);
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("deleteByMsgIdList row=")).append(i).toString());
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
            // Unlike deleteAllMessages, this removes rows of every receive type for the public ID
            // and user.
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

    public boolean markAsRead(String s)
    {
        boolean flag = false;
        try {
            UpdateBuilder updateBuilder = dao.updateBuilder();
            // Only the user's unread rows are touched, across every receive type and public ID,
            // and each one becomes read. When none are unread, the update changes 0 rows and still
            // returns true.
            updateBuilder.where().eq("alreadyRead", Boolean.valueOf(false)).and().eq("userId", s);
            updateBuilder.updateColumnValue("alreadyRead", Boolean.valueOf(true));
            int i = updateBuilder.update();
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
        return flag;
    }

    public TMLifeMerchantsMsg queryByMsgId(String s, String s1)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("msgId", s).and().eq("userId", s1);
            // Returns null when no row matches or on a query error.
            return (TMLifeMerchantsMsg)queryBuilder.queryForFirst();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public List queryMessages(String s)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Only "rpc" rows are returned, with no ordering requested.
            queryBuilder.where().eq("userId", s).and().eq("receiveType", "rpc");
            return queryBuilder.query();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public TMLifeEntryInfo queryTmLifeEntryInfo(String s)
    {
        // The result is created before the query, so this method always returns an object. On a
        // SQL error it holds whatever was filled in before the failure.
        TMLifeEntryInfo tmlifeentryinfo = new TMLifeEntryInfo();
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Ordering by id descending makes queryForFirst return the newest "sync" message.
            queryBuilder.orderBy("id", false).where().eq("userId", s).and().eq("receiveType", "sync");
            TMLifeMerchantsMsg tmlifemerchantsmsg = (TMLifeMerchantsMsg)queryBuilder.queryForFirst();
            if(tmlifemerchantsmsg != null)
            {
                // msgContent is parsed as JSON into the detail type, and the summary is copied
                // from mSum.
                tmlifeentryinfo.latestMsg = JSON.parseObject(tmlifemerchantsmsg.msgContent, TmLifeDynamicsDetailInfo.class);
                tmlifeentryinfo.msgSummary = tmlifemerchantsmsg.mSum;
            }
            // reset clears the ordering and the "sync" condition, so the count below applies only
            // the unread filter.
            queryBuilder.reset();
            queryBuilder.where().eq("alreadyRead", Boolean.valueOf(false)).and().eq("userId", s);
            // Counts unread rows of any receive type for the user, and the long result is cast to
            // int.
            long l = queryBuilder.countOf();
            tmlifeentryinfo.unreadCount = (int)l;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return tmlifeentryinfo;
    }

    public boolean updateMessage(TMLifeMerchantsMsg tmlifemerchantsmsg)
    {
        boolean flag = false;
        try {
            UpdateBuilder updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("msgId", tmlifemerchantsmsg.msgId).and().eq("userId", tmlifemerchantsmsg.userId);
            // Only msgContent changes; alreadyRead and the other columns keep their values.
            updateBuilder.updateColumnValue("msgContent", tmlifemerchantsmsg.msgContent);
            int i = updateBuilder.update();
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
        return flag;
    }
}
