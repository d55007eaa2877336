/*
 * Registers a ProximityListener for the default proximity sensor, at most once per process, when
 * the edge near switch is on. The flow matches Light: cache the SensorManager, claim the
 * registered flag under the class lock, then route registerListener through the aspect center,
 * with Proximity$AjcClosure1 calling doRegisterListener. Unlike Light, a new listener is made for
 * the registration and given the caller's context, which it needs before it reacts to events.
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
 * Collect proximity sensor value.
 */
public class Proximity {
    /**
     * Resolved from the first context that yields one, then kept for later calls.
     */
    private static SensorManager sensorManager = null;
    // Is current collect started
    private static AtomicBoolean registered = new AtomicBoolean(false);

    public static void registerProximitySensor(Context context) {
        synchronized (Proximity.class) {
            try {
                // A switch value of 0 returns before the flag is touched, so a later call made
                // with the switch on can still register.
                if (Constants.getEdgeNearSwitch() == 0) {
                    return;
                }

                LoggerFactory.getTraceLogger().info("Proximity", "proximity start");
                if (sensorManager == null) {
                    LoggerFactory.getTraceLogger().info("Proximity", "sensorManager is null");
                    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                }
                if (sensorManager == null) {
                    return;
                } else if (registered.getAndSet(true)) {
                    return;
                }

                LoggerFactory.getTraceLogger().info("Proximity", "sensorManager registerListener");
                // The listener keeps the caller's context for analyzer lookups; it drops events
                // while that context is null.
                SensorEventListener proximityListener = new ProximityListener();
                ((ProximityListener) proximityListener).context = context;
                Sensor proximitySensor = sensorManager
                        .getDefaultSensor(Sensor.TYPE_PROXIMITY);
                // Register through the aspect center so the call can be advised
                Object[] callArgs = new Object[]{proximityListener, proximitySensor,
                        Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL)};
                JoinPoint joinPoint = Factory.makeJP(registerPoint, null, sensorManager, callArgs);
                AliAspectCenter center = AliAspectCenter.aspectOf();
                // Layout read by Proximity$AjcClosure1: 0 manager, 1 listener, 2 sensor, 3 boxed
                // rate, 4 join point.
                Object[] state = new Object[]{sensorManager, proximityListener, proximitySensor,
                        Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL), joinPoint};
                // doAspect returns the boxed boolean from registerListener, which reports whether
                // the listener was attached.
                if (Conversions.booleanValue(center.doAspect(new Proximity$AjcClosure1(state)
                        .linkClosureAndJoinPoint(16)))) {
                    LoggerFactory.getTraceLogger().info("Proximity", "sensorManager registerListener succ");
                } else {
                    LoggerFactory.getTraceLogger().info("Proximity", "sensorManager registerListener fail");
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Makes the actual SensorManager call; the rateUs passed in here is SENSOR_DELAY_NORMAL, a
     * delay constant that registerListener accepts.
     */
    static final boolean doRegisterListener(SensorManager sensorManager, SensorEventListener proximityListener, Sensor proximitySensor, int rateUs) {
        return sensorManager.registerListener(proximityListener, proximitySensor, rateUs);
    }

    static {
        // Describes the registerListener call signature once, for reuse by each join point built
        // in registerProximitySensor.
        Factory factory = new Factory("Proximity.java", Proximity.class);
        registerPoint = factory.makeSJP("method-call", factory.makeMethodSig(
                "1",
                "registerListener",
                "android.hardware.SensorManager",
                "android.hardware.SensorEventListener:android.hardware.Sensor:int",
                "listener:sensor:rateUs",
                "",
                "boolean"),
                43);
    }

    private static final JoinPoint.StaticPart registerPoint;
}
