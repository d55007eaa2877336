/*
 * Adapts the notice dialog's no-argument positive callback to a standard DialogInterface click
 * listener and passes which = 0. A null listener makes the click a no-op.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

class PositiveClickListener implements OnClickPositiveListener {
    final OnClickListener listener;

    final SocialDialogHelper helper;

    PositiveClickListener(SocialDialogHelper helper, OnClickListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onClick() {
        if (listener != null) {
            // The dialog argument is read from the helper when the click happens, not when this
            // adapter was built.
            listener.onClick(helper.dialog, 0);
        }
    }
}
