package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * applyBatch: the first argument is an authority, turned into a content URI before matching.
 */
public class ContentResolverAJProcessor$ApplyBatch extends ContentResolverAJProcessor {
        /**
         * Replaces the inherited Uri check because the first argument here is a plain string.
         */
        @Override
        public void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint == null) {
                return;
            }
            try {
                Object[] args = joinPoint.getArgs();
                if (args == null || args.length <= 0) {
                    return;
                }
                Object arg0 = args[0];
                // A null or non-string first argument logs nothing.
                if (!(arg0 instanceof String)) {
                    return;
                }
                String url = "content://" + args[0];
                // The logged targets are the same strings the Uri-based check uses, so applyBatch
                // entries line up with the other ContentResolver methods.
                if (url.startsWith("content://call_log")) {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                    getMethodName(), "content://call_log")
                    );
                } else if (url.startsWith("content://sms")) {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                    getMethodName(), "content://sms")
                    );
                } else if (url.startsWith("content://com.android.contacts")) {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                    getMethodName(), "content://com.android.contacts")
                    );
                } else if (url.startsWith("content://com.android.calendar")) {
                    AJInvokeLogger.get().logPermissionUsage(
                            AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                    getMethodName(), "content://com.android.calendar")
                    );
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ContentResolverAJProcessor", th);
            }
        }

        @Override
        public String getMethodName() {
            return "applyBatch";
        }
    }
