package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Logs each Camera.open call under the target class and method name alone. Failures are traced and
 * swallowed.
 */
public final class CameraAJProcessor$Open extends CameraAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName())
                );
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("CameraAJProcessor", th);
            }
        }

        @Override
        public final String getMethodName() {
            return "open";
        }
    }
