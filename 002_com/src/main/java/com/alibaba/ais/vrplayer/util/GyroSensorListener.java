/*
 * Routes Android sensor events for a GyroscopeSensor, but only while its mRender flag is set,
 * choosing the path by sensor type (accelerometer, gyroscope, rotation vector) and by the sensor's
 * mFusionMode. In modes 2 and 3, readings also feed the shared static bias estimator. Once
 * gyroscope readings arrive after a wait and the estimator reports CALIBRATED, the bias goes to
 * ekf and estimation stops. Accelerometer samples reach ekf only after a gyroscope event has set
 * gyroInited. Mode 4 hands gyroscope events to processGyro and tracks how far the rotation-vector
 * azimuth changes between events.
 */
package com.alibaba.ais.vrplayer.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.ais.vrplayer.sensor.GyroBiasEstimator;
import com.alibaba.ais.vrplayer.sensor.Vector3d;

final class GyroSensorListener implements SensorEventListener {
   final GyroscopeSensor sensor;

   GyroSensorListener(GyroscopeSensor gyroscopeSensor) {
      this.sensor = gyroscopeSensor;
   }

   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public void onSensorChanged(SensorEvent event) {
      if (this.sensor.mRender) {
         float[] sample = new float[3];
         // processEventData fills sample from the event, so later steps read sample rather than
         // event.values.
         this.sensor.processEventData(event, sample);
         // The estimator takes a Vector3d, so the same three values are copied into one for modes
         // 2 and 3.
         Vector3d v3d = new Vector3d();
         v3d.set(sample[0], sample[1], sample[2]);
         switch(event.sensor.getType()) {
         case 1://加速度传感器
            switch(this.sensor.mFusionMode) {
            case 2:
            case 3:
               // There is no break here: modes 2 and 3 fall through, so the accelerometer sample
               // also reaches ekf.
               GyroscopeSensor.estimator.updateAccel(v3d, event.timestamp);
            case 1:
               // ekf gets accelerometer data only after at least one gyroscope event has set
               // gyroInited.
               if(!this.sensor.gyroInited){
                  break;
               }
               this.sensor.ekf.processAccelerometer(sample, event.timestamp);
               break;
            }
            break;
         case 4://陀螺仪传感器
            switch(this.sensor.mFusionMode) {
            case 2:
            case 3:
               // A value of -1 means no gyroscope timestamp has been recorded yet, so the first
               // gyroscope event marks the start of the wait.
               if (GyroscopeSensor.calibrateTimestamp == -1L) {
                  GyroscopeSensor.calibrateTimestamp = event.timestamp;
               }

               // Bias estimation starts only after CALIBRATE_WAIT_TIME has passed since that first
               // event, measured in event timestamp units. It stops for good once calibrated is
               // set.
               if (!this.sensor.calibrated && event.timestamp - GyroscopeSensor.calibrateTimestamp > this.sensor.CALIBRATE_WAIT_TIME) {
                  GyroscopeSensor.estimator.updateGyro(v3d, event.timestamp);
                  GyroscopeSensor.estimator.copyEstimate(GyroscopeSensor.estimateOutput);
                  if (GyroscopeSensor.estimateOutput.state == GyroBiasEstimator.Estimate.State.CALIBRATED) {
                     this.sensor.ekf.setGyroBias(GyroscopeSensor.estimateOutput.bias);
                     this.sensor.calibrated = true;
                  }
               }

            // Modes 2 and 3 fall through to here, so every gyroscope sample still reaches ekf
            // whether or not calibration has finished.
            case 1:
               if (!this.sensor.gyroInited) {
                  this.sensor.gyroInited = true;
               }

               this.sensor.ekf.processGyroscope(sample, event.timestamp);
               break;
            case 4:
               this.sensor.processGyro(event);
               break;
            }
            break;
         case 11://旋转矢量传感器
            if(this.sensor.mFusionMode == 4) {
               SensorManager.getRotationMatrixFromVector(this.sensor.rotationMatrix, event.values);
               SensorManager.getOrientation(this.sensor.rotationMatrix, this.sensor.newVecOrientation);
               this.sensor.deltaVecOrientation[0] = Math.abs(this.sensor.newVecOrientation[0] - this.sensor.vecOrientation[0]);
               // Take the shorter way around the circle.
               float wrappedDelta = 6.2831855F - this.sensor.deltaVecOrientation[0];
               // For example, going from 0.1 to 6.2 rad gives an absolute change of 6.1, and
               // 6.2831855 - 6.1 ≈ 0.18 is kept as the smaller value.
               this.sensor.deltaVecOrientation[0] = wrappedDelta < this.sensor.deltaVecOrientation[0] ? wrappedDelta : this.sensor.deltaVecOrientation[0];
               // The new orientation becomes the reference for the next event's delta.
               System.arraycopy(this.sensor.newVecOrientation, 0, this.sensor.vecOrientation, 0, this.sensor.vecOrientation.length);
            }
         }
      }
   }
}
