/*
 * Logs a permission-usage ID each time CameraManager.openCamera is intercepted. The ID comes from
 * forUsePermission with CameraManager and "openCamera". The call's arguments, such as the camera
 * id, are never read, so opening different cameras yields the same ID. afterMethod does nothing.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.camera2.CameraManager;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class CameraManagerAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return CameraManager.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    public static final class OpenCamera extends CameraManagerAJProcessor {
            /**
             * Any failure in building or logging the ID is caught and sent to the trace logger.
             */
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
}
