package com.alipay.phone.scancode.config3;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.executor.ExecutorHolder;

/**
 * 单个属性配置读取时
 *
 * 1. 从已存入本地缓存的配置文件中读取, 读出来得不为空, 填入到内存缓存中
 *
 * 2. 若本地缓存中没有此配置文件, 则从云端获取
 *
 */
final class ConfigReadTask implements Runnable {
    final ScanConfigBundle bundle;
    final String key;

    ConfigReadTask(ScanConfigBundle bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    @Override
    public final void run() {
        // After cleanup preferences is null, so the read does nothing and the key stays uncached.
        if (bundle.preferences != null) {
            String config = bundle.preferences.getString(this.key, null);
            if (config != null) {
                bundle.addToCache(this.key, config);
            } else {
                // 配置为空, 则从配置中心读取最新配置 并存入本地缓存文件中
                ExecutorHolder.getExecutor().execute(new ConfigFetchTask(bundle, key));
                Logger.d("ScanConfig",
                        String.format("mSharedPreferences.getConfig(%s) = null", key));
            }
        }
    }
}
