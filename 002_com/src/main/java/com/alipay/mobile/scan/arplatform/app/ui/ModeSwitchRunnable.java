/*
 * Switches a ShotAndRecordView by name, ignoring case: "PIC" gives mode 0, "VIDEO" mode 1, and any
 * other string or null changes nothing.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class ModeSwitchRunnable implements Runnable {
    final String mode;
    final ShotAndRecordView shotView;

    ModeSwitchRunnable(ShotAndRecordView shotAndRecordView, String str) {
        this.shotView = shotAndRecordView;
        this.mode = str;
    }

    public final void run() {
        // Passes false as the second argument, unlike the click and swipe handlers, which pass
        // true.
        if ("PIC".equalsIgnoreCase(this.mode)) {
            this.shotView.switchToMode(0, false);
        } else if ("VIDEO".equalsIgnoreCase(this.mode)) {
            this.shotView.switchToMode(1, false);
        }
    }
}
