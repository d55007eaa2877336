/*
 * Click handler that sends message 6 to the workspace handler, which marks the switch to another
 * verification method, stops and resets detection, and unregisters sensors.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;
import android.view.View.OnClickListener;

final class RetryClickListener implements OnClickListener {
    final FaceCircleWorkspace workspace;

    RetryClickListener(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void onClick(View v) {
        if (this.workspace.workspaceHandler != null) {
            this.workspace.workspaceHandler.sendEmptyMessage(6);
        }
    }
}
