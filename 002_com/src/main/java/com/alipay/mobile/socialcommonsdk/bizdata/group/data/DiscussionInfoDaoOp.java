/*
 * Reads and writes discussion-group rows in the ORMLite table "discussion_info", whose "_id"
 * column holds each row's groupId, and announces writes through a DataSetNotificationService under
 * the database name "discussioncontactdb". Full-row writes go through saveDiscussionInfo, which
 * inserts or updates and keeps the stored tip unless the incoming tipVersion is higher. The bulk
 * and single refresh paths then set a per-user preference flag for each saved group. Member
 * accounts are joined in from a DiscussionAccountDaoOp taken from UserIndependentCache. Most
 * methods catch and log every exception and return null, an empty or partial collection, or false
 * instead of throwing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.DiscussionContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionTip;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.SyncDiscussionModel;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class DiscussionInfoDaoOp implements DaoOpBase {
    /**
     * Null when getInstance returns null; discussionDao is then never assigned, which is what
     * checkIsGood reports.
     */
    private final DiscussionContactEncryptOrmliteHelper helper;

    /**
     * Every query and update method dereferences this without a null check, so callers need
     * checkIsGood to be true first.
     */
    Dao<DiscussionInfo, String> discussionDao;
    private final DataSetNotificationService notificationService;
    private final PinyinSearchService pinyinSearchService;

    /**
     * Both services are looked up from the application context on each construction, and their
     * handles are held for the object's lifetime.
     */
    public DiscussionInfoDaoOp(String userId) {
        helper = DiscussionContactEncryptOrmliteHelper.getInstance(userId);
        if (helper != null) {
            discussionDao = helper.getDbDao(DiscussionInfo.class, "discussion_info");
        }
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        this.notificationService = (DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
        this.pinyinSearchService = (PinyinSearchService) microApplicationContext.findServiceByInterface(PinyinSearchService.class.getName());
        SocialLogger.info("cm", "DiscussionInfoDaoOp创建");
    }

    /**
     * Upsert keyed by groupId that overwrites the caller's object. With a stored tipVersion of 5,
     * an incoming tipVersion of 3 or 5 gets the stored tip, image, description, link and version
     * copied in before the update. An incoming 7 keeps its own tip fields, even null ones.
     * Exceptions propagate, so the batch callers roll back or report through their own catch.
     */
    void saveDiscussionInfo(DiscussionInfo info) throws Exception {
        DiscussionInfo oldInfo = discussionDao.queryForId(info.groupId);
        if (oldInfo == null) {
            discussionDao.create(info);
        } else {
            if (info.tipVersion <= oldInfo.tipVersion) {
                info.tip = oldInfo.tip;
                info.tipVersion = oldInfo.tipVersion;
                info.tipImage = oldInfo.tipImage;
                info.tipDesc = oldInfo.tipDesc;
                info.tipUrl = oldInfo.tipUrl;
            }
            discussionDao.update(info);
        }
    }

    /**
     * The key joins a fixed prefix, the groupId and the current user id, so the flag is per user
     * and per group. This class only ever writes true.
     */
    static void setHadPulledCurrentGroup(String groupId) {
        SocialPreferenceManager.putBoolean(5, "hadPullCurrentGroup_v3_" + groupId + "_" + BaseHelperUtil.obtainUserId(), true);
    }

    /**
     * Returns the subset of groupIds that already have a row, in query order rather than input
     * order. On an exception it returns whatever was collected before the failure.
     */
    public List checkExistingGroups(List groupIds) {
        List existingGroupIds = new ArrayList();
        CloseableWrappedIterable closeableWrappedIterable = null;
        try {
            // Only "_id" is selected, so each loaded entity carries just its groupId.
            PreparedQuery build = discussionDao.queryBuilder().selectColumns(new String[]{"_id"}).where().in("_id", groupIds).prepare();
            closeableWrappedIterable = discussionDao.getWrappedIterable(build);
            Iterator it = closeableWrappedIterable.iterator();
            while (it.hasNext()) {
                existingGroupIds.add(((DiscussionInfo) it.next()).groupId);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            // Runs in finally so the iterator's cursor is released on error too. It receives null
            // if the failure happened before getWrappedIterable returned.
            helper.closeIterable(closeableWrappedIterable);
        }
        SocialLogger.info("cm", "checkExistingGroups:本地查讨论组" + groupIds.size() + "有" + existingGroupIds.size());
        return existingGroupIds;
    }

    public boolean checkIsGood() {
        return (helper == null || discussionDao == null) ? false : true;
    }

    /**
     * Clears the tip text, image, description and link but leaves tipVersion as it is. As a
     * result, saveDiscussionInfo still rejects later tips whose version is not above the cleared
     * one. The change is written without a notification.
     */
    public void clearDiscussionTip(DiscussionInfo groupInfo) {
        try {
            groupInfo.tip = null;
            groupInfo.tipImage = null;
            groupInfo.tipDesc = null;
            groupInfo.tipUrl = null;
            discussionDao.update(groupInfo);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * An empty or null id returns before any delete or notification. The notification is sent
     * after deleteById returns, whether or not a row was removed.
     */
    public void deleteGroupById(String discussionId) {
        if (TextUtils.isEmpty(discussionId)) {
            SocialLogger.error("cm", "deleteGroupById:id为空");
            return;
        }
        try {
            discussionDao.deleteById(discussionId);
            this.notificationService.notifyChange("discussioncontactdb", "discussion_info", discussionId, null, 2, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Delegates with fetchLongTailMemberAccount set to true.
     */
    public DiscussionInfo getDiscussionInfoWithAccount(String currentUid, String discussionId) {
        return getDiscussionInfoWithAccount(currentUid, discussionId, true);
    }

    /**
     * Loads the row and removes currentUid from its groupMemberIds, so the returned object's
     * member list and memberAccounts both exclude the current user. For example, ids [a, b, c]
     * with current user b, where only a has an account record, give memberAccounts [a]. Ids
     * without an account are dropped, and order follows groupMemberIds. A missing row or empty
     * member list returns the row, or null, without memberAccounts being set.
     */
    public DiscussionInfo getDiscussionInfoWithAccount(String currentUid, String discussionId, boolean fetchLongTailMemberAccount) {
        DiscussionInfo discussionInfo = null;
        try {
            discussionInfo = discussionDao.queryForId(discussionId);
            if (discussionInfo == null || discussionInfo.groupMemberIds == null || discussionInfo.groupMemberIds.isEmpty()) {
                SocialLogger.error("cm", "getDiscussionInfoWithAccount:讨论组成员信息或列表为空");
            } else {
                if (currentUid != null) {
                    discussionInfo.groupMemberIds.remove(currentUid);
                }
                DiscussionAccountDaoOp discussionAccountDaoOp = UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class);
                // Fetches accounts for all remaining members in one call, and the loop below then
                // looks each id up in the returned map.
                HashMap acs = discussionAccountDaoOp.queryGroupMembers(discussionId, discussionInfo.groupMemberIds, true);
                List as = new ArrayList(discussionInfo.groupMemberIds.size());
                for (String userId : discussionInfo.groupMemberIds) {
                    DiscussionAccount ac = (DiscussionAccount) acs.get(userId);
                    if (ac != null) {
                        as.add(ac);
                    }
                }
                discussionInfo.memberAccounts = as;
                SocialLogger.info("cm", "getDiscussionInfoWithAccount:查讨论组信息" + discussionId + "成员" + as.size());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return discussionInfo;
    }

    /**
     * Plain primary-key lookup; null when no row exists or the query throws.
     */
    public DiscussionInfo getDiscussionInfoWithoutAccount(String discussionId) {
        DiscussionInfo info = null;
        try {
            info = discussionDao.queryForId(discussionId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return info;
    }

    /**
     * A null memberIds returns an empty list, and ids with no stored account are skipped. The
     * result keeps the order of memberIds.
     */
    public List queryAccountsInGroup(List memberIds, String groupId) {
        List mAcs = new ArrayList();
        if (memberIds == null) {
            SocialLogger.error("cm", "queryAccountsInGroup:要查的成员列表为空");
            return mAcs;
        }
        try {
            DiscussionAccountDaoOp discussionAccountDaoOp = UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class);
            HashMap acs = discussionAccountDaoOp.queryGroupMembers(groupId, memberIds, true);
            for (String memId : (List<String>) memberIds) {
                DiscussionAccount ac = (DiscussionAccount) acs.get(memId);
                if (ac != null) {
                    mAcs.add(ac);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return mAcs;
    }

    /**
     * Collects every stored groupId, selecting only "_id".
     */
    public List queryAllDiscussionIds() {
        CloseableWrappedIterable closeableWrappedIterable = null;
        List groupIds = new ArrayList();
        try {
            PreparedQuery build = discussionDao.queryBuilder().selectColumns(new String[]{"_id"}).prepare();
            closeableWrappedIterable = discussionDao.getWrappedIterable(build);
            Iterator it = closeableWrappedIterable.iterator();
            while (it.hasNext()) {
                DiscussionInfo discussionInfo = (DiscussionInfo) it.next();
                // The contains check keeps each id once, at a cost linear in the list size per
                // row.
                if (!groupIds.contains(discussionInfo.groupId)) {
                    groupIds.add(discussionInfo.groupId);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            helper.closeIterable(closeableWrappedIterable);
        }
        SocialLogger.info("cm", "queryAllDiscussionIds:本地讨论组共" + groupIds.size());
        return groupIds;
    }

    /**
     * Returns groupId to row for the ids that exist locally.
     */
    public HashMap queryExistingGroups(List groupIds, boolean queryLessColumns) {
        HashMap discussionInfoMap = new HashMap();
        CloseableWrappedIterable closeableWrappedIterable = null;
        try {
            PreparedQuery build;
            // With queryLessColumns, only the eight listed columns are loaded. Every other field
            // on the returned entities is left at its default, so these objects must not be passed
            // back to saveDiscussionInfo or update.
            if (queryLessColumns) {
                build = discussionDao.queryBuilder().selectColumns(new String[]{"_id", "groupName", "aliasGroupName", "groupImg", "notDisturb", "isCurrentUserQuit", "top", "groupMembersString"}).where().in("_id", groupIds).prepare();
            } else {
                build = discussionDao.queryBuilder().where().in("_id", groupIds).prepare();
            }
            closeableWrappedIterable = discussionDao.getWrappedIterable(build);
            Iterator it = closeableWrappedIterable.iterator();
            while (it.hasNext()) {
                DiscussionInfo discussionInfo = (DiscussionInfo) it.next();
                discussionInfoMap.put(discussionInfo.groupId, discussionInfo);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            helper.closeIterable(closeableWrappedIterable);
        }
        SocialLogger.info("cm", "queryExistingGroups:本地讨论组" + groupIds.size() + "获得" + discussionInfoMap.size());
        return discussionInfoMap;
    }

    /**
     * Both equality conditions are joined with AND. With several matches the first returned row
     * wins, and since there is no orderBy, which row comes first is up to the database.
     */
    public DiscussionInfo queryDiscussionInfoByThirdNoBizType(String thirdNo, String bizType) {
        DiscussionInfo info = null;
        try {
            QueryBuilder<DiscussionInfo, String> queryBuilder = discussionDao.queryBuilder();
            Where<DiscussionInfo, String> where = queryBuilder.where();
            where.and(where.eq("thirdNo", thirdNo), where.eq("thirdBizType", bizType));
            List<DiscussionInfo> discussions = queryBuilder.query();
            if (discussions != null && !discussions.isEmpty()) {
                info = discussions.get(0);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return info;
    }

    public DiscussionInfo queryGroupById(String groupId) {
        DiscussionInfo groupInfo = null;
        try {
            groupInfo = discussionDao.queryForId(groupId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return groupInfo;
    }

    /**
     * Starts as an empty one-column cursor, so callers get a non-null Cursor even when the query
     * fails. This method never closes the returned cursor, so the caller must close it.
     */
    public Cursor queryGroupsCursor() {
        Cursor cursor = new MatrixCursor(new String[]{"_id"});
        try {
            // Keeps only groups the user has not quit, sorted by pinyinStr ascending.
            PreparedQuery<DiscussionInfo> statement = discussionDao.queryBuilder().orderBy("pinyinStr", true).where().eq("isCurrentUserQuit", false).prepare();
            // Hands back the raw Android cursor under the ORMLite iterator instead of mapped
            // entities.
            cursor = ((AndroidDatabaseResults) discussionDao.iterator(statement).getRawResults()).getRawCursor();
            SocialLogger.info("cm", "queryGroupsInContactCursor:通讯录的讨论组" + cursor.getCount());
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return cursor;
    }

    /**
     * A null or empty list counts as success and sends no notification. All saves run inside one
     * callBatchTasks call, and a single change notification with a null id and type 0 follows. Any
     * exception returns false and skips the notification.
     */
    public boolean refreshDataSource(final List groups) {
        if (groups == null || groups.isEmpty()) {
            SocialLogger.error("cm", "refreshDataSource:讨论组列表为空");
            return true;
        }
        SocialLogger.info("cm", "refreshDataSource:更新讨论组信息" + groups.size());
        try {
            // The pinyin library stays loaded for the whole batch and is released in finally on
            // both success and failure.
            this.pinyinSearchService.loadPinyinLib();
            this.discussionDao.callBatchTasks(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (DiscussionInfo group : (List<DiscussionInfo>) groups) {
                        saveDiscussionInfo(group);
                        // The flag is set right after each save inside the batch, so a later
                        // failure in the batch can leave flags set for groups saved earlier.
                        setHadPulledCurrentGroup(group.groupId);
                    }
                    return true;
                }
            });
            this.notificationService.notifyChange("discussioncontactdb", "discussion_info", null, null, 0, null);
            return true;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return false;
        } finally {
            this.pinyinSearchService.releasePinyinLib();
        }
    }

    /**
     * A null info counts as success. Otherwise it saves, sets the pulled flag, and notifies with
     * type 1 for this groupId.
     */
    public boolean refreshDiscussionInfo(DiscussionInfo info) {
        if (info == null) {
            SocialLogger.error("cm", "refreshDiscussionInfo:讨论组为空");
            return true;
        }
        try {
            saveDiscussionInfo(info);
            setHadPulledCurrentGroup(info.groupId);
            DataSetNotificationService dataSetNotificationService = this.notificationService;
            String dbName = "discussioncontactdb";
            String tableName = "discussion_info";
            String groupId = info.groupId;
            int changeType = 1;
            // Incremental updates send no object payload, while full updates carry the saved info
            // so listeners can use it directly.
            DiscussionInfo discussionInfo = info.mIsIncremental ? null : info;
            dataSetNotificationService.notifyChange(dbName, tableName, groupId, null, changeType, discussionInfo);
            SocialLogger.info("cm", "refreshDiscussionInfo:更新讨论组信息" + info.groupId);
            return true;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return false;
        }
    }

    /**
     * Delegates the whole sync write to SyncDiscussionTask inside one batch, passing this object,
     * the caller's uid, the announcement DAO and changedMembers. The notification uses the groupId
     * from syncGroup.groupBreif.
     */
    public void refreshDiscussionInfoForSync(final SyncDiscussionModel syncGroup, final String currentUid, final List changedMembers) {
        if (syncGroup == null) {
            SocialLogger.error("cm", "refreshDiscussionInfoForSync:讨论组为空");
            return;
        }
        try {
            final GroupAnnounceDaoOp groupAnnounceDaoOp = UserIndependentCache.getCacheObj(GroupAnnounceDaoOp.class);
            // result[0] is set to -1 by the batch task when nothing changed
            final int[] result = new int[]{0};
            // The one-element array lets the task write back a value that is still readable after
            // callBatchTasks returns.
            this.discussionDao.callBatchTasks(new SyncDiscussionTask(this, syncGroup, result, currentUid, groupAnnounceDaoOp, changedMembers));
            SocialLogger.info("cm", "refreshDiscussionInfo:更新讨论组信息 changedMembers = " + changedMembers.size() + " result[0] = " + result[0]);
            if (result[0] != -1) {
                this.notificationService.notifyChange("discussioncontactdb", "discussion_info", syncGroup.groupBreif.groupId, null, 1, null);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Rewrites only groupMembersString for the matching _id, without loading the row. The
     * notification is sent even if no row matched.
     */
    public void refreshGroupMembers(String groupId, String groupMemberString) {
        try {
            UpdateBuilder<DiscussionInfo, String> updateBuilder = discussionDao.updateBuilder();
            updateBuilder.where().eq("_id", groupId);
            updateBuilder.updateColumnValue("groupMembersString", groupMemberString);
            updateBuilder.update();
            this.notificationService.notifyChange("discussioncontactdb", "discussion_info", groupId, null, 1, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * The column name is passed to updateColumnValue exactly as the caller gives it. The logged
     * count is the number of rows changed, 0 when the id is absent, yet the "updateSwitch"
     * notification is still sent.
     */
    public void updateCertainGroupStatus(String groupId, String column, Object data) {
        try {
            UpdateBuilder<DiscussionInfo, String> updateBuilder = discussionDao.updateBuilder();
            updateBuilder.where().eq("_id", groupId);
            updateBuilder.updateColumnValue(column, data);
            int result = updateBuilder.update();
            SocialLogger.info("cm", "updateCertainGroupStatus:更新" + groupId + "结果" + result);
            this.notificationService.notifyChange("discussioncontactdb", "discussion_info", groupId, null, 1, "updateSwitch");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Read-modify-write of the full row. A missing row returns early without a notification.
     */
    public void updateDiscussionGroupMsg(String groupId, String enableMsg) {
        try {
            DiscussionInfo info = discussionDao.queryForId(groupId);
            if (info == null) {
                SocialLogger.info("cm", "updateDiscussionGroupMsg:更新" + groupId + "本地无DiscussionInfo");
                return;
            }
            info.groupMsg = enableMsg;
            int updateResult = discussionDao.update(info);
            SocialLogger.info("cm", "updateDiscussionGroupMsg:更新" + groupId + "结果" + updateResult);
            this.notificationService.notifyChange("discussioncontactdb", "discussion_info", groupId, null, 1, "updateSwitch");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Applies only when the row exists and either oldVersion is null or the stored version is at
     * or below it. For example, with a stored version of 10, an oldVersion of 9 skips the update,
     * while 10 or 12 proceed.
     */
    public void updateDiscussionTipForSync(String groupId, Long oldVersion, DiscussionTip disTip) {
        try {
            DiscussionInfo oldGroupInfo = discussionDao.queryForId(groupId);
            if (oldGroupInfo != null) {
                if (oldVersion == null || oldGroupInfo.version <= oldVersion.longValue()) {
                    // A null tip clears every tip field and resets tipVersion to 0, so any later
                    // tip with a non-negative ctTime is accepted.
                    if (disTip == null) {
                        oldGroupInfo.tip = null;
                        oldGroupInfo.tipDesc = null;
                        oldGroupInfo.tipImage = null;
                        oldGroupInfo.tipUrl = null;
                        oldGroupInfo.tipVersion = 0;
                        SocialLogger.info("cm", "updateDiscussionTipForSync:清空操作");
                    } else if (oldGroupInfo.tipVersion > disTip.ctTime) {
                        return;
                    } else {
                        oldGroupInfo.tip = disTip.tipTitle;
                        oldGroupInfo.tipDesc = disTip.tipDesc;
                        oldGroupInfo.tipImage = disTip.tipPic;
                        oldGroupInfo.tipUrl = disTip.tipLink;
                        // ctTime becomes the new tipVersion, which is the value later compared
                        // here and in saveDiscussionInfo.
                        oldGroupInfo.tipVersion = disTip.ctTime;
                    }
                    this.discussionDao.update(oldGroupInfo);
                    // This notification names the table "discussion_tip" with type 10 and carries
                    // the updated row, unlike the other writes, which name "discussion_info".
                    this.notificationService.notifyChange("discussioncontactdb", "discussion_tip", oldGroupInfo.groupId, null, 10, oldGroupInfo);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
