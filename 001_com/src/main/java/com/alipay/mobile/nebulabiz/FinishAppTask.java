/*
 * Finishes the micro application with the stored id, passing that id as both of the first two
 * arguments and null as the third.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.LauncherApplicationAgent;

final class FinishAppTask implements Runnable {
    final String appId;
    final H5AppPlugin plugin;

    FinishAppTask(H5AppPlugin plugin, String appId) {
        this.plugin = plugin;
        this.appId = appId;
    }

    public final void run() {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishApp(this.appId, this.appId, null);
    }
}
