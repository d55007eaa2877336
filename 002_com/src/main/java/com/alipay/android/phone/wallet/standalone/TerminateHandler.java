/*
 * Kills the current process when it receives the one message code it checks, after logging and
 * flushing the log context; other messages fall through to Handler's default handling.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class TerminateHandler extends Handler {
    final ProcessTerminator owner;

    TerminateHandler(ProcessTerminator iOwner, Looper looper) {
        super(looper);
        this.owner = iOwner;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1048576) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logDebug("Standalone_AT", "auto terminate self");
            // Flushing first keeps buffered log entries from being lost, since killProcess on its
            // own pid ends the process.
            LoggerFactory.getLogContext().flush(true);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        super.handleMessage(message);
    }
}
