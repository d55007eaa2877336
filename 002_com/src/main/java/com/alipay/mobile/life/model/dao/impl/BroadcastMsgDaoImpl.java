/*
 * Stores broadcast messages for public accounts in a local ORMLite table, keyed by msgId and
 * publicId, with an isServerDelete flag on each row. Writers insert new messages or refresh
 * msgInfo, and delete by msgId or publicId. Readers skip flagged rows and return one message, an
 * account's newest message, or pages of 15 ordered newest first. queryUnDeleteMsgIds checks a
 * caller's id list against the flag. SQL failures are logged and turned into false or null rather
 * than thrown.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;
import com.alipay.mobile.life.model.dao.IBroadcastMsgDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BroadcastMsgDaoImpl implements IBroadcastMsgDao {

    private static final String TAG = "BroadcastMsgDaoImpl";
    Dao                         dao;
    private LifeDatabaseHelper  helper;

    /**
     * Shares the LifeDatabaseHelper singleton; if getDao throws, only a log entry is written and
     * dao stays null.
     */
    public BroadcastMsgDaoImpl() {
        try {
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(LifeBroadcastMsg.class);
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }
    }

    @Override
    public boolean createOrUpdateMessages(final List list) {

        boolean res = true;

        try {
            Callable callable = new Callable() {
                @Override
                public List call() throws Exception {
                    for (LifeBroadcastMsg broadcastMsg : (List<LifeBroadcastMsg>) list) {
                        // The lookup includes rows flagged isServerDelete, so a flagged msgId is
                        // found here and is neither created again nor updated.
                        LifeBroadcastMsg existMsg = (LifeBroadcastMsg) dao.queryBuilder().where()
                                .eq("msgId", new SelectArg(broadcastMsg.msgId)).queryForFirst();
                        if (existMsg == null) {
                            dao.create(broadcastMsg);
                        } else {    // 已存在且未被标记为服务端删除时才更新
                            if (!existMsg.isServerDelete) {
                                existMsg.msgInfo = broadcastMsg.msgInfo;
                                dao.update(existMsg);
                            }
                        }
                    }
                    return null;
                }
            };
            dao.callBatchTasks(callable);
        } catch (Exception e) {
            LogCatLog.e(TAG, "exception", e);
            res = false;
        }
        return res;
    }

    @Override
    public boolean deleteByMessages(final List list) {

        boolean res = true;

        try {
            Callable callable = new Callable() {
                @Override
                public List call() {
                    for (String msgId : (List<String>) list) {
                        deleteByMsgId(msgId);
                    }
                    return null;
                }
            };
            dao.callBatchTasks(callable);
        } catch (Exception e) {
            LogCatLog.e(TAG, "exception", e);
            res = false;
        }

        return res;
    }

    @Override
    public boolean deleteByMsgId(String msgId) {

        boolean res = true;

        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq("msgId", msgId);

            deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
            res = false;
        }

        return res;
    }

    /**
     * Removes all messages of one account regardless of isServerDelete; any row count other than
     * -1, including 0, counts as success.
     */
    public boolean deleteMsgByPublicId(String publicId) {
        boolean res = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq("publicId", publicId);

            int row = deleteBuilder.delete();
            LogCatUtil.debug(TAG, "deleteMsgByPublicId row=" + row);
            if (row != -1) {
                res = true;
            }
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return res;
    }

    @Override
    public LifeBroadcastMsg queryByMsgId(String msgId) {
        LifeBroadcastMsg broadcastMsg = null;

        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("msgId", msgId)
                 .and().eq("isServerDelete", false);

            broadcastMsg = (LifeBroadcastMsg)queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return broadcastMsg;
    }

    @Override
    public LifeBroadcastMsg queryLatestMsg(String publicId) {
        LifeBroadcastMsg res = null;

        if (StringUtils.isEmpty(publicId)) {
            return res;
        }

        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();

            // Descending msgTime with limit 1 makes the first result the newest unflagged message.
            queryBuilder.limit(1L).orderBy("msgTime", false);
            where.eq("publicId", publicId)
                 .and().eq("isServerDelete", false);

            res = (LifeBroadcastMsg)queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return res;
    }

    @Override
    public List queryMessages(String publicId, long msgTime) {
        List<LifeBroadcastMsg> msgList = null;

        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();

            queryBuilder.limit(15l).orderBy("msgTime", false);
            where.eq("publicId", publicId)
                 .and().eq("isServerDelete", false);

            // msgTime 0 means no upper bound and gives the newest 15. For the next page pass the
            // smallest msgTime of the last page: if it ended at 1000, up to 15 rows below 1000
            // come back.
            if (msgTime != 0L) {
                where.and().lt("msgTime", msgTime); // 寻找小于该时间的数据
            }

            msgList = queryBuilder.query();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return msgList;
    }

    @Override
    public List queryUnDeleteMsgIds(List msgIdList) {

        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();

            where.in("msgId", msgIdList);

            List msgList = queryBuilder.query();

            if (msgList != null && !msgList.isEmpty()) {
                for (LifeBroadcastMsg msg : (List<LifeBroadcastMsg>) msgList) {
                    if (msg.isServerDelete) {
                        msgIdList.remove(msg.msgId);
                    }
                }
            }
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return msgIdList;
    }
}
