/*
 * Keeps like and comment records (Options rows) in the ORMLite table "social_option" and tells the
 * UI when they change. The constructor fetches the helper singleton, the Dao and the
 * change-notification service; most methods then return early while the Dao is null. Queries are
 * scoped to one card by bizNo, plus the card scene code and card biz type when given, through
 * appendBizFilter. Bulk writes go through callBatchTasks with task objects that get this instance.
 * Single saves and status updates publish change events. Errors are logged and swallowed, and
 * callers get 0, null, false or an empty list instead.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialtimelinesdk.socialcard.db.SocialCardEncryptOrmliteHelper;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OptionsDaoOp implements DaoOpBase {
    /**
     * Fetched once per instance; when it is null the Dao is never created, so checkIsGood returns
     * false and the guarded methods only log.
     */
    private final SocialCardEncryptOrmliteHelper ormHelper = SocialCardEncryptOrmliteHelper.getInstance();

    /**
     * Left untyped, so reads are cast to Options. Its id column is queried with plain strings by
     * deleteById and queryForId.
     */
    Dao dao;
    private DataSetNotificationService notificationService;

    public OptionsDaoOp() {
        if (ormHelper != null) {
            // The same table name is sent as the table argument of every change notification
            // below.
            this.dao = ormHelper.getDbDao(Options.class, "social_option");
        }
        // Used only by saveSingleOption and updateOptionStatus to announce inserts, updates and
        // deletions.
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
    }

    @Override
    public boolean checkIsGood() {
        // True only when both the helper and the Dao were obtained in the constructor.
        if (ormHelper != null && this.dao != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 删除已下行（optionId非空）的option和本地的点赞（optionType为2）数据
     */
    public void clearSucessOptions(String bizNo, String sceneCode, String bizType) {
        if (dao == null) {
            SocialLogger.error("tm_opDaoOp", "数据库未初始化");
            return;
        }
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            // ORMLite's Where keeps a stack of clauses: appendBizFilter joins its clauses into
            // one, the next two lines push one clause each, or() folds those two into one, and
            // and() joins that with the biz clause.
            Where bizFilterWhere = appendBizFilter(where, bizNo, sceneCode, bizType);
            Where clientMsgIdWhere = where.isNotNull("optionId");
            Where orWhere = where.eq("optionType", 2);
            // The condition built is bizFilter AND (optionId IS NOT NULL OR optionType = 2). So a
            // row with a null optionId and optionType 1 is kept, while any like row for the card
            // is removed.
            Where actionWhere = where.or(clientMsgIdWhere, orWhere);
            where.and(bizFilterWhere, actionWhere);

            deleteBuilder.delete();
            SocialLogger.info("tm_opDaoOp", "删除成功的option，和本地的点赞数据");
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
    }


    public void dealSyncRemindOption(List remindOps) {
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return;
        }
        if (remindOps == null) {
            SocialLogger.info("tm_opDaoOp", " 无可存储数据");
            return;
        }
        try {
            // Runs OptionsRemindSync as one batch over the given list. An exception from any item
            // aborts the call and is only logged.
            dao.callBatchTasks(new OptionsRemindSync(this, remindOps));
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
    }


    public int deleteOption(String optionId, boolean noTouch) {
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return 0;
        }
        try {
            // Returns the number of rows removed, which is 0 when no row has this id or when the
            // delete fails.
            return dao.deleteById(optionId);
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
            return 0;
        }
    }

    /**
     * 根据bizNo、sceneCode和bizType删除所有option
     */
    public void deleteOptionsByKeyMessage(String bizNo, String sceneCode, String bizType) {
        if (dao == null) {
            SocialLogger.error("tm_opDaoOp", "数据库未初始化");
            return;
        }
        // Without bizNo, appendBizFilter adds no clause at all, so the method stops here instead
        // of running a delete with no bizNo condition.
        if (TextUtils.isEmpty(bizNo)) {
            SocialLogger.error("tm_opDaoOp", "删除option缺少关键字段");
            return;
        }
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            appendBizFilter(where, bizNo, sceneCode, bizType);
            deleteBuilder.delete();
            SocialLogger.info("tm_opDaoOp", "删除bizNo =" + bizNo + "下所有的options ");
        } catch (SQLException e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
    }

    /**
     * 根据用户ID、bizNo、sceneCode和bizType删除已经点过的赞
     */
    public int deletePraise(String feedId, String scene, String busiType, String userId) {
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return 0;
        }
        try {
            int result = 0;
            SocialLogger.error("tm_opDaoOp", " delete praise bizNO" + feedId + " sceneCode =" + scene + " bizType =" + busiType + " userId=" + userId);
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            // Unlike appendBizFilter, this filter uses the sceneCode and bizType columns rather
            // than cardSceneCode and cardBizType. For example, feedId "f1", an empty scene,
            // busiType "t" and userId "u" give bizNo=f1 AND bizType=t AND userId=u AND
            // optionType=2.
            if (!TextUtils.isEmpty(feedId)) {
                where.eq("bizNo", feedId);

                if (!TextUtils.isEmpty(scene)) {
                    where.and().eq("sceneCode", scene);
                }
                if (!TextUtils.isEmpty(busiType)) {
                    where.and().eq("bizType", busiType);
                }
                where.and().eq("userId", userId);
                where.and().eq("optionType", 2);
                // delete() returns the count of removed rows. The result stays 0 when feedId is
                // empty, because no delete is run.
                result = deleteBuilder.delete();
                SocialLogger.info("tm_opDaoOp", " delete result = " + result);
            } else {
                SocialLogger.info("tm_opDaoOp", " 关键字段bizNo为空 不拼接了");
            }
            return result;
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
            return 0;
        }
    }


    /**
     * Adds clauses to the given Where and returns that same object. With an empty bizNo it adds
     * nothing, and scene code or type only narrow the match when they are non-empty. Any error is
     * logged and the partly built Where is still returned.
     */
    private static Where appendBizFilter(Where where, String bizNo,
                                         String sceneCode, String bizType) {
        try {
            if (!TextUtils.isEmpty(bizNo)) {
                where.eq("bizNo", bizNo);
                if (!TextUtils.isEmpty(sceneCode)) {
                    where.and().eq("cardSceneCode", sceneCode);
                }
                if (!TextUtils.isEmpty(bizType)) {
                    where.and().eq("cardBizType", bizType);
                }
            } else {
                SocialLogger.info("tm_opDaoOp", " 关键字段bizNo为空 不拼接了");
            }
        } catch (Throwable e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
        return where;
    }

    /**
     * 查询用户是否对一条feed点过赞 若没有点过赞返回null
     */
    public Options findLikeByFeedIdAndUserId(String bizNo, String sceneCode,
                                             String bizType, String userId) {
        Options option = null;
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
        } else if (!TextUtils.isEmpty(bizNo) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(bizType) && !TextUtils.isEmpty(sceneCode)) {
            try {
                Where where = dao.queryBuilder().where();
                appendBizFilter(where, bizNo, sceneCode, bizType);
                Where findLikeWhere = where.and().eq("userId", userId)
                        .and().eq("optionType", 2);
                option = (Options) findLikeWhere.queryForFirst();
            } catch (Exception e) {
                SocialLogger.error("tm_opDaoOp", e);
            }
        } else {
            SocialLogger.info("tm_opDaoOp", " 无法判断要查找的赞是哪一条");
        }
        return option;
    }


    /**
     * Returns null for a missing bizNo, but an empty list when no rows match or the query fails.
     * Callers must handle both results.
     */
    public List getAllOptionByFeedid(String bizNo, String sceneCode, String bizType) {
        if (TextUtils.isEmpty(bizNo)) {
            SocialLogger.info("tm_opDaoOp", " 缺乏查询option关键字段bizNo");
            return null;
        }

        List<Options> allReplys = new ArrayList<Options>();
        CloseableWrappedIterable<Options> wrappedIterable = null;
        try {
            SocialLogger.info("tm_opDaoOp", " 查询本地option ：bizNo = " + bizNo + "; scenecode = " + sceneCode + " bizType = " + bizType);
            QueryBuilder builder = dao.queryBuilder();
            Where where = builder.where();
            Where bizWhere = appendBizFilter(where, bizNo, sceneCode, bizType);
            PreparedQuery<Options> preparedQuery = bizWhere.prepare();
            // The wrapped iterable keeps a database cursor open. The finally block closes it
            // through the helper even if iteration throws, and it stays open only when the helper
            // is null.
            wrappedIterable = dao.getWrappedIterable(preparedQuery);
            for (Options option : wrappedIterable) {
                allReplys.add(option);
            }

        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        } finally {
            if (ormHelper != null) {
                ormHelper.closeIterable(wrappedIterable);
            }
        }
        SocialLogger.info("tm_opDaoOp", " 查询option 结束 size=" + allReplys.size());
        return allReplys;
    }

    /**
     * 根据clientOptionId查询option
     */
    public Options getOptionsById(String clientOptionId) {
        // Looks up one row by its id column, using the client-side option id as the key.
        Options option = null;
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return null;
        }
        if (TextUtils.isEmpty(clientOptionId)) {
            SocialLogger.info("tm_opDaoOp", " 缺少关键字段clientOptionId");
            return null;
        }
        try {
            option = (Options) dao.queryForId(clientOptionId);
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
        return option;
    }


    /**
     * Requires the same three keys that appendBizFilter matches on. A row saved without them could
     * not be found later by card.
     */
    public boolean isOptionValid(Options option) {
        if (option == null) {
            SocialLogger.info("tm_opDaoOp", " 无可存储数据");
            return false;
        }
        if (TextUtils.isEmpty(option.bizNo)) {
            SocialLogger.info("tm_opDaoOp", " option关键字段为空，不能存储 bizno = " + option.bizNo + " bizType = "
                    + option.cardBizType + " scenecode = " + option.cardSceneCode);
            return false;
        }

        if (TextUtils.isEmpty(option.cardBizType)) {
            SocialLogger.info("tm_opDaoOp", " option关键字段为空，不能存储 bizno = " + option.bizNo
                    + " bizType = " + option.cardBizType + " scenecode = " + option.cardSceneCode);
            return false;
        }

        if (TextUtils.isEmpty(option.cardSceneCode)) {
            SocialLogger.info("tm_opDaoOp", " option关键字段为空，不能存储 bizno = " + option.bizNo
                    + " bizType = " + option.cardBizType + " scenecode = " + option.cardSceneCode);
            return false;
        }
        return true;
    }

    public void saveOptions(List optionList) {
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return;
        }
        if (optionList == null) {
            SocialLogger.info("tm_opDaoOp", " 无可存储数据");
            return;
        }

        try {
            // OptionsSaveTask receives this instance and the list, and its writes run together in
            // one batch.
            dao.callBatchTasks(new OptionsSaveTask(this, optionList));
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
    }

    /**
     * 本地赞或者评论的存储
     */
    public void saveSingleOption(Options options, boolean isNew) {
        if (dao == null) {
            SocialLogger.info("tm_opDaoOp", " 数据库未初始化");
            return;
        }
        if (!isOptionValid(options)) {
            return;
        }
        try {
            // optionType 2 is the like case, as the clear and delete methods also show. Before
            // inserting, it looks for an existing like by the same user on the same card, matched
            // on card scene code and card biz type.
            if (options.optionType == 2) {
                //点赞操作添加
                SocialLogger.error("tm_opDaoOp", " add praise bizNO" + options.bizNo + " sceneCode =" + options.sceneCode + " bizType =" + options.bizType + " userId = " + options.userId + " cardSceneCOde = " + options.sceneCode + " cardBizTYpe = " + options.cardBizType);
                //如果该用户已经赞过这条feed 不重复存储
                Options post = findLikeByFeedIdAndUserId(options.bizNo, options.cardSceneCode, options.cardBizType, options.userId);
                // A second like for the same card and user is dropped without an insert or a
                // notification.
                if (post != null) {
                    SocialLogger.info("tm_opDaoOp", " 该用户已经赞过这条动态，不能重复点赞");
                    return;
                }
            }
            // create inserts a new row. If the insert throws, the exception skips the notification
            // and is only logged.
            dao.create(options);
            // Only new records send a change, with code 1 and the clientOptionId as the key, so
            // callers pass false when storing rows the UI should not hear about.
            if (isNew) {
                notificationService.notifyChange("socialcarddb", "social_option", options.clientOptionId, "clientOptionId", 1, options);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }

    }

    /**
     * 批量更新option状态，然后通知界面更新和删除的option
     */
    public void updateOptionStatus(List optionList) {
        if (optionList == null) {
            SocialLogger.error("tm_opDaoOp", " 更新option，但是数据为空");
            return;
        }
        try {
            List<Options> deleteLists = new ArrayList<Options>();
            List<Options> updateLists = new ArrayList<Options>();
            // The processor fills updateLists and deleteLists as it works through the batch.
            // Notifications go out only after the batch returns, with code 3 for updated rows and
            // code 2 for deleted rows. If the batch throws, neither is sent.
            dao.callBatchTasks(new OptionsDownResultProcessor(this, optionList, updateLists, deleteLists));
            // Empty lists are skipped, so listeners get no event when nothing changed.
            if (!updateLists.isEmpty()) {
                SocialLogger.info("tm_opDaoOp", " 通知界面option更新了");
                notificationService.notifyChange("socialcarddb", "social_option", "option", "option", 3, updateLists);
            }
            if (!deleteLists.isEmpty()) {
                SocialLogger.info("tm_opDaoOp", " 通知界面删除了操作 ");
                notificationService.notifyChange("socialcarddb", "social_option", "option", "option", 2, deleteLists);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_opDaoOp", e);
        }
    }


}
