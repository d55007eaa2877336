/*
 * Logs a use-permission event whenever getLastKnownLocation or requestLocationUpdates is called on
 * LocationManager. Unlike the fragment processors, the logging lives in the abstract base and
 * ignores the call's arguments. It builds the ID only from getTargetClass and getMethodName, so
 * each nested subclass only supplies a method name.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.location.LocationManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public abstract class LocationManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return LocationManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public void beforeMethod(JoinPoint joinPoint, Object obj) {
        try {
            // Since each subclass overrides getMethodName, this one line gives a distinct ID per
            // intercepted method, for example LocationManager.class with "getLastKnownLocation".
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(this.getTargetClass(), this.getMethodName()));
        }
        catch(Throwable e) {
            // Failures are logged under this tag and not rethrown.
            LoggerFactory.getTraceLogger().error("LocationManagerAJProcessor", e);
        }
    }

    public LocationManagerAJProcessor() {
        super();
    }

    public static final class GetLastKnownLocation extends LocationManagerAJProcessor {
        public final String getMethodName() {
            return "getLastKnownLocation";
        }
    }

    public static final class RequestLocationUpdates extends LocationManagerAJProcessor {
        public final String getMethodName() {
            return "requestLocationUpdates";
        }
    }
}
