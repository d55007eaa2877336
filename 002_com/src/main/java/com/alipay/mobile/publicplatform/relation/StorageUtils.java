/*
 * Per-user persistence for public-platform settings in Android SharedPreferences, spread over four
 * kinds of preference file. "public_platform_"+userId holds the unread-id sets and the pin flags
 * and time, and "publicplatform_sp" holds upgrade info. "publicplatform_sp"+userId holds
 * clean-cache content and the entry-logo refresh time, and "PUBLIC_PLATFORM_HOME_HISTORY"+userId
 * holds history flags. Writes use apply, so they return before the disk write finishes. Methods
 * that look up the current user themselves write nothing, or return a default, when the id is
 * empty or a Throwable occurs.
 */
package com.alipay.mobile.publicplatform.relation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;
import java.util.Set;

public class StorageUtils {

    private static final String TAG = "StorageUtils";

    /* 感知box存在的未读数 */
    public static final String KEY_UNREAD_TMLIFE_BOX = "unread_count_tmlife_box";

    /**
     * Prefix for the per-user file. Methods taking an explicit userId do no check, so a null
     * userId makes the file name end in "null".
     */
    private static final String PUBLIC = "public_platform_";


  

    /**
     * [向 SharePreferences 中存储对公账号的新增的未关注的账号ID.]
     *
     * @param ids
     */
    public static void saveNoFollowBoxUnreadIds(String userId,Set ids) {
        // Stores the whole set under one key, replacing any earlier set. Per
        // SharedPreferences.Editor, a null set removes the key.
        getSharePreferences(PUBLIC+userId).edit().putStringSet("NoFollowBoxUnreadIds", ids).apply();
    }

    /**
     * [向 SharePreferences 中存储对公账号的置顶信息.]
     *
     *  userId
     */
    public static void savePublicTopInfo(String userId,boolean isTopInfo) {
        // Stored in the same file as the subscription flag but under a different key, so the two
        // pin flags are independent.
        getSharePreferences(PUBLIC+userId).edit().putBoolean("friend_tab_top", isTopInfo).apply();
    }
    /**
     * [获取对公账号的置顶信息.]
     * @param userId userId
     */
    public static boolean getPublicTopInfo(String userId) {
        return getSharePreferences(PUBLIC+userId).getBoolean("friend_tab_top", false);
    }

    /**
     * [向 SharePreferences 中存储对公账号的置顶时间]
     *
     *  userId
     */
    public static void savePublicTopTime(String userId,long date) {
        getSharePreferences(PUBLIC+userId).edit().putLong("friend_tab_top_time", date).apply();
    }
    /**
     * [获取对公账号的置顶时间.]
     * @param userId userId
     */
    public static long getPublicTopTime(String userId) {
        // 0 means no pin time was ever saved for this user.
        return getSharePreferences(PUBLIC+userId).getLong("friend_tab_top_time", 0L);
    }


    /**
     * [向 SharePreferences 中存储服务窗置顶信息.]
     *
     *  userId
     */
    public static void saveSubscriptionTopInfo(String userId,boolean isTopInfo) {
        getSharePreferences(PUBLIC+userId).edit().putBoolean("friend_tab_top_Subscription", isTopInfo).apply();
    }
    /**
     * [获取服务窗的置顶信息.]
     * @param userId userId
     */
    public static boolean getSubscriptionTopInfo(String userId) {
        return getSharePreferences(PUBLIC+userId).getBoolean("friend_tab_top_Subscription", false);
    }
  

    /**
     * [向 SharePreferences 中存储订阅升级时的 离线数据更新时间.]
     *
     *  key  type
     */
    public static void saveLifeUpgradeInfo(String key,String type) {
        // Not per user: every key goes into the single "publicplatform_sp" file, which differs
        // from the files getSharedPreferences opens because those append the userId.
        getSharePreferences("publicplatform_sp").edit().putString(key, type).apply();
    }

    /**
     * [获取未感知状态box的离线消息的id集合]
     *
     * @return
     */
    public static Set getNoFollowBoxUnreadIds(String userId) {
        // When nothing is stored, a new empty set is returned. Otherwise the set comes from
        // SharedPreferences, so callers should copy it before changing it.
        return getSharePreferences(PUBLIC+userId).getStringSet("NoFollowBoxUnreadIds", new HashSet<String>());
    }

    /**
     * [获取感知box的未读数]
     *
     * @param userId
     * @return
     */
    public static Set getEntryBoxUnreadIds(String userId) {
        // Same file and default as the no-follow set, but under the key "EntryBoxUnreadIds". It
        // returns ids, not a count.
        return getSharePreferences(PUBLIC+userId).getStringSet("EntryBoxUnreadIds", new HashSet<String>());
    }

    /**
     * Takes the complete file name, whereas getSharedPreferences below takes only a userId and
     * adds the prefix itself.
     */
    private static SharedPreferences getSharePreferences(String key) {
        return AlipayApplication.getInstance().getSharedPreferences(key,
                Context.MODE_PRIVATE);
    }

    /**
     *  对公账号中使用的
     * @param userId userId
     * @return SP
     */
    public static SharedPreferences getSharedPreferences(String userId) {
        // An empty userId would give the same file name as the shared one used by
        // saveLifeUpgradeInfo. The callers below skip empty ids.
        return AlipayApplication.getInstance().getSharedPreferences("publicplatform_sp" + userId,
                Context.MODE_PRIVATE);
    }

    public static final String KEY_CLEAN_CACHE = "clean_cache_";

    /**
     * 保存清理缓存内容
     */
    public static void setCleanCache(final String cacheContent) {
        LogCatUtil.info(TAG, "setCleanCache: cacheContent=" + cacheContent);
        try {
            String userId = PublicServiceUtil.getUserId();
            if (StringUtils.isNotEmpty(userId)) {
                SharedPreferences sp = getSharedPreferences(userId);
                if (sp != null) {
                    // The key repeats the userId inside a file already named by it. For example,
                    // user 123 stores under clean_cache_123 in publicplatform_sp123.
                    sp.edit().putString(KEY_CLEAN_CACHE + userId, cacheContent).apply();
                    LogCatUtil.info(TAG, "setCleanCache: write shared Preference: ");
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 获取清除缓存内容
     */
    public static String getCleanCacheContent() {
        LogCatUtil.info(TAG, "getCleanCacheContent: start");
        String cacheContent = null;
        try {
            String userId = PublicServiceUtil.getUserId();
            if (StringUtils.isNotEmpty(userId)) {
                SharedPreferences sp = getSharedPreferences(userId);
                if (sp != null) {
                    // Stays null when there is no user id, nothing is stored, or reading fails.
                    cacheContent = sp.getString(KEY_CLEAN_CACHE + userId, null);
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
        return cacheContent;
    }

    /**
     * 保存刷新入口 Logo 时间
     */
    public static void saveEntryLogoLastRefreshTime(long lastTime) {
        LogCatUtil.info(TAG, "setRefreshEntryLogoLastTime: lastTime=" + lastTime);
        try {
            String userId = PublicServiceUtil.getUserId();
            if (StringUtils.isNotEmpty(userId)) {
                SharedPreferences sp = getSharedPreferences(userId);
                if (sp != null) {
                    // The key is fixed, with no user suffix; only the file is per user.
                    sp.edit().putLong("EntryLogoLastRefreshTime", lastTime).apply();
                    LogCatUtil.info(TAG, "setRefreshEntryLogoLastTime: write shared Preference: ");
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 获取刷新入口 Logo 上次的时间
     */
    public static long getEntryLogoLastRefreshTime() {
        LogCatUtil.info(TAG, "getEntryLogoLastRefreshTime: start");
        // 0 covers never recorded, no user id, and a read failure alike.
        long lastTime = 0;
        try {
            String userId = PublicServiceUtil.getUserId();
            if (StringUtils.isNotEmpty(userId)) {
                SharedPreferences sp = getSharedPreferences(userId);
                if (sp != null) {
                    lastTime = sp.getLong("EntryLogoLastRefreshTime", 0);
                }
            }

        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
        return lastTime;
    }


    /**
     * 清除 History 标记
     */
    public static void clearHistoryMsgFlag(final String key) {
        try {
            SharedPreferences sharedPreferences = getHistoryMsgFlagSp();
            if (sharedPreferences == null) {
                return;
            }

            // Removing a missing key does nothing. Flags live in the current user's file, so a
            // flag set for one user is never seen for another.
            sharedPreferences.edit().remove(key).apply();
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 保存 History Key
     */
    public static void setHistoryMsgFlag(final String key, final boolean value) {
        try {
            SharedPreferences sharedPreferences = getHistoryMsgFlagSp();
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().putBoolean(key, value).apply();
            LogCatUtil.info(TAG, "setHistoryMsgFlag write shared Preference:");
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }


    /**
     * 获取 historyKey Value
     */
    public static boolean getHistoryMsgFlag(final String key) {
        try {
            SharedPreferences sharedPreferences = getHistoryMsgFlagSp();
            if (sharedPreferences == null) {
                return false;
            }

            // An absent flag, no user or an error all read as false, so false cannot tell an unset
            // flag from one stored as false.
            return  sharedPreferences.getBoolean(key, false) ? true : false;
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
        return false;
    }

    /**
     * 生成 HistoryMsgFlagSp
     */
    private static SharedPreferences getHistoryMsgFlagSp() {
        SharedPreferences sharedPreferences = null;
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();

            String userId = PublicServiceUtil.getUserId();
            if (context == null) {
                return null;
            }

            // Null is returned for an empty userId as well as for a null context or any Throwable,
            // and every caller treats null as nothing to do.
            if (StringUtils.isNotEmpty(userId)) {
                sharedPreferences = context.getSharedPreferences("PUBLIC_PLATFORM_HOME_HISTORY" + userId, Context.MODE_PRIVATE);
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
        return sharedPreferences;
    }
}
