/*
 * Component callbacks that log a low-memory signal and then release the feed cache helper's
 * resources; configuration changes are ignored.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class FeedCacheMemoryCallbacks implements ComponentCallbacks {
    final FeedCacheHelper cacheHelper;

    FeedCacheMemoryCallbacks(FeedCacheHelper helper) {
        cacheHelper = helper;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
        SocialLogger.info("tm_FeedCacheHelper", "onLowMemory ");
        // The reason string is passed to release, as the auto-remove task does.
        cacheHelper.release("onLowMemory");
    }
}
