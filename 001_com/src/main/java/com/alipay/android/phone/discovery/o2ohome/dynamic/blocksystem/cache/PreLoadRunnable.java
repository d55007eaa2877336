/*
 * Preloads the home page cache from disk, then wakes anything waiting in
 * BlockCache.loadDiskCacheInWorker. While holding the mLoadCache monitor, it reads the saved
 * MainPageData and md5 map and builds the page's valid model list. Only then does it set the flag
 * and call notifyAll, so a waiter woken by this run sees the finished mDiskCache.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.CacheBlockMd5;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.block.BlockSystem;

import java.util.ArrayList;
import java.util.List;

public class PreLoadRunnable implements Runnable {
    @Override
    public void run() {
        synchronized (BlockCache.mLoadCache) {

            BlockCache.mDiskCache = (MainPageData) DiskCacheHelper.readFromCache(MainPageData.class, BlockCache.sOwner,
                    BlockCache.getCacheKey(BlockCache.sHomePageIdentifier));
            CacheBlockMd5 md5Cache = (CacheBlockMd5) DiskCacheHelper.readFromCache(CacheBlockMd5.class, BlockCache.sOwner,
                    BlockCache.getCacheKey(BlockCache.sMd5Identifier));
            // A failed read keeps the current in-memory md5 map instead of replacing it with null.
            if (md5Cache != null) {
                BlockCache.mSuppliedCache = md5Cache;
            }
            if (BlockCache.mDiskCache != null) {
                List allModels = new ArrayList();
                List<HomeDynamicModel> filteredResult = new ArrayList<HomeDynamicModel>();
                HomeBlockDealer.fetchModels(BlockCache.mDiskCache, allModels, filteredResult);
                // All models go to the template download, but only filtered models that pass
                // isTemplateValid with its result end up in validModels.
                boolean templateReady = BlockSystem.downloadTemplateInWorker(HomeBlockDealer.getBlockConfig(), allModels);

                // Cleared so the list holds only the models checked in this run.
                BlockCache.mDiskCache.validModels.clear();
                for (HomeDynamicModel model : filteredResult) {
                    if (model.isTemplateValid(templateReady)) {
                        BlockCache.mDiskCache.validModels.add(model);
                    }
                }
            }
            // compareAndSet leaves the flag true on a second run; notifyAll must run inside the
            // synchronized block, or Java throws IllegalMonitorStateException.
            BlockCache.mLoadCache.compareAndSet(false, true);
            BlockCache.mLoadCache.notifyAll();
            LogCatLog.d(BlockCache.TAG, "BlockCache.preloadCache."+ (BlockCache.mDiskCache != null));
        }
    }
}
