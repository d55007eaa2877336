/*
 * Toolbar play button handler that does nothing while the user is seeking. Otherwise it asks the
 * listener to pause or play based on the state before the click, flips that state and reshows the
 * controls without animation.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class ToolbarPlayClickListener implements View.OnClickListener {
    final StdToolbarView view;

    ToolbarPlayClickListener(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (!view.mIsSeeking) {
            if (view.mOperListener != null) {
                if (view.isPlaying()) {
                    view.mOperListener.onPause();
                } else {
                    view.mOperListener.onPlay();
                }
            }
            view.setPlaying(!view.isPlaying());
            view.showControl(true, false);
        }
    }
}
