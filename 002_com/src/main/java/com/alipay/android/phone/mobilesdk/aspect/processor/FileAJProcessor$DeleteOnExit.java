package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

import org.aspectj.lang.JoinPoint;

/**
 * Identical to the delete hook apart from the method name.
 */
public final class FileAJProcessor$DeleteOnExit extends FileAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint == null) {
                return;
            }
            try {
                // deleteOnExit takes no arguments, so the file is read from the call target. A
                // non-File target logs nothing.
                Object arg0 = joinPoint.getTarget();
                if (!(arg0 instanceof File)) {
                    return;
                }
                // Uses the same "DeleteFile" tag as delete, so the two calls cannot be told apart
                // by tag.
                AJInvokeLogger.get().logFileUsage("DeleteFile", (File) arg0);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("FileAJProcessor", th);
            }
        }

        @Override
        public final String getMethodName() {
            return "deleteOnExit";
        }
    }
