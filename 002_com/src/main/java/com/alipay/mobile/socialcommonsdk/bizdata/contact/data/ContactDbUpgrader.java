/*
 * Runs one-time data migrations for one account and records its progress as version numbers in
 * SocialPreferenceManager, under keys ending in the account suffix. upgradeDatabaseManually reads
 * the stored database version, runs the migration steps for that range, and then stores
 * CONTACT_DB_VERSION. movePreferenceManually copies entries from the
 * "com.alipay.android.phone.social" preferences file into the social preference stores chosen by
 * SocialPreferenceManager.switchPreKeys. It then records its own version so the copy is not
 * repeated.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;

import java.util.List;
import java.util.Map;

public class ContactDbUpgrader {
    /**
     * Log tag used by every message in this class.
     */
    private static final String MSG_SELF =  "cm";

    /**
     * Stored as the version after each upgrade or preference move. Raising it together with a new
     * branch in upgradeDatabaseManually makes installs with older stored versions run that branch.
     */
    public static final int CONTACT_DB_VERSION = 7;

    private String contactVersionKey;

    private String preMovedVersionKey;

    private String accountSuffix;

    /**
     * The suffix goes into both version keys and into the flags read by migrateMixedList, so each
     * account migrates independently.
     */
    public ContactDbUpgrader(String accountSuffix) {
        contactVersionKey = "contact_db_version" + accountSuffix;
        preMovedVersionKey = "pre_moved_version" + accountSuffix;
        this.accountSuffix = accountSuffix;
    }

    private static void migrateGroupNamePinyin() {
        SocialLogger.info(MSG_SELF, "迁移群名称拼音Start");
        GroupInfoDaoOp groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        groupInfoDao.updateGroupNamePinyin();
        SocialLogger.info(MSG_SELF, "迁移群名称拼音Done");
    }

    /**
     * Each entry's code from switchPreKeys is split in two. The tens digit picks the store: 1
     * withPrefix, 2 personBase, 3 blessing, anything else the source itself. The units digit picks
     * the type: 1 string, 2 int, 3 boolean, 4 long. For example, code 23 writes the value as a
     * boolean into personBase. A code of 0 or a null value skips the entry and leaves it in the
     * source.
     */
    private static void migratePreferences(APSharedPreferences apSharedPreferences, Map defaultPreferenceMap) {
        APSharedPreferences withPrefix = SocialPreferenceManager.getSocialSharedPreferences(1);
        APSharedPreferences personBase = SocialPreferenceManager.getSocialSharedPreferences(2);
        APSharedPreferences blessing = SocialPreferenceManager.getSocialSharedPreferences(3);

        for (Object entryObj : defaultPreferenceMap.entrySet()) {
            Map.Entry keyValue = (Map.Entry) entryObj;
            String key = (String) keyValue.getKey();
            Object value = keyValue.getValue();
            int switchValue = SocialPreferenceManager.switchPreKeys(key);
            if (0 == switchValue || null == value) {
                continue;
            }

            int preferenceType = switchValue / 10;
            int valueType = switchValue % 10;

            APSharedPreferences target = apSharedPreferences;
            switch (preferenceType) {
                case 1:
                    target = withPrefix;
                    break;
                case 2:
                    target = personBase;
                    break;
                case 3:
                    // Case 3 falls through into default, which only breaks, so the result is the
                    // same as a break.
                    target = blessing;
                default:
                    break;
            }

            switch (valueType) {
                case 3:
                    target.putBoolean(key, (Boolean) value);
                    break;
                case 1:
                    target.putString(key, String.valueOf(value));
                    break;
                case 2:
                    // If the stored value's type differs from the one the code implies, this cast
                    // throws ClassCastException. movePreferenceManually catches and logs it, and
                    // the loop stops before the commits below.
                    target.putInt(key, (Integer) value);
                    break;
                case 4:
                    target.putLong(key, (Long) value);
                    break;
                default:
                    break;
            }

            apSharedPreferences.remove(key);
        }

        // The targets are committed before the source, so the copied values reach their stores
        // before the removals from the source are committed.
        withPrefix.commit();
        personBase.commit();
        blessing.commit();
        apSharedPreferences.commit();
    }

    private void migrateMixedList() {
        SocialLogger.info(MSG_SELF, "迁移混合列表Start");
        //版本升级判断
        boolean fm = SocialPreferenceManager.getBoolean("mobile_record_try_v2" + accountSuffix, false);
        boolean mf = SocialPreferenceManager.getLong("friend_update_v2" + accountSuffix, 0l) != 0;
        if (fm || mf) {
            boolean futureMobileAgentCombined = SocialPreferenceManager.getBoolean("mm_done" + accountSuffix, false);
            boolean futureFriendsAgentCombined = SocialPreferenceManager.getBoolean("fm_done" + accountSuffix, false);
            CombinedMobileRecordDaoOp combinedMobileRecordDao = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
            //手机号 + 好友列表混合
            if (fm && !futureMobileAgentCombined) {
                MobileRecordDaoOp mobileRecordDao = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
                List mobileList = mobileRecordDao.loadMobileAccountForUpgrade();
                combinedMobileRecordDao.combineMobileList(mobileList, true);
                if (mf) {
                    // Friends are combined here only when no mobile records were loaded, but
                    // fm_done is set whenever mf is true.
                    if (mobileList.isEmpty()) {
                        AliAccountDaoOp aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                        combinedMobileRecordDao.combineFriendList(aliAccountDao.queryFriendsForMobile(null));
                    }
                    SocialPreferenceManager.putBoolean("fm_done" + accountSuffix, true);
                    SocialLogger.info(MSG_SELF, "好友列表一起混合完毕");
                }
            } else if (!futureFriendsAgentCombined) {
                AliAccountDaoOp aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                combinedMobileRecordDao.combineFriendList(aliAccountDao.queryFriendsForMobile(null));
            }
            SocialLogger.info(MSG_SELF, "迁移混合列表列表Done");
        }
    }

    private static void clearRecommendFriends() {
        SocialLogger.info(MSG_SELF, "移除推荐好友数据Start");
        RecommendationFriendDaoOp recommendationFriendDao = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        recommendationFriendDao.clearRecommendFriendData();
        SocialLogger.info(MSG_SELF, "移除推荐好友数据End");
    }

    /**
     * The move runs only when preMovedVersionKey in store 1 is still unset (-1). The version is
     * written afterwards even if migratePreferences threw, so a failed move is not retried.
     */
    public void movePreferenceManually() {
        int oldVersion = SocialPreferenceManager.getInt(1, preMovedVersionKey, -1);
        SocialLogger.info(MSG_SELF, "手动Preferences迁移" + oldVersion);
        if (oldVersion == -1) {
            APSharedPreferences apSharedPreferences = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.social");
            Map defaultPreferenceMap = apSharedPreferences.getAll();

            try {
                // An empty source moves nothing, but the version is still recorded below.
                if (!defaultPreferenceMap.isEmpty()) {
                    ContactDbUpgrader.migratePreferences(apSharedPreferences, defaultPreferenceMap);
                    SocialLogger.info(MSG_SELF, "手动Preferences迁移完成");
                }
            } catch (Exception e) {
                SocialLogger.error(MSG_SELF, e);
            }
        }
        SocialPreferenceManager.putInt(1, preMovedVersionKey, CONTACT_DB_VERSION);

    }

    /**
     * Records CONTACT_DB_VERSION without running any step. A later upgradeDatabaseManually then
     * reads 7, which matches only the last branch (7 < 10), so only clearRecommendFriends runs.
     */
    public void saveCurrentDbVersion() {
        SocialPreferenceManager.putInt(contactVersionKey, CONTACT_DB_VERSION);
    }

    /**
     * The stored version selects the steps. -1 moves the new-friends session and then runs all
     * three steps. 0 to 5 runs all three steps. 6 runs the mixed-list step and the clear. 7 to 9
     * runs only the clear.
     */
    public void upgradeDatabaseManually() {
        //获取当前数据库版本
        int oldVersion = SocialPreferenceManager.getInt(contactVersionKey, -1);
        SocialLogger.info(MSG_SELF, "手动数据库迁移" + oldVersion);

        if (oldVersion == -1) {
            SocialLogger.info(MSG_SELF, "迁移新的朋友入口Start");
            //----------------------------- 迁移新的朋友入口 BEGIN -----------------------------
            String newfriendSessionId = BaseHelperUtil.composeId("-2", "3");
            final RecentSessionDaoOp recentSessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);

            RecentSession session = recentSessionDao.getRecentSessionBySessionId(newfriendSessionId);
            if (null != session) {
                RecommendationFriendDaoOp recommendationFriendDao = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
                recommendationFriendDao.createOrUpdateRecentFriend(session);
                recentSessionDao.deleteRecentSession(session.sessionId);
                SocialLogger.info(MSG_SELF, "迁移新的朋友入口Done");
            }
            migrateGroupNamePinyin();
            migrateMixedList();
            clearRecommendFriends();
            //----------------------------- 迁移新的朋友入口 END -----------------------------
        } else if (oldVersion < 6) {
            migrateGroupNamePinyin();
            migrateMixedList();
            clearRecommendFriends();
        } else if (oldVersion < CONTACT_DB_VERSION) {
            migrateMixedList();
            clearRecommendFriends();
        } else if (oldVersion < 10) {
            clearRecommendFriends();
        }
        //----------------------------- 新的迁移步骤放这里 -----------------------------
        SocialPreferenceManager.putInt(contactVersionKey, CONTACT_DB_VERSION);
    }
}
