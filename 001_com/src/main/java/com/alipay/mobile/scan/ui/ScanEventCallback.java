/*
 * Receives scan engine events for a BaseScanFragment. Average gray levels go to the top view when
 * it implements IOnGetAvgGray. A decoded result ends the scan in a fixed order: close the
 * performance phase, record and log the elapsed time on a ScanApplication, stop scanning and
 * disable the service, release the top view's resources, post a beep to the worker's handler, log
 * the result, and finally hand it to the top view.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.mascanengine.IOnGetAvgGray;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;
import com.alipay.phone.scancode.e.PlayBeepTask;
import com.alipay.phone.scancode.e.ScanWorker;

final class ScanEventCallback
    implements MaScanGrayCallback
{
    final BaseScanFragment fragment;

    ScanEventCallback(BaseScanFragment fragment)
    {
        super();
        this.fragment = fragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onGetAvgGray(int avgGray)
    {
        // Top views that do not implement IOnGetAvgGray never see the gray level.
        if ((this.fragment.topView != null) && ((this.fragment.topView instanceof IOnGetAvgGray)))
            ((IOnGetAvgGray)this.fragment.topView).onGetAvgGray(avgGray);
    }

    @Override
    public final void onResultMa(MaScanResult result)
    {
        ScanPerformanceTracker.getInstance();
        ScanPerformanceTracker.endPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN");
        // Elapsed scan time. For example, scanBeginTime 1000 and now 3500 give pauseTime 2500 ms.
        long now = System.currentTimeMillis();
        long beginTime = this.fragment.scanBeginTime;
        // Timing is skipped when there is no activity or it is finishing, but the scan is still
        // stopped below.
        if ((this.fragment.activity != null) && (!this.fragment.activity.isFinishing()))
        {
            ActivityApplication application = this.fragment.activity.getActivityApplication();
            if ((application instanceof ScanApplication))
            {
                ((ScanApplication)application).pauseTime = (now - beginTime);
                ScanLogLauncher.logScanTime(((ScanApplication)application).firstLaunchTime, ((ScanApplication)application).resumeTime, ((ScanApplication)application).pauseTime, true);
            }
        }
        BaseScanFragment.stopScanning(this.fragment);
        if (this.fragment.scanService != null)
            this.fragment.scanService.setScanEnable(false);
        if (this.fragment.topView != null)
            this.fragment.topView.releaseResources();
        // scanHandler must be non-null here, as CameraControlListener.startPreview leaves it. A
        // null worker would throw NullPointerException before the result is logged or delivered.
        ScanWorker worker = this.fragment.scanHandler;
        worker.handler.post(new PlayBeepTask(worker));
        ScanLogLauncher.logScanResult(result);
        // The top view gets the result last, after scanning has stopped and its resources were
        // released.
        if (this.fragment.topView != null)
            this.fragment.topView.onScanResult(result);
    }
}
