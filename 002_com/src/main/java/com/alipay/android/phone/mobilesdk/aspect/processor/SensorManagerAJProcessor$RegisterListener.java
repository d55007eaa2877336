package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.Sensor;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

public final class SensorManagerAJProcessor$RegisterListener extends SensorManagerAJProcessor {
    /**
     * Logs the listener's hash code with the sensor, so register and unregister entries carry the
     * same listener hash.
     */
    public final void beforeMethod(JoinPoint joinPoint, Object obj) {
        if (joinPoint != null) {
            try {
                Object[] args = joinPoint.getArgs();
                // Needs at least two arguments with a Sensor at index 1; otherwise nothing is
                // logged.
                if ((args == null) || (args.length < 2) || !(args[1] instanceof Sensor)) {
                    return;
                }

                AJInvokeLogger.get().logSensorUsage("RegisterSensor", args[0].hashCode(), ((Sensor)args[1]));
            }
            catch(Throwable e) {
                LoggerFactory.getTraceLogger().error("SensorManagerAJProcessor", e);
            }
        }
    }

    public final String getMethodName() {
        return "registerListener";
    }
}
