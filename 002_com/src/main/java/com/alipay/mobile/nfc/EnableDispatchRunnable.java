/*
 * Runs on the main looper after EnableDispatchTask has found the current H5 app registered, and
 * turns on NFC foreground dispatch for that task's activity through the NFCService the task looked
 * up.
 */
package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.NFCService;

class EnableDispatchRunnable implements Runnable {
    final NFCService service;
    final EnableDispatchTask task;

    EnableDispatchRunnable(EnableDispatchTask enableDispatchTask, NFCService nFCService) {
        this.task = enableDispatchTask;
        this.service = nFCService;
        // keeps ClassVerifier referenced, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        LoggerFactory.getTraceLogger().info("NFCService", "enableForegroundDispatch");
        // Takes the activity from the task, so both act on one target.
        this.service.enableForegroundDispatch(this.task.activity);
    }
}
