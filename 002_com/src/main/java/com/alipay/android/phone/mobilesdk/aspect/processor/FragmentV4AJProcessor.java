/*
 * Logs permission requests made through the support-library v4 Fragment.requestPermissions,
 * turning each permission in the first argument into a request-permission ID for AJInvokeLogger
 * before the call runs. The abstract base targets the v4 Fragment class with a null parameter list
 * and an empty afterMethod. RequestPermissions adds the method name and the before hook.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v4.app.Fragment;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class FragmentV4AJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return Fragment.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public FragmentV4AJProcessor() {
        super();
    }

    public static final class RequestPermissions extends FragmentV4AJProcessor {
        public final String getMethodName() {
            return "requestPermissions";
        }

        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // Requires a String[] in the first position. A null or empty argument array,
                    // or any other type there, returns without logging.
                    if ((args == null) || (args.length <= 0) || !(args[0] instanceof String[])) {
                        return;
                    }

                    String[] permissions = (String[]) args[0];
                    int length = permissions.length;
                    int i;
                    for(i = 0; i < length; ++i) {
                        AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permissions[i]));
                    }
                }
                catch(Throwable e) {
                    // Catching Throwable keeps errors from logging from leaving beforeMethod.
                    LoggerFactory.getTraceLogger().error("FragmentV4AJProcessor", e);
                }
            }
        }
    }
}
