/*
 * Carries a local broadcast's action and intent into a Runnable. For the launcher tab-changed
 * action, it reads the intent's "data" string extra as the page name and passes it to
 * KCartSensorEntry.startOrSwitchNewPage.
 */
package com.alipay.edge.sensors;

import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

final class TabChangeTask implements Runnable {
    final String action;
    final Intent intent;
    final LauncherTabReceiver receiver;

    TabChangeTask(LauncherTabReceiver receiver, String action, Intent intent) {
        this.receiver = receiver;
        this.action = action;
        this.intent = intent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.action.equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
            KCartSensorEntry.startOrSwitchNewPage(this.intent.getStringExtra("data"));
        }
    }
}
