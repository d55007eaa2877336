/*
 * Registers one shared LightListener for the device's default light sensor, at most once per
 * process, when the edge light switch is on. registerLightSensor resolves and caches the
 * SensorManager, claims the registered flag, and routes the registerListener call through the
 * aspect center as a method-call join point. Light$AjcClosure1 then calls back into
 * doRegisterListener to do the real registration. The class lock serialises callers, and the
 * cached manager, the flag and the single listener are static state shared by all calls.
 */
package com.alipay.edge.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Collect light sensor value.
 */
public class Light {
    /**
     * Resolved from the first context that yields one, then kept for later calls.
     */
    private static SensorManager sensorManager = null;
    // Is current collect started
    private static AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * A single listener for the whole process; this instance is what gets registered with the
     * sensor.
     */
    private static LightListener lightListener = new LightListener();

    public static void registerLightSensor(Context context) {
        synchronized (Light.class) {
            try {
                // A switch value of 0 returns before the flag is touched, so a later call made
                // with the switch on can still register.
                if (Constants.getEdgeLightSwitch() == 0) {
                    return;
                }

                LoggerFactory.getTraceLogger().info("Light", "Light start");
                if (sensorManager == null) {
                    LoggerFactory.getTraceLogger().info("Light", "sensorManager is null");
                    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                }
                if (sensorManager == null) {
                    return;
                } else if (registered.getAndSet(true)) {
                    return;
                }

                LoggerFactory.getTraceLogger().info("Light", "sensorManager registerListener");
                Sensor lightSensor = sensorManager
                        .getDefaultSensor(Sensor.TYPE_LIGHT);
                if (lightSensor != null) {
                    // Register through the aspect center so the call can be advised
                    Object[] callArgs = new Object[]{lightListener, lightSensor,
                            Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL)};
                    // Join point with no caller object, the manager as target and the three call
                    // arguments, so advice can see the registerListener call.
                    JoinPoint joinPoint = Factory.makeJP(registerPoint, null, sensorManager, callArgs);
                    AliAspectCenter center = AliAspectCenter.aspectOf();
                    // Layout read by Light$AjcClosure1: 0 manager, 1 listener, 2 sensor, 3 boxed
                    // rate, 4 join point.
                    Object[] state = new Object[]{sensorManager, lightListener, lightSensor,
                            Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL), joinPoint};
                    // doAspect returns the boxed boolean from registerListener, which reports
                    // whether the listener was attached.
                    if (Conversions.booleanValue(center.doAspect(new Light$AjcClosure1(state)
                            .linkClosureAndJoinPoint(16)))) {
                        LoggerFactory.getTraceLogger().info("Light", "sensorManager registerListener succ");
                    } else {
                        LoggerFactory.getTraceLogger().info("Light", "sensorManager registerListener fail");
                    }
                } else {
                    LoggerFactory.getTraceLogger().info("Light", "sensorManager registerListener fail");
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Makes the actual SensorManager call; the rateUs passed in here is SENSOR_DELAY_NORMAL, a
     * delay constant that registerListener accepts.
     */
    static final boolean doRegisterListener(SensorManager sensorManager, SensorEventListener lightListener, Sensor lightSensor, int rateUs) {
        return sensorManager.registerListener(lightListener, lightSensor, rateUs);
    }

    static {
        // Describes the registerListener call signature once, for reuse by each join point built
        // in registerLightSensor.
        Factory factory = new Factory("Light.java", Light.class);
        registerPoint = factory.makeSJP("method-call", factory.makeMethodSig(
                "1",
                "registerListener",
                "android.hardware.SensorManager",
                "android.hardware.SensorEventListener:android.hardware.Sensor:int",
                "listener:sensor:rateUs",
                "",
                "boolean"),
                41);
    }

    private static final JoinPoint.StaticPart registerPoint;
}
