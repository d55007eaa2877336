/*
 * Records the registration and removal of sensor listeners on SensorManager, passing
 * AJInvokeLogger an event label, the listener's hash code and the Sensor involved.
 * RegisterListener and UnregisterListener each read the intercepted call's arguments in their own
 * before hook. The abstract base only fixes the target class, a null parameter list and an empty
 * afterMethod. Both events key the listener by its hashCode, not by the listener object.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.SensorManager;

import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import android.hardware.Sensor;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import android.hardware.SensorEventListener;

public abstract class SensorManagerAJProcessor extends AbsNormalAspectJProcessor {
    public List getParameters() {
        return null;
    }

    public Class getTargetClass() {
        return SensorManager.class;
    }

    public void afterMethod(JoinPoint joinPoint, Object obj, Object obj2) {
    }

    public SensorManagerAJProcessor() {
        super();
    }

    public static final class RegisterListener extends SensorManagerAJProcessor {
        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // Requires a Sensor as the second argument, as in registerListener(listener,
                    // sensor, rate). A call shaped any other way is skipped.
                    if ((args == null) || (args.length < 2) || !(args[1] instanceof Sensor)) {
                        return;
                    }

                    // Only the listener's hash is passed on, so the logger never receives the
                    // listener object itself.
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

    public static final class UnregisterListener extends SensorManagerAJProcessor {
        public final String getMethodName() {
            return "unregisterListener";
        }

        public final void beforeMethod(JoinPoint joinPoint, Object obj) {
            if (joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // The listener must come first. Unlike registration, a call with only a
                    // listener is still logged.
                    if ((args == null) || (args.length <= 0) || !(args[0] instanceof SensorEventListener)) {
                        return;
                    }

                    int listenerHash = args[0].hashCode();
                    // the sensor argument is optional
                    Sensor sensor = null;
                    // With a single argument, null goes to the logger as the sensor. This matches
                    // unregisterListener(listener), which removes the listener from all of its
                    // sensors.
                    if(args.length > 1) {
                        sensor = (Sensor) args[1];
                    }

                    AJInvokeLogger.get().logSensorUsage("UnregisterSensor", listenerHash, sensor);
                }
                catch(Throwable e) {
                    // Any Throwable from reading arguments or from logging stops here.
                    LoggerFactory.getTraceLogger().error("SensorManagerAJProcessor", e);
                }
            }
        }
    }
}
