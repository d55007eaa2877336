package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新的朋友: the friend requests and recommendations (recommendation_friend, one row a user) and
 * the entry of the new friends page in the friend tab (new_friend, one RecentSession "-2_3"),
 * whose unread count is the number of unread requests. Every change of the entry tells
 * content://contactsdb/new_friend.
 */
public class RecommendationFriendDaoOp implements DaoOpBase {
    private static final String ENTRY_TABLE = ContactEncryptOrmliteHelper.NEW_FRIEND_RECENT_TABLE;
    static final String ENTRY_SESSION_ID = BaseHelperUtil.composeId("-2", "3");

    private final ContactEncryptOrmliteHelper dbHelper;
    Dao<RecommendationFriend, String> friendDao;
    Dao<RecentSession, String> entryDao;
    private final DataSetNotificationService notificationService;

    public RecommendationFriendDaoOp(String userId) {
        dbHelper = ContactEncryptOrmliteHelper.getInstance(userId);
        if (dbHelper != null) {
            friendDao = dbHelper.getDbDao(RecommendationFriend.class, ContactEncryptOrmliteHelper.RECOMMENDATION_FRIEND_TABLE);
            entryDao = dbHelper.getDbDao(RecentSession.class, ENTRY_TABLE);
        }
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(DataSetNotificationService.class.getName());
        SocialLogger.info("cm", "RecommendationFriendDaoOp");
    }

    @Override
    public boolean checkIsGood() {
        return dbHelper != null && friendDao != null && entryDao != null;
    }

    public RecommendationFriend getRecommendationFriendById(String userId) {
        try {
            return friendDao.queryForId(userId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    /** The requests and recommendations, newest first; with the phone book readable, with their phone names. */
    public List<RecommendationFriend> loadRecommendationList(boolean canReadMobileRecordDb) {
        List<RecommendationFriend> friends;
        try {
            friends = friendDao.queryBuilder().orderBy("time", false).query();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new ArrayList<RecommendationFriend>();
        }
        if (canReadMobileRecordDb) {
            MobileRecordDaoOp mobileDao = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
            if (mobileDao != null) {
                for (RecommendationFriend friend : friends) {
                    MobileRecordAccount record = mobileDao.queryByUserId(friend.userId);
                    if (record != null) {
                        friend.phoneContactName = record.phoneName;
                    }
                }
            }
        }
        return friends;
    }

    /** The unread requests, newest first: what the entry shows. */
    public List<RecommendationFriend> queryFriendEntryInfo() {
        try {
            return friendDao.queryBuilder().orderBy("time", false).where().eq("read", false).query();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new ArrayList<RecommendationFriend>();
        }
    }

    /** The entry of the new friends page, null when there is none. */
    public RecentSession queryRecentSessionForNewPoint() {
        try {
            return entryDao.queryForId(ENTRY_SESSION_ID);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    /**
     * Merges requests from the sync link into the stored ones (RecommendationFriendMergeTask),
     * writes back the strangers' accounts they update, and recounts the entry. True when an unread
     * request came in.
     */
    public boolean updateRecommendationList(List<RecommendationFriend> friends) {
        boolean hasNew = false;
        try {
            List<String> userIds = new ArrayList<String>(friends.size());
            for (RecommendationFriend friend : friends) {
                userIds.add(friend.userId);
                hasNew |= !friend.read;
            }
            AliAccountDaoOp accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            HashMap accounts = accountDao == null ? new HashMap() : accountDao.queryExistingAccounts(userIds);
            List<ContactAccount> changedAccounts = new ArrayList<ContactAccount>();
            friendDao.callBatchTasks(new RecommendationFriendMergeTask(this, friends, accounts, changedAccounts));
            if (accountDao != null) {
                for (ContactAccount account : changedAccounts) {
                    accountDao.createOrUpdateAccountInfo(account);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        refreshEntry(hasNew);
        return hasNew;
    }

    /** Writes one request; refreshEntry recounts the entry. */
    public void updataRecommendationFriend(RecommendationFriend friend, boolean refreshEntry) {
        try {
            friendDao.createOrUpdate(friend);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        if (refreshEntry) {
            refreshEntry(false);
        }
    }

    /** The user has become a friend: the request is done with and read. */
    public void updataRecommendationFriend(String userId) {
        RecommendationFriend friend = getRecommendationFriendById(userId);
        if (friend != null) {
            friend.read = true;
            friend.touch = true;
            updataRecommendationFriend(friend, true);
        }
    }

    public void deleteFriendsAndUpdateRecent(List<String> userIds) {
        try {
            friendDao.deleteIds(userIds);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        refreshEntry(false);
    }

    public void clearRecommendFriendData() {
        try {
            friendDao.deleteBuilder().delete();
            entryDao.deleteById(ENTRY_SESSION_ID);
            notifyEntry();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public void markRead(String userId) {
        try {
            friendDao.callBatchTasks(new MarkFriendReadTask(this, userId));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        refreshEntry(false);
    }

    public void markRequestRead(String userId) {
        markRead(userId);
    }

    public void markTouch(String userId, boolean touch) {
        try {
            UpdateBuilder<RecommendationFriend, String> update = friendDao.updateBuilder();
            update.updateColumnValue("touch", touch);
            update.where().idEq(userId);
            update.update();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /** The new friends page was seen: every request is read and the entry shows nothing. */
    public void markSessionRead() {
        try {
            UpdateBuilder<RecommendationFriend, String> update = friendDao.updateBuilder();
            update.updateColumnValue("read", true);
            update.update();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        markRecommandPersonsSessionRead();
    }

    /** Clears the entry's red point, whether it counts requests or tells of recommended persons. */
    public void markRecommandPersonsSessionRead() {
        RecentSession entry = queryRecentSessionForNewPoint();
        if (entry == null || entry.unread == 0) {
            return;
        }
        entry.unread = 0;
        saveEntry(entry);
    }

    /** Keeps session as the entry (a stored one moves here from the recent sessions). */
    public void createOrUpdateRecentFriend(RecentSession session) {
        session.sessionId = ENTRY_SESSION_ID;
        saveEntry(session);
    }

    /** Persons recommended to the user: the entry shows a red point if it shows no count. */
    public void createOrUpdateRecentFriendByRecommendPerson() {
        RecentSession entry = queryRecentSessionForNewPoint();
        if (entry == null) {
            entry = newEntry();
        }
        if (entry.unread <= 0) {
            entry.unread = 1;
            entry.redPointStyle = BadgeView.STYLE_POINT;
        }
        entry.lastCreateTime = System.currentTimeMillis();
        saveEntry(entry);
    }

    /** Tells the friend tab that the entry changed (hasNewEntry: a new request came in). */
    public void sendFriendEntryInfo(boolean hasNewEntry) {
        if (notificationService != null) {
            notificationService.notifyChange("contactsdb", ENTRY_TABLE, null, null, hasNewEntry ? 1 : 0, null);
        }
    }

    /** Sets the entry's count to the unread requests, with the newest request's time. */
    private void refreshEntry(boolean hasNew) {
        try {
            List<RecommendationFriend> unread = queryFriendEntryInfo();
            RecentSession entry = queryRecentSessionForNewPoint();
            if (entry == null) {
                if (unread.isEmpty()) {
                    return;
                }
                entry = newEntry();
            }
            entry.unread = unread.size();
            entry.redPointStyle = BadgeView.STYLE_NUM;
            if (!unread.isEmpty()) {
                RecommendationFriend newest = unread.get(0);
                entry.lastCreateTime = newest.time;
                entry.lastBizMemo = newest.mark;
                entry.icon = newest.headImageUrl;
            }
            entryDao.createOrUpdate(entry);
            sendFriendEntryInfo(hasNew);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    private RecentSession newEntry() {
        RecentSession entry = new RecentSession();
        entry.sessionId = ENTRY_SESSION_ID;
        entry.itemType = -2;
        entry.itemId = RecentSession.sItemId_New;
        return entry;
    }

    private void saveEntry(RecentSession entry) {
        try {
            entryDao.createOrUpdate(entry);
            notifyEntry();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    private void notifyEntry() {
        sendFriendEntryInfo(false);
    }
}
