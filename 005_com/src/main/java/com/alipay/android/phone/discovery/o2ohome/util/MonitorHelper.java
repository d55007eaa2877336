/*
 * Tracks whether the O2O launch phase was started, so endMainLink records the phase end only once
 * and only after startMainLink; cancelMainLink suppresses that end.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class MonitorHelper {
    private boolean mIsMainLink = false;

    public void cancelMainLink() {
        this.mIsMainLink = false;
    }

    public void endMainLink() {
        if (this.mIsMainLink) {
            this.mIsMainLink = false;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O", "PHASE_O2O_LAUNCH");
        }
    }

    public void startMainLink() {
        this.mIsMainLink = true;
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O", "PHASE_O2O_LAUNCH");
    }
}
