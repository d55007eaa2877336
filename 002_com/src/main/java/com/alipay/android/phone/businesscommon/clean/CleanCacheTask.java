/*
 * Background job that clears the cache files and zeroes the recorded "cacheSize". It then posts
 * the finish step to the UI's handler, so the views update there.
 */
package com.alipay.android.phone.businesscommon.clean;

/**
 * 清理缓存的任务
 */
final class CleanCacheTask implements Runnable {
    final StartCleanClickListener owner;

    CleanCacheTask(StartCleanClickListener startCleanClickListener) {
        this.owner = startCleanClickListener;
    }

    public final void run() {
        CleanUI.clearCacheFiles(owner.ui);
        CleanUI.resetCacheSize(owner.ui);
        CleanUI.sizeMap.put("cacheSize", 0L);
        owner.ui.handler.post(new CleanFinishTask(this));
    }
}
