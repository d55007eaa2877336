/*
 * Defers a cache write: run() passes the stored key and disk cache service to the target's save
 * method, so the save happens on whichever thread runs this task.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobile.group.proguard.community.PendingFeeds;

final class CacheWriteTask implements Runnable
{
    final DiskLruCacheService service;
    final String key;
    final PendingFeeds target;

    CacheWriteTask(PendingFeeds paramThirdAccountClickListener, String paramString, DiskLruCacheService paramDiskLruCacheService)
    {
        this.target = paramThirdAccountClickListener;
        this.key = paramString;
        this.service = paramDiskLruCacheService;
    }

    public final void run()
    {
        this.target.save(this.key, this.service);
    }
}
