/*
 * RPC contract that sends one SensorReportRequest and returns the server's SensorReportResult.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

public interface SensorReportPBService {

	SensorReportResult reportSensorData(SensorReportRequest request);
}
