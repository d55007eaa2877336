/*
 * Executor task that runs the superclass startWaveInBackground of a SendSoundFragment_ on a
 * background thread, reaching it through the static bridge on that class.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundLoadTask extends BackgroundExecutor.Task {
    final SendSoundFragment_ owner;

    BackgroundLoadTask(SendSoundFragment_ owner, String id, String tag) {
        // Passes the id, a delay of 0 and the tag to the Task base; SendSoundFragment_ creates it
        // with an empty id and an empty tag.
        super(id, 0, tag);
        this.owner = owner;
    }

    public final void execute() {
        try {
            SendSoundFragment_.runSuperStartWaveInBackground(this.owner);
        } catch (Throwable throwable) {
            // Any Throwable from the bridge is handed to the default uncaught exception handler
            // rather than thrown out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
