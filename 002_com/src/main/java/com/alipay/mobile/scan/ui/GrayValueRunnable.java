/*
 * Delivers an average gray value to a MainCaptureActivity's controller on the UI thread. One
 * GrayValueParameters object is created on first use and kept on ScanFragmentCallback. Later runs
 * overwrite its value field and send that same object each time.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.GrayValueParameters;

final class GrayValueRunnable implements Runnable {
    final int grayValue;
    final ScanFragmentCallback owner;

    GrayValueRunnable(ScanFragmentCallback scanFragmentCallback, int i) {
        this.owner = scanFragmentCallback;
        this.grayValue = i;
    }

    public final void run() {
        if (this.owner.grayData == null) {
            this.owner.grayData = new GrayValueParameters(this.grayValue);
        }
        this.owner.grayData.value = this.grayValue;
        if (this.owner.scanFragment.activity != null && (this.owner.scanFragment.activity instanceof MainCaptureActivity)) {
            ((MainCaptureActivity) this.owner.scanFragment.activity).dispatchToController(GrayTorchKey.GrayValue, this.owner.grayData);
        }
    }
}
