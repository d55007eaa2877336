/*
 * Adapts the AUNoticeDialog positive-button callback to a DialogInterface.OnClickListener. It
 * passes the helper's current dialog and which = 0.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class PositiveClickListener implements OnClickPositiveListener {
    final DialogInterface.OnClickListener listener;
    final SocialDialogHelper helper;
    
    PositiveClickListener(SocialDialogHelper helper, DialogInterface.OnClickListener listener){
        super();
        this.helper = helper;
        this.listener = listener;
    }

    public final void onClick() {
        // A null listener makes the tap a no-op. helper.dialog is read when the tap happens, not
        // when the dialog was built.
        if (listener != null) {
            listener.onClick(helper.dialog, 0);
        }
    }
}
