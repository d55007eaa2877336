/*
 * Click handler that turns a tap on the back control into a back alert, which the workspace's
 * alert handling then acts on.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
    final FaceCircleWorkspace workspace;

    BackClickListener(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void onClick(View v) {
        this.workspace.handleAlert(AlertType.ALERT_BACK);
    }
}
