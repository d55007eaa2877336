/*
 * Runnable posted by saveCacheToPreferences that snapshots the manager's list and writes it as
 * Base64 of Java serialization, under the same preferences file and key that
 * loadCacheFromPreferences reads.
 */
package com.alipay.mobilelbs.biz.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.Base64;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

final class SaveCacheTask implements Runnable {
    final LocationCacheManager cacheManager;

    SaveCacheTask(LocationCacheManager cacheManager1) {
        this.cacheManager = cacheManager1;
    }

    public final void run() {
        // The snapshot takes the manager's lock only briefly; the slow encoding below runs without
        // it, so addLocation is not blocked.
        List us = this.cacheManager.cloneCacheList();

        try {
            long e = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "saveLocationCacheToSP, starTime=" + e);
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("location_cache_sp_filename", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(us);
            String tempStr = Base64.encode(bytes.toByteArray());
            out.close();
            bytes.close();
            edit.putString("location_cache_sp_keyname", tempStr);
            // commit writes synchronously on this handler thread. Any exception in this block is
            // logged and dropped; if it comes before the write, the earlier stored string stays in
            // place.
            edit.commit();
            LoggerFactory.getTraceLogger().info("LocationCacheManager", "saveLocationCacheToSP, time spend =" + (System.currentTimeMillis() - e));
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("LocationCacheManager", "saveLocationCacheToSP error, msg=" + throwable);
        }

    }
}
