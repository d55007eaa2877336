package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

import org.aspectj.lang.JoinPoint;

public final class FileAJProcessor$Delete extends FileAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint == null) {
                return;
            }
            try {
                // delete takes no arguments. The file being deleted is the call target, so the
                // target is read rather than the arguments.
                Object arg0 = joinPoint.getTarget();
                if (!(arg0 instanceof File)) {
                    return;
                }
                // Logged with the "DeleteFile" tag, which deleteOnExit also uses.
                AJInvokeLogger.get().logFileUsage("DeleteFile", (File) arg0);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("FileAJProcessor", th);
            }
        }

        @Override
        public final String getMethodName() {
            return "delete";
        }
    }
