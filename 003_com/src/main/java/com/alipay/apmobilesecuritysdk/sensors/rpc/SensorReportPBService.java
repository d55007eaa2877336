/*
 * RPC interface whose proxy SensorDataUpload gets from RpcFactory; calling reportSensorData sends
 * a SensorReportRequest under the operation type named in its annotation and returns the server's
 * SensorReportResult.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;

public abstract interface SensorReportPBService
{
  Class sInjector = resolveInjector();
  
  // Always yields String.class; the other branch only keeps a reference to ClassVerifier.
  static Class resolveInjector()
  {
    Class injector;
    if (Boolean.TRUE) {
      injector = String.class;
    } else {
      injector = ClassVerifier.class;
    }
    return injector;
  }
  
  @OperationType("alipay.security.device.sensor.data.report.pb")
  public abstract SensorReportResult reportSensorData(SensorReportRequest request);
}
