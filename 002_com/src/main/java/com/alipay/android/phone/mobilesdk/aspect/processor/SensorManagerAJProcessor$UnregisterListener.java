package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

public final class SensorManagerAJProcessor$UnregisterListener extends SensorManagerAJProcessor {
    public final String getMethodName() {
        return "unregisterListener";
    }

    /**
     * Logs the listener hash, the same one logged on register, with a null sensor when only the
     * listener was passed.
     */
    public final void beforeMethod(JoinPoint joinPoint, Object obj) {
        if (joinPoint != null) {
            try {
                Object[] args = joinPoint.getArgs();
                // Without a SensorEventListener as the first argument nothing is logged.
                if ((args == null) || (args.length <= 0) || !(args[0] instanceof SensorEventListener)) {
                    return;
                }

                int listenerHash = args[0].hashCode();
                // the sensor argument is optional
                Sensor sensor = null;
                if(args.length > 1) {
                    sensor = (Sensor) args[1];
                }

                AJInvokeLogger.get().logSensorUsage("UnregisterSensor", listenerHash, sensor);
            }
            catch(Throwable e) {
                // Failures are logged and swallowed.
                LoggerFactory.getTraceLogger().error("SensorManagerAJProcessor", e);
            }
        }
    }
}
