/*
 * Second step of ChannelSwitchDialog.dismiss: it waits for the slide-out animation to end, then
 * hands removal of the sheet to DismissRunnable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissAnimationListener implements AnimationListener {
    final ChannelSwitchDialog dialog;

    DismissAnimationListener(ChannelSwitchDialog channelSwitchDialog) {
        this.dialog = channelSwitchDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal is posted to contentRoot's message queue rather than done inside the callback,
        // so the view leaves the hierarchy on a later message, after the animation callback has
        // returned.
        dialog.contentRoot.post(new DismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

}
