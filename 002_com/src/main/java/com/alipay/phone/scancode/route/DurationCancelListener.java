/*
 * Cancel listener that measures how long the router's request had run, using the start time kept
 * in router.timeoutMillis. It reports that time in the background and then destroys the
 * application.
 */
package com.alipay.phone.scancode.route;

import android.content.DialogInterface;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.util.RpcBackReportTask;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class DurationCancelListener implements DialogInterface.OnCancelListener {
    final CodeRouter router;

    DurationCancelListener(CodeRouter router) {
        this.router = router;
    }

    public final void onCancel(DialogInterface dialog) {
        if (this.router.timeoutMillis > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.d("CodeRouter", new StringBuilder("The rpc duration is ").append(currentTimeMillis - this.router.timeoutMillis).toString());
            long duration = currentTimeMillis - this.router.timeoutMillis;
            // Only a positive elapsed time is reported. For example, a start of 1000 and a cancel
            // at 1350 send 350 to RpcBackReportTask.
            if (duration > 0) {
                BackgroundExecutor.execute(new RpcBackReportTask(duration));
            }
        }
        this.router.getApplication().destroy(null);
    }
}
