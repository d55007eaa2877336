/*
 * Records every runtime permission an Activity asks for by reading the permission array out of an
 * intercepted requestPermissions call. The abstract base fixes the target class to Activity and
 * leaves afterMethod empty, so all work happens in the nested RequestPermissions processor's
 * beforeMethod. Each permission string becomes an ID from
 * AJConstant.IDProducer.forRequestPermission and is handed to the shared AJInvokeLogger.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.app.Activity;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class ActivityAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return Activity.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    /**
     * Activity.requestPermissions takes the String[] of permissions as its first argument, which
     * is why args[0] is the slot examined.
     */
    public static final class RequestPermissions extends ActivityAJProcessor {
            @Override
            public final void beforeMethod(JoinPoint jp, Object object) {
                if (jp == null) {
                    return;
                }
                // The catch-all sends any failure while reading arguments or logging to the trace
                // logger instead of letting it escape from beforeMethod.
                try {
                    Object[] args = jp.getArgs();
                    // A call with no arguments, or with something other than a String[] first,
                    // returns without logging, and an empty permission array logs nothing.
                    if (args == null || args.length <= 0) {
                        return;
                    }
                    Object arg0 = args[0];
                    if (!(arg0 instanceof String[])) {
                        return;
                    }
                    String[] permissions = (String[]) args[0];
                    for (String s : permissions) {
                        AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(s));
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("ActivityAJProcessor", th);
                }
            }

            @Override
            public final String getMethodName() {
                return "requestPermissions";
            }
        }
}
