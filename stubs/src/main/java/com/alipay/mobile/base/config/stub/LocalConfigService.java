/*
 * Stand-in for the remote config service: the config server, and the sync link that pushes its
 * changes, are not rebuilt. It answers from a local map, which holds nothing until saveConfigs
 * fills it, and gives null for every unknown key, as the real service does before its first
 * answer from the server. Listeners are kept but never told: no change ever arrives. The
 * framework's common services loader declares it under the ConfigService interface.
 */
package com.alipay.mobile.base.config.stub;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalConfigService extends ConfigService {
    private final Map<String, String> mConfigs = new ConcurrentHashMap<String, String>();
    private final List<ConfigChangeListener> mChangeListeners = new ArrayList<ConfigChangeListener>();
    private final List<SyncReceiverListener> mSyncListeners = new ArrayList<SyncReceiverListener>();
    private ConfigSyncReporter mReporter;

    @Override
    public String getConfig(String key) {
        return key == null ? null : mConfigs.get(key);
    }

    @Override
    public void getConfig(String key, ConfigLoadCallBack callBack) {
        if (callBack != null) {
            callBack.onLoaded(key, getConfig(key));
        }
    }

    @Override
    public String getConfigForAB(String key, String spmId) {
        return getConfig(key);
    }

    /**
     * There is no server to load from.
     */
    @Override
    public void loadConfig() {
    }

    @Override
    public void loadConfigImmediately(long delay) {
    }

    @Override
    public void refreshAfterLogin(String userId) {
    }

    @Override
    public void preloadKeys(List<String> keys) {
    }

    @Override
    public void saveConfigs(Map<String, String> configs) {
        if (configs == null) {
            return;
        }
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            if (entry.getValue() == null) {
                mConfigs.remove(entry.getKey());
            } else {
                mConfigs.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A pushed payload's data is a JSON array of config entries ({k, v, updateTime}); they are
     * saved like saveConfigs. Nothing is pushed to this stand-in, so only the project's own sync
     * callbacks reach it.
     */
    @Override
    public void saveConfig(com.alipay.mobile.base.config.model.PLData plData, boolean fromSync, boolean isOnlyUser) {
        if (plData == null || plData.data == null) {
            return;
        }
        List<com.alipay.mobile.base.config.model.KVConfig> entries = com.alibaba.fastjson.JSON.parseArray(plData.data, com.alipay.mobile.base.config.model.KVConfig.class);
        if (entries == null) {
            return;
        }
        Map<String, String> configs = new java.util.HashMap<String, String>();
        for (com.alipay.mobile.base.config.model.KVConfig entry : entries) {
            if (entry != null && entry.k != null) {
                configs.put(entry.k, entry.v);
            }
        }
        saveConfigs(configs);
    }

    /**
     * No response ever came from the server.
     */
    @Override
    public long getResponseTime() {
        return 0;
    }

    @Override
    public synchronized void addConfigChangeListener(ConfigChangeListener listener) {
        if (listener != null && !mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public void setConfigSyncReporter(ConfigSyncReporter reporter) {
        this.mReporter = reporter;
    }

    @Override
    public synchronized boolean registerSyncReceiverListener(SyncReceiverListener listener) {
        if (listener == null || mSyncListeners.contains(listener)) {
            return false;
        }
        return mSyncListeners.add(listener);
    }

    @Override
    public synchronized void unregisterSyncReceiverListener(SyncReceiverListener listener) {
        mSyncListeners.remove(listener);
    }

    @Override
    public synchronized boolean isRegistered(SyncReceiverListener listener) {
        return mSyncListeners.contains(listener);
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        mConfigs.clear();
    }
}
