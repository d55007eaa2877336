/*
 * Stores, queries, updates and deletes PublicMessage rows in the local public-account message
 * table through one lazily obtained ORMLite Dao, with a few raw-SQL paths that go straight to the
 * helper's writable SQLite database. Read and exposed state is kept as "y"/"n" strings in the
 * isRead and exposed columns, and the read-status updaters always write both columns together with
 * the same value. The summary methods run several count queries inside callBatchTasks and combine
 * the counts into badge numbers. Failures are logged and never rethrown: count-returning methods
 * give -1, list queries give an empty LinkedList, single-row queries and summaries give null.
 */
package com.alipay.mobile.publicplatform.common.data.daoimpl;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicplatform.common.data.dao.IPublicMessageDao;
import com.alipay.mobile.publicplatform.common.data.dbhelper.PublicSQLiteOpenHelper;
import com.alipay.mobile.publicplatform.common.data.model.MergeItemSummary;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.model.PublicMessage;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 本地消息DB操作
 */
public class PublicMessageDaoImpl implements IPublicMessageDao {
    /**
     * Raw-typed Dao for the PublicMessage table. The constructor fills it once; if that fails it
     * stays null until getDao() succeeds. insertMessageList and the two summary methods read this
     * field directly instead of calling getDao().
     */
    Dao publicMessageDao = null;
    private final static String TAG = "PublicMessageDaoImpl";

    /**
     * Fetches the Dao eagerly so that most calls find it ready. A SQLException is only logged,
     * which leaves the field null and moves the retry to getDao().
     */
    public PublicMessageDaoImpl() {
        try {
            publicMessageDao = PublicSQLiteOpenHelper.getHelper().getPublicMessageDao();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "init PublicMessageDao failure ", e);
        }
    }

    /**
     * Lazy accessor used by almost every method. While the field is null it asks the helper again
     * on each call, so a failure at construction time can recover later. If the helper fails
     * again, the log is written and null is returned.
     */
    final Dao getDao() {
        if (publicMessageDao == null) {
            try {
                publicMessageDao = PublicSQLiteOpenHelper.getHelper().getPublicMessageDao();
            } catch (SQLException e) {
                LogCatUtil.error(TAG, "init PublicMessageDao failure ", e);
            }
        }
        return publicMessageDao;
    }

    /*
     * 用bMsgId（为空时用bTime）判断消息是否已存在，避免重复插入消息
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean checkMsgAlreadyExist(String bMsgId, long bTime, int mId) {
        LogCatUtil.debug(TAG, "checkMsgAlreadyExist bMsgId = " + bMsgId + " bTime = " + bTime
                              + " mId" + mId);
        long count = 0l;
        // Without a bMsgId and without a positive bTime there is nothing to match on, so the
        // method answers false without querying. For example, bMsgId "" and bTime 0 gives false,
        // while bMsgId "" and bTime 1700 counts rows whose bTime equals "1700".
        if (!TextUtils.isEmpty(bMsgId) || (bTime > 0)) {
            try {
                QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
                Where<PublicMessage, Integer> where = queryBuilder.where();

                //用bMsgId判断，正常情况
                if (!TextUtils.isEmpty(bMsgId)) {
                    where.eq("bMsgId", bMsgId);
                } else if (bTime > 0) {
                    where.eq("bTime", String.valueOf(bTime));
                }

                // countOf runs a SELECT COUNT over the single equality clause added above; bMsgId
                // wins whenever it is present, and bTime is only the fallback key.
                count = queryBuilder.countOf();

            } catch (SQLException e) {
                LogCatUtil.error(TAG, "queryRaw 查询失败", e);
                return false;
            }
            // Any matching row, even several duplicates, counts as existing. A query failure
            // returns false, so a caller that uses this to skip duplicates would insert in that
            // case.
            if ((int) count > 0)
                return true;
            return false;
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see IPublicMessageDao#deleteAllMessage()
     */
    @Override
    public int deleteAllMessage() {
        LogCatUtil.debug(TAG, "deleteAllMessage, start");
        int msgCount = -1;
        try {
            // Clearing is delegated to the helper's clearTable. The method passes on whatever
            // count that returns, or -1 if it throws.
            msgCount = PublicSQLiteOpenHelper.getHelper().clearTable();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteAllMessage fail", e);
        }
        return msgCount;
    }

    /* (non-Javadoc)
     * @see IPublicMessageDao#deleteHistoryMsgByPublicId(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public int deleteHistoryMsgByPublicId(String publicId) {
        LogCatUtil.debug(TAG, "deleteHistoryMsgByPublicId, start");
        // Like the other delete and update methods here, -1 is kept only when a SQLException is
        // thrown; otherwise the result is the number of affected rows, which is 0 when nothing
        // matches.
        int msgCount = -1;
        try {
            DeleteBuilder<PublicMessage, Integer> deleteBuilder = getDao().deleteBuilder();

            // Only rows of this account flagged as history (isHisMsg = true) are removed; the
            // account's normal messages stay.
            deleteBuilder.where().eq("publicId", publicId).and().eq("isHisMsg", true);

            msgCount = deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteHistoryMsgByPublicId fail", e);
        }
        return msgCount;
    }

    /* (non-Javadoc)
     * @see IPublicMessageDao#deleteMsgByBMsgId(java.lang.String)
     */
    @Override
    public int deleteMsgByBMsgId(String bMsgId) {
        LogCatUtil.debug(TAG, "deleteMsgByBMsgId, start");
        int msgCount = -1;
        try {
            DeleteBuilder<PublicMessage, Integer> deleteBuilder = getDao().deleteBuilder();

            // Removes every row carrying this bMsgId, so duplicates that slipped past
            // checkMsgAlreadyExist are all deleted together.
            deleteBuilder.where().eq("bMsgId", bMsgId);

            msgCount = deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteMsgByBMsgId fail", e);
        }
        return msgCount;
    }

    /**
     * 根据主键，删除消息
     */
    public int deleteMsgByMId(int mId) {
        LogCatUtil.debug(TAG, "deleteMsgByMId, start" + ", mId = " + mId);
        int msgCount = -1;
        try {
            DeleteBuilder<PublicMessage, Integer> deleteBuilder = getDao().deleteBuilder();

            // mId is the key field used by insertMessage, so at most one row matches here.
            deleteBuilder.where().eq("mId", mId);

            msgCount = deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteMsgByMId fail", e);
        }
        return msgCount;
    }

    /* (non-Javadoc)
     * @see IPublicMessageDao#deleteMsgByPublicId(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public int deleteMsgByPublicId(String publicId) {
        LogCatUtil.debug(TAG, "deleteMsgByPublicId, start");
        int msgCount = -1;
        try {
            DeleteBuilder<PublicMessage, Integer> deleteBuilder = getDao().deleteBuilder();

            // Removes all of the account's messages, whatever their mBox, msgBizType or history
            // flag.
            deleteBuilder.where().eq("publicId", publicId);

            msgCount = deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteMsgByPublicId fail", e);
        }
        return msgCount;
    }

    /**
     * mBox "ppchat" is handled specially because rows for that box may also be stored with a NULL
     * mBox; any other mBox value, including null, falls into the plain equality branch.
     */
    @Override
    public int deleteMsgByPublicIdAndMBox(String publicId, String mBox) {
        LogCatUtil.debug(TAG, "deleteMsgByPublicIdAndMBox, start");
        int msgCount = -1;
        try {
            DeleteBuilder<PublicMessage, Integer> deleteBuilder = getDao().deleteBuilder();
            // For "ppchat" the or() combines the two preceding clauses, and the following and()
            // appends publicId, giving (mBox = 'ppchat' OR mBox IS NULL) AND publicId = ?. The
            // else branch gives publicId = ? AND mBox = ?.
            Where<PublicMessage, Integer> where = deleteBuilder.where();
            // 在线客服消息同时会接收mBox为ppchat和Null的消息
            if (TextUtils.equals("ppchat", mBox)) {
                where.or(where.eq("mBox", mBox), where.isNull("mBox"));
                where.and().eq("publicId", publicId);
            } else {
                where.eq("publicId", publicId).and().eq("mBox", mBox);
            }
            msgCount = deleteBuilder.delete();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteMsgByPublicIdAndMBox fail", e);
        }

        return msgCount;
    }

    /* (non-Javadoc)
     * @see IPublicMessageDao#deleteMsgByPublicIdUpgradeToLife(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public int deleteMsgByPublicIdUpgradeToLife(String publicId) {
        LogCatUtil.debug(TAG, "deleteMsgByPublicId, start");
        int msgCount1 = -1;
        int msgCount2 = -1;
        try {
            // 删除 msgBizType == "CHAT" 类型的所有消息
            DeleteBuilder<PublicMessage, Integer> deleteBuilder1 = getDao().deleteBuilder();
            // First pass: every message of this account whose msgBizType equals the CHAT code.
            deleteBuilder1.where().eq("publicId", publicId).and()
                    .eq("msgBizType", MsgBizType.CHAT.getCode());
            msgCount1 = deleteBuilder1.delete();

            // 删除除image-text/rich-image-text 以外的所有消息
            DeleteBuilder<PublicMessage, Integer> deleteBuilder2 = getDao().deleteBuilder();
            // Second pass: among the rows left after the first pass, drop everything whose mType
            // is neither "image-text" nor "rich-image-text". Because the first delete already ran,
            // a row is never counted twice.
            deleteBuilder2.where().eq("publicId", publicId).and()
                    .notIn("mType", "image-text", "rich-image-text");
            msgCount2 = deleteBuilder2.delete();

            LogCatUtil
                .info(TAG, "deleteMsgByPublicIdUpgradeToLife delete CHAT msg count: "
                                        + msgCount2 + " and feeds msg count: " + msgCount1);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteMsgByPublicId fail", e);
            return -1;
        }

        // The two counts are added only when both deletes report a non-negative count. For
        // example, 3 chat rows and 5 other rows give 8; a SQLException returns -1 from the catch
        // block instead.
        return (msgCount1 < 0 || msgCount2 < 0) ? -1 : msgCount1 + msgCount2;
    }

    @Override
    public int execSQL(String sql, String[] args) {
        LogCatUtil.debug(TAG, "execSQL: start: sql = [ " + sql + " ] , args = [ " + args[0] + " ] ");
        // Returns 1 when execSQL completes and -1 on any exception. No row count is available on
        // this path.
        int ret = 1;
        try {
            // Runs the statement directly on the helper's writable SQLiteDatabase, outside the
            // ORMLite Dao, with args bound to the placeholders in sql.
            PublicSQLiteOpenHelper.getHelper().getWritableDatabase().execSQL(sql, args);
            LogCatUtil.debug(TAG, "execSQL: success");
        } catch (Exception e) {
            LogCatUtil.error(TAG, "execSQL: fail with Exception: ", e);
            ret = -1;
        }
        return ret;
    }

    /*
     * 首页的未读消息摘要信息的查询
     * @see IPublicMessageDao#getMergeItemSummary()
     */
    @SuppressWarnings("unchecked")
    @Override
    public MergeItemSummary getMergeItemSummary(final List targetIdList) {
        LogCatUtil.debug(TAG, "getMergeItemSummary");
        MergeItemSummary result = null;
        // Runs only when the field was already set; otherwise the method returns null without
        // calling getDao().
        if (publicMessageDao != null) {
            try {
                // All the queries below run inside one callBatchTasks call. Any exception from
                // them is caught below and turns the whole result into null.
                result = (MergeItemSummary) publicMessageDao
                    .callBatchTasks(new Callable<MergeItemSummary>() {
                        @Override
                        public MergeItemSummary call() throws Exception {
                            MergeItemSummary result = new MergeItemSummary();
                            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao()
                                .queryBuilder();
                            /*
                             * latestMessage
                             */
                            List<PublicMessage> replyList = queryBuilder.orderBy("localTime", false)
                                .limit(1).query();
                            // latestMsg is the newest row in the whole table by localTime, with no
                            // publicId filter. An empty table makes the callable return null, so
                            // no counts are computed.
                            if (replyList != null && replyList.size() > 0) {
                                result.latestMsg = replyList.get(0);
                            } else {
                                return null;
                            }
                            /*
                             * feedsMsgCountExposed
                             */
                            queryBuilder = getDao().queryBuilder();
                            // Feeds count: rows with msgBizType "feeds" that are unread, not yet
                            // exposed, and belong to one of the given target ids.
                            Where<PublicMessage, Integer> where = queryBuilder.where();
                            where.eq("isRead", "n").and().eq("exposed", "n").and()
                                .eq("msgBizType", "feeds").and().in("publicId", targetIdList);
                            result.feedsMsgCountExposed = (int) queryBuilder.countOf();
                            /*
                             * replyMsgCount
                             */
                            queryBuilder = getDao().queryBuilder();
                            where = queryBuilder.where();
                            where.or(where.eq("msgBizType", "comment"),
                                where.eq("msgBizType", "chat"));
                            where.and().eq("isRead", "n");
                            where.and().eq("exposed", "n");
                            where.and().in("publicId", targetIdList);
                            // Reply count uses (msgBizType "comment" OR "chat") AND isRead "n" AND
                            // exposed "n" AND publicId IN list. These are literal strings, not the
                            // MsgBizType codes used elsewhere.
                            result.replyMsgCount = (int) queryBuilder.countOf();
                            /*
                             * templateMsgCount
                             */
                            queryBuilder = getDao().queryBuilder();
                            where = queryBuilder.where();
                            where.or(where.eq("msgBizType", "singleTemple"),
                                where.eq("msgBizType", "recommendTemplate"));
                            where.and().eq("isRead", "n");
                            where.and().in("publicId", targetIdList);
                            // Template count covers "singleTemple" and "recommendTemplate". Unlike
                            // the other two counts it has no exposed filter, so exposed but unread
                            // templates still count.
                            result.templateMsgCount = (int) queryBuilder.countOf();
                            /*
                             * 计算numberCount和dotCount
                             */
                            result.numberCount = result.templateMsgCount + result.replyMsgCount;
                            // The numeric badge is templates plus replies, and feeds only drive
                            // the dot. For example, 2 templates, 3 replies and 4 feeds give
                            // numberCount 5 and dotCount 4.
                            result.dotCount = result.feedsMsgCountExposed;
                            return result;
                        }
                    });
            } catch (Exception e) {
                // A failed batch yields null, the same value as an empty table, so callers cannot
                // tell the two apart.
                LogCatUtil.error(TAG, "getMergeItemSummary 批量查询失败", e);
                result = null;
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public TargetSummary getTargetSummeryByPublicId(final String publicId) {
        LogCatUtil.debug(TAG, "getTargetSummeryByPublicId publicId = " + publicId);
        TargetSummary result = null;
        // As in getMergeItemSummary, the batch runs only when the field is already set; otherwise
        // the result is null.
        if (publicMessageDao != null) {
            try {
                result = (TargetSummary) publicMessageDao
                    .callBatchTasks(new Callable<TargetSummary>() {
                        @Override
                        public TargetSummary call() throws Exception {
                            TargetSummary result = new TargetSummary();
                            result.targetId = publicId;
                            // Reuses the paging query with size 1 to get the newest message of
                            // this account by localTime. If that query fails it returns an empty
                            // list, which here turns the summary into null.
                            List<PublicMessage> replyList = queryLatestMsgOffsetByPublicId(publicId,
                                1);
                            if (replyList != null && replyList.size() > 0) {
                                result.msg = PublicServiceUtil
                                    .convertPublicMessage2ChatMessage(replyList.get(0));
                            } else {
                                return null;
                            }
                            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao()
                                .queryBuilder();
                            // 1. feeds消息计算
                            Where<PublicMessage, Integer> where = queryBuilder.where();
                            where.eq("publicId", publicId).and().eq("isRead", "n").and()
                                .eq("msgBizType", "feeds");
                            // Unread feeds of this account; the exposed flag is not filtered in
                            // this per-account summary.
                            result.unreadFeedsCount = (int) queryBuilder.countOf();
                            // 2. singleTemple,recommendTemplate,模板消息计算
                            queryBuilder = getDao().queryBuilder();
                            where = queryBuilder.where();
                            where.or(where.eq("msgBizType", "singleTemple"),
                                where.eq("msgBizType", "recommendTemplate"));
                            where.and().eq("publicId", publicId);
                            where.and().eq("isRead", "n");
                            // Unread template messages, (singleTemple OR recommendTemplate) AND
                            // publicId AND isRead "n".
                            result.unreadTempleCount = (int) queryBuilder.countOf();
                            // 3. comment,chat,回复类消息计算
                            queryBuilder = getDao().queryBuilder();
                            where = queryBuilder.where();
                            where.or(where.eq("msgBizType", "comment"),
                                where.eq("msgBizType", "chat"));
                            where.and().eq("publicId", publicId);
                            where.and().eq("isRead", "n");
                            // Unread replies, matching the literal "comment" or "chat" business
                            // types.
                            result.unreadReplyCount = (int) queryBuilder.countOf();

                            // The total unread count covers all three categories. For example, 4
                            // feeds, 1 template and 2 replies give unReadCount 7.
                            result.unReadCount = result.unreadFeedsCount + result.unreadReplyCount
                                                 + result.unreadTempleCount;
                            // The digit badge leaves feeds out: with the same numbers, digitCount
                            // is 1 + 2 = 3.
                            result.digitCount = result.unreadReplyCount + result.unreadTempleCount;
                            LogCatUtil.debug(TAG, "getTargetSummeryByPublicId success");
                            return result;
                        }
                    });
            } catch (Exception e) {
                LogCatUtil.error(TAG, "getTargetSummeryByPublicId 批量查询失败", e);
                result = null;
            }
        }
        return result;
    }

    @Override
    public int insertMessage(PublicMessage message) {
        // A null message is rejected up front with -1, the same value as a failed insert.
        if (message == null) {
            LogCatUtil.debug(TAG, "insertMessage, message is null");
            return -1;
        }

        int mId = -1;
        try {
            // createIfNotExists looks up the object's id first and inserts only when no row has
            // it, returning either the stored or the existing object. Either way the mId read
            // below is the row's key.
            Object obj = getDao().createIfNotExists(message);
            if (obj != null) {
                // mId is the id ORMLite fills in on the returned object, so a fresh insert reports
                // its generated key.
                mId = ((PublicMessage) obj).mId;
            }
        } catch (SQLException e) {
            LogCatUtil.error("PublicMessageDao", "存储数据失败", e);
        }
        return mId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insertMessageList(final List messageList) {
        // A null list is ignored. An empty list still opens a batch that does nothing.
        if (messageList == null) {
            LogCatUtil.debug(TAG, "insertMessageList, messageList is null");
            return;
        }

        LogCatUtil.debug(TAG, "insertMessageList , list size = " + messageList.size());

        try {
            // Wrapping the loop in callBatchTasks lets ORMLite run all writes as one batch instead
            // of committing each row separately. An exception stops the loop, is logged below, and
            // nothing tells the caller.
            getDao().callBatchTasks(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (PublicMessage msg : (List<PublicMessage>) messageList) {
                        // createOrUpdate inserts a message whose id is new and overwrites the row
                        // otherwise, so re-sending the same list does not fail on key conflicts.
                        // It uses the field, which getDao() has just filled for the outer call.
                        publicMessageDao.createOrUpdate(msg);
                    }
                    // The return value of the callable is discarded by the caller.
                    return false;
                }
            });
        } catch (Exception e) {
            LogCatUtil.error(TAG, "insertMessageList exception: ", e);
        }
    }

    public PublicMessage queryImageMsgWithExt(String mId) {
        LogCatUtil.debug(TAG, "queryUnreadCountByMsgBizType, start, mId = " + mId);
        PublicMessage result = null;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            // Matches only when the row with this mId is flagged isExt = "y"; a normal message
            // with the same mId yields null.
            queryBuilder.where().eq("mId", mId).and().eq("isExt", "y");
            List<PublicMessage> list = queryBuilder.query();
            if (list != null && list.size() > 0) {
                result = list.get(0);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryMsgByMId fail", e);
        }

        return result;
    }

    @Override
    public PublicMessage queryLatestMsgByPublicId(String publicId) {
        LogCatUtil.debug(TAG, "queryLatestMsgByPublicId, start, publicId = " + publicId);
        PublicMessage result = null;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("publicId", publicId);
            // Newest first by localTime, limited to one row; null when the account has no messages
            // or the query fails.
            List<PublicMessage> list = queryBuilder.orderBy("localTime", false).limit(1).query();
            if (list != null && list.size() > 0) {
                result = list.get(0);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryLatestMsgByPublicId fail", e);
        }

        return result;
    }

    @Override
    public List queryLatestMsgOffsetByPublicId(String publicId, int querySize) {
        LogCatUtil.debug(TAG, "queryLatestMsgOffsetByPublicId, start, publicId = " + publicId
                              + " querySize = " + querySize);
        List list;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("publicId", publicId);
            // Returns up to querySize newest messages of the account by localTime. On failure it
            // returns an empty list, never null, which getTargetSummeryByPublicId relies on.
            list = queryBuilder.orderBy("localTime", false).limit(querySize).query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryLatestMsgOffsetByPublicId fail", e);
            list = new LinkedList();
        }

        return list;
    }

    /**
     * 按bTime排序，倒叙，及最新的在最前面
     */
    @SuppressWarnings("unchecked")
    @Override
    public List queryLifeHomeMsgByBTime(String publicId, long bTime) {
        LogCatUtil.debug(TAG, "queryLifeHomeMsgByBTime, start, publicId = " + publicId + " bTime = "
                              + bTime);
        List<PublicMessage> list;

        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            // Keeps rows of this account whose bTime is at or after the given value, excluding the
            // CHAT and CC business types. bTime is bound as a String, as in checkMsgAlreadyExist.
            queryBuilder.where().eq("publicId", publicId).and().ge("bTime", String.valueOf(bTime))
                    .and().ne("msgBizType", MsgBizType.CHAT.getCode()).and()
                    .ne("msgBizType", MsgBizType.CC.getCode());
            // No limit is applied, so every match from bTime onward is returned, newest bTime
            // first.
            list = queryBuilder.orderBy("bTime", false).query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryLifeHomeMsgByBTime fail", e);
            list = new LinkedList<PublicMessage>();
        }

        return list;
    }

    @Override
    public List queryLifeHomeMsgOffsetByTime(String publicId, long localTime, int querySize) {
        LogCatUtil.debug(TAG,
            "queryLifeHomeMsgOffsetByTime, start, publicId = " + publicId + " localTime = "
                                + localTime + " querySize = " + querySize);
        List list;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            Where<PublicMessage, Integer> where = queryBuilder.where();
            where.eq("publicId", publicId).and().ne("msgBizType", MsgBizType.CHAT.getCode())
                    .and().ne("msgBizType", MsgBizType.CC.getCode());
            // localTime acts as a paging cursor: 0 means start from the newest row, and any other
            // value returns only rows strictly older than it. For example, with querySize 20 the
            // first call passes 0, and the next passes the localTime of the 20th row.
            if (localTime != 0) {
                where.and().lt("localTime", localTime);
            }
            // Sorting by localTime descending with the limit gives the next page of older
            // life-home messages, still excluding the CHAT and CC types.
            list = queryBuilder.orderBy("localTime", false).limit(querySize).query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryLifeHomeMsgOffsetByTime fail", e);
            list = new LinkedList<PublicMessage>();
        }

        return list;
    }

    public PublicMessage queryMsgByBMsgId(String bMsgId) {
        LogCatUtil.debug(TAG, "queryMsgByBMsgId, start" + ", bMsgId = " + bMsgId);
        PublicMessage result = null;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("bMsgId", bMsgId);
            // If several rows share the bMsgId, the first one the query returns is used; null when
            // none match or on failure.
            List<PublicMessage> list = queryBuilder.query();
            if (list != null && list.size() > 0) {
                result = list.get(0);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryMsgByBMsgId fail", e);
        }

        return result;
    }

    @Override
    public PublicMessage queryMsgByMId(String mId) {
        LogCatUtil.debug(TAG, "queryMsgByMId, start, mId = " + mId);
        PublicMessage result = null;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            // mId arrives as a String here and is compared against the key column; null when
            // nothing matches.
            queryBuilder.where().eq("mId", mId);
            List<PublicMessage> list = queryBuilder.query();
            if (list != null && list.size() > 0) {
                result = list.get(0);
            }
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryMsgByMId fail", e);
        }

        return result;
    }

    @Override
    public List queryMsgByMsgBizType(String publicId, String msgBizType, int mId, int querySize) {
        LogCatUtil.debug(
            TAG,
            "queryMsgByMsgBizType, start, publicId = " + publicId + " msgBizType = " + msgBizType
                                + " mId = " + mId + " querySize = " + querySize);
        List list;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            Where<PublicMessage, Integer> where = queryBuilder.where();
            where.eq("publicId", publicId).and().eq("msgBizType", msgBizType).and()
                    .eq("isRead", "n");
            // mId is a paging cursor over unread rows of one business type: a positive value
            // returns only rows with smaller ids. 0 or a negative value starts from the largest
            // mId.
            if (mId > 0) {
                where.and().lt("mId", mId);
            }
            // Largest mId first, up to querySize rows. For example, with querySize 10 and mId 0
            // the newest ten unread rows come back, and passing the last row's mId gets the next
            // ten.
            list = queryBuilder.orderBy("mId", false).limit(querySize).query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryMsgByMsgBizType fail", e);
            list = new LinkedList();
        }

        return list;
    }

    public List queryPPChatMsgOffset(String publicId, String mbox, int pageSize, int offset,
                                     boolean isAscSort, boolean needConsult) {
        LogCatUtil.debug(TAG, "queryPPChatMsgOffset, start, publicId = " + publicId
                              + " pageSize = " + pageSize + " offset = " + offset
                              + " isLifeChat = " + needConsult);
        List list;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            Where<PublicMessage, Integer> where = queryBuilder.where();
            where.eq("publicId", publicId);
            // needConsult limits the page to the CHAT business type, and a non-empty mbox further
            // filters on the mExt column, not on mBox.
            if (needConsult) {
                where.and().eq("msgBizType", MsgBizType.CHAT.getCode());
            }
            //按mExt区分
            if (!TextUtils.isEmpty(mbox)) {
                where.and().eq("mExt", mbox);
            }
            // Offset paging: with pageSize 20 and offset 40 the third page of 20 rows is returned,
            // ordered by mId ascending when isAscSort is true and descending otherwise.
            list = queryBuilder.orderBy("mId", isAscSort).limit(pageSize).offset(offset).query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryPPChatMsgOffset fail", e);
            list = new LinkedList();
        }

        return list;
    }

    public List queryRaw(String sql, String... arguments) {
        LogCatUtil.debug(TAG, "queryRaw sql = " + sql);
        List result = null;
        try {
            // Raw results come back as String[] rows built from the columns of the caller's SQL,
            // with arguments bound to its placeholders.
            GenericRawResults<String[]> queryRaw = getDao().queryRaw(sql, arguments);
            result = queryRaw.getResults();
            // getResults has already copied all rows into the list, so closing the raw results
            // here releases the underlying cursor.
            queryRaw.close();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryRaw 查询失败", e);
            // Unlike the list queries above, a failure here returns null rather than an empty
            // list.
            return null;
        }
        if (result != null && result.size() > 0) {
            // The logged number is the column count of the first row, not the number of rows.
            String[] columns = (String[]) result.get(0);
            LogCatUtil.debug(TAG, "queryRaw complete, result size =  " + columns.length);
        }
        return result;
    }

    @Override
    public List querySendingMsg() {
        LogCatUtil.debug(TAG, "querySendingMsg, start");
        List list;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            // Picks up every message still marked "sending", across all accounts;
            // updateAllMsgStatus changes the same set of rows.
            queryBuilder.where().eq("msgStatus", "sending");
            list = queryBuilder.query();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "querySendingMsg fail", e);
            list = new LinkedList();
        }

        return list;
    }

    @Override
    public int queryUnreadCountByMsgBizType(String publicId, String msgBizType) {
        LogCatUtil.debug(TAG, "queryUnreadCountByMsgBizType, start, msgBizType = " + msgBizType);
        // -1 only on a query failure; an account with no unread rows of that type gives 0.
        int count = -1;
        try {
            QueryBuilder<PublicMessage, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("publicId", publicId).and().eq("isRead", "n").and()
                    .eq("msgBizType", msgBizType);
            count = (int) queryBuilder.countOf();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryMsgByMId fail", e);
        }

        return count;
    }

    @Override
    public Cursor rawQuery(String sql, String[] args) {
        // args may be null or empty. The caller owns the
        // returned Cursor and must close it. The return value is null on failure.
        LogCatUtil.debug(TAG, "rawQuery: start: sql = [ " + sql + " ] , args = [ "
                              + (args == null || args.length == 0 ? "" : args[0]) + " ] ");
        Cursor cursor = null;
        try {
            // Goes straight to the writable SQLiteDatabase, bypassing the ORMLite Dao, so the
            // cursor stays open until the caller closes it.
            cursor = PublicSQLiteOpenHelper.getHelper().getWritableDatabase().rawQuery(sql, args);
            LogCatUtil.debug(TAG, "execSQL: success");
        } catch (Exception e) {
            LogCatUtil.error(TAG, "execSQL: fail with Exception: ", e);
        }
        return cursor;
    }

    public int updateAllMsgStatus(String msgStatus) {
        LogCatUtil.debug(TAG, "updateAllMsgStatus, start, msgStatus" + msgStatus);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Only rows currently in "sending" are moved to the new status. For example, passing
            // "fail" marks every pending send as failed in one UPDATE, and the return value is how
            // many rows changed.
            updateBuilder.where().eq("msgStatus", "sending");
            updateBuilder.updateColumnValue("msgStatus", msgStatus);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateAllMsgStatus fail", e);
        }
        return count;
    }

    public int updateExtMsgByMId(int mId, String msgStatus, String mType, String mData) {
        LogCatUtil.debug(TAG, "updateExtMsgByMId, start" + ", mId = " + mId + " msgStatus = "
                              + msgStatus + " mType = " + mType);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Both conditions must hold, so a row with this mId that is not flagged isExt = "y" is
            // left unchanged and the count is 0.
            updateBuilder.where().eq("isExt", "y").and().eq("mId", mId);
            updateBuilder.updateColumnValue("msgStatus", msgStatus);
            updateBuilder.updateColumnValue("mType", mType);
            updateBuilder.updateColumnValue("mData", mData);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateExtMsgByMId fail", e);
        }
        return count;
    }

    @Override
    public int updateLifeMsgReadStatusByPublicId(String publicId, boolean isRead) {
        LogCatUtil.debug(TAG, "updateLifeMsgReadStatusByPublicId, start" + ", publicId = "
                              + publicId + " isRead = " + isRead);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Only unread rows of the account that are neither CHAT nor CC are touched. The isRead
            // "n" filter means that passing false only rewrites exposed on rows that are already
            // unread.
            updateBuilder.where().eq("publicId", publicId).and()
                    .ne("msgBizType", MsgBizType.CHAT.getCode()).and()
                    .ne("msgBizType", MsgBizType.CC.getCode()).and().eq("isRead", "n");
            // isRead and exposed are set to the same flag, so marking read also marks the messages
            // exposed.
            updateBuilder.updateColumnValue("isRead", isRead ? "y" : "n");
            updateBuilder.updateColumnValue("exposed", isRead ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateLifeMsgReadStatusByPublicId fail", e);
        }
        return count;
    }

    @Override
    public int updateMessage(PublicMessage updateMessage) {
        if (updateMessage == null) {
            LogCatUtil.debug(TAG, "updateMessage, updateMessage is null");
            return -1;
        }

        LogCatUtil.info(TAG, "updateMessage, msg bMsgId = " + updateMessage.bMsgId);
        int ret = -1;
        try {
            // ORMLite's update matches the row by the object's id field and rewrites its columns
            // from the object; it returns 0 when no row has that id.
            ret = getDao().update(updateMessage);
        } catch (SQLException e) {
            LogCatUtil.error("PublicMessageDaoImpl", "存储数据失败", e);
        }
        return ret;
    }

    public int updateMsgExposeStatusByPublicId(String publicId, boolean exposed) {
        LogCatUtil.debug(TAG, "updateMsgExposeStatusByPublicId, start" + ", publicId = "
                              + publicId + " exposed = " + exposed);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Only rows still unexposed are updated; rows already at "y" keep their value even
            // when exposed is false.
            updateBuilder.where().eq("publicId", publicId).and().eq("exposed", "n");
            updateBuilder.updateColumnValue("exposed", exposed ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteByRawSql fail", e);
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int updateMsgExposeStatusByPublicIdList(List targetIdList, boolean exposed,
                                                   boolean needConsult) {
        int count = -1;
        // A null or empty id list is logged and returns -1 without touching the database, since an
        // IN over an empty list is not built.
        if (targetIdList != null && targetIdList.size() > 0) {
            LogCatUtil.debug(TAG, "updateMsgExposeStatusByPublicIdList, start" + ", PublicIdList size = "
                                  + targetIdList.size() + " exposed = " + exposed + " includeReply = "
                                  + needConsult);
            try {
                UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
                Where<PublicMessage, Integer> where = updateBuilder.where();
                // With needConsult every unexposed message of the listed accounts is updated;
                // otherwise CHAT and CC messages are left out.
                if (needConsult) {
                    where.eq("exposed", "n").and().in("publicId", targetIdList);
                }
                else {
                    where.eq("exposed", "n").and()
                        .ne("msgBizType", MsgBizType.CHAT.getCode()).and()
                        .ne("msgBizType", MsgBizType.CC.getCode()).and()
                        .in("publicId", targetIdList);
                }

                // For example, exposed true over ids [a, b] sets exposed "y" on every matching
                // unexposed row of a and b and returns the combined count.
                updateBuilder.updateColumnValue("exposed", exposed ? "y" : "n");
                count = updateBuilder.update();
            } catch (SQLException e) {
                LogCatUtil.error(TAG, "updateMsgExposeStatusByPublicIdList fail", e);
            }
        }
        else {
            LogCatUtil.error(TAG, "updateMsgExposeStatusByPublicIdList, targetIdList is null");
        }
        return count;
    }

    @Override
    public int updateMsgExtByMId(int mId, String ext) {
        LogCatUtil.debug(TAG, "updateMsgExtByMId, start" + ", mId = " + mId + " ext = " + ext);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("mId", mId);
            // Only the ext column of the row with this key changes.
            updateBuilder.updateColumnValue("ext", ext);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgExtByMId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgIsExtByMId(int mId, String isExt) {
        LogCatUtil.debug(TAG, "updateMsgIsExtByMId, start" + ", mId = " + mId + " isExt = " + isExt);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Sets the isExt flag that queryImageMsgWithExt and updateExtMsgByMId filter on.
            updateBuilder.where().eq("mId", mId);
            updateBuilder.updateColumnValue("isExt", isExt);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgIsExtByMId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgMDataByBMsgId(String bMsgId, String mData, String mSum) {
        LogCatUtil.debug(TAG, "updateMsgMDataByBMsgId, start" + ", bMsgId = " + bMsgId);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("bMsgId", bMsgId);
            updateBuilder.updateColumnValue("mData", mData);
            // An empty or null mSum leaves the stored summary unchanged, while mData is always
            // overwritten, even with null.
            if (!TextUtils.isEmpty(mSum)) {
                updateBuilder.updateColumnValue("mSum", mSum);
            }
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgMDataByBMsgId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgMkByMId(int mId, String mk) {
        LogCatUtil.debug(TAG, "updateMsgMkByMId, start" + ", mId = " + mId + " mk = " + mk);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Only the mk column of the keyed row changes.
            updateBuilder.where().eq("mId", mId);
            updateBuilder.updateColumnValue("mk", mk);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgMkByMId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgReadStatusByMBox(String mBox, boolean isRead) {
        LogCatUtil.debug(TAG, "updateMsgReadStatusByMBox, start" + ", mBox = " + mBox + " isRead = "
                              + isRead);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Matches by mBox alone, across all accounts, and only rows that are still unread.
            updateBuilder.where().eq("mBox", mBox).and().eq("isRead", "n");
            updateBuilder.updateColumnValue("isRead", isRead ? "y" : "n");
            updateBuilder.updateColumnValue("exposed", isRead ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteByRawSql fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgReadStatusByMId(int mId, boolean isRead) {
        LogCatUtil.debug(TAG, "updateMsgReadStatusByMId, start" + ", mId = " + mId + " isRead = "
                              + isRead);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Only changes the row while it is unread, so a row that is already read gives 0.
            updateBuilder.where().eq("mId", mId).and().eq("isRead", "n");
            updateBuilder.updateColumnValue("isRead", isRead ? "y" : "n");
            updateBuilder.updateColumnValue("exposed", isRead ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgReadStatusByMId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgReadStatusByPublicId(String publicId, boolean isRead) {
        LogCatUtil.debug(TAG, "updateMsgReadStatusByPublicId, start" + ", publicId = " + publicId
                              + " isRead = " + isRead);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Unlike the life variant, this covers all unread messages of the account, including
            // CHAT and CC types.
            updateBuilder.where().eq("publicId", publicId).and().eq("isRead", "n");
            updateBuilder.updateColumnValue("isRead", isRead ? "y" : "n");
            updateBuilder.updateColumnValue("exposed", isRead ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgReadStatusByPublicId fail", e);
        }
        return count;
    }

    @Override
    public int updateMsgReadStatusByPublicId(String publicId, boolean isRead, String msgBizType) {
        LogCatUtil.debug(TAG, "updateMsgReadStatusByPublicId, start" + ", publicId = " + publicId
                              + " isRead = " + isRead + " msgBizType = " + msgBizType);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Narrows the unread-row update to one business type; isRead and exposed are again set
            // to the same flag.
            updateBuilder.where().eq("publicId", publicId).and().eq("msgBizType", msgBizType)
                    .and().eq("isRead", "n");
            updateBuilder.updateColumnValue("isRead", isRead ? "y" : "n");
            updateBuilder.updateColumnValue("exposed", isRead ? "y" : "n");
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteByRawSql fail", e);
        }
        return count;
    }

    public int updateMsgStatusByMId(int mId, String status) {
        LogCatUtil.debug(TAG, "updateMsgStatusByMId, start" + ", mId = " + mId + " status = "
                              + status);
        int count = -1;
        try {
            UpdateBuilder<PublicMessage, Integer> updateBuilder = getDao().updateBuilder();
            // Unconditional status change for one keyed row, unlike updateAllMsgStatus, which only
            // touches "sending" rows.
            updateBuilder.where().eq("mId", mId);
            updateBuilder.updateColumnValue("msgStatus", status);
            count = updateBuilder.update();
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateMsgStatusByMId fail", e);
        }
        return count;
    }

    public int updateRawSql(String sql, String... arguments) {
        LogCatUtil.debug(TAG, "deleteByRawSql, start" + ", sql = " + sql);
        int count = -1;
        try {
            // updateRaw runs the statement through the Dao with the arguments bound and returns
            // the affected-row count; -1 on a SQLException.
            count = getDao().updateRaw(sql, arguments);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteByRawSql fail", e);
        }
        return count;
    }

}
