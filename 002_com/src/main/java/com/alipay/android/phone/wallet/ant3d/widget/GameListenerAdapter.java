/*
 * Relays engine lifecycle and interaction events to the view's optional callback, passing the view
 * itself so the callback knows the source. Each relay checks the callback for null first and drops
 * the event when it is absent, with two exceptions: loadFile returns null, and onFirstFrame logs
 * an error and still notifies FirstFrameHandler. onResetFinished does not use the callback; it
 * talks to the view's trackerCallback and may restart a gyroscope tracker once a reset is done.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import com.alipay.android.phone.alice.Ant3DFileDescriptor;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.common.FirstFrameHandler;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.gyroscope.GyroscopeTracker;
import com.alipay.android.phone.gyroscope.TrackController;

final class GameListenerAdapter implements IGameListener {
    final Ant3DView view;

    GameListenerAdapter(Ant3DView view) {
        this.view = view;
    }

    public final Ant3DFileDescriptor loadFile(String srcFile, String dstFile) {
        // Without a callback no descriptor is produced, so the engine gets null for the file
        // request.
        return this.view.callback != null ? this.view.callback.loadFile(srcFile, dstFile) : null;
    }

    public final void onAnimationBegin(String label) {
        if (this.view.callback != null) {
            this.view.callback.onAnimationBegin(this.view, label);
        }
    }

    public final void onAnimationEnd(String label) {
        if (this.view.callback != null) {
            this.view.callback.onAnimationEnd(this.view, label);
        }
    }

    public final void onEvent(String key, String value) {
        if (this.view.callback != null) {
            this.view.callback.onEvent(key, value);
        }
    }

    public final void onFirstFrame() {
        if (this.view.callback != null) {
            this.view.callback.onFirstFrame(this.view);
        } else {
            Ant3DLog.errorWithThrowable("Ant3DView", "onFirstFrame outCallBack is Null", new Exception("warning"));
        }
        // Runs whether or not a callback is set, so first-frame handling does not depend on one.
        FirstFrameHandler.onFirstFrame(this.view.getContext());
    }

    public final void onInitError(String errorMessage) {
        if (this.view.callback != null) {
            this.view.callback.onInitError(this.view, errorMessage);
        }
    }

    public final void onNodeClick(String nodeName) {
        if (this.view.callback != null) {
            this.view.callback.onNodeClick(this.view, nodeName);
        }
    }

    public final void onResetFinished(String label) {
        Ant3DLog.info("Ant3DView", "onResetFinished");
        // trackerCallback is read without a null check, so it must be set on the view before any
        // reset finishes.
        TrackController trackProcessor = this.view.trackerCallback;
        Ant3DLog.info("TrackProcessor", "doAfterTrackToSensorReset mCurrentTrackerIndex = " + trackProcessor.currentIndex);
        // Restarts the current tracker only when track flag 2 is set, focusState equals 1, and the
        // tracker at currentIndex is a GyroscopeTracker; in any other case the reset ends with
        // logging only.
        if (trackProcessor.hasTrackFlag(2) && trackProcessor.focusState == 1 && (trackProcessor.processors[trackProcessor.currentIndex] instanceof GyroscopeTracker)) {
            Ant3DLog.info("TrackProcessor", "doAfterTrackToSensorReset excute");
            trackProcessor.processors[trackProcessor.currentIndex].start();
        }
    }
}
