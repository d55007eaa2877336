/*
 * Reads and writes chat-group rows in a per-user encrypted ORMLite table and joins them with
 * account and group-nickname data from sibling DAO helpers fetched through UserIndependentCache.
 * The constructor binds the table DAO and two app services; methods that read through a wrapped
 * iterable close it in a finally block, and most write paths follow the write with a notifyChange
 * on the same "contactsdb"/"chatgroup_info" keys so observers can reload. Pinyin generation needs
 * the shared pinyin library loaded first and released afterwards, so every path that computes
 * pinyin brackets the work with loadPinyinLib and releasePinyinLib. Failures are logged and turned
 * into empty, partial or boolean results rather than thrown.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBaseExt;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both DAO contracts so callers can check readiness via checkIsGood and reach the
 * underlying helper via getDbHelper.
 */
public class GroupInfoDaoOp implements DaoOpBase, DaoOpBaseExt {
    private final String userId;
    /**
     * Package-visible DAO for the "chatgroup_info" table; it stays null when no helper exists for
     * the user, so callers should check checkIsGood before relying on it.
     */
    Dao groupDao;
    private final DataSetNotificationService notificationService;
    private final PinyinSearchService pinyinService;
    private final ContactEncryptOrmliteHelper dbHelper;

    /**
     * Resolves the helper for this user id first, because the group DAO can only be created from
     * it; the two services come from the application-wide micro application context.
     */
    public GroupInfoDaoOp(String userId) {
        this.dbHelper = ContactEncryptOrmliteHelper.getInstance(userId);
        if (this.dbHelper != null) {
            this.groupDao = this.dbHelper.getDbDao(GroupInfo.class, "chatgroup_info");
        }
        this.userId = userId;
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        this.notificationService = (DataSetNotificationService) context.findServiceByInterface(DataSetNotificationService.class.getName());
        this.pinyinService = (PinyinSearchService) context.findServiceByInterface(PinyinSearchService.class.getName());
        SocialLogger.info("cm", "GroupInfoDaoOp创建_userid=" + userId);
    }

    @Override // com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBaseExt
    public EncryptOrmliteSqliteOpenHelper getDbHelper() {
        return this.dbHelper;
    }

    public SocialQueryListener getSearchListener() {
        if (this.dbHelper != null) {
            return this.dbHelper.getSearchListener();
        }
        return null;
    }

    @Override // com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase
    public boolean checkIsGood() {
        return (this.dbHelper == null || this.groupDao == null) ? false : true;
    }

    /**
     * Records the current time in milliseconds, as a decimal string, under the "2" key for this
     * user, and only when the query succeeded; checkInterval looks up the same key to decide
     * whether to query again.
     */
    public void saveQueryTime(String userId, boolean queryOk) {
        if (queryOk) {
            ContactDataRelationDaoOp relationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            relationDao.saveProfileQueryTime(userId, "2", new StringBuilder().append(System.currentTimeMillis()).toString());
        }
    }

    /**
     * Returns true when a new query is due. A failed previous query, a missing record or an empty
     * time string all mean "query now". A stored time within 7,200,000 ms (two hours) means
     * "wait": with lastTime 1,000,000 and now 8,200,000 the difference is exactly 7,200,000 and
     * the result is false, while one millisecond later it is true. An unparsable time string also
     * returns false.
     */
    public boolean checkInterval(String userId, boolean queryOk) {
        if (!queryOk) {
            return true;
        }
        ContactDataRelationDaoOp relationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
        DataRelation relation = relationDao.getProfileQueryTime(userId, "2");
        if (relation != null && !TextUtils.isEmpty(relation.data3)) {
            try {
                long lastTime = Long.parseLong(relation.data3);
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastTime <= 7200000) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                SocialLogger.info("cm", e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Fills two caller-owned maps in place: memberMapping from each member id to every group
     * containing it, and groupInfos from group id to group. Only a few columns are selected, so
     * the loaded groups are partial rows. isContact limits the scan to contact groups; onlyRecent
     * filters only groupInfos, never memberMapping.
     */
    public void composeMemberMappingGroup(boolean isContact, boolean onlyRecent, HashMap<String, Set<GroupInfo>> memberMapping, HashMap<String, GroupInfo> groupInfos) {
        PreparedQuery queryBuilder;
        SocialLogger.info("cm", "构造群成员和群的映射关系");
        CloseableWrappedIterable wrappedIterable = null;
        // The outer try exists only so the iterable is closed even when logging itself fails;
        // errors inside are logged and leave both maps partly filled.
        try {
            try {
                if (isContact) {
                    queryBuilder = this.groupDao.queryBuilder().selectColumns("_id", "groupName", "aliasGroupName", "groupImg", "groupMembersString", "isCurrentUserQuit", "threshold").where().eq("isContact", true).prepare();
                } else {
                    queryBuilder = this.groupDao.queryBuilder().selectColumns("_id", "groupName", "aliasGroupName", "groupImg", "groupMembersString", "isCurrentUserQuit", "threshold").prepare();
                }
                wrappedIterable = this.groupDao.getWrappedIterable(queryBuilder);
                HashSet<String> recentGroupIds = new HashSet<>();
                // Recent group ids are loaded only when needed for the filter below; otherwise the
                // set stays empty and is never consulted.
                if (onlyRecent) {
                    UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).loadRecentGroupIds(recentGroupIds);
                }
                Iterator it = wrappedIterable.iterator();
                while (it.hasNext()) {
                    GroupInfo group = (GroupInfo) it.next();
                    Iterator it2 = group.groupMemberIds.iterator();
                    while (it2.hasNext()) {
                        String groupMember = (String) it2.next();
                        Set<GroupInfo> groups;
                        // Reuses the member's existing set so a member in several groups
                        // accumulates all of them; re-putting the same set is harmless.
                        if (memberMapping.containsKey(groupMember)) {
                            groups = memberMapping.get(groupMember);
                        } else {
                            groups = new HashSet<>();
                        }
                        groups.add(group);
                        memberMapping.put(groupMember, groups);
                    }
                    // Groups the user has quit are skipped unless they appear in a recent session
                    if (!onlyRecent || recentGroupIds.contains(group.groupId) || !group.isCurrentUserQuit) {
                        groupInfos.put(group.groupId, group);
                    }
                }
                SocialLogger.info("cm", "构造群成员和群的映射关系完成" + groupInfos.size());
            } catch (Exception e3) {
                SocialLogger.error("cm", e3);
            }
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
    }

    /**
     * Selects only the id column, so just groupId is usable on each loaded object; returns
     * whatever ids were read before any failure, or an empty list.
     */
    public List<String> queryAllLocalGroups() {
        CloseableWrappedIterable wrappedIterable = null;
        List<String> localGroupIds = new ArrayList<>();
        try {
            wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().selectColumns("_id").prepare());
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                localGroupIds.add(it.next().groupId);
            }
            SocialLogger.info("cm", "查询到本地所有的群：" + localGroupIds.size());
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
        return localGroupIds;
    }

    /**
     * Writes a batch of groups in one ORMLite batch task and notifies observers once. A null or
     * empty list writes nothing and still reports true; an exception reports false. The pinyin
     * library is released in finally so it is freed on both outcomes.
     */
    public boolean refreshDataSource(List<GroupInfo> groups) {
        if (groups != null && !groups.isEmpty()) {
            SocialLogger.info("cm", "refreshDataSource:更新群信息" + groups.size());
            boolean updateResult = false;
            try {
                this.pinyinService.loadPinyinLib();
                UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                this.groupDao.callBatchTasks(new GroupInfoComposeTask(this, groups));
                // A single group is announced with its id so observers can refresh just that row;
                // larger batches send a null id.
                if (groups.size() == 1) {
                    this.notificationService.notifyChange("contactsdb", "chatgroup_info", groups.get(0).groupId, null, 0, null);
                } else {
                    this.notificationService.notifyChange("contactsdb", "chatgroup_info", null, null, 0, null);
                }
                updateResult = true;
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            } finally {
                this.pinyinService.releasePinyinLib();
            }
            return updateResult;
        }
        SocialLogger.error("cm", "refreshDataSource:群列表为空");
        return true;
    }

    /**
     * Saves one group with createOrUpdate and notifies with type 1. With composeName set, the
     * display alias and pinyin are rebuilt first. For an incremental group no member list is
     * passed, so composeGroupNameFromMember looks accounts up itself, and observers get a null
     * payload instead of the group object. Returns true for a null group and false only when
     * saving or notifying throws.
     */
    public boolean refreshGroupInfo(GroupInfo group, boolean composeName) {
        if (group == null) {
            SocialLogger.error("cm", "refreshGroupInfo:群为空");
            return true;
        } else if (composeName) {
            try {
                composeGroupNameFromMember(group, group.mIsIncremental ? null : group.memberAccounts);
                this.groupDao.createOrUpdate(group);
                DataSetNotificationService dataSetNotificationService = this.notificationService;
                String str = "contactsdb";
                String str2 = "chatgroup_info";
                String str3 = group.groupId;
                GroupInfo groupInfo = group.mIsIncremental ? null : group;
                dataSetNotificationService.notifyChange(str, str2, str3, null, 1, groupInfo);
                SocialLogger.info("cm", "refreshGroupInfo:更新群信息" + group.groupId + "是否更新群名" + composeName);
                return true;
            } catch (Exception e) {
                SocialLogger.error("cm", e);
                return false;
            }
        } else {
            try {
                this.groupDao.createOrUpdate(group);
                DataSetNotificationService dataSetNotificationService2 = this.notificationService;
                String str4 = "contactsdb";
                String str5 = "chatgroup_info";
                String str6 = group.groupId;
                GroupInfo groupInfo2 = group.mIsIncremental ? null : group;
                dataSetNotificationService2.notifyChange(str4, str5, str6, null, 1, groupInfo2);
                SocialLogger.info("cm", "refreshGroupInfo:更新群信息" + group.groupId + "是否更新群名" + composeName);
                return true;
            } catch (Exception e2) {
                SocialLogger.error("cm", e2);
                return false;
            }
        }
    }

    /**
     * Returns the subset of the given ids that already have a row, in database order. The list
     * must not be null, because its size is logged after the try block.
     */
    public List<String> checkExistingGroups(List<String> groups) {
        List<String> existinggroups = new ArrayList<>();
        CloseableWrappedIterable wrappedIterable = null;
        try {
            wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().selectColumns("_id").where().in("_id", groups).prepare());
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                existinggroups.add(it.next().groupId);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
        SocialLogger.info("cm", "checkExistingGroups:本地查群" + groups.size() + "有" + existinggroups.size());
        return existinggroups;
    }

    /**
     * Loads existing groups keyed by id. With queryFull true only nine named columns are selected;
     * with false every column is loaded. Ids without rows are simply absent from the map.
     */
    public HashMap<String, GroupInfo> queryExistingGroups(List<String> groups, boolean queryFull) {
        CloseableWrappedIterable wrappedIterable = null;
        HashMap<String, GroupInfo> existinggroups = new HashMap<>();
        try {
            if (queryFull) {
                wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().selectColumns("_id", "groupName", "aliasGroupName", "groupImg", "notDisturb", "isCurrentUserQuit", "top", "groupMembersString", "isContact").where().in("_id", groups).prepare());
            } else {
                wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().where().in("_id", groups).prepare());
            }
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                GroupInfo group = it.next();
                existinggroups.put(group.groupId, group);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
        SocialLogger.info("cm", "queryExistingGroups:本地群" + groups.size() + "获得" + existinggroups.size());
        return existinggroups;
    }

    /**
     * Returns contact groups the user has not quit, newest createTime first.
     */
    public List<GroupInfo> queryGroupsInContact() {
        CloseableWrappedIterable wrappedIterable = null;
        // Stays null when the query itself fails
        List<GroupInfo> groups = null;
        try {
            wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().orderBy("createTime", false).where().eq("isContact", true).and().eq("isCurrentUserQuit", false).prepare());
            // The list is created only after the query is prepared, so a failure there returns
            // null, while a failure during iteration returns the rows read so far.
            groups = new ArrayList<>();
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                groups.add(it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
        return groups;
    }

    /**
     * Returns the live Android cursor behind ORMLite's results, ordered by pinyinStr ascending,
     * with the same contact-and-not-quit filter as queryGroupsInContact. The caller reads and
     * closes it. Any failure yields an empty one-column cursor instead.
     */
    public Cursor queryGroupsInContactCursor() {
        Cursor cursor = new MatrixCursor(new String[]{"_id"});
        try {
            Cursor cursor2 = ((AndroidDatabaseResults) this.groupDao.iterator(this.groupDao.queryBuilder().orderBy("pinyinStr", true).where().eq("isContact", true).and().eq("isCurrentUserQuit", false).prepare()).getRawResults()).getRawCursor();
            SocialLogger.info("cm", "queryGroupsInContactCursor:通讯录的群" + cursor2.getCount());
            return cursor2;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return cursor;
        }
    }

    /**
     * Builds a cursor from in-memory groups by pairing each object with its groupId in the same
     * order. An empty list gets an empty cursor with only an "_id" column; a null list is not
     * accepted.
     */
    public MatrixCursor composeGroupCursor(List<GroupInfo> groups) {
        MatrixCursor resultCursor = new MatrixCursor(new String[]{"_id"});
        if (!groups.isEmpty()) {
            List<String> ids = new ArrayList<>(groups.size());
            for (GroupInfo info : groups) {
                ids.add(info.groupId);
            }
            return CursorVoHelper.createNewCursorFromObj(GroupInfo.class, ids, groups);
        }
        return resultCursor;
    }

    /**
     * Convenience overload that includes group nicknames by passing includeNick as true.
     */
    public GroupInfo getGroupInfoWithAccount(String ourUserId, String groupId) {
        return getGroupInfoWithAccount(ourUserId, groupId, true);
    }

    /**
     * Loads a group and attaches its member accounts. The caller's own id is removed from the
     * loaded object's member list, which does not change the stored row. includeNick selects the
     * lookup: queryExistingAccounts when true, queryGroupMembers when false. Group nicknames from
     * DataRelation.data3 are then copied onto the matching accounts.
     */
    public GroupInfo getGroupInfoWithAccount(String ourUserId, String groupId, boolean includeNick) {
        GroupInfo group = null;
        try {
            GroupInfo group2 = (GroupInfo) this.groupDao.queryForId(groupId);
            group = group2;
            // A missing group or empty member list returns what was loaded (possibly null) without
            // memberAccounts being set.
            if (group2 == null || group2.groupMemberIds == null || group2.groupMemberIds.isEmpty()) {
                SocialLogger.error("cm", "getGroupInfoWithAccount:群成员信息或列表为空");
                return group2;
            }
            if (ourUserId != null) {
                group2.groupMemberIds.remove(ourUserId);
            }
            AliAccountDaoOp accountOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            Map<String, ContactAccount> existingMembersMap = includeNick ? accountOp.queryExistingAccounts(group2.groupMemberIds) : accountOp.queryGroupMembers(group2.groupMemberIds);
            ContactDataRelationDaoOp contactDataRelationDaoOp = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            Map<String, DataRelation> dataRelations = contactDataRelationDaoOp.queryGroupNicks(groupId, group2.groupMemberIds);
            List<ContactAccount> groupMembers = new ArrayList<>(group2.groupMemberIds.size());
            // Iterates the member id list, not the account map, so memberAccounts follows stored
            // member order and skips ids with no local account; for example members [a, b, c] with
            // accounts only for a and c give [a, c].
            for (String memberId : group2.groupMemberIds) {
                ContactAccount ticketMember = existingMembersMap.get(memberId);
                if (ticketMember != null) {
                    DataRelation dataRelation = dataRelations.get(memberId);
                    if (dataRelation != null) {
                        ticketMember.groupNickName = dataRelation.data3;
                    }
                    groupMembers.add(ticketMember);
                }
            }
            group2.memberAccounts = groupMembers;
            SocialLogger.info("cm", "getGroupInfoWithAccount:查群信息" + groupId + "成员" + groupMembers.size());
            return group2;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            // On failure the group loaded before the error is returned, possibly without
            // memberAccounts.
            return group;
        }
    }

    /**
     * Returns a cursor of local accounts for the group's members, excluding the caller. As a side
     * effect, when memberMap is non-null it is filled with each member's group-nickname relation
     * so the caller can overlay nicknames on the cursor rows. A missing group, empty membership or
     * any failure returns an empty "_id" cursor.
     */
    public Cursor getGroupMembersCursor(String ourUserId, String groupId, HashMap<String, DataRelation> memberMap) {
        try {
            GroupInfo group = (GroupInfo) this.groupDao.queryForId(groupId);
            if (group == null || group.groupMemberIds == null || group.groupMemberIds.isEmpty()) {
                SocialLogger.error("cm", "getGroupMembersCursor:群成员信息或列表为空");
                return new MatrixCursor(new String[]{"_id"});
            }
            if (ourUserId != null) {
                group.groupMemberIds.remove(ourUserId);
            }
            if (memberMap != null) {
                Map<String, DataRelation> dataRelations = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class).queryGroupNicks(groupId, group.groupMemberIds);
                for (String account : dataRelations.keySet()) {
                    DataRelation relation = dataRelations.get(account);
                    if (relation != null) {
                        memberMap.put(account, relation);
                        SocialLogger.info("cm", "getGroupMembersCursor:群" + groupId + "包含昵称:" + account + "-" + relation.drId);
                    }
                }
            }
            return UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryExistingAccountsCursor(group.groupMemberIds);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new MatrixCursor(new String[]{"_id"});
        }
    }

    /**
     * Searches one group's members by keyword. Nickname matches come from doSearchGroupNick and
     * account matches from doSearchMemberAccounts, which receives both nickname results and fills
     * memberMap and the matched list. Only SQLException is caught here; other exceptions propagate
     * to the caller.
     */
    public Cursor doSearchGroupMembersCursor(String ourUserId, String groupId, HashMap<String, DataRelation> memberMap, String keywords) {
        try {
            GroupInfo group = (GroupInfo) this.groupDao.queryForId(groupId);
            if (group == null || group.groupMemberIds == null || group.groupMemberIds.isEmpty()) {
                SocialLogger.error("cm", "doSearchGroupMembersCursor:群成员信息或列表为空");
                return new MatrixCursor(new String[]{"_id"});
            }
            // Copies the ids into a new set so removing the caller's id does not alter the loaded
            // group's member list.
            HashSet<String> matchedMembers = new HashSet<>(group.groupMemberIds);
            if (ourUserId != null) {
                matchedMembers.remove(ourUserId);
            }
            ContactDataRelationDaoOp dataRelationDaoOp = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            List<String> matchedGroupMemberDataRelations = new ArrayList<>();
            List<Integer> existingGroupRelations = new ArrayList<>();
            dataRelationDaoOp.doSearchGroupNick(groupId, keywords, matchedGroupMemberDataRelations, existingGroupRelations, ourUserId);
            AliAccountDaoOp accountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            List<ContactAccount> matchedMembersList = new ArrayList<>();
            accountDaoOp.doSearchMemberAccounts(keywords, matchedMembers, matchedGroupMemberDataRelations, existingGroupRelations, memberMap, matchedMembersList);
            return accountDaoOp.composeAccountCursor(matchedMembersList);
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
            return new MatrixCursor(new String[]{"_id"});
        }
    }

    /**
     * Finds groups whose stored member string contains the keyword, optionally limited to contact
     * groups. The keyword goes into a SQL LIKE pattern, so "abc" becomes "%abc%", and any "%" or
     * "_" inside it act as wildcards. Returns the groups read before any failure.
     */
    public List<GroupInfo> doSearchGroupMembers(String keywords, boolean limitContact) {
        CloseableWrappedIterable wrappedIterable = null;
        List<GroupInfo> groups = new ArrayList<>();
        try {
            PreparedQuery queryBuilder = null;
            if (limitContact) {
                queryBuilder = this.groupDao.queryBuilder().where().like("groupMembersString", "%" + keywords + "%").and().eq("isContact", true).prepare();
            } else {
                queryBuilder = this.groupDao.queryBuilder().where().like("groupMembersString", "%" + keywords + "%").prepare();
            }
            wrappedIterable = this.groupDao.getWrappedIterable(queryBuilder);
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                groups.add(it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
        return groups;
    }

    /**
     * Returns the full row for the id, or null when it is missing or the lookup throws.
     */
    public GroupInfo queryGroupById(String groupId) {
        try {
            return (GroupInfo) this.groupDao.queryForId(groupId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    /**
     * Sets pinyin and, when the group has no explicit name, a display alias. A non-empty groupName
     * keeps its name and only gets pinyin. A single-member group gets the fixed default alias.
     * Otherwise the alias is up to ten member display names, excluding this DAO's own user, joined
     * with "、". If no display name is found, the default alias is used. Each branch releases the
     * pinyin library loaded at the start.
     */
    public void composeGroupNameFromMember(GroupInfo groupInfo, List<ContactAccount> memberAccounts) {
        this.pinyinService.loadPinyinLib();
        if (!TextUtils.isEmpty(groupInfo.groupName)) {
            groupInfo.initPinyin(this.pinyinService);
            this.pinyinService.releasePinyinLib();
        } else if (groupInfo.groupMemberIds.size() == 1) {
            groupInfo.aliasGroupName = "群聊";
            groupInfo.initPinyin(this.pinyinService);
            this.pinyinService.releasePinyinLib();
        } else {
            // With no accounts supplied, only the first ten member ids are looked up, so ids that
            // lack a local account leave fewer than ten names; a later member never fills the gap.
            if (memberAccounts == null || memberAccounts.isEmpty()) {
                HashMap<String, ContactAccount> memberAccounts2 = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryExistingAccounts(groupInfo.groupMemberIds);
                memberAccounts = new ArrayList<>(10);
                for (int i = 0; i < 10 && i < groupInfo.groupMemberIds.size(); i++) {
                    String userId = groupInfo.groupMemberIds.get(i);
                    if (memberAccounts2.containsKey(userId)) {
                        memberAccounts.add(memberAccounts2.get(userId));
                    }
                }
            }
            List<String> nickNames = new ArrayList<>();
            for (ContactAccount info : memberAccounts) {
                // The cap is checked before each add, so a supplied list of fifteen accounts still
                // yields at most ten names; the user's own entry is skipped wherever it appears.
                if (nickNames.size() < 10 && !this.userId.equals(info.userId)) {
                    nickNames.add(info.getDisplayName());
                }
            }
            if (!nickNames.isEmpty()) {
                // For example, other members whose display names are "A" and "B" produce the alias
                // "A、B".
                groupInfo.aliasGroupName = TextUtils.join("、", nickNames);
            } else {
                groupInfo.aliasGroupName = "群聊";
            }
            groupInfo.initPinyin(this.pinyinService);
            this.pinyinService.releasePinyinLib();
        }
    }

    /**
     * Resolves accounts for the given ids in input order, dropping ids with no local account and
     * applying group nicknames from data3. A null id list returns an empty list, and a failure
     * returns the accounts gathered so far.
     */
    public List<ContactAccount> queryAccountsInGroup(List<String> userIds, String groupId) {
        List<ContactAccount> contacts = new ArrayList<>();
        if (userIds == null) {
            SocialLogger.error("cm", "queryAccountsInGroup:要查的成员列表为空");
            return contacts;
        }
        try {
            Map<String, ContactAccount> accountInfoMap = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryExistingAccounts(userIds);
            Map<String, DataRelation> dataRelations = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class).queryGroupNicks(groupId, userIds);
            for (String userId : userIds) {
                ContactAccount contactAccount = accountInfoMap.get(userId);
                if (contactAccount != null) {
                    DataRelation relation = dataRelations.get(userId);
                    if (relation != null) {
                        contactAccount.groupNickName = relation.data3;
                    }
                    contacts.add(contactAccount);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return contacts;
    }

    /**
     * Replaces only the stored member string of one row; alias, pinyin and other columns are not
     * recomputed. Observers are notified with type 1 and no payload. A missing id updates no row
     * but still notifies.
     */
    public void refreshGroupMembers(String groupId, String groupMembersString) {
        try {
            UpdateBuilder update = this.groupDao.updateBuilder();
            update.where().eq("_id", groupId);
            update.updateColumnValue("groupMembersString", groupMembersString);
            update.update();
            this.notificationService.notifyChange("contactsdb", "chatgroup_info", groupId, null, 1, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Writes one caller-named column for one group, so groupSwitch must be an actual column name
     * in this table. Observers receive type 1 with the "updateSwitch" payload even when the update
     * affects zero rows.
     */
    public void updateCertainGroupStatus(String groupid, String groupSwitch, Object value) {
        try {
            UpdateBuilder dataRelationOp = this.groupDao.updateBuilder();
            dataRelationOp.where().eq("_id", groupid);
            dataRelationOp.updateColumnValue(groupSwitch, value);
            int opResult = dataRelationOp.update();
            SocialLogger.info("cm", "updateCertainGroupStatus:更新" + groupid + "结果" + opResult);
            this.notificationService.notifyChange("contactsdb", "chatgroup_info", groupid, null, 1, "updateSwitch");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Loads the full row, changes the nickname and writes the whole row back. A missing group is
     * silently ignored, and no notification is sent.
     */
    public void updateNickInGroup(String groupid, String nickinGroup) {
        try {
            GroupInfo ticketgroup = (GroupInfo) this.groupDao.queryForId(groupid);
            if (ticketgroup != null) {
                ticketgroup.nickInGroup = nickinGroup;
                this.groupDao.update(ticketgroup);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Recomputes pinyin for every stored group and saves them all in one batch task. Every row is
     * loaded into memory first. The library is released and the iterable closed in finally on both
     * success and failure.
     */
    public void updateGroupNamePinyin() {
        CloseableWrappedIterable<GroupInfo> wrappedIterable = null;
        List<GroupInfo> updateValues = new ArrayList<>();
        try {
            this.pinyinService.loadPinyinLib();
            wrappedIterable = this.groupDao.getWrappedIterable(this.groupDao.queryBuilder().prepare());
            Iterator<GroupInfo> it = wrappedIterable.iterator();
            while (it.hasNext()) {
                GroupInfo group = it.next();
                group.initPinyin(this.pinyinService);
                updateValues.add(group);
            }
            if (!updateValues.isEmpty()) {
                this.groupDao.callBatchTasks(new GroupInfoSaveTask(this, updateValues));
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            this.pinyinService.releasePinyinLib();
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(wrappedIterable);
            }
        }
    }

    /**
     * Clears the contact flag but keeps the row, so the group drops out of the contact queries
     * while remaining loadable by id. No change notification is sent. Returns false only when the
     * update throws.
     */
    public boolean removeGroupFromContact(String groupId) {
        try {
            UpdateBuilder dataRelationOp = this.groupDao.updateBuilder();
            dataRelationOp.where().eq("_id", groupId);
            dataRelationOp.updateColumnValue("isContact", false);
            dataRelationOp.update();
            return true;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return false;
        }
    }

    /**
     * Empty or null ids are rejected before touching the database; a successful delete is
     * announced with notification type 2.
     */
    public void deleteGroupById(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            SocialLogger.error("cm", "deleteGroupById:id为空");
            return;
        }
        try {
            this.groupDao.deleteById(groupId);
            this.notificationService.notifyChange("contactsdb", "chatgroup_info", groupId, null, 2, null);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Updates the group's message text on an existing row and notifies with the "updateSwitch"
     * payload; an unknown id is logged and nothing is written.
     */
    public void updateGroupMsg(String groupId, String groupMsg) {
        try {
            GroupInfo group = (GroupInfo) this.groupDao.queryForId(groupId);
            if (group == null) {
                SocialLogger.info("cm", "updateGroupMsg:更新" + groupId + "本地无GroupInfo");
                return;
            }
            group.groupMsg = groupMsg;
            int result = this.groupDao.update(group);
            SocialLogger.info("cm", "updateGroupMsg:更新" + groupId + "结果" + result);
            this.notificationService.notifyChange("contactsdb", "chatgroup_info", groupId, null, 1, "updateSwitch");
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Resolves accounts for a caller-supplied id list after removing the caller's own id.
     * memberList must not be null, since it is copied before the try block. Copying leaves the
     * caller's list unchanged.
     */
    public List<ContactAccount> queryGroupMembersFromUidList(List<String> memberList, String groupId, boolean validate, String ourUserId) {
        List<String> memberIds = new ArrayList<>(memberList);
        if (ourUserId != null) {
            memberIds.remove(ourUserId);
        }
        try {
            // With validate set, the ids are intersected with the stored membership, so ids no
            // longer in the group are dropped; if the group row is missing, no filtering happens.
            if (validate) {
                GroupInfo ticketgroup = (GroupInfo) this.groupDao.queryBuilder().selectColumns("_id", "groupMembersString").where().eq("_id", groupId).queryForFirst();
                if (ticketgroup != null) {
                    memberIds.retainAll(ticketgroup.groupMemberIds);
                }
            }
            return queryAccountsInGroup(memberIds, groupId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            // Any failure during validation or lookup yields an empty list.
            return new ArrayList(1);
        }
    }
}
