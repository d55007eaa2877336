/*
 * Stores and restores home-page data through FileHelper, with every file key built by getCacheKey
 * from the product version, the last user id and a list of identifiers, so a different user or
 * client version gives different keys. At startup, loadDiskCacheInWorker runs initLoadCache once
 * on an urgent executor, guarded by the mLoadCache flag and monitor. That step reads the main page
 * and the md5 supplier cache, keeps only models whose templates are valid, and hands the result to
 * a DiskCacheNotify, first on the worker and then on the main thread. When fresh page data
 * arrives, the instance methods fill empty block data from the md5 supplier, replace or drop
 * degraded blocks with saved copies, and save the page again. The static fields mDiskCache and
 * mSuppliedCache are shared by all of these paths.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ServiceCardUtil;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.SubBlockData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheBlockMd5;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheMerchantLabel;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Using sIdentifier to identify class in File Cache
 */
public class BlockCache {
    public static final String sOwner = "BlockCache";
    public static final String sHomePageIdentifier = MainPageData.class.getName();
    static final String sMerchantLabelIdentifier = CacheMerchantLabel.class.getName();
    private static final String sBlockDetailIdentifier = BlockDetailInfo.class.getName();
    public static final String sMd5Identifier = CacheBlockMd5.class.getName();
    /**
     * Callback for the current load; each loadDiskCacheInWorker call replaces it and clearNotify
     * nulls it, and the main-thread post reads it again when it runs, so a clear in between skips
     * readResult.
     */
    static DiskCacheNotify mDiskCacheNotify;
    /**
     * Main page read by initLoadCache with validModels already filtered; null when nothing was
     * stored or when the one-time disable config has been consumed.
     */
    public static MainPageData mDiskCache;
    /**
     * Last block seen with non-empty data, per blockId; starts empty, is replaced by the disk copy
     * if one exists, and is written back whenever a block's md5 changes.
     */
    public static CacheBlockMd5 mSuppliedCache = new CacheBlockMd5();
    /**
     * Becomes true once initLoadCache has run, and also serves as the monitor that serializes
     * loading and that initLoadCache notifies.
     */
    public static AtomicBoolean mLoadCache = new AtomicBoolean(false);
    /**
     * Nanoseconds between submitting the load task and its start on the worker.
     */
    public static long threadEclipseTime;

    /**
     * 保持最新的BlockDetailInfo
     */
    private static BlockDetailInfo pickNewerBlock(BlockDetailInfo b1, BlockDetailInfo b2) {
        // A null argument yields the other one; with both present b1 wins unless b2's _cache_time
        // is strictly larger, e.g. 1000 vs 2000 returns b2 and equal times return b1. A missing or
        // non-numeric time, or data that is not a JSONObject, throws; the exception is logged and
        // b1 is kept.
        BlockDetailInfo ret = b2;
        if (b1 != null) {
            ret = b1;
            if (b2 != null) {
                try {
                    String c1 = ((JSONObject) b1.data).getString("_cache_time");
                    String c2 = ((JSONObject) b2.data).getString("_cache_time");
                    if (Long.parseLong(c2) > Long.parseLong(c1)) {
                        ret = b2;
                    }
                } catch (Exception e) {
                    O2OLog.getInstance().error("MIST-Home", "This Should Never Happen." + e.getMessage());
                }
            }
        }
        return ret;
    }

    /**
     * Looks up the copies saved by dealWithDegradeBlockInWorker for each id in blockId, keeps the
     * newest by _cache_time, and emits a monitor event saying whether any copy was found; returns
     * null, without an event, when blockId is empty.
     */
    private static BlockDetailInfo loadDegradeBlock(BlockDetailInfo block, String cityId) {
        String blockId = block.blockId;
        BlockDetailInfo result = null;
        if (!TextUtils.isEmpty(blockId)) {
            String[] blockIds;
            // A blockId such as "a;b" is looked up as "a" and as "b", each under the key
            // DegradeBlock, id, cityId.
            if (blockId.contains(";")) {
                blockIds = blockId.split(";");
            } else {
                blockIds = new String[]{blockId};
            }
            for (String id : blockIds) {
                // Ids with no stored file give null, which pickNewerBlock passes over.
                BlockDetailInfo blockInfo = FileHelper.syncRead(BlockDetailInfo.class, getCacheKey("DegradeBlock", id, cityId));
                result = pickNewerBlock(result, blockInfo);
            }
            boolean cache = result != null;
            Map<String, String> properties = new HashMap<>();
            properties.put("CITY_ID", cityId);
            properties.put("PAGE", "HOME_MRP");
            properties.put("REASON_CODE", "mrp_degrade");
            properties.put("cache", cache ? "true" : "false");
            MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_MRP_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_MRP_FAILED.value, properties);
            JSONObject data;
            if (cache) {
                data = (JSONObject) result.data;
                if (data != null) {
                    // Flags the reused data as coming from cache; this mutates the object that
                    // will replace the block in the page.
                    data.put("_from_cache", true);
                }
                O2OLog.getInstance().debug("MIST-Home", "degrade block " + blockId);
            } else {
                O2OLog.getInstance().debug("MIST-Home", "can't find degrade block " + blockId);
            }
        }
        return result;
    }

    //用后删除，配置值变化后仅消费一次
    static boolean consumeDisableCacheOnce() {
        // The config value acts as a receipt: the home page file is removed and true is returned
        // only when the value is non-empty and differs from the one last stored in private
        // preferences. A missing service, an empty value or a repeated value returns false, so
        // each new value takes effect once.
        ConfigService configService = AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if (configService != null) {
            String receipt = configService.getConfig("O2O_HOME_DISABLE_CACHE_ONCE");
            if (!TextUtils.isEmpty(receipt)) {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                SharedPreferences sp = context.getSharedPreferences("O2OHome.disable.cache", Context.MODE_PRIVATE);
                String oldReceipt = sp.getString("once", "");
                if (!TextUtils.equals(receipt, oldReceipt)) {
                    FileHelper.removeFromCache(getCacheKey(sHomePageIdentifier));
                    // Stored after the removal so the same value won't clear the cache again;
                    // apply writes asynchronously.
                    sp.edit().putString("once", receipt).apply();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes on the IO executor under a per-city key, the same key syncReadShopLabelCache reads.
     */
    public static void asyncWriteShopLabelCache(final String cityId, final CacheMerchantLabel label) {
        TaskScheduleService service = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        service.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
            @Override
            public void run() {
                FileHelper.syncWrite(label, getCacheKey(sMerchantLabelIdentifier, cityId));
            }
        });
    }

    public static void clearNotify() {
        mDiskCacheNotify = null;
    }

    /**
     * 联合 clientVersion & uId & 标识符 生成key
     *
     * @param identifiers 一组标识符，参与key的生成
     * @return key
     */
    public static String getCacheKey(String... identifiers) {
        // With product version V, last user id U and identifiers A and B, the key is V_U_A_B;
        // callers must pass identifiers in the same order to hit the same file, and a null
        // identifier is appended as the text null.
        StringBuilder key = new StringBuilder(LoggerFactory.getLogContext().getProductVersion());
        key.append("_").append(GlobalConfigHelper.getLastUserId());
        for (String id : identifiers) {
            key.append("_").append(id);
        }
        return key.toString();
    }

    /**
     * Must run while holding the mLoadCache monitor, since notifyAll at the end requires it;
     * loadDiskCacheInWorker calls it inside synchronized (mLoadCache).
     */
    public static void initLoadCache() {
        String key = getCacheKey(sHomePageIdentifier);
        mDiskCache = FileHelper.syncRead(MainPageData.class, key);
        String blockMd5Key = getCacheKey(sMd5Identifier);
        CacheBlockMd5 defaultMd5 = FileHelper.syncRead(CacheBlockMd5.class, blockMd5Key);
        // When no supplier file exists, the existing default instance is kept.
        if (defaultMd5 != null) {
            mSuppliedCache = defaultMd5;
        }
        if (mDiskCache != null) {
            Application appContext = AlipayApplication.getInstance().getApplicationContext();
            List<HomeDynamicModel> models = new ArrayList<>(20);
            ArrayList templates = new ArrayList<>(20);
            // fetchModels fills the templates and models lists from the cached page; templates are
            // downloaded in this worker, and the returned flag feeds each model's validity check.
            HomeBlockDealer.fetchModels(mDiskCache, templates, models);
            Env config = HomeBlockDealer.getBlockConfig();
            config.put("templateType", mDiskCache.templateType);
            boolean buildNodes = BlockSystem.downloadTemplateInWorker(config, templates);
            //挨个check数据和模板的有效性
            mDiskCache.validModels.clear();
            for (HomeDynamicModel model : models) {
                if (model.isTemplateValid(buildNodes)) {
                    if (null != model.templateModel && model.templateModel.isCrossplatform()) {
                        MistItem item = new MistItem(appContext, config, model.templateModel.getImplement(), model.bizData);
                        item.buildDisplayNode();
                        model.mistItem = item;
                    }
                    mDiskCache.validModels.add(model);
                }
            }
        }
        // The flag is set before notifyAll so that any thread woken on mLoadCache sees the load as
        // done; it stays true, so later loads skip the disk read and reuse mDiskCache.
        mLoadCache.compareAndSet(false, true);
        ServiceCardUtil.updateLocalNeedCard();
        mLoadCache.notifyAll();
        O2OLog.getInstance().debug("MIST-Home", "initLoadCache " + (mDiskCache != null));
    }

    /**
     * 从本地读到缓存，并使用回调的形式，把缓存通知出来
     */
    public static void loadDiskCacheInWorker(DiskCacheNotify diskCacheNotify) {
        // Stored before submitting, so clearNotify can stop delivery even before the task runs.
        mDiskCacheNotify = diskCacheNotify;
        O2OLog.getInstance().debug("MIST-Home", "submit cache thread.");
        final long submitTime = System.nanoTime(); //统计下从接收到请求到线程开始执行的时间，用于监控
        TaskScheduleService service = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        service.acquireExecutor(TaskScheduleService.ScheduleType.URGENT_DISPLAY).execute(new Runnable() {
            @Override
            public void run() {
                O2OLog.getInstance().debug("MIST-Home", "start loading cache thread. ");
                //补充下耗时统计
                long diffNs = System.nanoTime() - submitTime;
                // Queue wait in nanoseconds, checked against the 5 s limit by CacheReporter.
                threadEclipseTime = diffNs;
                CacheReporter.checkCacheWaitTime(threadEclipseTime);
                // Serializes with any other loader; initLoadCache runs only the first time.
                synchronized (mLoadCache) {
                    if (!mLoadCache.get()) {
                        initLoadCache();
                    }
                    O2OLog.getInstance().debug("MIST-Home", "loading cache finish. " + (mDiskCache != null));
                    // Checked after loading, so a new disable value drops the loaded page by
                    // setting the shared mDiskCache to null; consumeDisableCacheOnce has already
                    // deleted the file.
                    if (consumeDisableCacheOnce()) {
                        O2OLog.getInstance().error("MIST-Home", "disable cache.");
                        mDiskCache = null;
                    }
                    // onReadingCache runs on the worker while the monitor is held; readResult is
                    // posted to the main thread and reads mDiskCacheNotify and mDiskCache again
                    // when it runs, so it sees changes made in between.
                    if (mDiskCacheNotify != null) {
                        mDiskCacheNotify.onReadingCache(mDiskCache);
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDiskCacheNotify != null) {
                                mDiskCacheNotify.readResult(mDiskCache);
                            }
                        }
                    });
                }
            }
        });
    }

    public static void removeBlockCache(final String cityId, final String blockId, final String extraValue) {
        // The key order (identifier, blockId, cityId, extraValue) matches syncReadBlockCache and
        // syncWriteBlockCache.
        FileHelper.removeFromCache(getCacheKey(sBlockDetailIdentifier, blockId, cityId, extraValue));
    }

    /**
     * 同步读取各个Block的缓存
     */
    public static SubBlockData syncReadBlockCache(final String cityId, final String blockId, final String extraValue) {
        String key = getCacheKey(sBlockDetailIdentifier, blockId, cityId, extraValue);
        // Returns the stored value as read, with no template processing, unlike
        // syncReadShopLabelCache.
        SubBlockData cache = FileHelper.syncRead(SubBlockData.class, key);
        return cache;
    }


    public static CacheMerchantLabel syncReadShopLabelCache(String cityId) {
        String key = getCacheKey(sMerchantLabelIdentifier, cityId);
        CacheMerchantLabel cache = FileHelper.syncRead(CacheMerchantLabel.class, key);
        // Entries with templates and label shop details get their sub templates processed on the
        // calling thread before return; other entries are returned untouched.
        if (cache != null && cache.mShopRecommendList != null) {
            for (ShopAreaData detail : cache.mShopRecommendList) {
                if (detail != null && detail.blockTemplates != null && detail.labelShops != null && detail.labelShops.shopDetails != null) {
                    HomeBlockDealer.dealSubTemplateInWorker(detail, HomeBlockDealer.getBlockConfig());
                }
            }
        }
        return cache;
    }

    public static void syncWriteBlockCache(final String cityId, SubBlockData subData, final String extraValue) {
        // Uses subData.blockData.id as the blockId, so this is the file syncReadBlockCache returns
        // for that block id, city and extra value.
        FileHelper.syncWrite(subData, getCacheKey(sBlockDetailIdentifier, subData.blockData.id, cityId, extraValue));
    }

    /**
     * For each block with both md5 and blockId: if it has data, it replaces the supplier entry and
     * the supplier file is rewritten when the md5 is new or changed. If its data is empty and the
     * stored md5 matches, the stored data is put into the block. E.g. block X arrives with md5 m1
     * and no data after an earlier X with m1 and data was saved, so the saved data is restored.
     */
    public void dealWithBlockMD5InWorker(MainPageData mainPage) {
        synchronized (this) {
            if (mainPage != null && mainPage.blocks != null) {
                for (BlockDetailInfo b : mainPage.blocks) {
                    String md5 = b.md5;
                    String blockId = b.blockId;
                    JSONObject data = (JSONObject) b.data;
                    if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(blockId)) {
                        continue;
                    }
                    if (data != null && !data.isEmpty()) {
                        //md5 有变化，更新md5 supplier
                        BlockDetailInfo supply = mSuppliedCache.mBlocks.get(blockId);
                        if (supply == null || !TextUtils.equals(md5, supply.md5)) {
                            O2OLog.getInstance().debug("MIST-Home", "BlockCache.updateSuppliedCache " + blockId);
                            mSuppliedCache.mBlocks.put(blockId, b);
                            // The whole supplier map is rewritten for each changed block.
                            FileHelper.syncWrite(mSuppliedCache, getCacheKey(BlockCache.sMd5Identifier));
                        }
                    } else if (mSuppliedCache.mBlocks.containsKey(blockId)) {
                        //md5 相同，data为空时，使用supplier提供的data
                        BlockDetailInfo supply = mSuppliedCache.mBlocks.get(blockId);
                        if (supply != null && TextUtils.equals(supply.md5, md5)) {
                            JSONObject supplyData = (JSONObject) supply.data;
                            if (supplyData != null && !supplyData.isEmpty()) {
                                O2OLog.getInstance().debug("MIST-Home", "supplyMissingData for " + blockId);
                                b.data = supplyData;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a city id. DEGRADED blocks are replaced by the newest saved copy, or
     * removed when none exists. CAN_DEGRADE blocks are stamped with the current time and saved as
     * that copy under DegradeBlock, blockId and cityId. Both markers are matched ignoring case.
     */
    public void dealWithDegradeBlockInWorker(MainPageData mainPage) {
        String cityId = BlockConstants.getCityId(mainPage);
        if (!TextUtils.isEmpty(cityId)) {
            int len = mainPage.blocks != null ? mainPage.blocks.size() : 0;
            List<Integer> removeIndex = null;
            for (int index = 0; index < len; index++) {
                BlockDetailInfo block = mainPage.blocks.get(index);
                if ("DEGRADED".equalsIgnoreCase(block.degradeInfo)) {
                    BlockDetailInfo degradeBlock = loadDegradeBlock(block, cityId);
                    if (degradeBlock == null) {
                        if (removeIndex == null) {
                            removeIndex = new ArrayList<>();
                        }
                        // Removal is deferred so that indices stay valid while the loop runs up to
                        // the fixed len.
                        removeIndex.add(index);
                    } else {
                        mainPage.blocks.set(index, degradeBlock);
                    }
                } else if ("CAN_DEGRADE".equalsIgnoreCase(block.degradeInfo)) {
                    String blockId = block.blockId;
                    if (!TextUtils.isEmpty(blockId)) {
                        if (block.data == null) {
                            block.data = new JSONObject();
                        }
                        JSONObject data = (JSONObject) block.data;
                        // This timestamp is what pickNewerBlock compares when a degraded block
                        // lists several ids.
                        data.put("_cache_time", System.currentTimeMillis());
                        O2OLog.getInstance().debug("MIST-Home", "cacheDegradableBlock " + blockId);
                        FileHelper.syncWrite(block, getCacheKey("DegradeBlock", blockId, cityId));
                    }
                }
            }
            if (removeIndex != null) {
                // 从后往前删除，避免前面的删除使后面的下标错位
                for (int i = removeIndex.size() - 1; i >= 0; i--) {
                    mainPage.blocks.remove(removeIndex.get(i).intValue());
                }
            }
        }
    }

    public Map getBlockMd5s() {
        // Maps each supplied blockId to its stored md5; empty when nothing has been supplied.
        Map md5s = new HashMap(mSuppliedCache.mBlocks.size());
        for (Map.Entry<String, BlockDetailInfo> entry : mSuppliedCache.mBlocks.entrySet()) {
            md5s.put(entry.getKey(), entry.getValue().md5);
        }
        return md5s;
    }

    public void syncWriteMainPageInWorker(MainPageData mainPageData) {
        //save main info cache
        String cityId = BlockConstants.getCityId(mainPageData);
        // Saved only when the page has a city id and a block list, under the key initLoadCache
        // reads.
        if (!TextUtils.isEmpty(cityId) && mainPageData.blocks != null) {
            FileHelper.syncWrite(mainPageData, getCacheKey(BlockCache.sHomePageIdentifier));
        }
    }

    /**
     * 读取回调
     */
    public interface DiskCacheNotify {
        /**
         * Called on the main thread with the loaded page or null.
         */
        void readResult(MainPageData cache);

        /**
         * Called first, with the same value, on the loading worker while mLoadCache is held.
         */
        void onReadingCache(MainPageData data);
    }
}
