package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant$IDProducer;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

public final class FragmentCompatAJProcessor$RequestPermissions extends FragmentCompatAJProcessor {
    /**
     * Logs one usage entry per requested permission before the call; a null join point logs
     * nothing.
     */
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
                for(i = 0; i < length; ++i) {
                    AJInvokeLogger.get().logPermissionUsage(AJConstant$IDProducer.forRequestPermission(permissions[i]));
                }
            }
            catch(Throwable e) {
                // Failures are logged and not rethrown.
                LoggerFactory.getTraceLogger().error("FragmentCompatAJProcessor", e);
            }
        }
    }

    public final String getMethodName() {
        return "requestPermissions";
    }
}
