/*
 * Uploads the on/off switch through the config service. When the upload succeeds, it stores the
 * new value locally and sends a local OSP_SWITCH_UPDATE broadcast. In every case it then posts a
 * SwitchResultRunnable to the main handler, so the callback runs on that handler's thread.
 */
package com.alipay.mobile.onsitepayservice;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class SwitchUpdateRunnable implements Runnable {
    final boolean switchOn;
    final OnsitepayConfigServiceImpl configService;

    SwitchUpdateRunnable(OnsitepayConfigServiceImpl config, boolean on) {
        configService = config;
        switchOn = on;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        boolean updated = configService.uploadSwitch(switchOn);
        if (updated) {
            // The stored value and the broadcast change only after a successful upload, so a
            // failure leaves the stored switch as it was.
            ConfigUtilBiz.setOnsitepaySwitch(switchOn ? "true" : "false");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alipay.android.OSP_SWITCH_UPDATE"));
        }
        configService.getMainHandler().post(new SwitchResultRunnable(this, updated));
    }
}
