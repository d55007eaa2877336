/*
 * Caches per-user mark data in memory maps, in SecurityStorageUtils and in a private
 * SharedPreferences file. getSyncMarks returns the sync marks that have not expired. cacheSyncMark
 * builds on that result, so a newer mark of the same markType and assetType wins. Asset tags are
 * string lists keyed by user plus a group tag, and the group #TODAY# becomes the current server
 * date. Each tab mark shows only once, and only after a per-user interval since
 * saveTabMarkTagTime; all times come from getCurrentServerTime, which falls back to the device
 * clock.
 */
package com.alipay.android.render.engine.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.SecurityStorageUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssetMarkTagCacheHelper {

    /**
     * Singleton created under the class lock in getInstance; the plain HashMaps below are shared
     * by every caller.
     */
    private static AssetMarkTagCacheHelper instance;
    private SharedPreferences preferences;
    /**
     * Maps userId + groupTag to lists of assetType + markType + markTag strings, mirroring what is
     * written to SecurityStorageUtils.
     */
    private Map              assetTagCache = new HashMap();
    /**
     * Maps userId to its unexpired mark list; a stored null means none, and because containsKey is
     * true it stops further storage reads until cacheSyncMark puts a new list.
     */
    private Map syncMarkCache = new HashMap();
    /**
     * Maps userId to the last saveTabMarkTagTime value; isTabCanShow reads it before the
     * preference copy.
     */
    private Map cacheTimes = new HashMap();
    private final static String              PREFERENCE_NAME = "fortunehome_preference";
    /**
     * Seven days in milliseconds (604,800,000), the default gap between tab marks.
     */
    private static final long DEFAULT_MARK_TIME = 7*24*60*60*1000;
    /**
     * Tab tag keys cached in this process, so isTabCanShow recognises a tag just cached without
     * relying on the preference write.
     */
    private List cachedTabTags = new ArrayList();

    public static AssetMarkTagCacheHelper getInstance() {
        synchronized (AssetMarkTagCacheHelper.class) {
            if (instance == null) {
                instance = new AssetMarkTagCacheHelper();
            }

            return instance;
        }
    }

    private AssetMarkTagCacheHelper() {
        this.preferences = AlipayApplication.getInstance().getApplicationContext()
            .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public List getCurrentSyncMarks() {
        return getSyncMarks(getCurrentServerTime());
    }

    /**
     * Returns the current user's marks still valid at currentTime, or null when there is no user
     * or none remain. Example: with currentTime 1000, marks ending at 0, 500 and 2000 yield the
     * first and third, since 0 means no end. The filtered list replaces the memory entry, so
     * expired marks leave memory but stay in storage.
     */
    public List getSyncMarks(long currentTime) {
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) {
            LoggerUtils.logDebug("AssetMark", "getSyncMark userId is null");
            return null;
        }
        List markModels = null;
        if (syncMarkCache.isEmpty() || !syncMarkCache.containsKey(userId)) {
            //内存里没有，从安全存储里面获取
            try {
                markModels = (List) SecurityStorageUtils.getInstance().getValue(userId, "_FortuneHomeSyncMark" + userId,
                    new SyncMarkTypeReference(this));
                LoggerUtils.logDebug("AssetMark", "获取sync缓存，markModel");
            } catch (Exception e) {
                LoggerUtils.logError("AssetMark", e);
            } 
        } else {
            //内存里有
            markModels = (List) syncMarkCache.get(userId);
        }
        if (ToolsUtils.isEmptyList(markModels)) {
            syncMarkCache.put(userId, null);
            return null;
        }
        List returnValues = new ArrayList();
        Iterator iterator = markModels.iterator();

        while(iterator.hasNext()) {
            BaseMarkModel model = (BaseMarkModel)iterator.next();
            if(model != null && (model.endDateTime == 0L || model.endDateTime > currentTime)) {
                returnValues.add(model);
            }
        }

        if(returnValues.size() > 0) {
            syncMarkCache.put(userId, returnValues);
            return returnValues;
        } else {
            syncMarkCache.put(userId, null);
            return null;
        }
    }

    

    public List getAssetTags(String groupTag) {
        // The key uses UserInfoUtil's user id, while the sync and tab methods use UserInfoCacher.
        String userId = UserInfoUtil.getUserId();
        if (TextUtils.equals(groupTag, "#TODAY#")) {
            // Replaced by the server date in yyyy-MM-dd form, so today's tags live under a key
            // that changes each day.
            groupTag = new SimpleDateFormat("yyyy-MM-dd").format(new Date(getCurrentServerTime()));
        }
        List tags = null;
        if (assetTagCache.isEmpty() || !assetTagCache.containsKey(userId + groupTag)) {
            //内存里没有，从安全存储里面获取
            try {
                tags = (List) SecurityStorageUtils.getInstance().getValue(userId,
                    "_asset_tag_cache" + userId + groupTag, new AssetTagTypeReference(this));
                // The loaded result is put in memory even when null, so storage is read once per
                // key while that entry stays cached.
                assetTagCache.put(userId + groupTag, tags);

                tags = (List) assetTagCache.get(userId + groupTag);
            } catch (Exception e) {
                LoggerUtils.logError("AssetMark", e);
            }
        } else {
            //内存里有
            tags = (List) assetTagCache.get(userId + groupTag);
        }
        return tags;
    }

    /**
     * Records a handled tab mark under a key joining userId, assetType, markType, markTag and
     * objectId, the same key isTabCanShow tests. Returns false for a null mark or no current user.
     */
    public boolean cacheTabMark(BaseMarkModel markModel) {
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (markModel != null) {
            if (!TextUtils.isEmpty(userId)) {
                String tagValue = userId + markModel.assetType + markModel.markType + markModel.markTag
                                  + markModel.objectId;
                preferences.edit().putBoolean("_tab_mark_tag_" + tagValue, true).apply();

                //缓存的没马上存进去，防止马上click的时候拿不到
                cachedTabTags.add(tagValue);

                return true;
            }
        }
        return false;
    }

    /**
     * Adds markModel to the user's sync marks unless a newer mark of the same markType and
     * assetType is cached or markModel has already ended. Example: a cached timestamp 5 blocks a
     * new timestamp 3, while a new timestamp of 5 or more replaces it. Only the first matching old
     * mark is compared.
     */
    public boolean cacheSyncMark(BaseMarkModel markModel, long currentTime) {
        LoggerUtils.logDebug("AssetMark", "cacheSyncMark");
        if (markModel != null) {
            String userId = UserInfoCacher.getInstance().getCurrentUserId();
            if (TextUtils.isEmpty(userId)) {
                LoggerUtils.logDebug("AssetMark", "cacheFortune userId is null");
                return false;
            }
            try {
                //缓存了优先从内存里面获取
                List oldValues = getSyncMarks(currentTime);
                if (ToolsUtils.isEmptyList(oldValues)) {
                    oldValues = new ArrayList();
                } else {
                    boolean hasValid = true;
                    Iterator iterator = oldValues.iterator();

                    while (iterator.hasNext()) {
                        BaseMarkModel model = (BaseMarkModel) iterator.next();

                        if (model == null) {
                            continue;
                        }
                        if (TextUtils.equals(model.markType, markModel.markType)
                                && TextUtils.equals(model.assetType, markModel.assetType)) {
                            //缓存里面有同类型的，且较新，就不缓存markModel
                            if (model.timestamp > markModel.timestamp) {
                                hasValid = false;
                                break;
                            } else {
                                // The break right after remove means the iterator is never
                                // advanced after the list changes.
                                oldValues.remove(model);
                                break;
                            }
                        }

                    }
                    //缓存里面的较新，直接返回false
                    if (!hasValid) {
                        return false;
                    }
                }
                //如果过期的话直接返回
                if (markModel.endDateTime != 0 && markModel.endDateTime <= currentTime) {
                    return false;
                }
                //设置开始时间
                markModel.startTime = currentTime;
                //放进去缓存
                oldValues.add(markModel);
                // Memory and storage both receive the whole list, including the still-valid marks
                // returned by getSyncMarks.
                syncMarkCache.put(userId, oldValues);
                SecurityStorageUtils.getInstance().putValue(userId,
                    "_FortuneHomeSyncMark" + userId, oldValues);
                LoggerUtils.logDebug("AssetMark", "缓存sync_mark，set cache markModel = " + markModel.toString());


            } catch (Exception e) {
                LoggerUtils.logError("AssetMark", e);
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Appends assetType + markType + markTag to the group's in-memory list, or starts a new one,
     * then persists the whole list; duplicates are kept.
     */
    public boolean cacheAssetTag(String groupTag, String assetType, String markType,
                                        String markTag) {
        String userId = UserInfoUtil.getUserId();
        if (TextUtils.equals(groupTag, "#TODAY#")) {
            groupTag = new SimpleDateFormat("yyyy-MM-dd").format(new Date(getCurrentServerTime()));
        }
        List tags;
        if (assetTagCache.get(userId + groupTag) != null) {
            tags = (List) assetTagCache.get(userId + groupTag);
            tags.add(assetType + markType + markTag);
        } else {
            tags = new ArrayList();
            tags.add(assetType + markType + markTag);
        }

        try {
            assetTagCache.put(userId + groupTag, tags);
            SecurityStorageUtils.getInstance().putValue(userId,
                "_asset_tag_cache" + userId + groupTag, tags);
            LoggerUtils.logDebug("AssetMark", "缓存TAG，groupTag=" + groupTag);
        } catch (Exception e) {
            LoggerUtils.logError("AssetMark", e);
            return false;
        }

        return true;
    }

    /**
     * Stamps the current server time for the user in preferences and memory; isTabCanShow waits
     * for the interval after this time.
     */
    public void saveTabMarkTagTime() {
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        long currentTime = getCurrentServerTime();
        preferences.edit().putLong("_tab_mark_tag_time" + userId, currentTime).apply();
        cacheTimes.put(userId, currentTime);

    }

    /**
     * True only when more than the interval has passed since the last saveTabMarkTagTime and this
     * exact tab tag has not been cached. Example: a last time of 1,000,000 with tabInterval 60000
     * allows showing once server time exceeds 1,060,000.
     */
    public boolean isTabCanShow(BaseMarkModel markModel) {
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        if (markModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        long cacheTabMarkTagTime = 0L;
        if(cacheTimes.containsKey(userId)){
            // Memory wins over preferences; a user who was never stamped gets 0, so only the
            // interval since time zero must pass.
            cacheTabMarkTagTime = ((Long)cacheTimes.get(userId)).longValue();
        }else{
            cacheTabMarkTagTime = this.preferences.getLong("_tab_mark_tag_time" + userId, 0L);
        }
        long interval = DEFAULT_MARK_TIME;
        if (!TextUtils.equals(markModel.tabInterval, "#7DAYS_INTERVAL#")
            && !TextUtils.isEmpty(markModel.tabInterval)) interval = Long.parseLong(markModel.tabInterval);

        if (getCurrentServerTime() > cacheTabMarkTagTime + interval) {
            String tagValue = userId + markModel.assetType + markModel.markType + markModel.markTag + markModel.objectId;
            if(cachedTabTags.contains(tagValue) || preferences.getBoolean("_tab_mark_tag_" + tagValue, false)) {
                LoggerUtils.logDebug("AssetMark", "isTabCanShow false，tag hasCached");
                return false;
            }
            LoggerUtils.logDebug("AssetMark", "isTabCanShow true");

            return true;
        } else {
            LoggerUtils.logDebug("AssetMark", "isTabCanShow false, tabInterval back");
        }
        return false;
    }

    /**
     * Looks up TimeService once into the static field; while the lookup yields null, each call
     * retries and returns System.currentTimeMillis.
     */
    public static long getCurrentServerTime() {
        if (timeService == null) {
            timeService = (TimeService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(TimeService.class.getName());
        }
        return timeService != null?timeService.getServerTime():System.currentTimeMillis();
    }

    private static TimeService timeService;
}
