/*
 * Runnable that looks up the gesture configuration service, casts it to GestureConfigImpl and
 * calls downloadCfg with true, so an active edit mode is reported as state 2 to the receiver's
 * listener.
 */
package com.alipay.mobile.security.gesture.service;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.gesture.GestureConfig;

final class DownloadTask implements Runnable {
    final GestureBackToFrontReceiver receiver;

    DownloadTask(GestureBackToFrontReceiver gestureBackToFrontReceiver) {
        this.receiver = gestureBackToFrontReceiver;
    }

    public final void run() {
        ((GestureConfigImpl) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(GestureConfig.class.getName())).downloadCfg(true,
                this.receiver.backToFrontListener);
    }
}
