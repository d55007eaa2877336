/*
 * Serves scan config values from per-user bundles and falls back to the platform ConfigService
 * when no bundle holds the value. Bundles live in cache under the caller's key joined with the
 * user id read once in onCreate, so setup, cleanup and getConfig all depend on that id. Pushed
 * sync updates reach a bundle only through keyBundleMap, which maps a config name to the bundle's
 * cache key. getConfig queues a PrefWriteTask for names not yet in that map. onCreate must run
 * before any other call, because it creates both maps and registers the sync listener that
 * onDestroy removes.
 */
package com.alipay.mobile.scan.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.config.BaseConfigBundle;
import com.alipay.android.phone.config.BaseConfigBundle.ResultCode;
import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.ConfigService.SyncReceiverListener;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.phone.scancode.config3.ScanConfigBundle;
import com.alipay.phone.scancode.executor.ExecutorHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the configs set up by top layers in memory bundles per user.
 * Configs not found in memory fall back to ConfigService.
 *
 */
public class LowBlockingConfigServiceImpl extends LowBlockingConfigService implements SyncReceiverListener {

    public static final String              TAG = "ScanConfig";
    protected SharedPreferences             mSharedPreferences;
    /**
     * Set once in onCreate; volatile so other threads see the value written there.
     */
    protected volatile String               curUserId;

    /**
     * Bundles keyed by config key plus user id; for example, key scan and user u1 give the cache
     * key scanu1.
     */
    protected Map<String/*cacheKey*/, BaseConfigBundle> cache;
    /**
     * Maps a config name to a bundle cache key, so onSyncReceiver can find which bundle a pushed
     * value belongs to.
     */
    protected Map<String/*key*/, String/*cachekey*/> keyBundleMap;

    protected ConfigService                 mConfigService;

    /**
     * Returns null when the auth service or its user info is missing.
     */
    private String getCurUserId() {
        String userId = null;
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService != null) {
            UserInfo userInfo = authService.getUserInfo();
            userId = (userInfo == null) ? null : userInfo.getUserId();
        }
        return userId;
    }

    /**
     * Looks the ConfigService up anew on each call instead of using mConfigService, and returns
     * null if the service is absent.
     */
    private String syncGetConfig(String key) {
        String result = null;
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        result = (configService == null) ? null : configService.getConfig(key);
        return result;
    }

    @Override
    protected void onCreate(Bundle params) {
        mConfigService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        if (mConfigService != null) {
            mConfigService.registerSyncReceiverListener(this);
        }

        cache = new ConcurrentHashMap<String/*key*/, BaseConfigBundle>();
        curUserId = getCurUserId();
        // The preference file name includes the user id, so a missing user gives the name
        // LowBlockingConfig-null.
        mSharedPreferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("LowBlockingConfig-" + curUserId, Context.MODE_PRIVATE);
        keyBundleMap = new ConcurrentHashMap<String, String>();
    }

    @Override
    protected void onDestroy(Bundle params) {
        if (mConfigService != null) {
            mConfigService.unregisterSyncReceiverListener(this);
        }
        // With both maps empty, later getConfig calls fall back to ConfigService until bundles are
        // set up again.
        cache.clear();
        keyBundleMap.clear();
    }

    @Override
    public void onSyncReceiver(String key, String value) {
        Logger.d(TAG, String.format("onSyncReceiver(%s, %s)", new Object[]{key, value}));
        // Names never recorded in keyBundleMap are ignored. A recorded name whose bundle has been
        // cleaned up is dropped as well.
        String cacheKey = keyBundleMap.get(key);
        if (cacheKey != null) {
            BaseConfigBundle configBundle = cache.get(cacheKey);
            if (configBundle != null) {
                configBundle.updateConfig(key, value);
            }
            return;
        }
        // cacheKey == null, means we have not put this key into map, so we ignore this receiver.
    }

    /** If bundle is already setup-ed, then just update configs. If not, then create a new.
     *
     */
    @Override
    public void setup(String key,
            int groupCode,
            SharedPreferences defSharedPreferences) {

        // Without a user id no bundle is created, so getConfig will go to ConfigService directly.
        if (curUserId != null) {
            BaseConfigBundle configCache;
            String cacheKey = key + curUserId;
            configCache = cache.get(cacheKey);
            // A second setup for the same key and user reuses the existing bundle and only passes
            // it the new group code and defaults.
            if (configCache == null) {
                configCache = new ScanConfigBundle(cacheKey, mConfigService, defSharedPreferences, groupCode);
                cache.put(key + curUserId, configCache);
            } else {
                configCache.updateBundleConfigs(groupCode, defSharedPreferences);
            }
        }
    }

    @Override
    public void setup(String key, SharedPreferences defSharedPreferences) {
        // The short form uses group code 0.
        setup(key, 0, defSharedPreferences);
    }

    @Override
    public void cleanup(String key) {
        // error params
        if (curUserId == null) {
            return;
        }

        String cacheKey = key + curUserId;
        BaseConfigBundle configCache = cache.get(cacheKey);
        if (configCache != null) {
            // The bundle's own cleanup runs before it is removed from the cache; an unknown key
            // does nothing.
            configCache.cleanup();
            cache.remove(key + curUserId);
        }
    }

    @Override
    public String getConfig(String key, String defValue) {
        // Without the ConfigService found in onCreate, the result is null for any name.
        if (mConfigService == null) {
            return null;
        }
        if (TextUtils.isEmpty(curUserId)) {
            Logger.d(TAG, "curUserId is null");
            // If userId is null, we will get from sync mothod.
            return syncGetConfig(defValue);
        }

        String result;
        // The bundle is chosen by key plus user id. defValue is the name passed to the bundle, to
        // the pool update and to ConfigService.
        String cacheKey = key + curUserId;
        BaseConfigBundle configCache = cache.get(cacheKey);
        if (configCache != null) {
            asyncUpdateConfigPool(defValue, cacheKey);

            ResultCode result1 = new ResultCode();
            // The code starts at 0, so only the bundle can mark a miss by setting it to a nonzero
            // value; a miss falls back to ConfigService.
            result1.code = 0;
            result = configCache.getConfigs(defValue, result1);
            if (result1.code != 0) {
                // If not configed, we will get from sync mothod.
                return syncGetConfig(defValue);
            } else {
                // Find out, return.
                return result;
            }
        }
        // No bundle set up for this key, so we get from sync method directly.
        return syncGetConfig(defValue);
    }

    /**
     * Queues at most one task per call, and only for names not yet in keyBundleMap. The check and
     * the queueing are separate steps, so two threads may each queue a task.
     */
    private void asyncUpdateConfigPool(String key, String cacheKey) {
        if (!keyBundleMap.containsKey(key)) {
            // Maybe async thread pool will perform someone job twice, but it doesn't matter.
            ExecutorHolder.getExecutor().execute(new PrefWriteTask(this, key, cacheKey));
        }
    }

    public List<String> getKeys() {
        return null;
    }
}
