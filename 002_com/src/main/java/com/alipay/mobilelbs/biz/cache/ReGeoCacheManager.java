/*
 * Caches reverse-geocoding results in memory and persists them in shared preferences as a
 * Java-serialized, Base64-encoded object. Each entry maps a key built from latitude, longitude and
 * level to a map from the level's decimal string to a ReGeocodeModel. The constructor posts a load
 * task to the log agent handler, and that task merges the stored cache into whatever has been
 * added in the meantime. Adds mark the cache dirty, and once the save interval has passed since
 * the last copy, they post a save task that serializes a deep copy. Lookups, adds, merge and copy
 * all synchronize on the manager instance, and every lookup re-reads the capacity from the switch
 * config.
 */
package com.alipay.mobilelbs.biz.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.Base64;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.model.LBSModel;
import com.alipay.mobilelbs.biz.model.ReGeocodeModel;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LRUCache;
import com.alipay.mobilelbs.biz.util.LbsUtil;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReGeoCacheManager {
    /**
     * Replaced by a new instance when the configured capacity changes and when a loaded cache is
     * merged; both happen under the instance lock.
     */
    private LRUCache reGeocodeCache;
    /**
     * Time of the last copy taken for saving, or construction time at first; addRegeocodeResult
     * requests a save only when more than LbsUtil.locationTimeoutMillis has passed since then.
     */
    private long lastUpdateTime;
    /**
     * Dirty flag, set by each stored add and cleared just before a save task is posted, so a save
     * that later fails is not repeated until the next add.
     */
    private AtomicBoolean cacheUpdated = new AtomicBoolean(false);

    /**
     * 逆地址信息缓存，持久化保存到sp文件中
     */
    public ReGeoCacheManager() {
        // Starting the interval here means the first save request comes no sooner than one full
        // interval after construction.
        this.lastUpdateTime = System.currentTimeMillis();
        //初始化内存缓存
        this.reGeocodeCache = new LRUCache(LBSSwitchConfig.getRegeoCacheSize());
        //从sp中加载缓存到内存
        LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getCacheFromSharedPreference, start");
        // Loading is skipped when the switch value is 1; otherwise it runs on the handler. Lookups
        // made before it finishes see only entries added in memory, and the later merge keeps
        // those entries.
        if(LBSSwitchConfig.getRegeoCacheToSp() != 1){
            LBSLogAgentUtil.getHandler().post(new LoadCacheTask2(this));
        }
    }

    /**
     * 从sharedPreference中读取逆地址信息
     */
    static LRUCache loadCacheFromSharedPreference() {
        LRUCache cache = null;
        try {
            long starTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getCacheFromSP, starTime="+starTime);
            //从sp中读这个对象
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("regeocode_sp_filename", Context.MODE_PRIVATE);
            // A missing key yields the empty default, which skips deserialization and returns
            // null.
            String base64Str = sp.getString("regeocode_sp_keyname", "");
            if(!TextUtils.isEmpty(base64Str)){
                byte[] value = Base64.decode(base64Str);
                ByteArrayInputStream bais = new ByteArrayInputStream(value);
                // The stored object must deserialize as an LRUCache; any other type fails the cast
                // and, like a decode or stream error, is caught below.
                ObjectInputStream ois = new ObjectInputStream(bais);
                //读取缓存对象
                cache = (LRUCache)ois.readObject();
                ois.close();
                bais.close();
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getCacheFromSP, time spend ="+(System.currentTimeMillis() - starTime));
            }
        } catch (Throwable e) {
            // Every failure becomes a null result, so LoadCacheTask2 leaves the in-memory cache as
            // it is.
            LoggerFactory.getTraceLogger().error("ReGeoCacheManager", "getCacheFromSP, msg="+e);
            cache = null;
        }
        return cache;
    }

    /**
     * 根据经纬度以及regeoCode获取逆地址结果
     *
     * @param lat       纬度
     * @param longitude 经度
     * @param regeoCode 逆地址等级
     * @return 逆地址结果
     */
    public final ReGeocodeResult getRegeocodeResult(double lat, double longitude, int regeoCode) {
        // Returns the cached result for the point at the given level, or null. The capacity check
        // comes first so that a changed switch value takes effect on the next lookup.
        ReGeocodeResult reGeocodeResult = null;
        synchronized (this) {
            //regeocode非法
            if (regeoCode < 6) {
                // Levels below 6 are raised to 6, the same clamp addRegeocodeResult applies, so
                // both build the same key.
                regeoCode = 6;
            }
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "initCacheMap, mReGeocodeCache.size="+this.reGeocodeCache.size()+", mReGeocodeCache.cacheSize="+this.reGeocodeCache.getmCacheSize());
            int cacheSize = LBSSwitchConfig.getRegeoCacheSize();
            // Rebuilds the cache when the configured capacity differs from the current one. A
            // negative setting becomes capacity 0; that copies nothing and leaves an empty cache,
            // which the check below turns into a miss.
            if (cacheSize != this.reGeocodeCache.getmCacheSize()) {
                //开关改变，重新初始化
                int tempCacheSize = cacheSize < 0 ? 0 : cacheSize;
                LRUCache temCache = new LRUCache(tempCacheSize);

                if (cacheSize > 0) {
                    // When growing, every entry fits, so all of them are copied.
                    if (this.reGeocodeCache.getmCacheSize() < cacheSize) {
                        temCache.putAll(this.reGeocodeCache);
                    } else {
                        //map循环，只遍历最新的
                        Iterator it = this.reGeocodeCache.entrySet().iterator();
                        // When shrinking, the first size minus cacheSize entries in iteration
                        // order are skipped and the rest are copied in order. For example, 10
                        // entries and a new capacity of 4 skip 6 and copy the last 4; if size is
                        // already at most cacheSize, nothing is skipped.
                        int remainingNum = this.reGeocodeCache.size();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if (remainingNum > cacheSize) {
                                //非最新的数据，不做拷贝
                                remainingNum--;
                                continue;
                            } else {
                                if (entry == null) {
                                    LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "initCacheMap, entry == null");
                                } else {
                                    temCache.put(entry.getKey(), entry.getValue());
                                    LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "initCacheMap, temCache.size()=" + temCache.size());
                                }
                            }
                        }
                    }
                }

                // Clearing the old map does not empty temCache, which has its own entries
                // referring to the same level maps.
                this.reGeocodeCache.clear();//清理内存
                this.reGeocodeCache = temCache;
            }

            // 如果关掉缓存,则不从缓存获取逆地址结果
            if(this.reGeocodeCache.getmCacheSize() == 0 || this.reGeocodeCache.isEmpty()){
                // A zero capacity or an empty cache counts as a miss without building a key.
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getRegeocodeResultFromCache, mReGeocodeCache == null || mReGeocodeCache.isEmpty()");
                return null;
            }

            // The key already includes the level, yet the value is still a map keyed by the level
            // string, so a hit needs both the key and String.valueOf(regeoCode) to match.
            String cacheKey = LBSSwitchConfig.getRegeoCacheKey(lat, longitude, regeoCode);
            Map cacheMap = (Map)this.reGeocodeCache.get(cacheKey);//根据key查询
            // A missing outer map and a missing level entry both leave the result null.
            if(cacheMap == null){
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getRegeocodeResultFromCache, cacheMap == null");
            }else{
                ReGeocodeModel cache = (ReGeocodeModel)cacheMap.get(String.valueOf(regeoCode));
                if(cache == null){
                    LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getRegeocodeResultFromCache, cache == null || cache.mReGeocodeResult == null");
                }else{
                    reGeocodeResult = cache.initReGeoResultFromReGeocodeModel();
                }
            }
        }

        return reGeocodeResult;
    }

    /**
     * 获取LBSModel
     *
     * @param locationList 定位结果列表
     * @param regeoCode    指定的regeoCode
     * @return LBS业务类
     */
    public final LBSModel getRegeocodeResultByLocations(List locationList, int regeoCode) {
        // Tries each location in list order and returns on the first cache hit, so earlier
        // locations take priority. Null elements are skipped, and a list with no hit, including an
        // empty one, yields null; a null list throws NullPointerException. The nested
        // getRegeocodeResult call re-enters the same monitor, which Java allows.
        LBSModel lbsModel = null;
        synchronized (this) {
            ReGeocodeResult reGeocodeResult = null;
            for (int i = 0; i < locationList.size(); i++) {
                LBSLocation location = (LBSLocation) locationList.get(i);
                if (location != null) {
                    LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getRegeocodeResultByLocationList, lat="
                            + location.getLatitude() + ",lon=" + location.getLongitude()
                            + ",accuracy=" + location.getAccuracy() + ", locationTime=" + location.getLocationtime());
                    double lat = location.getLatitude();
                    double lon = location.getLongitude();
                    reGeocodeResult = getRegeocodeResult(lat, lon, regeoCode);
                    if (reGeocodeResult != null) {
                        // 命中缓存时设置逆地址等级
                        location.setReGeocodeLevel(regeoCode);
                        LbsUtil.chooseAdcodeByLevel(reGeocodeResult,regeoCode);
                        // 缓存中的地址信息填充到LBSLocation中
                        LbsUtil.applyReGeocodeResult(location,reGeocodeResult);
                        lbsModel = new LBSModel();
                        lbsModel.setmLBSLocation(location);
                        lbsModel.setmReGeocodeResult(reGeocodeResult);
                        return lbsModel;
                    } else {
                        LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "getRegeocodeResultByLocationList, regeocoderesult == null, lat="
                                + location.getLatitude() + ",lon=" + location.getLongitude()
                                + ",accuracy=" + location.getAccuracy());
                    }
                }
            }
        }
        return lbsModel;
    }

    /**
     * 持久化到本地，存sharePreference
     */
    public final void saveCacheToSharedPreference() {
        // Posts a save only when the switch value is not 1 and something was stored since the last
        // post. Because the flag is cleared before posting, a later call posts again only after
        // another add sets it.
        if (LBSSwitchConfig.getRegeoCacheToSp() != 1) {
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "saveCacheToSharedPreference, isCacheUpdate=" + this.cacheUpdated.get());
            if (this.cacheUpdated.get()) {
                this.cacheUpdated.set(false);
                LBSLogAgentUtil.getHandler().post(new SaveCacheTask2(this));
            }
        }
    }

    /**
     * 添加逆地址信息缓存
     *
     * @param lat       纬度
     * @param lon       经度
     * @param result    逆地址结果
     * @param regeoCode 逆地址等级
     */
    public final void addRegeocodeResult(double lat, double lon, ReGeocodeResult result, int regeoCode) {
        synchronized (this) {
            // Nothing is stored for a null result or when the current capacity is 0.
            if (result == null) {
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "addReGeocodeResultToCache, result == null");
                return;
            }
            if (this.reGeocodeCache.getmCacheSize() == 0) {
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "addReGeocodeResultToCache, getmCacheSize=0");
                return;
            }
            //regeocode非法
            if (regeoCode < 6) {
                // Clamped in the same way as in getRegeocodeResult so the stored key matches later
                // lookups.
                regeoCode = 6;
            }
            //如果regeocode为7级，但是没返回门牌号信息，不加入缓存
            if(regeoCode == 7 && result.getStreetNumber() == null){
                return;
            }
            //如果regeocode为8级，但是没返回pois，不加入缓存
            if(regeoCode == 8 && result.getPois() == null){
                return;
            }

            String cacheKey = LBSSwitchConfig.getRegeoCacheKey(lat, lon, regeoCode);
            ReGeocodeModel cache = new ReGeocodeModel(result);

            // A new key gets a fresh level map. For an existing key, only the entry for this level
            // is added or replaced, and other levels stored under the same key stay as they are.
            Map cacheMap = (Map)this.reGeocodeCache.get(cacheKey);
            if(cacheMap == null){
                cacheMap = new HashMap();
                cacheMap.put(String.valueOf(regeoCode), cache);
                this.reGeocodeCache.put(cacheKey, cacheMap);
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "addReGeocodeResultToCache, cacheMap == null, regeoCode="+regeoCode);
            }else{
                //覆盖
                cacheMap.put(String.valueOf(regeoCode), cache);
                LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "addReGeocodeResultToCache, regeoCode="+regeoCode);
            }
            // The flag is set only after a real insert; the early returns above leave it
            // unchanged.
            this.cacheUpdated.set(true);

            long currentTime = System.currentTimeMillis();

            // lastUpdateTime throttles saves and is reset only when cloneCache runs. For example,
            // with an interval of 30000 ms, an add 10000 ms after the last copy only marks the
            // cache dirty, while an add after 30000 ms calls the save.
            if ((currentTime - this.lastUpdateTime) > LbsUtil.locationTimeoutMillis) {
                this.saveCacheToSharedPreference();
            }
        }
    }

    /**
     * 合并两个LRUCache，previous和current
     * @param current 从sp中读出来的
     */
    final void mergeCache(LRUCache current) {
        synchronized (this) {
            // Folds the in-memory entries into the loaded cache and then adopts it, so for a key
            // present in both, the loaded levels win and only missing levels are copied over. For
            // example, memory K {"6":A,"7":B} and loaded K {"6":C} give K {"6":C,"7":B}.
            Iterator<Map.Entry> it = this.reGeocodeCache.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry = it.next();
                if(entry != null){
                    if(current.containsKey(entry.getKey())){
                        //合并
                        Map cache1 = (Map)current.get(entry.getKey());//sp中key为key的值
                        Map cache2 = (Map)entry.getValue();//内存中key为key的值
                        if(cache2 != null){
                            if(cache1 == null){
                                // A key loaded with a null map gets a new one so that the
                                // in-memory levels can still be added.
                                cache1 = new HashMap();
                                current.put(entry.getKey(), cache1);
                            }
                            //开始合并
                            Iterator<Map.Entry> itCache2 = cache2.entrySet().iterator();
                            while(itCache2.hasNext()){
                                Map.Entry entryCache2 = itCache2.next();
                                if(entryCache2 != null){
                                    if(!cache1.containsKey(entryCache2.getKey())){
                                        cache1.put(entryCache2.getKey(), entryCache2.getValue());
                                    }
                                }
                            }
                        }
                    }else{
                        // Keys found only in memory are added whole and share the same level map.
                        current.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            //清理内存
            this.reGeocodeCache.clear();

            // The manager now uses the loaded instance, whose capacity is whatever was saved; the
            // next lookup resizes it if the switch value differs.
            this.reGeocodeCache = current;
        }
    }

    /**
     * 克隆一个map
     *
     * @return 克隆map
     */
    final LRUCache cloneCache() {
        // Builds a deep copy under the lock so that SaveCacheTask2 can serialize it outside the
        // lock while adds continue. It also resets lastUpdateTime, which restarts the save
        // interval.
        synchronized (this) {
            this.lastUpdateTime = System.currentTimeMillis();
            long starTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "cloneLRUCache, startTime="+starTime);

            // The copy keeps the live capacity and receives entries in the source's iteration
            // order.
            LRUCache cache = new LRUCache(this.reGeocodeCache.getmCacheSize());
            Iterator<Map.Entry> it = this.reGeocodeCache.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry = it.next();
                if(entry != null){
                    Map cacheMap = (Map)entry.getValue();
                    Map newCacheMap = new HashMap();
                    Iterator<Map.Entry> itCacheMap = cacheMap.entrySet().iterator();
                    while(itCacheMap.hasNext()){
                        Map.Entry entryCacheMap = itCacheMap.next();
                        if(entryCacheMap != null){
                            ReGeocodeModel cacheModel = (ReGeocodeModel)entryCacheMap.getValue();
                            // Every level map is new and each model goes through clone(), so adds
                            // that later replace entries in the live cache do not alter the copy
                            // being written.
                            newCacheMap.put(entryCacheMap.getKey(), cacheModel.clone());
                        }
                    }
                    cache.put(entry.getKey(), newCacheMap);
                }
            }
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "cloneLRUCache, spendTime="+(System.currentTimeMillis() - starTime));
            return cache;
        }
    }
}
