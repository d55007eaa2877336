/*
 * Sends a SensorReportRequest to the server over the RPC framework and waits a bounded time for
 * the SensorReportResult. uploadSyncAndTimeout clears the static result and finished fields and
 * starts a worker thread, which runs uploadSync and records its outcome in those fields. The
 * calling thread then polls the fields until the worker is done or the time runs out.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

public class SensorDataUpload
{
  public static final int STATIC_DATA_UPDATE_TIMEOUT = 300000;
  private static final String TAG = "SensorCollect";
  private static TraceLogger logger = LoggerFactory.getTraceLogger();
  static volatile boolean finished = false;
  static volatile SensorReportResult result = null;
  
  public SensorDataUpload()
  {
    // Never taken; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  static SensorReportResult uploadSync(Context context, SensorReportRequest request)
  {
    try
    {
      // A new RpcFactory is built on each call, and the proxy it returns turns reportSensorData
      // into the remote operation named on SensorReportPBService.
      RpcFactory rpcFactory = new RpcFactory(new DefaultConfig());
      rpcFactory.setContext(context);
      SensorReportPBService service = rpcFactory.getBgRpcProxy(SensorReportPBService.class);
      return service.reportSensorData(request);
    }
    catch (Throwable throwable)
    {
      // Any failure is logged and turned into a null return.
      logger.info("SensorCollect", "uploadSync() throws exception: " + CommonUtils.a(throwable));
    }
    return null;
  }
  
  public static SensorReportResult uploadSyncAndTimeout(final Context context, final SensorReportRequest request)
  {
    // Both fields are static and volatile, so the polling loop sees the worker's writes.
    finished = false;
    result = null;
    new Thread(new Runnable()
    {
      public void run()
      {
        SensorDataUpload.result = SensorDataUpload.uploadSync(context, request);
        SensorDataUpload.finished = true;
      }
    }).start();
    // Poll every 50 ms until a result arrives, the upload finishes or the timeout runs out.
    for (int i = 300000; (result == null) && (i >= 0) && (!finished); i -= 50) {
      // The counter starts at 300000 and drops by 50 for each 50 ms sleep, so the wait lasts about
      // 300 seconds, the same figure as STATIC_DATA_UPDATE_TIMEOUT; a failed upload sets finished
      // with a null result, which ends the wait early.
      try
      {
        // An interrupt is swallowed and the wait goes on.
        Thread.sleep(50L);
      }
      catch (InterruptedException e) {}
    }
    // Null when the upload failed or the time ran out first; the worker thread is not stopped
    // after a timeout.
    return result;
  }
}
