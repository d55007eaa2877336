/*
 * Logs file deletions by intercepting File.delete and File.deleteOnExit and passing the File
 * involved to AJInvokeLogger.logFileUsage. Neither method takes arguments, so both nested
 * processors read the receiver of the call through getTarget. Both log under the same "DeleteFile"
 * label, so the log cannot tell an immediate delete from one scheduled for exit. The base fixes
 * the target class to File and does nothing after the call.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class FileAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return File.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    /**
     * Fires for File.delete and logs the File the method was invoked on.
     */
    public static final class Delete extends FileAJProcessor {
            @Override
            public final void beforeMethod(JoinPoint joinPoint, Object obj) {
                if (joinPoint == null) {
                    return;
                }
                try {
                    // getTarget returns the object the method was called on. A null target or a
                    // non-File object is skipped without logging.
                    Object arg0 = joinPoint.getTarget();
                    if (!(arg0 instanceof File)) {
                        return;
                    }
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

    /**
     * Fires for File.deleteOnExit, which only schedules removal, yet it is logged exactly like an
     * immediate delete.
     */
    public static final class DeleteOnExit extends FileAJProcessor {
            @Override
            public final void beforeMethod(JoinPoint joinPoint, Object obj) {
                if (joinPoint == null) {
                    return;
                }
                try {
                    Object arg0 = joinPoint.getTarget();
                    if (!(arg0 instanceof File)) {
                        return;
                    }
                    // Reuses the "DeleteFile" label from Delete, so renaming it in only one
                    // processor would split entries for the two methods.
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
}
