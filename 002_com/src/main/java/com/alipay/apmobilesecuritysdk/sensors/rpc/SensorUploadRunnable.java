/*
 * Background task for SensorDataUpload.uploadSyncAndTimeout that runs uploadSync and publishes its
 * reply through the shared static fields.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import android.content.Context;

final class SensorUploadRunnable
    implements Runnable
{

    SensorUploadRunnable(Context ctx, SensorReportRequest reportRequest)
    {
        super();
        this.context = ctx;
        this.request = reportRequest;
    }

    public final void run()
    {
        SensorDataUpload.result = SensorDataUpload.uploadSync(context, request);
        // Set after result is stored, so the waiting loop stops even when uploadSync returned
        // null.
        SensorDataUpload.finished = true;
    }

    final Context context;
    final SensorReportRequest request;
}
