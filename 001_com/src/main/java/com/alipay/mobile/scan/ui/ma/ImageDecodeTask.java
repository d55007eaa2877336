/*
 * Decodes an image file off the UI thread for a ToolScanTopView. It activates the view, runs the
 * scan engine on the path, and reports the elapsed time under separate events for a hit and a
 * miss. It then posts the result back to the activity's UI thread through a ResultPostTask.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.PerformanceEvent;
import com.alipay.mobile.scan.util.PerformanceReporter;

final class ImageDecodeTask implements Runnable {
    final String imagePath;
    final ToolScanTopView topView;

    ImageDecodeTask(ToolScanTopView toolScanTopView, String str) {
        this.topView = toolScanTopView;
        this.imagePath = str;
    }

    @Override
    public final void run() {
        this.topView.activate();
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        MaScanEngineService service = (MaScanEngineService) microApplicationContext.findServiceByInterface(MaScanEngineService.class.getName());
        // The timing covers only the engine call, not the service lookup above it.
        long startTime = System.currentTimeMillis();
        // A null result means nothing was recognized. It is still posted, so the view can handle
        // the miss.
        MaScanResult process = service.process(this.imagePath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (process != null) {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapRecognizedInterval, elapsed);
        } else {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapNotRecognizedInterval, elapsed);
        }
        // Only deliver the result while the scan is pending and its activity is still on top
        if (!this.topView.albumScanning && this.topView.activity != null
                && this.topView.activity == microApplicationContext.getTopActivity().get()) {
            this.topView.activity.runOnUiThread(new ResultPostTask(this, process));
        }
    }
}
