/*
 * Runnable that, when run, releases the shared feed cache helper's resources with " auto remove"
 * as the reason.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

final class FeedCacheAutoRemoveTask implements Runnable {
    final FeedCacheHelper cacheHelper;

    FeedCacheAutoRemoveTask(FeedCacheHelper helper) {
        cacheHelper = helper;
    }

    @Override
    public final void run() {
        //自动移除时 清理资源
        cacheHelper.release(" auto remove");
    }
}
