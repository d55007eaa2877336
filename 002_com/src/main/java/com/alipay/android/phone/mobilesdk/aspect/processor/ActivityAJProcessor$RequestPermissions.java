package com.alipay.android.phone.mobilesdk.aspect.processor;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Logs every permission passed to Activity.requestPermissions before the call proceeds.
 */
public final class ActivityAJProcessor$RequestPermissions extends ActivityAJProcessor {
        @Override
        public final void beforeMethod(JoinPoint jp, Object object) {
            if (jp == null) {
                return;
            }
            // Any failure is traced and swallowed, so it never propagates out of the before hook.
            try {
                Object[] args = jp.getArgs();
                if (args == null || args.length <= 0) {
                    return;
                }
                // The permission array is the first argument here. Anything else at index 0 is
                // skipped instead of being cast.
                Object arg0 = args[0];
                if (!(arg0 instanceof String[])) {
                    return;
                }
                String[] permissions = (String[]) args[0];
                // Writes one entry per requested permission, so an empty array logs nothing.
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
