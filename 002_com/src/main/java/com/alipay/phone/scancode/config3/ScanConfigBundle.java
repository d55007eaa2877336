package com.alipay.phone.scancode.config3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.config.BaseConfigBundle;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.executor.ExecutorHolder;
import com.alipay.phone.scancode.shock.UpdateScheduler;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 扫码配置项业务类
 */
public final class ScanConfigBundle extends BaseConfigBundle {

    /**
     * Cap on keyQueue; addToCache evicts the oldest queued key once 60 keys are queued.
     */
    private final int maxCacheSize = 60;
    SharedPreferences preferences;
    Map cache = new ConcurrentHashMap();
    /**
     * Keys in the order addToCache received them, used to pick the key to evict.
     */
    Queue keyQueue = new ConcurrentLinkedQueue();

    UpdateScheduler updateScheduler;

    public ScanConfigBundle(String bundle, ConfigService configService,
                            SharedPreferences sharedPreferences, int updateStrategy) {
        super(bundle, configService, updateStrategy);
        preferences = sharedPreferences;
        if (preferences != null) {
            updateScheduler = new UpdateScheduler(preferences, updateStrategy);
            updateScheduler.load();
            if (updateScheduler.isUpdateDue()) {
                syncConfigs();
            }
        }
    }

    private void syncConfigs() {
        ExecutorHolder.getExecutor().execute(new ConfigSyncTask(this));

    }

    /** Caches a value, evicting the oldest cached key once the cache is full. */
    void addToCache(String key, String value) {
        // With 60 keys queued, adding a 61st polls the first and removes it from the cache before
        // inserting. A key added twice takes two queue slots, and polling the older slot removes
        // it from the cache.
        if (keyQueue.size() >= maxCacheSize) {
            String removedKey = (String) keyQueue.poll();
            if (removedKey != null) {
                cache.remove(removedKey);
            }
        }
        keyQueue.add(key);
        cache.put(key, value);
    }

    @Override
    public final void cleanup() {
        cache.clear();

        if (updateScheduler != null) {
            updateScheduler.tracker.release();
        }

        // With preferences null, read, fetch, sync and update tasks that run after this store
        // nothing.
        preferences = null;
    }

    @Override
    public final String getConfig(String key) {
        return getConfigs(key, null);
    }

    @Override
    public final String getConfigs(String key, ResultCode resultCode) {
        Logger.d("ScanConfig", String.format("getConfig(%s)", key));
        String config = (String) cache.get(key);
        if (config != null) {
            if (TextUtils.equals(config, "<none>")) {
                config = null;
            }
        } else {
            // Each miss queues another read and returns null; a later call sees the value only
            // after the task has cached it.
            ExecutorHolder.getExecutor().execute(new ConfigReadTask(this, key));
            if (resultCode != null) {
                resultCode.code = 1; // not cached yet, read asynchronously
            }
        }
        Logger.d("ScanConfig", String.format("getConfig(%s, %s)", key, config));
        return config;
    }

    @Override
    public final void updateBundleConfigs(int updateStrategy, SharedPreferences sharedPreferences) {
        // The strategy is stored even when nothing else changes, so a later call with the same
        // value counts as unchanged.
        boolean sameStrategy = updateStrategy == mUpdateStrategy;
        mUpdateStrategy = updateStrategy;

        // Preferences are replaced only if some were set before; a bundle created without
        // preferences, or one that was cleaned up, keeps none.
        if (preferences != null) {
            // 若更新策略相同, 则不更新配置
            if (sameStrategy) {
                return;
            }

            preferences = sharedPreferences;

            updateScheduler = new UpdateScheduler(preferences, updateStrategy);
            updateScheduler.load();

            if (updateScheduler.isUpdateDue()) {
                syncConfigs();
            }
        }
    }

    @Override
    public final void updateConfig(String key, String value) {
        // Runs on the executor, so a getConfig right after this call may still return the old
        // value.
        ExecutorHolder.getExecutor().execute(new ConfigUpdateTask(this, key, value));
    }

}
