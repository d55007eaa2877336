/*
 * Runnable that gives a DiskLruCacheService to a PendingCmds object, so that the object saves
 * itself into the cache on whichever thread runs the task.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.util.DiskLruCacheService;

/**
 * 将数据保存到磁盘缓存服务的异步任务。
 *
 */
public final class CacheWriteTask2 implements Runnable {
    final PendingCmds cacheWriter;
    final DiskLruCacheService cacheService;

    public CacheWriteTask2(final PendingCmds cacheWriter,
                           final DiskLruCacheService cacheService) {
        this.cacheWriter = cacheWriter;
        this.cacheService = cacheService;
    }

    @Override
    public final void run() {
        // The whole write is delegated; run adds no error handling, so an exception from save
        // propagates out of run.
        cacheWriter.save(this.cacheService);
    }
}
