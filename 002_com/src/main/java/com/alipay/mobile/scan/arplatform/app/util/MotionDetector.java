/*
 * Turns accelerometer and magnetic-field readings into yaw, pitch and roll in degrees, and counts
 * shakes for an OnShakeListener. The constructor finds both sensors and calls onResume, so
 * listening starts as soon as an instance exists; onPause stops it. Every register and unregister
 * call is wrapped in a join point and an AroundClosure and passed to AliAspectCenter; the closure
 * ends in one of the static helpers below. Accelerometer events store the latest vector and run
 * the shake check, and magnetic events combine that stored vector with the new field reading.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.FloatMath;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.scan.arplatform.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * MotionDetector 摇晃手机 空间姿态
 *
 */
public class MotionDetector implements SensorEventListener {

    private static final String TAG = "MotionDetector";

    private SensorManager mSensorManager;
    private Sensor accelerometerSensor;
    private Sensor magneticSensor;

    private float yaw = 0;
    private float pitch = 0;
    private float roll = 0;
    /**
     * Written by each accelerometer event and read by the magnetic branch; it holds zeros until
     * the first accelerometer event.
     */
    private float[] accelerometerValues = new float[3];

    /**
     * 判定为摇晃的加速度阈值（单位 g）
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    /**
     * 两次摇晃之间的最小时间间隔
     */
    private static final int SHAKE_SLOP_TIME_MS = 500;
    /**
     * 超过该时间未摇晃则重置摇晃次数
     */
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    /**
     * 监听者
     */
    private OnShakeListener mListener;
    /**
     * 上次摇晃的时刻
     */
    private long mShakeTimestamp;
    /**
     * 记录摇晃的次数
     */
    private int mShakeCount;

    /**
     * 初始化动作探测器
     */
    public MotionDetector(Context context) {
        // If the lookup throws, the sensor fields not yet set stay null, and onResume then skips
        // them. A device without a sensor also gets null from getDefaultSensor.
        try {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get default sensor", e);
        }
        onResume();
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mListener = listener;
    }

    /**
     * 当传感器精度改变的时候
     */
    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    /**
     * 在传感器值改变的时候更新值
     */
    @Override
    public void onSensorChanged(SensorEvent SensorEvent) {
        // The event's sensor is compared by reference with the stored sensors; events from any
        // other sensor are ignored.
        if (magneticSensor == SensorEvent.sensor) {
            float[] values = SensorEvent.values.clone();

            float[] R = new float[9];
            float[] values1 = new float[3];
            // The matrix is built from the stored accelerometer vector and this field reading.
            // getOrientation then gives azimuth, pitch and roll in radians.
            SensorManager.getRotationMatrix(R, null, accelerometerValues, values);
            SensorManager.getOrientation(R, values1);

            yaw = (float) Math.toDegrees(values1[0]);
            // Only pitch is negated, so its sign is the opposite of what getOrientation reports.
            pitch = -(float) Math.toDegrees(values1[1]);
            roll = (float) Math.toDegrees(values1[2]);
        } else if (accelerometerSensor == SensorEvent.sensor) {
            this.accelerometerValues = SensorEvent.values.clone();

            float x = SensorEvent.values[0];
            float y = SensorEvent.values[1];
            float z = SensorEvent.values[2];
            // Dividing by standard gravity gives the magnitude in g. Example: x=20, y=15, z=9.81
            // gives about 2.04, 1.53 and 1.0, a magnitude near 2.74, which is above 2.7 and counts
            // as a shake.
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            float gForce = FloatMath.sqrt(gX * gX + gY * gY + gZ * gZ);
            // 是否达到晃动操作被触发
            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                //通过当前时间比较判断两次晃动是否太快了
                long now = System.currentTimeMillis();
                // ignore shake events too close to each other (500ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    // The timestamp is not updated here, so dropped shakes do not push the 500 ms
                    // window forward.
                    return;
                }

                // reset the shake count after 3 seconds of no shakes

                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    // Example: accepted shakes at 1000 and 1600 ms report 1 and 2, and one at 1300
                    // ms is dropped. The next at 5000 ms resets the count and reports 1. Because
                    // the timestamp starts at 0, the first shake always resets.
                    mShakeCount = 0;
                }

                mShakeTimestamp = now;
                mShakeCount++;
                if (mListener != null) {
                    // The count advances even when no listener is set.
                    mListener.onShake(mShakeCount);
                }

            }
        }
    }

    /**
     * Registers this object with both sensors at the normal rate; the boolean result of each
     * registration is unboxed and dropped. Calling it again repeats both registrations.
     */
    public void onResume() {
        // registerListener 调用经由切面中心分发
        if (accelerometerSensor != null) {
            SensorManager sensorManager = mSensorManager;
            Sensor sensor = accelerometerSensor;
            JoinPoint joinPoint = Factory.makeJP(registerAccelerometerPoint, this, sensorManager,
                    new Object[]{this, sensor, Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL)});
            // The order of the state array must match the indexes that the closure's run reads.
            Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new MotionDetector$RegisterAccelerometerClosure(
                    new Object[]{this, sensorManager, this, sensor, Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL), joinPoint})
                    .linkClosureAndJoinPoint(4112)));
        }

        if (magneticSensor != null) {
            SensorManager sensorManager = mSensorManager;
            Sensor sensor = magneticSensor;
            JoinPoint joinPoint = Factory.makeJP(registerMagneticPoint, this, sensorManager,
                    new Object[]{this, sensor, Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL)});
            Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new MotionDetector$RegisterMagneticClosure(
                    new Object[]{this, sensorManager, this, sensor, Conversions.intObject(SensorManager.SENSOR_DELAY_NORMAL), joinPoint})
                    .linkClosureAndJoinPoint(4112)));
        }
    }

    /**
     * Both register parts describe the same registerListener signature; a separate part is kept
     * for each call site.
     */
    private static final JoinPoint.StaticPart registerAccelerometerPoint;
    private static final JoinPoint.StaticPart registerMagneticPoint;

    private static final JoinPoint.StaticPart unregisterPoint;

    static {
        // Runs once at class load, before any instance exists, so onResume and onPause always find
        // these parts set.
        Factory factory = new Factory("MotionDetector.java", MotionDetector.class);
        registerAccelerometerPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:samplingPeriodUs", "", "boolean"), 51);
        registerMagneticPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:samplingPeriodUs", "", "boolean"), 55);
        unregisterPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener", "listener", "", "void"), 61);
    }

    /**
     * Last step of the accelerometer closure; it makes the real registration and returns its
     * result.
     */
    static final boolean registerAccelerometerListener(MotionDetector aspectOf, SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int rate, JoinPoint joinPoint) {
        return sensorManager.registerListener(listener, sensor, rate);
    }

    static final boolean registerMagneticListener(MotionDetector aspectOf, SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int rate, JoinPoint joinPoint) {
        return sensorManager.registerListener(listener, sensor, rate);
    }

    /**
     * unregisterListener with only a listener removes it from every sensor. Any exception on the
     * aspect path is logged, not thrown.
     */
    public void onPause() {
        try {
            SensorManager sensorManager = mSensorManager;
            JoinPoint joinPoint = Factory.makeJP(unregisterPoint, this, sensorManager, this);
            AliAspectCenter.aspectOf().doAspect(new MotionDetector$UnregisterClosure(
                    new Object[]{this, sensorManager, this, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Exception e) {
            Logger.e(TAG, "unregisterListener exception", e);
        }
    }

    static final void unregisterSensorListener(MotionDetector aspectOf, SensorManager sensorManager, SensorEventListener listener, JoinPoint joinPoint) {
        sensorManager.unregisterListener(listener);
    }

    public interface OnShakeListener {
        public void onShake(int shakeCount);
    }
}
