/*
 * Stores the given gesture status string under the fixed key AlipayGestureStatus through
 * SecurityGuardHelper when the task runs.
 */
package com.alipay.android.widget.security.msgreceiver;

import com.alipay.mobile.security.util.SecurityGuardHelper;

final class GestureStatusTask implements Runnable {
    final String gestureStatus;
    final SecurityInitMsgReceiver receiver;

    GestureStatusTask(SecurityInitMsgReceiver securityInitMsgReceiver, String str) {
        this.receiver = securityInitMsgReceiver;
        this.gestureStatus = str;
    }

    public final void run() {
        // The value is passed through as given, with no check first.
        SecurityGuardHelper.putString("AlipayGestureStatus", this.gestureStatus);
    }
}
