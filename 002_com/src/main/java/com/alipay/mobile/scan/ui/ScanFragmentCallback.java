/*
 * Receives decode-engine events for one BaseScanFragment. Gray and proportion values go to the top
 * view, and gray values also reach a MainCaptureActivity through GrayValueRunnable, which keeps
 * the grayData held here. On a decoded result, onResultMa closes the scan timing and stores result
 * statistics on ScanApplication. It then sends reports in the background, pauses scanning,
 * disables the scan service, plays the beep and hands the result to ScanResultRunnable on the UI
 * thread.
 */
package com.alipay.mobile.scan.ui;

import java.util.List;

import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.util.ScanBackgroundTasks;
import com.alipay.mobile.scan.util.MultiCodeReportTask;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ScanResultReporter;
import com.alipay.mobile.scan.util.ScanTimeRecordLogTask;
import com.alipay.phone.scancode.ble.BleManager;
import com.alipay.phone.scancode.ble.StopAdvertiseTask;
import com.alipay.phone.scancode.config.AppConfig;
import com.alipay.phone.scancode.engine.PlayBeepTask;
import com.alipay.phone.scancode.model.GrayValueParameters;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ScanFragmentCallback implements MaDecodeCallback {
    /**
     * The first GrayValueRunnable run creates this, and later runs reuse it.
     */
    GrayValueParameters grayData;
    final BaseScanFragment scanFragment;

    ScanFragmentCallback(BaseScanFragment baseScanFragment) {
        this.scanFragment = baseScanFragment;
    }

    /**
     * The activity gets the value only when it is a MainCaptureActivity; the top view gets it
     * whenever one exists.
     */
    public final void onGetAvgGray(int i) {
        if (!(this.scanFragment.activity == null || !(this.scanFragment.activity instanceof MainCaptureActivity))) {
            this.scanFragment.activity.runOnUiThread(new GrayValueRunnable(this, i));
        }
        if (this.scanFragment.topView != null) {
            this.scanFragment.topView.onGetAvgGray(i);
        }
    }

    public final void onGetMaProportion(float f) {
        if (this.scanFragment.topView != null) {
            this.scanFragment.topView.onGetMaProportion(f);
        }
    }

    public final void onResultMa(MultiMaScanResult multiMaScanResult) {
        PerformanceTracker.getInstance();
        PerformanceTracker.endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN");
        // Total scan time runs from the scanBeginTime set at the first preview frame. For example,
        // a first frame at 2000 ms and a result at 2600 ms give 600 ms.
        long currentTimeMillis = System.currentTimeMillis() - this.scanFragment.scanBeginTime;
        if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
            ActivityApplication activityApplication = this.scanFragment.activity.getActivityApplication();
            if (activityApplication instanceof ScanApplication) {
                ((ScanApplication) activityApplication).totalScanTime = currentTimeMillis;
                ((ScanApplication) activityApplication).rsBinarized = multiMaScanResult.rsBinarized;
                ((ScanApplication) activityApplication).rsBinarizedCount = multiMaScanResult.rsBinarizedCount;
                ((ScanApplication) activityApplication).rsInitTime = multiMaScanResult.rsInitTime;
                ((ScanApplication) activityApplication).classicFrameCount = multiMaScanResult.classicFrameCount;
                ((ScanApplication) activityApplication).frameCount = multiMaScanResult.frameCount;
                // The stored open, first-frame and total times are submitted together, even when
                // the result holds no codes.
                ScanBackgroundTasks.submitTimingRecord(((ScanApplication) activityApplication).cameraOpenTime, ((ScanApplication) activityApplication).firstFrameTime, ((ScanApplication) activityApplication).totalScanTime, true);
                // Only the first code drives the per-result reports. The zoom sent is -1 when
                // there is no scanService.
                if (!(multiMaScanResult.maScanResults == null || multiMaScanResult.maScanResults.length <= 0)) {
                    BackgroundExecutor.execute(new ScanTimeRecordLogTask(((ScanApplication) activityApplication).cameraOpenTime, ((ScanApplication) activityApplication).firstFrameTime, ((ScanApplication) activityApplication).totalScanTime, multiMaScanResult.maScanResults[0].text));
                    int currentZoom = this.scanFragment.scanService == null ? -1 : this.scanFragment.scanService.getCurrentZoom();
                    BackgroundExecutor.execute(new ScanResultReporter(multiMaScanResult.maScanResults[0], currentZoom));
                    // When BLE scanning is enabled and the first code's text starts with the fixed
                    // prefix, that text is advertised and StopAdvertiseTask is posted to end it
                    // after 5000 ms.
                    if (AppConfig.isBleScanEnabled() && !TextUtils.isEmpty(multiMaScanResult.maScanResults[0].text) && multiMaScanResult.maScanResults[0].text.startsWith("alipay")) {
                        BleManager instance = BleManager.getInstance(activityApplication.getMicroApplicationContext().getApplicationContext());
                        String str = multiMaScanResult.maScanResults[0].text;
                        Logger.d("BleManager", "startAdvertiseCode");
                        instance.advertiser.startMultipleAdvertise(str);
                        instance.handler.postDelayed(new StopAdvertiseTask(instance), 5000L);
                    }
                }
            }
        }
        // Scanning is always paused here, but disabling the service is skipped when scanService is
        // null.
        BaseScanFragment.pauseScanning(this.scanFragment);
        if (this.scanFragment.scanService != null) {
            this.scanFragment.scanService.setScanEnable(false);
        }
        // scanHandler must already exist at this point; ScanControlImpl.stopScan is one place that
        // creates it.
        this.scanFragment.scanHandler.handler.post(new PlayBeepTask(this.scanFragment.scanHandler));
        // Results with two or more codes also get a multi-code report.
        if (!(multiMaScanResult == null || multiMaScanResult.maScanResults == null || multiMaScanResult.maScanResults.length < 2)) {
            BackgroundExecutor.execute(new MultiCodeReportTask(multiMaScanResult));
        }
        if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
            // Rect mapping and display of the result happen on the UI thread, and only while the
            // activity is not finishing.
            this.scanFragment.activity.runOnUiThread(new ScanResultRunnable(this, multiMaScanResult));
        }
    }

    // The other decode hooks are not used by the scan page.
    public final void onGetMaProportionAndSource(float proportion, int source) {
    }

    public final void onGetMaPosition(int x, int y, int radius) {
    }

    public final void onLostMaPosition() {
    }

    public final void onGetRecognizeStage(int stage) {
    }

    public final void onGetWhetherFrameBlur(float globalStd, float localStd, boolean whetherBlur) {
    }

    public final void onGetWhetherFrameBlurSVM(boolean whetherBlur, long durationBlurSVM, long durationNoNeedCheck) {
    }

    // Codes are not taken over here; every result goes on to onResultMa.
    public final boolean onMaCodeInterceptor(List<String> detailInfos) {
        return false;
    }

    public final void onScanResultType(int scanResultType, MultiMaScanResult maScanResult) {
    }
}
