/*
 * Uncaught exception handler installed by MspService that logs each exception. It passes the
 * exception on to the saved earlier handler only when one exists and the service runs in the
 * primary or secondary package; otherwise the exception is only logged.
 */
package com.alipay.android.app;

import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.util.LogUtils;

final class MspUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    final MspService	service;
    
    MspUncaughtExceptionHandler(final MspService service) {
	    this.service = service;
    }

    /**
     * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.printExceptionStackTrace(ex);
        if (service.previousExceptionHandler != null) {
            if (DeviceInfo.isPrimaryPackage(service.getPackageName())
                    || DeviceInfo.isSecondaryPackage(service.getPackageName())) {
                service.previousExceptionHandler.uncaughtException(thread, ex);
            }
        }
    }
}
