/*
 * Runnable that stores a string preference only when its key is not yet present, so the first
 * value written for a key is kept and later ones are dropped, and mirrors the new pair into
 * keyBundleMap.
 */
package com.alipay.mobile.scan.service;

final class PrefWriteTask implements Runnable {

    PrefWriteTask(LowBlockingConfigServiceImpl lowBlockingConfigService, String str, String str2) {
        this.configService = lowBlockingConfigService;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        // A null preference store makes the task a no-op.
        if (this.configService.mSharedPreferences == null || this.configService.mSharedPreferences.contains(this.key)) {
            return;
        }
        this.configService.mSharedPreferences.edit().putString(this.key, this.value).apply();
        this.configService.keyBundleMap.put(this.key, this.value);
    }

    private java.lang.String key;
    private com.alipay.mobile.scan.service.LowBlockingConfigServiceImpl configService;
    private java.lang.String value;
}
