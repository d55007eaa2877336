/*
 * Persists a copy of the manager's reverse-geocode cache. The copy is taken under the manager's
 * lock, then Java-serialized, Base64-encoded and committed under the same preference file and key
 * that loadCacheFromSharedPreference reads.
 */
package com.alipay.mobilelbs.biz.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.Base64;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.util.LRUCache;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

final class SaveCacheTask2 implements Runnable {
    final ReGeoCacheManager cacheManager;

    SaveCacheTask2(ReGeoCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
    public final void run() {
        //拷贝一份放到clonecache里
        LRUCache cloneCache = this.cacheManager.cloneCache();

        // Serialization works on the copy outside the lock. Any failure is only logged, and
        // because the dirty flag was already cleared, nothing is written again until a later add.
        try {
            long starTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "saveCacheToSP, starTime="+starTime);
            //获取sp编辑器
            SharedPreferences sp = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("regeocode_sp_filename",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);

            //写入缓存对象
            oos.writeObject(cloneCache);
            byte[] value = baos.toByteArray();
            String base64Str = Base64.encode(value);
            oos.close();
            baos.close();
            edit.putString("regeocode_sp_keyname", base64Str);
            // commit() writes synchronously on the handler thread and replaces the previously
            // stored value.
            edit.commit();

            LoggerFactory.getTraceLogger().info("ReGeoCacheManager", "saveCacheToSP, time spend ="+(System.currentTimeMillis() - starTime));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("ReGeoCacheManager", "saveCacheToSP error, msg="+e);
        }
    }
}
