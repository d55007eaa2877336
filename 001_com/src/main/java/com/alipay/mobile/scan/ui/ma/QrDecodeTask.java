/*
 * Decodes the chosen album photo on a worker thread and reports how long the engine took, with
 * separate events for a hit and a miss. It hands the result, possibly null, to the PhotoPicker's
 * callback, unless the pick was cancelled or no callback is set.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.PerformanceEvent;
import com.alipay.mobile.scan.util.PerformanceReporter;

final class QrDecodeTask implements Runnable {
    final PhotoPicker picker;
    final String imagePath;

    QrDecodeTask(PhotoPicker photoPicker, String str) {
        this.picker = photoPicker;
        this.imagePath = str;
    }

    @Override
    public final void run() {
        MaScanEngineService service = (MaScanEngineService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MaScanEngineService.class.getName());
        long startTime = System.currentTimeMillis();
        MaScanResult process = service.process(this.imagePath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (process != null) {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapRecognizedInterval, elapsed);
        } else {
            PerformanceReporter.reportPerformance(PerformanceEvent.BitmapNotRecognizedInterval, elapsed);
        }
        // picking is cleared on both paths, so the next album selection is accepted.
        if (this.picker.cancelled || this.picker.callback == null) {
            this.picker.picking = false;
            return;
        }
        // The callback runs on this worker thread, not on the UI thread.
        this.picker.callback.onDecodeResult(process);
        this.picker.picking = false;
    }
}
