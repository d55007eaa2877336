/*
 * Adapts the AUNoticeDialog negative-button callback to a DialogInterface.OnClickListener. It
 * passes the helper's current dialog and which = 1.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class NegativeClickListener implements OnClickNegativeListener {
    final DialogInterface.OnClickListener listener;
    final SocialDialogHelper helper;
    
    NegativeClickListener(SocialDialogHelper helper, DialogInterface.OnClickListener listener){
        super();
        this.helper = helper;
        this.listener = listener;
    }

    public final void onClick() {
        // With no caller listener, a tap is ignored. The dialog is whatever helper.dialog holds at
        // tap time.
        if (listener != null) {
            listener.onClick(helper.dialog, 1);
        }
    }
}
