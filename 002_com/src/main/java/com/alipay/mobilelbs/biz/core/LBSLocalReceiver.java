/*
 * Persists both location caches of CacheManager2 when the framework broadcasts its user-leave-hint
 * action, so cached fixes and reverse-geocode results are written to preferences as the user
 * leaves the app. Null intents and empty actions are only logged.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.cache.CacheManager2;

public class LBSLocalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LoggerFactory.getTraceLogger().info("LBSLocalReceiver", "onReceive, intent == null");
        } else if (TextUtils.isEmpty(intent.getAction())) {
            LoggerFactory.getTraceLogger().info("LBSLocalReceiver", "onReceive, intent.getAction is empty");
        } else {
            try {
                // Any other non-empty action is ignored silently.
                if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(intent.getAction())) {
                    LoggerFactory.getTraceLogger().info("LBSLocalReceiver", "onReceive, FRAMEWORK_ACTIVITY_USERLEAVEHINT");
                    CacheManager2 cacheManager = CacheManager2.getInstance();
                    LoggerFactory.getTraceLogger().info("CacheManager", "saveCacheToSharedPreference");
                    // The location cache is written before the regeo cache; if the first save
                    // throws, the second is skipped.
                    cacheManager.locationCache.saveCacheToPreferences();
                    cacheManager.regeoCache.saveCacheToSharedPreference();
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("LBSLocalReceiver", "onReceive error, msg=" + e);
            }
        }
    }
}
