/*
 * Runnable that lets the held DeviceConfigManager's updateConfigInner run on whatever thread
 * executes it.
 */
package com.alipay.mobile.scan.arplatform.config;

final class ConfigUpdateTask implements Runnable {
    final DeviceConfigManager manager;

    ConfigUpdateTask(DeviceConfigManager deviceConfigManager) {
        this.manager = deviceConfigManager;
    }

    public final void run() {
        this.manager.updateConfigInner();
    }
}
