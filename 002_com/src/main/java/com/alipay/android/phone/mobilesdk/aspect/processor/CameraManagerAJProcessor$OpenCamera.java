package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Logs each openCamera call under the target class and method name alone. Failures are traced and
 * swallowed, so the call still proceeds.
 */
public final class CameraManagerAJProcessor$OpenCamera extends CameraManagerAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            try {
                AJInvokeLogger.get().logPermissionUsage(
                        AJConstant.IDProducer.forUsePermission(getTargetClass(),
                                getMethodName())
                );
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("CameraManagerAJProcessor", th);
            }
        }

        @Override
        public final String getMethodName() {
            return "openCamera";
        }
    }
