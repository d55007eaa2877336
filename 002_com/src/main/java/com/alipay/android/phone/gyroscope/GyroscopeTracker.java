/*
 * Turns device-rotation samples into a model transform and hands it to the tracking context.
 * start() takes snapshots of base matrices from the context and, through the aspect center,
 * registers one-shot gravity, linear-acceleration and accelerometer listeners. It then creates a
 * RotationTracker whose onIMUChanged callbacks drive the matrix math. SensorEventDispatcher fills
 * the value arrays and counts down preSensorNum, and initStatus turns those readings into
 * tiltAngle, rollAngle and normalVector, which mode 128 needs. onIMUChanged waits out a short
 * settling phase, expresses each rotation relative to the first accepted one and shapes it by
 * matrixMode, while stop() undoes the registrations and clears the baseline.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import com.alipay.android.phone.alice.internal.Ant2DTracker;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.slamreport.PerfTracer;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.ant.phone.imu.RotationTracker;
import com.ant.phone.imu.math.MathUtils;
import com.ant.phone.imu.math.Vector3f;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class GyroscopeTracker extends BaseTracker2 implements RotationTracker.IMUListener {
    /**
     * Static, so shared by all instances: once any resume() has run the gyroscope trace, later
     * resumes of this or another instance skip it.
     */
    private static boolean sensorsRegistered = false;
    float[] accValues;
    SensorManager sensorManager;
    /**
     * Set by start(); SensorEventDispatcher drops sensor events arriving less than 100 ms after
     * it.
     */
    long startTime;
    private boolean adjustDone;
    private int adjustNum;
    Sensor accSensor;
    /**
     * Becomes true after the first transform computed since start(); start() and releaseSensors()
     * clear it.
     */
    private AtomicBoolean frameReady;
    /**
     * While true, sensor events are ignored and computed transforms are not passed to the context.
     */
    boolean paused = false;
    float[] gravityValues;
    Sensor gravitySensor;
    float[] linearAccValues;
    Sensor linearAccSensor;
    /**
     * Rotation axis produced by initStatus; null until every registered pre-state sensor has
     * reported, and reset to null by start().
     */
    Vector3f normalVector;
    float rollAngle;
    float tiltAngle;
    /**
     * Transposed copy of the context's current rotation taken in start(), identity if the context
     * had none; applied on the right in modes 16 and 64.
     */
    private float[] auxMatrix;
    /**
     * Distance the model is pushed along -Z; Float.MAX_VALUE until resume() supplies the context
     * default, and set back to that on release.
     */
    private float cameraDistance;
    /**
     * Transposed copy of the context's current matrix taken in start(), identity if none; applied
     * on the right in modes 32 and 64.
     */
    private float[] initMatrix;
    /**
     * Inverse of the first IMU matrix accepted after settling; null means the next accepted sample
     * becomes the new baseline.
     */
    private float[] initialInverse;
    /**
     * Holds one of 8, 16, 32, 64 or 128, chosen in resume() from the type bits.
     */
    private int matrixMode;
    private final float[] glMatrix;
    /**
     * Number of one-shot sensors still to report: raised once per successful registration, lowered
     * once per delivered event.
     */
    int preSensorNum;
    private float[] resultMatrix;
    private RotationTracker rotationTracker;
    private float[] tempMatrix;
    /**
     * Model visibility captured in start(); in mode 64 it selects the initMatrix path over the
     * translate-and-aux path.
     */
    private boolean useBaseMatrix;
    private GyroscopeTracker2 preStateProcessor = null;
    final SensorEventListener sensorListener;

    /**
     * Post-decrement: lowers the count and returns the value it had before.
     */
    static int decrementPreSensorNum(GyroscopeTracker xGyroscopeTracker) {
        int i = xGyroscopeTracker.preSensorNum;
        xGyroscopeTracker.preSensorNum = i - 1;
        return i;
    }

    /* Once every pre-state sensor has reported, derives the tilt and roll of the device from gravity. */
    static void initStatus(GyroscopeTracker tracker) {
        // Zero means every sensor that registered successfully has delivered once; calls before
        // that do nothing.
        if (tracker.preSensorNum == 0) {
            // Residual = raw acceleration minus linear acceleration minus gravity, per axis;
            // readings that agree leave it near zero.
            float absX = Math.abs((tracker.accValues[0] - tracker.linearAccValues[0]) - tracker.gravityValues[0]);
            float absY = Math.abs((tracker.accValues[1] - tracker.linearAccValues[1]) - tracker.gravityValues[1]);
            float absZ = Math.abs((tracker.accValues[2] - tracker.linearAccValues[2]) - tracker.gravityValues[2]);
            Ant3DLog.info("XGyroscopeTracker", "initStatus absX = " + absX + " absY = " + absY + " absZ = " + absZ);
            float[] fArr = tracker.gravityValues;
            // If any axis disagrees by more than 0.8 in the sensors' units, the gravity reading is
            // not used and the raw accelerometer vector takes its place.
            if (absX > 0.8f || absY > 0.8f || absZ > 0.8f) {
                Ant3DLog.error("XGyroscopeTracker", "initStatus acc replace gravity");
                fArr = tracker.accValues;
            }
            // Dividing by standard gravity makes a device at rest give a vector of length about
            // one.
            float f = fArr[0] / 9.80665f;
            float f2 = fArr[1] / 9.80665f;
            float f3 = fArr[2] / 9.80665f;
            // Negated gravity is compared with -Y, and the angle between them, in degrees and
            // sign-flipped, is the tilt. For example gravity (0, 9.81, 0) gives (0,-1,0) and tilt
            // 0, while gravity (0, 0, 9.81) gives (0,0,-1), a 90° angle and tilt -90.
            Vector3f vector3f = new Vector3f(-f, -f2, -f3);
            Vector3f vector3f2 = new Vector3f(0.0f, -1.0f, 0.0f);
            tracker.tiltAngle = ((float) Math.toDegrees((double) vector3f.angle(vector3f2))) * -1.0f;
            StringBuilder sb = new StringBuilder("initStatus gravity = ");
            float[] fArr2 = new float[4];
            fArr2[0] = f;
            fArr2[1] = f2;
            fArr2[2] = f3;
            fArr2[3] = tracker.tiltAngle;
            Ant3DLog.info("XGyroscopeTracker", sb.append(Arrays.toString(fArr2)).toString());
            // The cross product of the two vectors is the axis the tilt turns about; it is the
            // zero vector when they are parallel, as in the tilt-0 case.
            tracker.normalVector = new Vector3f();
            tracker.normalVector.cross(vector3f, vector3f2);
            StringBuilder sb2 = new StringBuilder("initStatus normalVector = ");
            float[] fArr3 = new float[3];
            fArr3[0] = tracker.normalVector.x;
            fArr3[1] = tracker.normalVector.y;
            fArr3[2] = tracker.normalVector.z;
            Ant3DLog.info("XGyroscopeTracker", sb2.append(Arrays.toString(fArr3)).toString());
            // Build the tilt rotation, transpose it (the inverse of a pure rotation), and send +Z
            // through it to see where the tilt leaves the forward axis.
            float[] fArr4 = new float[16];
            Matrix.setIdentityM(fArr4, 0);
            Matrix.rotateM(fArr4, 0, tracker.tiltAngle, tracker.normalVector.x, tracker.normalVector.y, tracker.normalVector.z);
            float[] fArr5 = new float[16];
            Matrix.transposeM(fArr5, 0, fArr4, 0);
            Vector3f vector3f3 = new Vector3f(0.0f, 0.0f, 1.0f);
            Vector3f vector3f4 = new Vector3f(0.0f, 0.0f, 0.0f);
            MathUtils.transformPoint(vector3f3, vector3f4, fArr5);
            // With r = sqrt(1 - y²), sqrt(x² + (r - z)²) is the chord from (0, r) to (x, z) in the
            // XZ plane, and asin(chord / 2r) is half the angle it subtends, hence the doubling
            // below. E.g. x = 0, z = r gives chord 0 and roll 0.
            tracker.rollAngle = (float) Math.toDegrees(Math.asin(Math.sqrt(Math.pow((double) vector3f4.x, 2.0d) + Math.pow(Math.sqrt(1.0d - Math.pow((double) vector3f4.y, 2.0d)) - ((double) vector3f4.z), 2.0d)) / (Math.sqrt(1.0d - Math.pow((double) vector3f4.y, 2.0d)) * 2.0d)));
            tracker.rollAngle *= 2.0f;
            // asin yields only a magnitude, so the sign comes from the normalized gravity x
            // component.
            if (f > 0.0f) {
                tracker.rollAngle *= -1.0f;
            }
        }
    }

    /**
     * Post-increment: raises the count and returns the old value.
     */
    private static int incrementPreSensorNum(GyroscopeTracker xGyroscopeTracker) {
        int i = xGyroscopeTracker.preSensorNum;
        xGyroscopeTracker.preSensorNum = i + 1;
        return i;
    }

    /**
     * Starts in mode 8 with no camera distance set; the dispatcher built here is the listener
     * whose events fill the value arrays, and the pre-state processor holds the handles start()
     * and releaseSensors() register and unregister.
     */
    GyroscopeTracker(TrackEnvironment trackEnvironment, int i) {
        super(trackEnvironment, i);
        this.resultMatrix = new float[16];
        this.glMatrix = new float[16];
        this.auxMatrix = new float[16];
        this.initMatrix = new float[16];
        this.useBaseMatrix = false;
        this.tempMatrix = new float[16];
        this.initialInverse = null;
        this.frameReady = new AtomicBoolean(false);
        this.cameraDistance = Float.MAX_VALUE;
        this.startTime = 0;
        this.normalVector = null;
        this.accSensor = null;
        this.gravitySensor = null;
        this.linearAccSensor = null;
        this.gravityValues = new float[3];
        this.accValues = new float[3];
        this.linearAccValues = new float[3];
        this.preSensorNum = 0;
        this.matrixMode = 8;
        this.adjustNum = 0;
        this.adjustDone = false;
        this.sensorListener = new SensorEventDispatcher(this);
        this.preStateProcessor = new GyroscopeTracker2(this, this.context.getContext());
    }

    @Override
    public final void resume() {
        float defCamDistance = this.context.getDefCamDistance();
        Ant3DLog.infoWithPrefix("XGyroscopeTracker", "setCameraDistance:" + defCamDistance);
        this.cameraDistance = defCamDistance;
        // The first of bits 16, 32, 64, 128 found set in type wins; e.g. type 48 (16|32) gives
        // mode 16, and none of them gives the default 8.
        if ((this.type & 16) != 0) {
            this.matrixMode = 16;
        } else if ((this.type & 32) != 0) {
            this.matrixMode = 32;
        } else if ((this.type & 64) != 0) {
            this.matrixMode = 64;
        } else if ((this.type & 128) != 0) {
            this.matrixMode = 128;
        } else {
            this.matrixMode = 8;
        }
        this.paused = false;
        if (sensorsRegistered) {
            return;
        }
        // Only looks up the gyroscope (type 4) for PerfTracer; no listener is registered here.
        SensorManager sensorManager2 = (SensorManager) this.context.getContext().getSystemService("sensor");
        if (sensorManager2 != null) {
            PerfTracer.traceSensor(sensorManager2.getDefaultSensor(4));
        }
        sensorsRegistered = true;
    }

    @Override
    public final void stop() {
        releaseSensors();
    }

    @Override
    public final void start() {
        // Locked on this so start and release, which both rebuild the sensor and baseline state,
        // cannot interleave.
        synchronized (this) {
            Ant3DLog.infoWithPrefix("XGyroscopeTracker", "start  mode = " + this.matrixMode);
            this.paused = false;
            this.frameReady.set(false);
            this.startTime = System.currentTimeMillis();
            // Clearing these forces a new tilt/roll estimate and a new rotation baseline for this
            // run.
            this.normalVector = null;
            this.initialInverse = null;
            Matrix.setIdentityM(this.initMatrix, 0);
            Matrix.setIdentityM(this.auxMatrix, 0);
            float[] currentMatrix = this.context.getCurrentMatrix();
            // Without a current matrix or rotation the snapshots stay identity, so mode 32 gives
            // the bare relative rotation and mode 16 the same as mode 8.
            if (currentMatrix != null) {
                Matrix.transposeM(this.initMatrix, 0, currentMatrix, 0);
            }
            float[] currentRotation = this.context.getCurrentRotation();
            if (currentRotation != null) {
                Matrix.transposeM(this.auxMatrix, 0, currentRotation, 0);
            }
            this.useBaseMatrix = this.context.isModelVisible();
            GyroscopeTracker2 processor = this.preStateProcessor;
            // The count is reset before registering, so after the three attempts it equals the
            // number that succeeded; a failed sensor is logged and not waited for.
            processor.state.preSensorNum = 0;
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor init begin");
            // Each registration of the processor's listener for one sensor at rate 1 goes through
            // the aspect center, and its boolean result decides whether the count is raised.
            if (Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new RegisterListenerClosure(new Object[]{processor, processor.state.sensorManager, processor.state.sensorListener, processor.state.gravitySensor, Conversions.intObject(1), Factory.makeJP(GyroscopeTracker2.registerListenerCall, processor, processor.state.sensorManager, new Object[]{processor.state.sensorListener, processor.state.gravitySensor, Conversions.intObject(1)})}).linkClosureAndJoinPoint(4112)))) {
                incrementPreSensorNum(processor.state);
            } else {
                Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor registerListener mGSensor failed!");
            }
            if (Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new RegisterListenerSecondClosure(new Object[]{processor, processor.state.sensorManager, processor.state.sensorListener, processor.state.linearAccSensor, Conversions.intObject(1), Factory.makeJP(GyroscopeTracker2.registerListenerSecondCall, processor, processor.state.sensorManager, new Object[]{processor.state.sensorListener, processor.state.linearAccSensor, Conversions.intObject(1)})}).linkClosureAndJoinPoint(4112)))) {
                incrementPreSensorNum(processor.state);
            } else {
                Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor registerListener mLSensor failed!");
            }
            if (Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(new RegisterListenerThirdClosure(new Object[]{processor, processor.state.sensorManager, processor.state.sensorListener, processor.state.accSensor, Conversions.intObject(1), Factory.makeJP(GyroscopeTracker2.registerListenerThirdCall, processor, processor.state.sensorManager, new Object[]{processor.state.sensorListener, processor.state.accSensor, Conversions.intObject(1)})}).linkClosureAndJoinPoint(4112)))) {
                incrementPreSensorNum(processor.state);
            } else {
                Ant3DLog.error("XGyroscopeTracker", "registerListener mASensor failed!");
            }
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor PreStateProcessor init end , mPreSensorNum = " + processor.state.preSensorNum);
            this.adjustNum = 0;
            this.adjustDone = false;
            // An older RotationTracker is detached and stopped first, so only the new one delivers
            // onIMUChanged to this tracker.
            if (this.rotationTracker != null) {
                this.rotationTracker.unRegisterListener(this);
                this.rotationTracker.stopTracking();
                this.rotationTracker = null;
            }
            this.rotationTracker = RotationTracker.createRotationTracker(this.context.getContext());
            this.rotationTracker.startTracking();
            this.rotationTracker.registerListener(this);
        }
    }

    private void releaseSensors() {
        synchronized (this) {
            // Setting paused first makes the dispatcher drop any sensor event still arriving and
            // keeps onIMUChanged from publishing.
            this.paused = true;
            this.cameraDistance = Float.MAX_VALUE;
            GyroscopeTracker2 processor = this.preStateProcessor;
            // A single unregisterListener call without a sensor argument removes the processor's
            // listener from all its sensors.
            AliAspectCenter.aspectOf().doAspect(new UnregisterListenerClosure(new Object[]{processor, processor.state.sensorManager, processor.state.sensorListener, Factory.makeJP(GyroscopeTracker2.unregisterListenerCall, processor, processor.state.sensorManager, processor.state.sensorListener)}).linkClosureAndJoinPoint(4112));
            processor.state.preSensorNum = 0;
            Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor uninited");
            if (this.rotationTracker != null) {
                this.rotationTracker.stopTracking();
                this.rotationTracker.unRegisterListener(this);
                this.rotationTracker = null;
            }
            this.frameReady.set(false);
            // Dropping the baseline makes the first accepted sample after the next start the new
            // reference.
            this.initialInverse = null;
        }
    }

    /**
     * Receives each rotation matrix from RotationTracker, computes the transform for the current
     * mode and hands it to the context.
     */
    public final void onIMUChanged(float[] matrix) {
        double angleY;
        double angleX = 0.0d;
        double angleZ = 0.0d;
        // Settling phase: samples are dropped until one shows an attitude angle above 2° or the
        // fourth sample arrives. E.g. three samples near 0° are dropped and the fourth is
        // accepted; a first sample at 3° is accepted at once.
        if (!this.adjustDone) {
            this.adjustNum++;
            float[] decomposeMatrix = Ant2DTracker.decomposeMatrix(matrix);
            // Entries 6 to 8 are read as angles in radians; a missing or wrong-sized decomposition
            // counts as 0°, so only the sample count can end the phase.
            if (decomposeMatrix == null || decomposeMatrix.length != 9) {
                angleY = 0.0d;
            } else {
                angleX = Math.abs(Math.toDegrees((double) decomposeMatrix[6]));
                angleY = Math.abs(Math.toDegrees((double) decomposeMatrix[7]));
                angleZ = Math.abs(Math.toDegrees((double) decomposeMatrix[8]));
            }
            boolean done = true;
            if (this.adjustNum < 4 && !(angleX > 2.0d) && !(angleY > 2.0d) && !(angleZ > 2.0d)) {
                done = false;
            }
            this.adjustDone = done;
            Ant3DLog.error("XGyroscopeTracker", "init mAdjustNum  = " + this.adjustNum + " attidtude = " + Ant2DTracker.getDecomposePrintStr(decomposeMatrix));
            if (!this.adjustDone) {
                return;
            }
        }
        // The first accepted sample fixes the baseline, so current × inverse(initial) is the
        // rotation since then and is identity on that sample.
        float[] inverse = this.initialInverse;
        if (inverse == null) {
            inverse = new float[16];
            Matrix.invertM(inverse, 0, matrix, 0);
            this.initialInverse = inverse;
            Ant3DLog.info("XGyroscopeTracker", "onIMUChanged init matrix = " + Ant2DTracker.getMatrixPrintStr(matrix));
            Ant3DLog.info("XGyroscopeTracker", "onIMUChanged init initMatrix = " + Ant2DTracker.getMatrixPrintStr(inverse));
        }
        Matrix.multiplyMM(this.tempMatrix, 0, matrix, 0, inverse, 0);
        System.arraycopy(this.tempMatrix, 0, this.resultMatrix, 0, 16);
        // Each product is written to tempMatrix and copied back, since multiplyMM's result must
        // not overlap its inputs.
        switch (this.matrixMode) {
            // Mode 8: relative rotation only, pushed cameraDistance along -Z.
            case 8:
                Matrix.translateM(this.resultMatrix, 0, 0.0f, 0.0f, -this.cameraDistance);
                break;
            // Mode 16: the same push, then the start-time rotation snapshot applied on the right.
            case 16:
                Matrix.translateM(this.resultMatrix, 0, 0.0f, 0.0f, -this.cameraDistance);
                Matrix.multiplyMM(this.tempMatrix, 0, this.resultMatrix, 0, this.auxMatrix, 0);
                System.arraycopy(this.tempMatrix, 0, this.resultMatrix, 0, this.tempMatrix.length);
                break;
            // Mode 32: the start-time matrix applied on the right, with no translation.
            case 32:
                Matrix.multiplyMM(this.tempMatrix, 0, this.resultMatrix, 0, this.initMatrix, 0);
                System.arraycopy(this.tempMatrix, 0, this.resultMatrix, 0, this.tempMatrix.length);
                break;
            // Mode 64: takes the mode 32 path if the model was visible at start, otherwise the
            // mode 16 path.
            case 64:
                if (this.useBaseMatrix) {
                    Matrix.multiplyMM(this.tempMatrix, 0, this.resultMatrix, 0, this.initMatrix, 0);
                    System.arraycopy(this.tempMatrix, 0, this.resultMatrix, 0, this.tempMatrix.length);
                    break;
                } else {
                    Matrix.translateM(this.resultMatrix, 0, 0.0f, 0.0f, -this.cameraDistance);
                    Matrix.multiplyMM(this.tempMatrix, 0, this.resultMatrix, 0, this.auxMatrix, 0);
                    System.arraycopy(this.tempMatrix, 0, this.resultMatrix, 0, this.tempMatrix.length);
                    break;
                }
            // Mode 128: push back, tilt about normalVector, then roll about Y; until initStatus
            // has produced normalVector the sample is discarded and frameReady is left unchanged.
            case 128:
                if (this.normalVector != null) {
                    Matrix.translateM(this.resultMatrix, 0, 0.0f, 0.0f, -this.cameraDistance);
                    Matrix.rotateM(this.resultMatrix, 0, this.tiltAngle, this.normalVector.x, this.normalVector.y, this.normalVector.z);
                    Matrix.rotateM(this.resultMatrix, 0, this.rollAngle, 0.0f, 1.0f, 0.0f);
                    break;
                } else {
                    return;
                }
        }
        // Transpose and hand-off run under glMatrix's own lock; while paused the matrix is still
        // updated but not sent.
        synchronized (this.glMatrix) {
            Matrix.transposeM(this.glMatrix, 0, this.resultMatrix, 0);
            if (!this.paused) {
                this.context.setTransform(this.glMatrix);
            }
        }
        // Only the first false-to-true change has an effect; later frames leave it true.
        this.frameReady.compareAndSet(false, true);
    }
}
