/*
 * Lets other code drive the fragment's scanning through a mode integer, torch control and pause.
 * The mode starts at 0 and startScan sets it to 1. stopScan resets a mode of -2 back to 0 and
 * records the launch time on ScanApplication.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.phone.scancode.engine.EngineController;

final class ScanControlImpl implements ScanController {
    final BaseScanFragment scanFragment;
    private int state;

    ScanControlImpl(BaseScanFragment baseScanFragment) {
        this.scanFragment = baseScanFragment;
        this.state = 0;
    }

    public final void setMode(int i) {
        this.state = i;
    }

    /**
     * Flips the torch and returns the state read back afterwards, so off becomes on and true is
     * returned. Without a scanService nothing changes and false is returned.
     */
    public final boolean isFlashOn() {
        if (this.scanFragment.scanService != null) {
            this.scanFragment.scanService.setTorch(!this.scanFragment.scanService.isTorchOn());
            return this.scanFragment.scanService.isTorchOn();
        }
        return false;
    }

    public final void startScan() {
        this.state = 1;
    }

    public final void stopScan() {
        // If the fragment has no EngineController yet, one is created here and bound to the
        // current scanService.
        if (this.scanFragment.scanHandler == null) {
            this.scanFragment.scanHandler = new EngineController();
            this.scanFragment.scanHandler.setService(this.scanFragment.scanService);
        }
        if (this.state == -2) {
            this.state = 0;
            if (!(this.scanFragment.activity == null || this.scanFragment.activity.isFinishing())) {
                ActivityApplication activityApplication = this.scanFragment.activity.getActivityApplication();
                long currentTimeMillis = System.currentTimeMillis();
                if (activityApplication instanceof ScanApplication) {
                    ((ScanApplication) activityApplication).launchTime = currentTimeMillis;
                }
            }
        }
        // startScanning runs only when a scanService exists but holds no camera.
        if (this.scanFragment.scanService != null && this.scanFragment.scanService.getCamera() == null) {
            this.scanFragment.startScanning();
        }
    }

    public final void pauseScan() {
        BaseScanFragment.pauseScanning(this.scanFragment);
    }

    public final int getMode() {
        return this.state;
    }
}
