/*
 * Frame listener handed to GameProcessor.init; when onFrame fires, it passes the view's
 * gameListener to that view's gameProcessor.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import com.alipay.android.phone.alice.FrameListener;

final class AliceInitCallback implements FrameListener {
    final Ant3DView view;

    AliceInitCallback(Ant3DView view) {
        this.view = view;
    }

    @Override
    public final void onFrame() {
        this.view.gameProcessor.syncSetAliceAnt3DCallBack(this.view.gameListener);
    }
}
