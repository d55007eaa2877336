package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Logs every permission passed to ActivityCompat.requestPermissions before the call proceeds.
 */
public final class ActivityCompatAJProcessor$RequestPermissions extends ActivityCompatAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint jp, Object object) {
            if (jp == null) {
                return;
            }
            try {
                Object[] args = jp.getArgs();
                // The static helper takes the activity first and the permission array second. That
                // is why fewer than two arguments ends the check.
                if (args == null || args.length < 2) {
                    return;
                }
                Object arg1 = args[1];
                if (!(arg1 instanceof String[])) {
                    return;
                }
                String[] permissions = (String[]) args[1];
                // Writes one entry per requested permission, so an empty array logs nothing.
                // Failures are traced and swallowed below.
                for (String s : permissions) {
                    AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(s));
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("ActivityCompatAJProcessor", th);
            }
        }

        @Override
        public final String getMethodName() {
            return "requestPermissions";
        }
    }
