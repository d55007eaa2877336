/*
 * Runnable that carries a path to the static DeviceConfigManager.parseSlamVocBinConfig. run uses
 * only the path, not the stored manager.
 */
package com.alipay.mobile.scan.arplatform.config;

final class SlamVocBinParseTask implements Runnable {
    final String vocBinPath;
    final DeviceConfigManager manager;

    SlamVocBinParseTask(DeviceConfigManager deviceConfigManager, String vocBinPath) {
        this.manager = deviceConfigManager;
        this.vocBinPath = vocBinPath;
    }

    public final void run() {
        DeviceConfigManager.parseSlamVocBinConfig(this.vocBinPath);
    }
}
