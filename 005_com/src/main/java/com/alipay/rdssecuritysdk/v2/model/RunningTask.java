/*
 * Holds one sensor-read job for SensorNodeModel: run reads dynamic sensor info through
 * DeviceSensorInfo with the stored context, and getResult returns that reading, or the empty
 * string before run.
 */
package com.alipay.rdssecuritysdk.v2.model;

import android.content.Context;

import com.alipay.security.mobile.module.devicesensorinfo.DeviceSensorInfo;

class RunningTask {

    private Context context;

    private String result;

    final SensorNodeModel model;

    public RunningTask(SensorNodeModel model, Context context) {
        this.model = model;
        this.result = "";
        this.context = context;
    }

    public String getResult() {
        return result;
    }

    public void run() {
        String dynamicSensorInfo = DeviceSensorInfo.getDynamicSensorInfo(context);
        result = dynamicSensorInfo;
    }
}
