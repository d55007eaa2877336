/*
 * Holds a start-app request posted by MessageSwitcherAdvice and replays it on run with the stored
 * source id, replacement target id and bundle.
 */
package com.alipay.android.phone.businesscommon.message;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

class SwitchAppRunnable implements Runnable {
    final MessageSwitcherAdvice advice;
    final String fromAppId;
    final String toAppId;
    final Bundle bundle;

    SwitchAppRunnable(MessageSwitcherAdvice messageSwitcherAdvice, String sourceAppId, String targetAppId, Bundle bundle) {
        this.advice = messageSwitcherAdvice;
        this.fromAppId = sourceAppId;
        this.toAppId = targetAppId;
        this.bundle = bundle;
    }

    public final void run() {
        // If this call reaches the advice again, its target already equals the configured id, so
        // the advice returns null for it.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(this.fromAppId, this.toAppId, this.bundle);
    }
}
