/*
 * Keeps home page block data on disk and in static memory: the whole page, per-block copies keyed
 * by md5, single sub-blocks, shop label cards and fallback copies of degradable blocks. Every disk
 * key comes from getCacheKey, which joins client version, last user id and the given parts.
 * PreLoadRunnable fills mDiskCache and mSuppliedCache under the mLoadCache monitor and sets that
 * flag, while loadDiskCacheInWorker waits on the same monitor before reporting mDiskCache to its
 * DiskCacheNotify. Server results pass through dealWithBlockMD5InWorker and
 * dealWithDegradeBlockInWorker, which change the given MainPageData in place.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.SubBlockData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheBlockMd5;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheMerchantLabel;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责业务数据的缓存管理功能
 */
public class BlockCache  {
    /**
     * Owner name passed to DiskCacheHelper on every read and write in this class.
     */
    public final static String sOwner = "BlockCache";

    /**
     * Class names used as the first key part, keeping page, block, md5 and merchant entries apart
     * on disk.
     */
    public final static String sHomePageIdentifier = MainPageData.class.getName();
    private final static String sBlockIdentifier = BlockDetailInfo.class.getName();
    public final static String sMd5Identifier = CacheBlockMd5.class.getName();

    private final static String sDegradeIdentifier = "DegradeBlock";
    static final String sMerchantIdentifier = CacheMerchantLabel.class.getName();

    /**
     * Set only by PreLoadRunnable; stays null when nothing was cached or the preload has not run.
     */
    public static MainPageData mDiskCache;
    /**
     * Maps block id to the last BlockDetailInfo seen with data; the preload replaces it with the
     * disk copy, and it is rewritten to disk whenever an entry changes.
     */
    public static CacheBlockMd5 mSuppliedCache = new CacheBlockMd5();

    /**
     * Becomes true once the preload has run; it is also the monitor that loadDiskCacheInWorker
     * waits on and PreLoadRunnable notifies.
     */
    public static AtomicBoolean mLoadCache = new AtomicBoolean(false);

    /**
     * Holds a single listener: a later loadDiskCacheInWorker call replaces it, and clearNotify
     * makes pending callbacks do nothing.
     */
    static  DiskCacheNotify diskNotify;
    public interface DiskCacheNotify{
        void onReadingCache(MainPageData cache);

        void readResult(MainPageData cache);
    }
    public static void clearNotify(){
        diskNotify = null;
    }
    /**
     * Runs on the URGENT executor. If the preload flag is still false, it waits up to 3000 ms on
     * mLoadCache, then reports mDiskCache, which may still be null after a timeout. onReadingCache
     * runs on the worker while the lock is held; readResult is posted to the main thread and reads
     * diskNotify again when it runs.
     */
    public static void loadDiskCacheInWorker(DiskCacheNotify notify){
        diskNotify = notify;

        TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        ExecutorService executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoadCache){
                    // wait releases the lock so PreLoadRunnable can enter and call notifyAll; the
                    // wait is skipped when the flag is already true.
                    if (!mLoadCache.get()){
                        try {
                            LogCatLog.d(TAG, "loading cache wait.");
                            mLoadCache.wait(3000);
                        } catch (InterruptedException e) {
                            LogCatLog.e(TAG, "loading cache Interrupted.");
                        }
                    }

                    LogCatLog.d(TAG, "loading cache finish. "+ (mDiskCache != null));

                    if (diskNotify != null)
                        diskNotify.onReadingCache(mDiskCache);

                    Runnable notifyTask = new Runnable() {
                        @Override
                        public void run() {
                            if (diskNotify != null) {
                                diskNotify.readResult(mDiskCache);
                            }
                        }
                    };
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(notifyTask);
                }
            }
        });
    }
    /**寻找较新的数据, 都为空时返回null*/
    private BlockDetailInfo compareCacheBlock(BlockDetailInfo degradeInfo, BlockDetailInfo newerInfo) {
        if (degradeInfo==null){
            return newerInfo; // 如果以前没有数据
        }
        if (newerInfo==null){
            return degradeInfo; // 新的没数据
        }
        long olderTimestampL;
        long newerTimestampL;
        // Both entries need a numeric _cache_time, which cacheDegradableBlock sets; a missing or
        // unparsable value falls back to the first argument.
        try {
            String olderTimestampStr = ((JSONObject)degradeInfo.data).getString("_cache_time");
            String newerTimestampStr = ((JSONObject)newerInfo.data).getString("_cache_time");
            newerTimestampL = Long.parseLong(newerTimestampStr);
            olderTimestampL = Long.parseLong(olderTimestampStr);
        } catch (Exception e) {
            LogCatLog.e(TAG, "This Should Never Happen."+e.getMessage());
            return degradeInfo;
        }

        // Strictly newer wins, e.g. 2000 against 1000 returns newerInfo, while equal times keep
        // degradeInfo.
        if (newerTimestampL>olderTimestampL){
            return newerInfo;
        }
        else{
            return degradeInfo;
        }
    }
    /**由客户端版本, 用户id和各个key拼接本地缓存的key*/
    public static String getCacheKey(String ... keys){
        // With keys ("A", "B") the result is version_userId_A_B; with no keys it is just
        // version_userId.
        StringBuilder builder = new StringBuilder(AlipayUtils.getClientVersion());
        builder.append("_").append(GlobalConfigHelper.getLastUserId());
        for (String string : keys){
            builder.append("_").append(string);
        }
        return builder.toString();
    }
    
    static final String TAG = "MIST-Home";
    /**
     * @param model:main page cache后台取到的数据
     */
    public void dealWithBlockMD5InWorker(MainPageData model) {
        // Locks this instance, so two calls on the same BlockCache do not interleave their
        // updates.
        synchronized (this) {
            if (model == null){
                return;
            }
            if (model.blocks == null){
                return;
            }
            for (BlockDetailInfo info : (List<BlockDetailInfo>) model.blocks) {
                String md5 = info.md5;
                String blockId = info.blockId;
                JSONObject data = (JSONObject) info.data;
                // Blocks lacking md5 or blockId are neither filled in nor cached.
                if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(blockId)) {
                    continue;
                }
                // For a block with an md5 but no data, the stored copy fills it in only when its
                // md5 matches and its data is non-empty; otherwise the block stays empty.
                if (data == null || data.isEmpty()){
                    if (mSuppliedCache.mBlocks.containsKey(blockId)) {
                        BlockDetailInfo supplyInfo = mSuppliedCache.mBlocks.get(blockId);
                        if (supplyInfo!= null && TextUtils.equals(supplyInfo.md5, md5) ) {
                            JSONObject supplyData = (JSONObject) supplyInfo.data;
                            if (supplyData != null && !supplyData.isEmpty()){
                                LogCatLog.d(TAG, "supplyMissingData for " + blockId);
                                info.data = supplyData;
                            }
                        }
                    }
                }
                else {
                    BlockDetailInfo supplyInfo = mSuppliedCache.mBlocks.get(blockId);
                    // A new or changed md5 stores the block and writes the whole map to disk; an
                    // unchanged md5 writes nothing.
                    if (supplyInfo == null || !TextUtils.equals(md5, supplyInfo.md5)) {
                        LogCatLog.d(TAG, "BlockCache.updateSuppliedCache " + blockId);
                        mSuppliedCache.mBlocks.put(blockId, info);
                        DiskCacheHelper.writeToDisk(mSuppliedCache, sOwner,
                                getCacheKey(sMd5Identifier),
                                129600000000L);
                    }
                }
            }
            return;
        }
    }

    /**获取block的md5*/
    public Map<String, String> getBlockMd5s() {
        // Copies each stored block id with its md5 into a new map, so callers can change the
        // result without touching the cache.
        Map<String, String> md5s = new HashMap<String, String>();
        Set<Map.Entry<String, BlockDetailInfo>> entries = mSuppliedCache.mBlocks.entrySet();
        for (Map.Entry<String, BlockDetailInfo> entry : entries) {
            md5s.put(entry.getKey(), entry.getValue().md5);
        }
        return md5s;
    }

    /**
     * Get a block from local storage
     * @param city
     * @param blockId
     * @param segmentId
     * @return
     */
    public static SubBlockData syncReadBlockCache(String city, String blockId, String segmentId){
        // Uses the same key parts as syncWriteBlockCache and removeBlockCache, in the order block
        // id, city, segment.
        SubBlockData ret = (SubBlockData) DiskCacheHelper.readFromCache(SubBlockData.class, sOwner,
                getCacheKey(sBlockIdentifier, blockId, city, segmentId));
        return ret;
    }

    /**
     * Remove a block from local storage
     * @param city
     * @param blockId
     * @param segmentId
     */
    public static void removeBlockCache(String city, String blockId, String segmentId) {
        DiskCacheHelper.removeFromCache(getCacheKey(sBlockIdentifier, blockId, city, segmentId));
    }
    /**
     * Write a block to local storage
     * @param city
     * @param block
     * @param segmentId
     */
    public static void syncWriteBlockCache(String city, SubBlockData block, String segmentId){
        // The key takes its id from block.blockData, so a later read must pass that same id as
        // blockId.
        DiskCacheHelper.writeToDisk(block, sOwner,
                getCacheKey(sBlockIdentifier, block.blockData.id, city, segmentId),
                129600000000L);
    }

    /**在worker线程调用 同步写入首页实时数据缓存*/
    public  void syncWriteMainPageInWorker(final MainPageData pageData) {
        // Nothing is written without a city id or with a null block list, leaving the previous
        // page cache as it was.
        String city = BlockConstants.getCityId(pageData);
        if (TextUtils.isEmpty(city)){
            return;
        }
        if (pageData.blocks == null){
            return;
        }
        DiskCacheHelper.writeToDisk(pageData, sOwner,
                getCacheKey(sHomePageIdentifier),
                129600000000L);
    }

    /**读取缓存的店铺标签卡片. 以缓存数据为主*/
    public static CacheMerchantLabel syncReadShopLabelCache(String city){
        CacheMerchantLabel ret = (CacheMerchantLabel) DiskCacheHelper.readFromCache(CacheMerchantLabel.class, sOwner,
                getCacheKey(sMerchantIdentifier, city));
        // Each label entry with templates and shop details has its sub templates passed through
        // HomeBlockDealer before return; other entries are returned as read.
        if (ret != null && ret.mShopRecommendList != null){
            for (ShopAreaData model : ret.mShopRecommendList) {
                if (model != null && model.blockTemplates != null && model.labelShops != null && model.labelShops.shopDetails != null){
                    HomeBlockDealer.dealSubTemplateInWorker(model);
                }
            }
        }
        return ret;
    }
    /**异步缓存店铺标签数据*/
    public static void asyncWriteShopLabelCache(final String city, final CacheMerchantLabel data){

        // Writes on the IO executor, so the call returns before the data reaches disk; the last
        // argument equals the 129600000000L used by the other writes.
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        ExecutorService executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DiskCacheHelper.writeToDisk(data, sOwner, getCacheKey(sMerchantIdentifier, city),
                        129600l*1000*1000);
            }
        });
    }
    /**
     * 在worker线程处理板块的降级
     */
    public void dealWithDegradeBlockInWorker(MainPageData model) {
        // A block marked DEGRADED is swapped for its newest cached copy, or removed when none
        // exists. A block marked CAN_DEGRADE stays but is stamped and cached. For example
        // [A(CAN_DEGRADE), B(DEGRADED, no cache), C] ends as [A, C], with A saved to disk.
        String city = BlockConstants.getCityId(model);
        if (TextUtils.isEmpty(city)){
            return;
        }
        if (model.blocks == null){
            return;
        }
        // Indices are collected first because removing inside the loop would shift the blocks
        // still to be checked.
        List<Integer> deleteBlocksIndex = new ArrayList<Integer>();
        for (int i=0; i<model.blocks.size(); ++i) {
            BlockDetailInfo blockDetail = (BlockDetailInfo) model.blocks.get(i);

            if("DEGRADED".equalsIgnoreCase(blockDetail.degradeInfo)){ // 降级
                BlockDetailInfo modelBlock = checkDegradeBlock(blockDetail, city); // check wether we have local cache data
                if (modelBlock != null){
                    model.blocks.set(i, modelBlock); // replace with cached data
                }
                else {
                    deleteBlocksIndex.add(i);
                }
            }
            else if ("CAN_DEGRADE".equalsIgnoreCase(blockDetail.degradeInfo)){ // can downgrade
                cacheDegradableBlock(blockDetail, city);
            }
        }
        // remove from the end so the remaining indices stay valid
        for (int j = deleteBlocksIndex.size() - 1; j >= 0; --j){
            model.blocks.remove(deleteBlocksIndex.get(j).intValue());
        }
    }

    private BlockDetailInfo checkDegradeBlock(BlockDetailInfo info, String cityId){
        String merchantId = info.blockId;
        if (TextUtils.isEmpty(merchantId)){
            return null;
        }
        String[] ids = null;
        // A blockId such as "a;b" is looked up as a and as b, and the entry with the latest
        // _cache_time is kept.
        if (merchantId.contains(";")){
            ids = merchantId.split(";");
        }
        else {
            ids = new String[]{merchantId};
        }

        BlockDetailInfo cache = null;
        for (String id : ids){
            BlockDetailInfo tmp = (BlockDetailInfo) DiskCacheHelper.readFromCache(BlockDetailInfo.class, sOwner, getCacheKey(sDegradeIdentifier, id, cityId));
            cache = compareCacheBlock(cache, tmp);
        }
        // The monitor event is logged for each degraded block, with cache telling whether a
        // fallback was found.
        logMrpBizDegrade(cityId, cache != null);
        if (cache != null){
            JSONObject param = (JSONObject) cache.data;
            if (param != null){
                // Sets _from_cache on the cached data object before that block replaces the server
                // one.
                param.put("_from_cache", true);
            }
            LogCatLog.d(TAG, "degrade block "+merchantId);
            return cache;
        }
        else {
            LogCatLog.d(TAG, "can't find degrade block "+merchantId);
        }
        return null;
    }

    private static void logMrpBizDegrade(String city, boolean cache){
        Map<String, String> map = new HashMap<String, String>();
        map.put("CITY_ID", city);
        map.put("PAGE", "HOME_MRP");
        map.put("REASON_CODE", "mrp_degrade");
        map.put("cache", cache ? "true" : "false");
        MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_MRP_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_MRP_FAILED.value, map);
    }

    private void cacheDegradableBlock(BlockDetailInfo info, String cityId){
        String merchantId = info.blockId;
        if (TextUtils.isEmpty(merchantId)){
            return;
        }
        // Missing data gets an empty object so the timestamp read by compareCacheBlock can be
        // stored. The stamp goes into info itself, so the block left in the page carries it too.
        if (info.data == null){
            info.data = new JSONObject();
        }
        ((JSONObject) info.data).put("_cache_time", System.currentTimeMillis()); // 缓存时间戳

        LogCatLog.d(TAG, "cacheDegradableBlock "+merchantId);

        // Keyed by the whole blockId and the city; checkDegradeBlock reads by each ';'-separated
        // part, which equals the whole id when there is no ';'.
        DiskCacheHelper.writeToDisk(info, sOwner, getCacheKey(sDegradeIdentifier, merchantId, cityId),
        129600l*1000*1000);
    }
}
