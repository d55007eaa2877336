/*
 * Flips the mute state before notifying the listener, so onMute receives the new value: true when
 * the button was unmuted. Controls are then reshown without animation.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class ToolbarMuteClickListener implements View.OnClickListener {
    final StdToolbarView view;

    ToolbarMuteClickListener(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.setMute(!view.isMute());
        if (view.mOperListener != null) {
            view.mOperListener.onMute(view.isMute());
        }
        view.showControl(true, false);
    }
}
