/*
 * Starts tilt detection for the QR screen by registering the activity's TiltDetector for two
 * sensors at rate 3. It skips this when a process-wide flag has already turned sensors off.
 */
package com.alipay.mobile.payee.ui;

import android.hardware.SensorManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.payee.util.TiltDetector;

import java.io.IOException;

final class SensorRegisterRunnable implements Runnable
{
    final PayeeQRActivity activity;

    SensorRegisterRunnable(PayeeQRActivity payeeqractivity)
    {
        activity = payeeqractivity;
    }

    public final void run()
    {
        TiltDetector tiltdetector = activity.tiltDetector;
        // sensorDisabled is static, so once a failure sets it, every later run skips registration.
        if(!TiltDetector.sensorDisabled)
        {
            try
            {
                // The sensor manager and both sensors are looked up once and then reused on later
                // runs.
                if(tiltdetector.sensorManager == null)
                {
                    tiltdetector.sensorManager = (SensorManager)AlipayApplication.getInstance().getApplicationContext().getSystemService("sensor");
                    tiltdetector.accelerometer = tiltdetector.sensorManager.getDefaultSensor(1);
                    tiltdetector.magnetometer = tiltdetector.sensorManager.getDefaultSensor(2);
                }
                boolean flag = tiltdetector.sensorManager.registerListener(tiltdetector, tiltdetector.accelerometer, 3);
                boolean flag1 = tiltdetector.sensorManager.registerListener(tiltdetector, tiltdetector.magnetometer, 3);
                // registerListener returns false rather than throwing when it cannot register, so
                // the IOException sends either refusal down the same failure path.
                if(!flag || !flag1)
                    throw new IOException();
            }
            catch(Exception exception)
            {
                // Sensors unavailable: stop listening and disable tilt detection for good
                tiltdetector.unregisterSensors();
                TiltDetector.sensorDisabled = true;
                tiltdetector.activity.onLoadingChanged(false);
            }
        }
    }
}
