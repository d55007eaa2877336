/*
 * Declares one remote call that sends a DeviceDataReportRequest under the static-data report
 * operation name and returns a DeviceDataReportResult, marked with @SignCheck.
 */
package com.alipay.tscenter.biz.rpc.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.tscenter.biz.rpc.pb.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.pb.result.DeviceDataReportResult;

public abstract interface DeviceDataReportPBService
{
  @OperationType("alipay.security.deviceFingerPrint.staticData.report.pb")
  @SignCheck
  public abstract DeviceDataReportResult reportStaticData(DeviceDataReportRequest request);
}
