/*
 * Runnable that sets the given view's texture view GONE; connectCamera posts it for a null camera.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.view.View;

final class HideViewTask implements Runnable {
    final Ant3DView view;

    HideViewTask(Ant3DView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.textureView.setVisibility(View.GONE);
    }
}
