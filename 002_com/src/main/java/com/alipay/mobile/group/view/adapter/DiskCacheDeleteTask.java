/*
 * Removes a deleted feed from the group's pending-feed cache on the presenter's executor. It loads
 * PendingFeeds for the activity's groupId from the disk cache and deletes both the card entry and
 * the feed entry keyed by bizNo.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.group.util.DiskLruCacheService;

final class DiskCacheDeleteTask implements Runnable {
    final String bizNo;
    final DiskLruCacheService cacheService;
    final DeleteAnimationDoneListener owner;

    public final void run() {
        // The groupId is read from the activity when the task runs, not when it is created.
        PendingFeeds load = PendingFeeds.load(this.owner.owner.adapter.activity.groupId, this.cacheService);
        // When nothing is loaded for the group, the task does nothing.
        if (load != null) {
            load.removeCard(this.bizNo);
            load.removeFeed(this.bizNo);
        }
    }

    DiskCacheDeleteTask(DeleteAnimationDoneListener deleteAnimationDoneListener, DiskLruCacheService diskLruCacheService, String str) {
        this.owner = deleteAnimationDoneListener;
        this.cacheService = diskLruCacheService;
        this.bizNo = str;
    }
}
