/*
 * Logs the permissions requested through FragmentCompat.requestPermissions before that call runs,
 * turning each permission string into a request-permission ID for AJInvokeLogger. The abstract
 * base fixes the target class to FragmentCompat, with no parameter list and an empty afterMethod.
 * RequestPermissions names the method and does the logging.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v13.app.FragmentCompat;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class FragmentCompatAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return FragmentCompat.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public FragmentCompatAJProcessor() {
        super();
    }

    public static final class RequestPermissions extends FragmentCompatAJProcessor {
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // the permissions are the second argument of the static call
                    if ((args == null) || (args.length < 2) || !(args[1] instanceof String[])) {
                        return;
                    }

                    String[] permissions = (String[]) args[1];
                    int length = permissions.length;
                    int i;
                    // Each array entry becomes its own log call, so a two-permission array gives
                    // two calls and an empty array gives none.
                    for(i = 0; i < length; ++i) {
                        AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(permissions[i]));
                    }
                }
                catch(Throwable e) {
                    // Throwables from argument access or from logging are caught here, so none
                    // leaves beforeMethod.
                    LoggerFactory.getTraceLogger().error("FragmentCompatAJProcessor", e);
                }
            }
        }

        public final String getMethodName() {
            return "requestPermissions";
        }
    }
}
