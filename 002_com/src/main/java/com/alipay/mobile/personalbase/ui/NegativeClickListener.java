/*
 * Adapts the notice dialog's no-argument negative callback to a standard DialogInterface click
 * listener and passes which = 1. A null listener makes the click a no-op.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

class NegativeClickListener implements OnClickNegativeListener {
    final OnClickListener listener;

    final SocialDialogHelper helper;

    NegativeClickListener(SocialDialogHelper helper, OnClickListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onClick() {
        if (listener != null) {
            // helper.dialog is read at click time. It is whatever dialog the helper holds then, or
            // null if a dismiss task has cleared it.
            listener.onClick(helper.dialog, 1);
        }
    }
}
