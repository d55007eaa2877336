/*
 * Holds static advice methods and the singleton that AspectJ fetches through aspectOf.
 * interceptSocket logs a trace line and throws an IOException without declaring it, so the
 * intercepted call fails as an I/O error. monitorPermission is a no-op unless
 * AliAspectCenter.useAspectProcessor is set; otherwise it logs permission usage and swallows any
 * error. The static block builds INSTANCE and keeps any constructor failure in initError for
 * aspectOf to report.
 */
package com.alipay.mobilelbs.biz.aspect;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.MethodSignature;

public final class LbsAspect {
    /**
     * Stays null when construction succeeds; otherwise aspectOf passes it as the cause of
     * NoAspectBoundException.
     */
    private static Throwable initError;

    static {
        // INSTANCE is final and may be assigned only once, so the instance goes through a local
        // and is assigned after the try; on failure INSTANCE ends up null.
        LbsAspect instance = null;
        try {
            instance = new LbsAspect();
        } catch (Throwable e) {
            initError = e;
        }
        INSTANCE = instance;
    }

    public static Object interceptSocket() {

            LoggerFactory.getTraceLogger().info("LbsAspect","Intercept sock start from amap.");
            // sneakyThrow always throws, so this throw is reached only in form and satisfies
            // Java's rule that the method must not complete normally.
            throw sneakyThrow(new IOException("Forbidden by alipay"));

    }


    public static void monitorPermission(JoinPoint joinPoint) {
        if (AliAspectCenter.useAspectProcessor) {
            try {
                MethodSignature signature = (MethodSignature)joinPoint.getSignature();
                Class<?> clazz = signature.getDeclaringType();
                String permissionName = signature.getName();
                // The id depends only on the declaring class and the method name, so every call of
                // the same method logs the same id.
                String PID =  AJConstant.IDProducer.forUsePermission(clazz, permissionName);
                AJInvokeLogger.get().logPermissionUsage(PID);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("LbsAspect", "Failed to run monitorByLbs", e);
            }
        }

    }


    public static final LbsAspect INSTANCE;

    public static LbsAspect aspectOf() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.alipay.mobilelbs.biz.aspect.LbsAspect", initError);
        } else {
            return INSTANCE;
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
