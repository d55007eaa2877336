/*
 * Deferred launch of a target app from a source app with the given parameters, through the
 * framework's micro application context, run whenever the runnable is posted.
 */
package com.alipay.android.phone.wallet.buscode;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

final class BusCodeH5StartAppRunnable implements Runnable {

    final String sourceAppId;
    final String targetAppId;
    final Bundle params;
    final BusCodeH5Advice advice;

    BusCodeH5StartAppRunnable(BusCodeH5Advice busCodeH5Advice, String sourceAppId, String targetAppId, Bundle params) {
        this.advice = busCodeH5Advice;
        this.sourceAppId = sourceAppId;
        this.targetAppId = targetAppId;
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The launcher context is looked up when the runnable runs, not when it is constructed.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(this.sourceAppId, this.targetAppId, this.params);
    }
}
