/*
 * Finishes a channel dialog dismiss after the hide animation, carrying the chosen channel, or null
 * for a cancel, on to DismissRunnable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class DismissAnimationListener implements AnimationListener {
    final ChannelSwitchDialog dialog;
    final OspPayChannelMode mode;

    DismissAnimationListener(ChannelSwitchDialog channelSwitchDialog, OspPayChannelMode ospPayChannelMode) {
        this.dialog = channelSwitchDialog;
        this.mode = ospPayChannelMode;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Removal is posted to the content parent rather than done here, so the view is not removed
     * while its animation callback is still running.
     */
    public final void onAnimationEnd(Animation animation) {
        this.dialog.contentParent.post(new DismissRunnable(this));
    }
}
