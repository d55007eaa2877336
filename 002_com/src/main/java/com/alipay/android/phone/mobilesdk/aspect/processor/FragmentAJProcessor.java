/*
 * Records each permission string passed to requestPermissions on a framework Fragment before that
 * call runs, handing each one to AJInvokeLogger as a request-permission ID. The abstract base
 * supplies the target class, a null parameter list and an empty afterMethod. The nested
 * RequestPermissions subclass supplies the method name and the before hook that does the logging.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;

public abstract class FragmentAJProcessor extends AbsNormalAspectJProcessor {
    /**
     * Set once per instance in the constructor. It falls back to Object.class when
     * android.app.Fragment cannot be loaded, so getTargetClass never returns null.
     */
    private Class fragmentClass;

    public FragmentAJProcessor() {
        try {
            this.fragmentClass = Class.forName("android.app.Fragment");
        } catch (ClassNotFoundException e) {
            this.fragmentClass = Object.class;
            LoggerFactory.getTraceLogger().error("FragmentAJProcessor", e);
        }
    }

    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return this.fragmentClass;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public static final class RequestPermissions extends FragmentAJProcessor {
        public final String getMethodName() {
            return "requestPermissions";
        }

        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // Only a String[] in the first position is logged; a null or empty argument
                    // array, or any other type there, returns without logging.
                    if ((args == null) || (args.length <= 0) || !(args[0] instanceof String[])) {
                        return;
                    }

                    String[] permissions = (String[]) args[0];
                    int length = permissions.length;
                    int i;
                    // One log call per entry: requestPermissions(new String[]{a, b}, 1) gives two
                    // calls, and an empty array gives none.
                    for(i = 0; i < length; ++i) {
                        AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permissions[i]));
                    }
                }
                catch(Throwable e) {
                    // Any Throwable from reading arguments or from logging stops here, so none
                    // leaves beforeMethod.
                    LoggerFactory.getTraceLogger().error("FragmentAJProcessor", e);
                }
            }
        }
    }
}
