/*
 * Forwards touch input from the Alice touch processor to the view's gameProcessor, one call per
 * gesture kind. The adapter keeps no state of its own and only reads the gameProcessor field of
 * the view it was built with.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import com.alipay.android.phone.alice.internal.TouchProcessor;
import com.alipay.android.phone.device.Ant3DLog;

final class AliceListenerAdapter implements TouchProcessor {
    final Ant3DView view;

    AliceListenerAdapter(Ant3DView view) {
        this.view = view;
    }

    public final void onScale(float scale) {
        this.view.gameProcessor.aliceScale(scale);
    }

    public final void onRotate(float angleX, float angleY) {
        // Only two rotation angles come in, so the third axis is passed as 0.
        this.view.gameProcessor.aliceRotate(angleX, angleY, 0.0f);
    }

    public final void onGesture(int type, float x, float y, float extra) {
        Ant3DLog.info("Ant3DView", "onGesture type = " + type + " x = " + x + " y = " + y + " extra = " + extra);
        this.view.gameProcessor.aliceOnGesture(type, x, y, extra);
    }

    public final void onMove(float x, float y) {
        // Moves are planar, so the third coordinate is fixed at 0.
        this.view.gameProcessor.aliceMove(x, y, 0.0f);
    }

    public final String onNodePick(float x, float y) {
        return this.view.gameProcessor.getAlieNodePick(x, y);
    }
}
