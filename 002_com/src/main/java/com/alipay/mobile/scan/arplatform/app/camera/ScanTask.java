/*
 * Runs one scan pass over a preview frame on whatever thread calls run(). scan() feeds the frame
 * data, camera, preview size and format to the engine along with the controller's scan region, and
 * finishScan() passes the result back to the engine. A successful finish turns off scanning on the
 * shared controller. Afterwards the engine reference is dropped and running is cleared, so each
 * instance scans with its engine at most once.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.impl.BQCScanTask;
import com.alipay.mobile.scan.arplatform.Logger;

final class ScanTask extends BQCScanTask {

    BQCScanEngine engine;

    /**
     * When set, finishScan hands the engine to the controller for destruction after the engine's
     * finish callback.
     */
    boolean destroyEngineOnFinish = false;

    final ScanController scanController;

    boolean running;

    public ScanTask(ScanController scanController, BQCScanEngine engine) {
        super();
        this.scanController = scanController;
        this.engine = engine;
    }

    private BQCScanResult scan() {
        BQCScanResult scanResult = null;

        try {
            if (scanController.scanEnable && engine != null) {
                scanResult = engine.process(mData, mCamera, scanController.scanRegion, mPreviewSize, mPreviewFormat);
            }
        } catch (Exception e) {
            Logger.e(ScanController.TAG, "scan task doInBackground exception", e);
            // A failure yields null, and that null is still passed to onProcessFinish.
            scanResult = null;
        }

        return scanResult;
    }

    private void finishScan(BQCScanResult scanResult) {
        if (scanController.scanEnable && engine != null) {
            try {
                boolean scanSuccess = engine.onProcessFinish(scanResult);
                if (scanSuccess) {
                    scanController.scanEnable = false;
                }
            } catch (Exception e) {
                Logger.e(ScanController.TAG, "scan task onPostExecute exception");
            }
        }

        if (destroyEngineOnFinish) {
            // 通知Engine完成后销毁
            scanController.destroyEngine(engine);
        }

        engine = null;
        running = false;
    }

    @Override
    protected final void onPostExecute(Object result) {
        finishScan((BQCScanResult) result);
    }

    @Override
    public final void run() {
        onPreExecute();
        finishScan((scan()));
    }
}
