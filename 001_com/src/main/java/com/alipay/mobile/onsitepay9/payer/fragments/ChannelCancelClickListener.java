/*
 * Click handler that ChannelSwitchDialog attaches to its cancel view; a click closes that dialog
 * through its dismiss method.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ChannelCancelClickListener implements OnClickListener {
    final ChannelSwitchDialog dialog;

    ChannelCancelClickListener(ChannelSwitchDialog channelSwitchDialog) {
        this.dialog = channelSwitchDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View v) {
        // dismiss ignores repeated calls while an earlier dismissal is still animating, so fast
        // double taps start only one slide-out.
        dialog.dismiss(null);
    }

}
