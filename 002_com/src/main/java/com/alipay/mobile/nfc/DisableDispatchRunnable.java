/*
 * Runs on the main looper after DisableDispatchTask has found the current H5 app registered, and
 * turns off NFC foreground dispatch for that task's activity through the NFCService the task
 * looked up.
 */
package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.NFCService;

class DisableDispatchRunnable implements Runnable {
    final NFCService service;
    final DisableDispatchTask task;

    DisableDispatchRunnable(DisableDispatchTask disableDispatchTask, NFCService nFCService) {
        this.task = disableDispatchTask;
        this.service = nFCService;
        // keeps ClassVerifier referenced, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        LoggerFactory.getTraceLogger().info("NFCService", "disableForegroundDispatch");
        // Reads the activity from the task, so both act on one target.
        this.service.disableForegroundDispatch(this.task.activity);
    }
}
