/*
 * Adapts the nebula dialog manager's negative-button callback to the AntUI notice dialog listener,
 * so a click on the dialog's negative button is passed straight on to the wrapped listener.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

final class NegativeClickAdapter implements AUNoticeDialog.OnClickNegativeListener {
    final H5DialogManagerProvider.OnClickNegativeListener listener;
    final H5WalletDialogProvider dialogProvider;

    NegativeClickAdapter(H5WalletDialogProvider h5WalletDialogProvider, H5DialogManagerProvider.OnClickNegativeListener onClickNegativeListener) {
        this.dialogProvider = h5WalletDialogProvider;
        this.listener = onClickNegativeListener;
    }

    public final void onClick() {
        this.listener.onClick();
    }
}
