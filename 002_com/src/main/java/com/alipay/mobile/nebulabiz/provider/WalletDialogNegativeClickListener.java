/*
 * Adapts a notice dialog's negative-button callback to the dialog manager's listener. onClick only
 * forwards to the wrapped listener, which must be non-null, and the stored provider is not used
 * here.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

final class WalletDialogNegativeClickListener implements AUNoticeDialog.OnClickNegativeListener {
    final H5WalletDialogProvider provider;
    final H5DialogManagerProvider.OnClickNegativeListener listener;

    WalletDialogNegativeClickListener(H5WalletDialogProvider provider, H5DialogManagerProvider.OnClickNegativeListener onClickNegativeListener) {
        this.provider = provider;
        this.listener = onClickNegativeListener;
    }

    public final void onClick() {
        this.listener.onClick();
    }
}
