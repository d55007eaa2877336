/*
 * Records every runtime permission requested through the static ActivityCompat.requestPermissions
 * helper. The base fixes the target class to ActivityCompat and does nothing after the call. The
 * nested RequestPermissions processor takes the permission array from the call's arguments and
 * logs one forRequestPermission ID per entry through AJInvokeLogger.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.support.v4.app.ActivityCompat;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public abstract class ActivityCompatAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public void afterMethod(JoinPoint joinPoint, Object obj, Object result) {
    }

    @Override
    public Class getTargetClass() {
        return ActivityCompat.class;
    }

    @Override
    public List getParameters() {
        return null;
    }

    /**
     * ActivityCompat.requestPermissions(Activity, String[], int) carries the permissions second,
     * so index 1 is read. For example, (activity, {CAMERA, RECORD_AUDIO}, 7) logs two IDs, one per
     * permission.
     */
    public static final class RequestPermissions extends ActivityCompatAJProcessor {
            @Override
            public final void beforeMethod(JoinPoint jp, Object object) {
                if (jp == null) {
                    return;
                }
                try {
                    Object[] args = jp.getArgs();
                    // At least two arguments are required before args[1] is touched. A
                    // non-String[] there also ends the method silently.
                    if (args == null || args.length < 2) {
                        return;
                    }
                    Object arg1 = args[1];
                    if (!(arg1 instanceof String[])) {
                        return;
                    }
                    String[] permissions = (String[]) args[1];
                    for (String s : permissions) {
                        AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forRequestPermission(s));
                    }
                } catch (Throwable th) {
                    // Failures are only reported to the trace logger and never rethrown.
                    LoggerFactory.getTraceLogger().error("ActivityCompatAJProcessor", th);
                }
            }

            @Override
            public final String getMethodName() {
                return "requestPermissions";
            }
        }
}
