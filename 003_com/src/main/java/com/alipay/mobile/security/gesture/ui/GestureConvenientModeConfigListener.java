/*
 * Reloads the convenient modes when the listener reports status 1. It reads the black mode for the
 * activity's userId from the config instance it was built with.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.service.BackToFrontListener;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;

final class GestureConvenientModeConfigListener implements BackToFrontListener {
    final GestureConfigImpl configImpl;
    final GestureConvenientModeActivity activity;

    GestureConvenientModeConfigListener(GestureConvenientModeActivity gestureConvenientModeActivity, GestureConfigImpl gestureConfigImpl) {
        this.activity = gestureConvenientModeActivity;
        this.configImpl = gestureConfigImpl;
    }

    @Override
    public final void onStateChanged(int status) {
        // Any other status is ignored. userId is read at call time, so it reflects whatever the
        // load runnable last stored.
        if (status == 1) {
            this.activity.showConvenientModes(this.configImpl.getBlackMode(this.activity.userId));
        }
    }
}
