/*
 * Logs a permission-usage ID whenever the Camera.open method is intercepted. The camera class is
 * resolved reflectively in the constructor and stored per instance, and getTargetClass returns it,
 * so the ID is built from whichever class was found. Open supplies the method name and logs on
 * every call without reading arguments.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;

public abstract class CameraAJProcessor extends AbsNormalAspectJProcessor {

    /**
     * Assigned once in the constructor to either the camera class or Object.class, so it is never
     * null after construction.
     */
    private Class cameraClass;

    public CameraAJProcessor() {
        try {
            // looked up by name; falls back to Object when unavailable
            cameraClass = Class.forName("android.hardware.Camera");
        } catch (Throwable th) {
            // After this fallback, forUsePermission receives Object.class, so the logged ID names
            // Object instead of the camera class.
            cameraClass = Object.class;
            LoggerFactory.getTraceLogger().error("CameraAJProcessor", th);
        }
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return cameraClass;
    }

    @Override
    public List getParameters() {
        return null;
    }

    public static final class Open extends CameraAJProcessor {
            /**
             * Only the getters feed the ID here, so no join-point or argument checks are needed.
             */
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
}
