/*
 * Turns a frame callback from the GL layer into an onRenderReady notification on the view's
 * callback, and does nothing when no callback is set.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import com.alipay.android.phone.gles.FrameCallback;

final class RenderReadyListener implements FrameCallback {
    final Ant3DView view;

    RenderReadyListener(Ant3DView view) {
        this.view = view;
    }

    public final void onFrame() {
        if (this.view.callback != null) {
            this.view.callback.onRenderReady();
        }
    }
}
