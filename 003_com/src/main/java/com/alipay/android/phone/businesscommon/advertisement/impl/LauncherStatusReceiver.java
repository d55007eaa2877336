/*
 * Listens for launcher and account broadcasts and decides when the service checks and shows ads
 * again. Resume events are throttled through the service's lastSyncTime. The ready flag is set on
 * logout or on a plain login, and the next tab change uses it up instead of checking.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 菜单状态广播接收器
 */
final class LauncherStatusReceiver extends BroadcastReceiver {
    final AdvertisementServiceImpl service;

    LauncherStatusReceiver(AdvertisementServiceImpl advertisementServiceImpl){
        this.service = advertisementServiceImpl;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals("com.alipay.mobile.LAUNCHER_STATUS_CHANGED")) {
                String value = intent.getStringExtra("data");
                if (value.endsWith("onResume")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A resume within 1000 ms of the last accepted one is ignored. With
                    // lastSyncTime at 5000, a resume at 5800 returns, while one at 6200 is
                    // accepted and becomes the new lastSyncTime.
                    if (currentTimeMillis - service.lastSyncTime < 1000l) {
                        return;
                    }
                    service.lastSyncTime = currentTimeMillis;
                    service.checkAndShowAd();
                }
            } else if (intent.getAction().equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
                // compareAndSet turns ready from true to false in one step, so only the first tab
                // change after it is set skips the check.
                if (service.ready.compareAndSet(true, false)) {
                    AdLogger.info("mIsFirstTabChanged cancel");
                    return;
                }
                service.checkAndShowAd();
            } else if (intent.getAction().equals("com.alipay.security.logout")) {
                service.ready.set(true);
                //登出后重置所有本地公告
                AdDBCacheSingleton.getInstance().resetAllLocalAnnouncement();
            } else if (intent.getAction().equals("com.alipay.security.login")) {
                // A plain login only sets ready. An account switch leaves ready unchanged and
                // resets the local announcements.
                if (!intent.getBooleanExtra("switchaccount", false)) {
                    service.ready.set(true);
                    return;
                }
                // 切换账号登录时，重置所有本地公告
                AdDBCacheSingleton.getInstance().resetAllLocalAnnouncement();
            }
        } catch (Exception e) {
        }
    }
}
