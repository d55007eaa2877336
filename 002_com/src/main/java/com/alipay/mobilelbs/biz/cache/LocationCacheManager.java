/*
 * Keeps an in-memory list of LocationModel entries with the newest fix last, and mirrors it to
 * SharedPreferences as a Base64 string of a Java-serialized list. When
 * LBSSwitchConfig.getLocationCacheToSp() is not 1, construction posts LoadCacheTask to the
 * LBSLogAgentUtil handler, which later feeds the stored list into mergeCacheList. addLocation
 * prunes stale entries, then appends or refreshes the newest entry; once
 * LbsUtil.locationTimeoutMillis has passed since the last sync, it calls saveCacheToPreferences,
 * which posts SaveCacheTask to clone the list under the lock and write it. Every list access is
 * synchronized on this instance, and mCacheUpdated stops writes when nothing changed.
 */
package com.alipay.mobilelbs.biz.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.Base64;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.model.LocationModel;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * 缓存位置包含的内容包括位置时间，本地时间，位置纬度，位置经度
 * 说明1：对于是否新的位置一方面可定位结果的纬度和经度做判断；另外一方面，可以对时间做判断
 */
public final class LocationCacheManager {
    /**
     * 缓存过期时间
     */
    private long mValidTime;

    /**
     * 缓存List
     */
    private List mCacheList;

    /**
     * 缓存是否变更标记
     */
    private AtomicBoolean mCacheUpdated = new AtomicBoolean(false);

    /**
     * 上次同步缓存的时间
     */
    private long mLastSyncTime;

    public LocationCacheManager() {
        // Starting the sync clock at construction means no save can happen until
        // locationTimeoutMillis has elapsed after creation.
        mLastSyncTime = System.currentTimeMillis();
        mCacheList = new ArrayList();
        // Later read again on every addLocation; getLocationsWithinInterval filters by the
        // caller's interval and only logs this value.
        mValidTime = LBSSwitchConfig.getLocationValidTime();
        LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLocationCacheFromSharedPreference, start");
        //从 缓存中获取list转化成对象
        if (LBSSwitchConfig.getLocationCacheToSp() != 1) {
            // Loading is asynchronous, so reads right after construction may see an empty list
            // until the merge runs.
            LBSLogAgentUtil.getHandler().post(new LoadCacheTask(this));
        }
    }

    /**
     * Static and unsynchronized; returns null when nothing is stored or when decoding,
     * deserializing or the List cast throws, so callers must check for null.
     */
    static List loadCacheFromPreferences() {
        List ret = null;
        try {
            long startTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLocationCacheFromSP, starTime=" + startTime);
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("location_cache_sp_filename", Context.MODE_PRIVATE);
            String tempStr = sp.getString("location_cache_sp_keyname", "");
            if (!TextUtils.isEmpty(tempStr)) {
                byte[] base64Bytes = Base64.decode(tempStr);
                ByteArrayInputStream bytes = new ByteArrayInputStream(base64Bytes);
                ObjectInputStream in = new ObjectInputStream(bytes);
                // Elements are not checked here; each is cast to LocationModel only when a later
                // method reads it.
                ret = (List) in.readObject();
                in.close();
                bytes.close();
                LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLocationCacheFromSP, time spend =" + (System.currentTimeMillis() - startTime));
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("LocationCacheManager", "getLocationCacheFromSP, msg=" + throwable);
        }

        return ret;
    }

    /**
     * 获取最新的缓存位置信息
     *
     * @return 缓存的最新的LBSLocation
     */
    public final LBSLocation getLatestLocation() {
        synchronized (this) {
            LBSLocation retLocation = null;
            if (mCacheList.isEmpty()) {
                return retLocation;
            }

            // Entries are appended in rising location time, so the last element is the newest fix.
            LocationModel locationModel = (LocationModel) mCacheList.get(mCacheList.size() - 1);
            if (null != locationModel) {
                retLocation = locationModel.initLBSLocationFromLocationModel();
            }
            return retLocation;
        }
    }

    /**
     * 根据缓存的时间获取缓存的位置信息
     *
     * @param specificCacheTime 指定缓存时间
     * @return 位置信息数组
     */
    public final List getLocationsWithinInterval(long specificCacheTime) {
        synchronized (this) {
            List retList = new ArrayList();

            LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLBSLocationFromCache, mCacheList.size()=" + mCacheList.size());

            if (mCacheList.isEmpty()) {
                return retList;
            }

            long currentTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLBSLocationFromCache, currentTime=" + currentTime + ", mValidTime=" + mValidTime);
            for (Iterator temp = mCacheList.iterator(); temp.hasNext(); ) {
                LocationModel cache = (LocationModel) temp.next();


                if (cache != null) {
                    LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLBSLocationFromCache, cache.loationTime=" + cache.mLocationTime + ", interval=" + specificCacheTime);
                    // Math.abs also admits timestamps ahead of the clock. Example: interval 30000
                    // and now 100000; an entry at 80000 gives 20000 and is kept, while one at
                    // 60000 gives 40000 and is skipped.
                    if (Math.abs(currentTime - cache.mLocationTime) <= specificCacheTime) {// 在指定的缓存时间内
                        // Inserting at index 0 reverses the list, so callers get the newest match
                        // first.
                        retList.add(0, cache.initLBSLocationFromLocationModel());
                    }
                }
            }

            LoggerFactory.getTraceLogger().info("LocationCacheManager", "getLBSLocationFromCache, retList.size()=" + retList.size());
            return retList;
        }
    }

    /**
     * 添加缓存
     *
     * @param lbsLocation 缓存信息
     */
    public final void addLocation(LBSLocation lbsLocation) {
        synchronized (this) {
            if (lbsLocation != null) {
                // 移除不在缓存时间内的缓存项
                mValidTime = LBSSwitchConfig.getLocationValidTime();
                long currentTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info("LocationCacheManager", "removeItemNotInValidTime, start, currentTime=" + currentTime + ",mValidTime=" + mValidTime + ", mCacheList.size()=" + mCacheList.size());
                for (Iterator iterator = mCacheList.iterator(); iterator.hasNext(); ) {
                    LocationModel temCache = (LocationModel) iterator.next();
                    if (temCache == null) {
                        LoggerFactory.getTraceLogger().info("LocationCacheManager", "removeItemNotInValidTime, temCache==null");
                        iterator.remove();
                    } else {
                        LoggerFactory.getTraceLogger().info("LocationCacheManager", "removeItemNotInValidTime, lat=" + temCache.mLatitude + ", lon=" + temCache.mLongitude + ", locationTime=" + temCache.mLocationTime);
                        // Example: with mValidTime 60000, an entry stamped 70000 ms ago is
                        // removed, and one stamped 50000 ms ago stays.
                        if (Math.abs(currentTime - temCache.mLocationTime) > mValidTime) {
                            LoggerFactory.getTraceLogger().info("LocationCacheManager", "removeItemNotInValidTime, > mValidTime");
                            iterator.remove();
                        }
                    }
                }
                LocationModel model = new LocationModel(lbsLocation);
                // After pruning, an empty list just takes the new entry; this branch neither sets
                // mCacheUpdated nor tries a save.
                if (mCacheList.isEmpty()) {
                    mCacheList.add(model);
                    LoggerFactory.getTraceLogger().info("LocationCacheManager", "addLBSLocation, mCacheList.isEmpty(), cache.locationTime=" + model.mLocationTime);
                } else {
                    LocationModel lastCache = (LocationModel) mCacheList.get(mCacheList.size() - 1);
                    LoggerFactory.getTraceLogger().info("LocationCacheManager", "addLBSLocation, currentCacheTime=" + model.mLocationTime + ", lastCache.locationTime=" + lastCache.mLocationTime);
                    // A fix not strictly newer than the last entry is dropped entirely, which
                    // keeps the list in rising time order.
                    if (model.mLocationTime > lastCache.mLocationTime) {// 老的定位时间比较早
                        // For the same position, only the last entry's timestamps are refreshed,
                        // so the list grows only when the position changes.
                        if (LbsUtil.isSameLocation(lastCache.mLatitude, model.mLatitude, lastCache.mLongitude, model.mLongitude)) {
                            lastCache.mLocationTime = model.mLocationTime;
                            lastCache.mLocalTime = model.mLocalTime;
                        } else {
                            mCacheList.add(model);
                            LoggerFactory.getTraceLogger().info("LocationCacheManager", "addLBSLocation, location is difference from lastLocation");
                        }
                        mCacheUpdated.set(true);
                        // Throttles saves to at most one per locationTimeoutMillis. This runs
                        // while holding the lock, but it only posts a task; the clone takes the
                        // lock again later on the handler thread.
                        if (System.currentTimeMillis() - mLastSyncTime > LbsUtil.locationTimeoutMillis) {
                            saveCacheToPreferences();
                        }
                    }
                }
                LoggerFactory.getTraceLogger().info("LocationCacheManager", "addLBSLocationToCache, end, mCacheList.size()=" + mCacheList.size());
            }
        }
    }

    final void mergeCacheList(List sharedPreferenceslist) {
        synchronized (this) {
            if (mCacheList.isEmpty()) {// 没有存内存缓存，直接赋值SP缓存的缓存内容给内存缓存
                // The loaded list becomes the live list object, so later adds mutate it directly.
                mCacheList = sharedPreferenceslist;
            } else {
                // Assumes a non-empty loaded list; LoadCacheTask calls this only in that case.
                LocationModel latestSp = (LocationModel) sharedPreferenceslist.get(sharedPreferenceslist.size() - 1);
                for (Iterator iterator = mCacheList.iterator(); iterator.hasNext(); ) {
                    LocationModel locationModel = (LocationModel) iterator.next();
                    // In-memory entries older than the newest stored one are discarded. Example:
                    // stored newest t=100 at P; memory t=90 is dropped, t=120 at P moves latestSp
                    // to 120, and t=150 at Q is appended.
                    if (locationModel.mLocationTime > latestSp.mLocationTime) {// 内存缓存的定位时间晚于SP中最新的缓存
                        if (LbsUtil.isSameLocation(locationModel.mLatitude, latestSp.mLatitude, locationModel.mLongitude, latestSp.mLongitude)) {
                            latestSp.mLocationTime = locationModel.mLocationTime;
                            latestSp.mLocalTime = locationModel.mLocalTime;
                        } else {
                            sharedPreferenceslist.add(locationModel);
                            LoggerFactory.getTraceLogger().info("LocationCacheManager", "addLBSLocation, location is difference from lastLocation");
                        }
                    }
                }

                // The old in-memory list is emptied before the swap, leaving only the merged list
                // reachable through this manager.
                mCacheList.clear();
                mCacheList = sharedPreferenceslist;

            }

        }
    }

    /**
     * 保存本地缓存到SP中
     */

    public final void saveCacheToPreferences()
    {
        // A switch value of 1 disables both loading and saving.
        if (LBSSwitchConfig.getLocationCacheToSp() != 1) {
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "saveCacheToSharedPreference, isCacheUpdate=" + mCacheUpdated.get());
            if (mCacheUpdated.get()) {
                // The flag is cleared before posting, so any add after this point marks a fresh
                // change for the next save.
                mCacheUpdated.set(false);
                LBSLogAgentUtil.getHandler().post(new SaveCacheTask(this));
            }
        }
    }

    final List cloneCacheList() {
        List locationModels;
        synchronized (this) {
            // The sync time is stamped when the snapshot is taken, not when the write finishes,
            // and it restarts the throttle in addLocation.
            mLastSyncTime = System.currentTimeMillis();
            long startTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "cloneLocationModelListCache, startTime=" + startTime);
            locationModels = new ArrayList();
            for (Iterator iterator = mCacheList.iterator(); iterator.hasNext(); ) {
                LocationModel locationModel = (LocationModel) iterator.next();
                // Builds a new list of each entry's clone() under the lock, so serialization can
                // run outside it without the live list changing underneath.
                locationModels.add(locationModel.clone());
            }
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "cloneLocationModelListCache, endTime=" + (System.currentTimeMillis() - startTime));
        }
        return locationModels;
    }
}
