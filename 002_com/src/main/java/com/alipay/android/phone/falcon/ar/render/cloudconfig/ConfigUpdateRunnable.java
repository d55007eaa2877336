/*
 * Lets BackgroundExecutor run ConfigManager.updateConfigInner on a worker thread.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

class ConfigUpdateRunnable implements Runnable {
    final ConfigManager configManager;

    ConfigUpdateRunnable(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void run() {
        this.configManager.updateConfigInner();
    }
}
