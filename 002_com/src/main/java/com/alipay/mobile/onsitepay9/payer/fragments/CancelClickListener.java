/*
 * Handles the channel dialog's cancel view by dismissing with no channel, which the dialog treats
 * as a cancel.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {
    final ChannelSwitchDialog dialog;
    CancelClickListener(ChannelSwitchDialog dialog2) {
        this.dialog = dialog2;
    }

    public final void onClick(View v) {
        this.dialog.dismiss(null);
    }
}
