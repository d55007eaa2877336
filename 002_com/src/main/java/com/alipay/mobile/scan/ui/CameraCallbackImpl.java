/*
 * Handles camera and scan-service events for one BaseScanFragment and turns them into fragment
 * state changes, timing reports and UI work. The open, first-frame, error and surface events do
 * nothing while the fragment's resumeState is -1, and most UI steps are also skipped once the
 * activity is finishing. Timings are chained through fragment fields: onCameraOpened measures from
 * previewStartTime and sets lastStartTime, and onPreviewFrameShow measures from lastStartTime and
 * sets scanBeginTime, which the decode callback later reads. View work goes to the activity's UI
 * thread as small Runnable classes that reach the fragment through this object, and reports run on
 * BackgroundExecutor.
 */
package com.alipay.mobile.scan.ui;

import android.os.Looper;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.ui.ma.MaScanTopView;
import com.alipay.mobile.scan.util.CameraErrorReporter;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.PerformanceEvent;
import com.alipay.mobile.scan.util.PerformanceReporter;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ScanPreviewShowReporter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

final class CameraCallbackImpl implements BQCScanCallback {
    final BaseScanFragment scanFragment;

    CameraCallbackImpl(BaseScanFragment baseScanFragment) {
        this.scanFragment = baseScanFragment;
    }

    public final void onCameraAutoFocus(boolean z) {
    }

    public final void onCameraClose() {
        // Clearing scanning lets FirstFrameRunnable start the preview UI again on a later first
        // frame. The flag is cleared only when a cameraCallback is set.
        if (this.scanFragment.cameraCallback != null) {
            this.scanFragment.cameraCallback.onCameraClose();
            this.scanFragment.scanning = false;
        }
        if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
            this.scanFragment.activity.runOnUiThread(new ScanGrayReporter(this));
        }
    }

    public final void onCameraOpened() {
        // A resumeState of -1 turns this whole callback into a no-op, including the onReady call
        // below.
        if (this.scanFragment.resumeState != -1) {
            // Performance phases move only while ScanApplication.running is true: the launch phase
            // ends and the camera phase starts. A desktop launch also ends and commits its own
            // link.
            if (ScanApplication.running) {
                PerformanceTracker.getInstance();
                PerformanceTracker.endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_LAUNCH");
                PerformanceTracker.getInstance();
                PerformanceTracker.startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_CAMERA");
                if (this.scanFragment.fromDesktop) {
                    PerformanceTracker.getInstance();
                    PerformanceTracker.endPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_LAUNCHER_DESKTOP");
                    PerformanceTracker.getInstance();
                    PerformanceTracker.commitAction("LINK_SCAN_CODE_DESKTOP");
                }
            }
            // Open cost is measured from previewStartTime. For example, a preview started at 1000
            // ms and opened at 1350 ms reports 350 ms, and the same value is kept as
            // cameraOpenTime.
            long currentTimeMillis = System.currentTimeMillis() - this.scanFragment.previewStartTime;
            Logger.d("BaseScanFragment", "onCameraOpened():" + currentTimeMillis);
            PerformanceReporter.reportPerformance(PerformanceEvent.CameraOpened, currentTimeMillis);
            if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
                ActivityApplication activityApplication = this.scanFragment.activity.getActivityApplication();
                if (activityApplication instanceof ScanApplication) {
                    ((ScanApplication) activityApplication).cameraOpenTime = currentTimeMillis;
                }
            }
            BaseScanFragment baseScanFragment = this.scanFragment;
            // onPreviewFrameShow subtracts lastStartTime to get the first-frame time.
            baseScanFragment.lastStartTime = System.currentTimeMillis();
            // An exception from onReady is logged and swallowed, so the open handling still
            // finishes.
            try {
                if (this.scanFragment.activity != null) {
                    this.scanFragment.activity.onReady(null);
                }
            } catch (Exception e) {
                Logger.e("BaseScanFragment", "framework.onReady()", e);
            }
        }
    }

    public final void onCameraReady() {
        if (this.scanFragment.cameraCallback != null) {
            this.scanFragment.cameraCallback.onCameraReady(this.scanFragment.scanService.getCamera());
        }
        // When the top view is an MaScanTopView on tab index 1, the first-frame handling runs
        // right away at camera-ready time.
        if (!(this.scanFragment.topView == null || !(this.scanFragment.topView instanceof MaScanTopView) || this.scanFragment.topView.getCurTabIndex() != 1)) {
            onPreviewFrameShow();
        }
        if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
            this.scanFragment.activity.runOnUiThread(new CameraReadyRunnable(this));
        }
    }

    /**
     * Only the debug line is logged unless resumeState is not -1 and the activity exists and is
     * not finishing.
     */
    public final void onError(BQCScanError bQCScanError) {
        Logger.d("BaseScanFragment", "onError()");
        if (this.scanFragment.resumeState != -1 && this.scanFragment.activity != null && !this.scanFragment.activity.isFinishing()) {
            switch (bQCScanError.type) {
                // Engine-init errors and unsupported scan types are only logged, with no UI change
                // or report.
                case initEngineError:
                    Logger.e("BaseScanFragment", "initEngineError:" + bQCScanError.msg);
                    return;
                // Open and preview failures share one path: the fragment learns on the UI thread
                // that the camera closed, the monitor gets the failure, and a map of device
                // details is reported in the background.
                case CameraOpenError:
                case CameraPreviewError:
                    Logger.e("BaseScanFragment", "CameraOpenError:" + bQCScanError.msg);
                    if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
                        this.scanFragment.activity.runOnUiThread(new CameraCloseRunnable(this));
                    }
                    MonitorReporter.reportCameraOpenFailure(bQCScanError.msg);
                    Map hashMap = new HashMap();
                    // Each key is added only when its source exists, so the map may be empty, for
                    // example when scanService is null. An exception while reading views is
                    // logged, and the report still goes out with what was collected.
                    try {
                        if (this.scanFragment.scanService != null) {
                            if (this.scanFragment.scanService.getCamera() == null) {
                                hashMap.put("camera-open", "false");
                            }
                            if (this.scanFragment.previewView != null) {
                                hashMap.put("view-accelerate", String.valueOf(this.scanFragment.previewView.isHardwareAccelerated()));
                            }
                            if (this.scanFragment.activity != null) {
                                hashMap.put("activity-accelerate", String.valueOf(this.scanFragment.activity.getWindow().getDecorView().isHardwareAccelerated()));
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("BaseScanFragment", e.getMessage(), e);
                    }
                    BackgroundExecutor.execute(new CameraErrorReporter(hashMap));
                    return;
                case ScanTypeNotSupport:
                    Logger.e("BaseScanFragment", "ScanTypeNotSupport:" + bQCScanError.msg);
                    return;
                default:
                    return;
            }
        }
    }

    public final void onOuterEnvDetected(boolean z) {
    }

    /**
     * The value passed in becomes the fragment's cameraToken on the UI thread, in
     * ParametersSetRunnable. Nothing is posted when the activity is null.
     */
    public final void onParametersSetted(long j) {
        Logger.d("BaseScanFragment", "BqcCallback: onParameterSetted()");
        if (this.scanFragment.activity != null) {
            this.scanFragment.activity.runOnUiThread(new ParametersSetRunnable(this, j));
        }
    }

    public final void onPreviewFrameShow() {
        // The first-frame time is lastStartTime subtracted from now. For example, 480 ms after
        // camera open gives 480, which is stored as firstFrameTime.
        if (this.scanFragment.resumeState != -1) {
            long currentTimeMillis = System.currentTimeMillis() - this.scanFragment.lastStartTime;
            PerformanceReporter.reportPerformance(PerformanceEvent.FirstFrameShow, currentTimeMillis);
            Logger.d("BaseScanFragment", "onPreviewFrameShow():" + currentTimeMillis);
            if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
                ActivityApplication activityApplication = this.scanFragment.activity.getActivityApplication();
                if (activityApplication instanceof ScanApplication) {
                    ((ScanApplication) activityApplication).firstFrameTime = currentTimeMillis;
                    // Only a MainCaptureActivity reports the time since ScanApplication.startTime.
                    // When startTime is not positive, -1 is sent as the elapsed value.
                    Object obj = this.scanFragment.activity instanceof MainCaptureActivity ? 1 : null;
                    if (obj != null) {
                        long j = ((ScanApplication) activityApplication).startTime;
                        long currentTimeMillis2 = j > 0 ? System.currentTimeMillis() - j : -1;
                        BackgroundExecutor.execute(new ScanPreviewShowReporter(j, currentTimeMillis2));
                    }
                }
                this.scanFragment.activity.runOnUiThread(new FirstFrameRunnable(this));
                // scanBeginTime is the start point that onResultMa subtracts to get the total scan
                // time.
                this.scanFragment.scanBeginTime = System.currentTimeMillis();
                // The camera phase ends only when this runs on the main thread, while the scan
                // phase starts on any thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    PerformanceTracker.getInstance();
                    PerformanceTracker.endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_CAMERA");
                }
                PerformanceTracker.getInstance();
                PerformanceTracker.startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN");
            }
        }
    }

    public final void onSurfaceAvaliable() {
        if (this.scanFragment.resumeState != -1 && this.scanFragment.scanService != null) {
            this.scanFragment.cameraHandler.onSurfaceViewAvailable();
        }
    }

    // The other camera events need nothing from the scan page.
    public final void onPreOpenCamera() {
    }

    public final void onParametersConfirmed() {
    }

    public final void onCameraParametersSetFailed() {
    }

    public final void onSurfaceUpdated() {
    }

    public final void onStartingPreview() {
    }

    public final void onCameraManualFocusResult(boolean success) {
    }

    public final void onCameraFrameRecognized(boolean recognized, long costTime) {
    }

    public final void onFirstFrameRecognized() {
    }

    public final void onEngineLoadSuccess() {
    }

    public final void onSetEnable() {
    }

    public final void onCameraErrorResult(int errorResult) {
    }
}
