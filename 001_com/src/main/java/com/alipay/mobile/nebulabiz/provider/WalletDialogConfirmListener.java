/*
 * Adapts the AntUI notice dialog's positive-button callback to the H5 dialog manager's listener by
 * passing each click on unchanged.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

/**
 * wallet dialog confirm listener
 *
 */
final class WalletDialogConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final H5DialogManagerProvider.OnClickPositiveListener listener;
    final H5WalletDialogProvider provider;

    WalletDialogConfirmListener(final H5WalletDialogProvider provider, H5DialogManagerProvider.OnClickPositiveListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    public final void onClick() {
        // listener must be non-null; if a null one is given to the constructor, the click fails
        // here.
        listener.onClick();
    }
}
