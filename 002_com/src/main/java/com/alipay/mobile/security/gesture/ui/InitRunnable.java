package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.service.GestureConfigImpl;

/**
 * Posted once the convenient-mode list is shown: asks for a fresh gesture configuration. The
 * screen's config listener shows the entries again when the download has saved them (state 1);
 * onDestroy takes that listener off the sync manager.
 */
final class InitRunnable implements Runnable {
    final GestureConvenientModeActivity activity;

    InitRunnable(GestureConvenientModeActivity gestureConvenientModeActivity) {
        this.activity = gestureConvenientModeActivity;
    }

    @Override
    public final void run() {
        // The screen may have been closed within the delay; then gestureConfig is already null.
        if (this.activity.gestureConfig != null) {
            ((GestureConfigImpl) this.activity.gestureConfig).downloadCfg(true, this.activity.gestureConfigListener);
        }
    }
}
