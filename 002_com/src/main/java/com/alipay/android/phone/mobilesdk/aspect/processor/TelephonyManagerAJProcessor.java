/*
 * Logs a use-permission event for calls on TelephonyManager that read device, subscriber, SIM or
 * cell data. The shared beforeMethod in the abstract base ignores arguments and builds the ID from
 * getTargetClass and getMethodName. Each of the six nested subclasses differs only in the method
 * name it returns, so covering another method needs only one more subclass that returns its name.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.TelephonyManager;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public abstract class TelephonyManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return TelephonyManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public void beforeMethod(JoinPoint joinPoint, Object obj) {
        try {
            // For example, GetImei passes TelephonyManager.class and "getImei" to
            // forUsePermission. The same code serves every subclass because the name comes from
            // the override.
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(this.getTargetClass(), this.getMethodName()));
        }
        catch(Throwable e) {
            // Any Throwable from building the ID or from logging is logged under this tag and not
            // rethrown.
            LoggerFactory.getTraceLogger().error("TelephonyManagerAJProcessor", e);
        }
    }

    public TelephonyManagerAJProcessor() {
        super();
    }

    public static final class GetCellLocation extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getCellLocation";
        }
    }

    public static final class GetDeviceId extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getDeviceId";
        }
    }

    public static final class GetImei extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getImei";
        }
    }

    public static final class GetNeighboringCellInfo extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getNeighboringCellInfo";
        }
    }

    public static final class GetSimSerialNumber extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getSimSerialNumber";
        }
    }

    public static final class GetSubscriberId extends TelephonyManagerAJProcessor {
        public final String getMethodName() {
            return "getSubscriberId";
        }
    }
}
