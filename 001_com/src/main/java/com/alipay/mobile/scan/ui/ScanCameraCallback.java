/*
 * Passes camera and scan-service events from the BQC scan service to the owning BaseScanFragment.
 * Events that need UI work are wrapped in Runnables and posted through the activity's
 * runOnUiThread. Timings are computed from timestamps kept on the fragment: previewStartTime is
 * read by onCameraOpened, which then sets lastFrameTime, and onPreviewFrameShow reads
 * lastFrameTime to time the first frame. Several handlers return early when the fragment's
 * resumeState is -1.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.util.PerformancePoint;
import com.alipay.mobile.scan.util.PerformanceReporter;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanMonitorReporter;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;

import java.util.HashMap;
import java.util.Map;

final class ScanCameraCallback implements BQCScanCallback {

	final BaseScanFragment fragment;
	
	ScanCameraCallback(BaseScanFragment baseScanFragment) {
		this.fragment = baseScanFragment;
	}

	@Override
	public final void onCameraOpened() {
		// When resumeState is -1, nothing is timed and lastFrameTime keeps its old value.
		if(this.fragment.resumeState==-1) {
			return;
		}
		// The launch phases are closed only when ScanApplication.started is set. The desktop link
		// is also ended and finished if the fragment came from the desktop.
		if(ScanApplication.started){
	        ScanPerformanceTracker.getInstance().endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_LAUNCH");
	        if (fragment.fromDesktop) {
	            ScanPerformanceTracker.getInstance().endPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_LAUNCHER_DESKTOP");	        
	            ScanPerformanceTracker.getInstance().finishAction("LINK_SCAN_CODE_DESKTOP");
	        }
		}
		// Time from previewStartTime to camera open. For example, a start at 1000 ms and an open
		// at 1350 ms gives 350.
		long timeUsed = System.currentTimeMillis() - this.fragment.previewStartTime;
		ScanLogger.debug2("BaseScanFragment", "onCameraOpened():" + timeUsed);
		PerformanceReporter.reportPerformance(PerformancePoint.CameraOpened , timeUsed);
		// The value is stored as firstLaunchTime only when the app is a ScanApplication and the
		// activity is still running.
		if(this.fragment.activity!=null && !this.fragment.activity.isFinishing()){
			ActivityApplication app = this.fragment.activity.getActivityApplication();
			if(app instanceof ScanApplication){
				((ScanApplication) app).firstLaunchTime = timeUsed;
			}
		}
        ScanPerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN");
		// Starts the clock that onPreviewFrameShow measures the first frame against.
		this.fragment.lastFrameTime = System.currentTimeMillis();
	}

	@Override
	public final void onParametersSetted(long cameraSessionId) {
		ScanLogger.debug2("BaseScanFragment", "BqcCallback: onParameterSetted()");
		
		// The work is posted to the UI thread as a ParametersSettedTask. If there is no activity,
		// the event is dropped.
		if(this.fragment.activity!=null){
			this.fragment.activity.runOnUiThread(new ParametersSettedTask(this, cameraSessionId));
		}
	}

	@Override
	public final void onPreviewFrameShow() {
		if(this.fragment.resumeState==-1) {
			return;
		}
		long timeUsed = System.currentTimeMillis() - this.fragment.lastFrameTime;
		PerformanceReporter.reportPerformance(PerformancePoint.FirstFrameShow , timeUsed);
		ScanLogger.debug2("BaseScanFragment", "onPreviewFrameShow():" + timeUsed);
		if(this.fragment.activity!=null && !this.fragment.activity.isFinishing()){
			ActivityApplication app = this.fragment.activity.getActivityApplication();
			if(app instanceof ScanApplication){
				((ScanApplication) app).resumeTime = timeUsed;
			}
			// The first-frame UI work runs later on the UI thread, but scanBeginTime is set right
			// away.
			this.fragment.activity.runOnUiThread(new FirstFrameTask(this));
			this.fragment.scanBeginTime = System.currentTimeMillis();
		}
	}

    @Override
    public final void onError(BQCScanError error) {
        ScanLogger.debug2("BaseScanFragment", "onError()");
        // Errors are ignored when resumeState is -1 or the activity is missing or finishing.
        if(this.fragment.resumeState==-1 || this.fragment.activity == null || this.fragment.activity.isFinishing()) {
            return;
        }
        // Only camera open and preview errors trigger UI work and reports; engine init and
        // unsupported scan-type errors are only logged.
        switch (error.type) {
        case initEngineError:
            ScanLogger.error2("BaseScanFragment", "initEngineError:" + error.msg);
            break;
        case CameraOpenError:
        case CameraPreviewError:
            ScanLogger.error2("BaseScanFragment", "CameraOpenError:" + error.msg);
            if(this.fragment.activity!=null && !this.fragment.activity.isFinishing()){
                this.fragment.activity.runOnUiThread(new CameraOpenErrorTask(this));
            }
            ScanMonitorReporter.reportCameraOpenFailure(error.msg);
            
            // Collects hardware details for the camera error log: a null camera from getCamera,
            // and hardware acceleration of the preview view and the window's decor view.
            Map<String, String> hardwareInfo = new HashMap<String, String>();
            // Any exception during probing is logged, and whatever was gathered so far is still
            // sent.
            try{
                if(this.fragment.scanService != null){
                    if(null == this.fragment.scanService.getCamera()){
                        hardwareInfo.put("camera-open", "false");
                    }
                    // use API_LEVEL 11's API
                    if (this.fragment.previewView != null) {
                        hardwareInfo.put("view-accelerate", String.valueOf(this.fragment.previewView.isHardwareAccelerated()));
                    }
                    if(this.fragment.activity != null){
                        hardwareInfo.put("activity-accelerate", String.valueOf(this.fragment.activity.getWindow().getDecorView().isHardwareAccelerated()));
                    }
                }
            }catch (Exception e) {
                ScanLogger.errorWithException("BaseScanFragment", e.getMessage(), e);
            }
            ScanLogLauncher.logCameraError(hardwareInfo);
            break;
        case ScanTypeNotSupport:
            ScanLogger.error2("BaseScanFragment", "ScanTypeNotSupport:" + error.msg);
            break;
        }
    }

	@Override
	public final void onOuterEnvDetected(boolean available) {
	}

	@Override
	public final void onCameraAutoFocus(boolean success) {
	}

	@Override
	public final void onSurfaceAvaliable() {
		// Skipped when resumeState is -1 or there is no scan service; otherwise the camera handler
		// is told the surface is ready.
		if(this.fragment.resumeState==-1 || this.fragment.scanService == null){
			return;
		}
		this.fragment.cameraHandler.onSurfaceViewAvailable();
	}

	@Override
	public final void onCameraReady() {
		// Runs only when a camera-open listener is set: the listener gets the service's camera,
		// then scanCallback gets onPreviewFrameShow.
		if (this.fragment.cameraOpenListener != null) {
			this.fragment.cameraOpenListener.onCameraOpen(this.fragment.scanService.getCamera());
			this.fragment.scanCallback.onPreviewFrameShow();
		}
	}
}
