/*
 * Initializes the owning service in a set order. It restores the last logged-in user id from
 * shared preferences when the owner has none, then loads the ad code cache, then registers data
 * change listeners.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class InitTask implements Runnable {
    final AdvertisementServiceImpl owner;

    InitTask(AdvertisementServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdLogger.logInfo("AdvertisementService construct");

        // 加载上次登录的用户
        Context poContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        APSharedPreferences preferences = SharedPreferencesManager.getInstance(poContext,
            "com.alipay.android.phone.businesscommon");
        // An id already set on the owner is kept, and a missing preference yields an empty string.
        if (StringUtils.isEmpty(owner.useId)) {
            owner.useId = preferences.getString("AdLastLoginUser", "");
        }

        owner.loadAdCodeCache();

        // 设置数据改变监听器
        owner.registerDataChangeCallbacks();
    }
}
