/*
 * Click handler for the centre play button: it tells the operation listener to pause or play,
 * based on the state before the click, then flips that state.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

/**
 * Center play button click listener.
 *
 */
final class CenterPlayClickListener implements View.OnClickListener {
    final CenterPlayBtnView view;

    CenterPlayClickListener(CenterPlayBtnView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mOperListener != null) {
            if (view.isPlaying()) {
                view.mOperListener.onPause();
            } else {
                view.mOperListener.onPlay();
            }
        }
        // The state flips even when no listener is set, so the button still changes. Controls are
        // then reshown without animation.
        view.setPlaying(!view.isPlaying());
        view.showControl(true, false);
    }
}
