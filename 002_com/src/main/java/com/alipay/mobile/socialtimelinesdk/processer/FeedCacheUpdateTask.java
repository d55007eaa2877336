/*
 * Runnable that holds one payload and, when run, passes it to the helper's refreshUserAccount on
 * whichever thread executes the task.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

final class FeedCacheUpdateTask implements Runnable {
    final FeedCacheHelper cacheHelper;
    final Object data;

    FeedCacheUpdateTask(FeedCacheHelper helper, Object o) {
        cacheHelper = helper;
        data = o;
    }

    @Override
    public final void run() {
        cacheHelper.refreshUserAccount(data);
    }
}
