/*
 * Background task scheduled by LauncherTabReceiver that, for the tab-changed action, passes the
 * intent's "data" extra as the page name to KCartSensorEntry.startOrSwitchNewPage.
 */
package com.alipay.edge.sensors;

import android.content.Intent;

final class TabChangedTask implements Runnable {

    final LauncherTabReceiver receiver;
    final String action;
    final Intent intent;

    TabChangedTask(LauncherTabReceiver receiver, String action, Intent intent) {
        this.receiver = receiver;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (action.equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
                // getStringExtra returns null when the extra is absent, and that null is passed on
                // unchanged; any exception is swallowed by the catch.
                KCartSensorEntry.startOrSwitchNewPage(intent.getStringExtra("data"));
            }
        } catch (Throwable e) {
        }
    }
}
