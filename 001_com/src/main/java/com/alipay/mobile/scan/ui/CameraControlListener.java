/*
 * Adapts a BaseScanFragment to ScanPreviewController by working directly on its scanService and
 * scanHandler fields. One method flips the torch. startPreview builds the ScanWorker on first use
 * and starts scanning when no camera is open. stopPreview delegates to the fragment's static
 * stopScanning.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.phone.scancode.e.ScanWorker;

final class CameraControlListener
    implements ScanPreviewController
{
    final BaseScanFragment fragment;

    CameraControlListener(BaseScanFragment fragment)
    {
        super();
        this.fragment = fragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    // Toggles the torch and returns its new state.
    @Override
    public final boolean isRunning()
    {
        // Stays false when the fragment has no scan service, so callers then see the torch as off.
        boolean torchOn = false;
        if (this.fragment.scanService != null)
        {
            boolean wasOn = this.fragment.scanService.isTorchOn();
            BQCScanService service = this.fragment.scanService;
            boolean enable = true;
            if (!wasOn)
            {
                enable = true;
            } else
            {
                enable = false;
            }
            service.setTorch(enable);
            // The state is read back after setTorch instead of assuming the requested value, so
            // the return is what the service reports.
            torchOn = this.fragment.scanService.isTorchOn();
        }
        return torchOn;
    }

    @Override
    public final void onFirstFrame()
    {
    }

    @Override
    public final void startPreview()
    {
        // The worker is created once and attached to whatever scanService holds at that moment.
        if (this.fragment.scanHandler == null)
        {
            this.fragment.scanHandler = new ScanWorker();
            this.fragment.scanHandler.attachService(this.fragment.scanService);
        }
        // A non-null camera is taken to mean scanning already runs, so repeated calls do not start
        // it again.
        if ((this.fragment.scanService != null) && (this.fragment.scanService.getCamera() == null))
            this.fragment.startScan();
    }

    @Override
    public final void stopPreview()
    {
        BaseScanFragment.stopScanning(this.fragment);
    }
}
