/*
 * Writes one key and value straight into the memory cache and preferences, replacing whatever the
 * service gave; updateConfig queues it.
 */
package com.alipay.phone.scancode.config3;

final class ConfigUpdateTask implements Runnable {
    final ScanConfigBundle bundle;
    final String key;
    final String value;
    ConfigUpdateTask(ScanConfigBundle bundle, String key, String value) {
        this.bundle = bundle;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Uses cache.put directly rather than addToCache, so this key is not queued for eviction.
        if (bundle.mConfigService != null && bundle.mBundle != null && bundle.preferences != null) {
            bundle.cache.put(this.key, this.value);
            bundle.preferences.edit().putString(this.key, this.value).apply();
        }
    }
}
