package com.alipay.phone.scancode.config3;

/**
 * 配置信息的读取, 存储是有区分的
 * 1. 若从配置中心取信息时，取到的信息为空，则我们将配置项与"<none>"存入本地缓存文件，内存缓存中不做存储
 * 2. 若配置中心返回的不为空，则我们需要将配置项与配置好的value存入 本地缓存文件 以及 内存缓存中
 *
 */
final class ConfigFetchTask implements Runnable {
    final ScanConfigBundle bundle;
    final String key;
    ConfigFetchTask(ScanConfigBundle bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    @Override
    public final void run() {
        if (bundle.mConfigService == null) {
            return;
        }
        String value = bundle.mConfigService.getConfig(this.key);
        // When preferences is null, as after cleanup, nothing is stored.
        if (bundle.mBundle != null && bundle.preferences != null) {
            bundle.preferences.edit()
                    .putString(this.key, value != null ? value : "<none>")
                    .apply();
            if (value != null) {
                bundle.addToCache(this.key, value);
            }
        }
    }
}
