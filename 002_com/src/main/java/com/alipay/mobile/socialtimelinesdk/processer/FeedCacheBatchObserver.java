/*
 * Data change observer that ignores the URI and flag and hands only the change payload to the feed
 * cache helper's asynchronous user account refresh.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class FeedCacheBatchObserver implements DataContentObserver {
    final FeedCacheHelper cacheHelper;

    FeedCacheBatchObserver(FeedCacheHelper helper) {
        cacheHelper = helper;
    }

    @Override
    public final void onChanged(Uri uri, boolean b, Object o) {
        cacheHelper.refreshUserAccountAsync(o);
    }
}
