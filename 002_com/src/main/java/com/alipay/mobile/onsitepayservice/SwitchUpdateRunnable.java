/*
 * Uploads the switch state through the service on the executing thread. On success it stores
 * "true" or "false" through ConfigUtilBiz and sends a local OSP_SWITCH_UPDATE broadcast. It then
 * posts a SwitchResultRunnable to the service's handler, so the callback runs on that handler's
 * thread.
 */
package com.alipay.mobile.onsitepayservice;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class SwitchUpdateRunnable implements Runnable {
    final boolean enabled;
    final OnsitepayConfigServiceImpl service;

    SwitchUpdateRunnable(OnsitepayConfigServiceImpl onsitepayConfigServiceImpl, boolean z) {
        this.service = onsitepayConfigServiceImpl;
        this.enabled = z;
    }

    public final void run() {
        boolean result_OK;
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (this.service.uploadOnsitepaySwitch(this.enabled)) {
            result_OK = true;
            // The local setting and the broadcast happen only after a successful upload, so a
            // failed upload leaves the stored switch as it was.
            ConfigUtilBiz.setOnsitepaySwitch(this.enabled ? "true" : "false");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alipay.android.OSP_SWITCH_UPDATE"));
        } else {
            result_OK = false;
        }
        // Posted for both outcomes, so the callback hears about failures as well as successes.
        this.service.getHandler().post(new SwitchResultRunnable(this, result_OK));
    }
}
