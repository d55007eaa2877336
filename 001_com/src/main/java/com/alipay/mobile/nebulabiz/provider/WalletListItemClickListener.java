/*
 * Adapts the AntUI list dialog's item click to the H5 list pop dialog listener, passing the
 * clicked index on unchanged, for example index 0 for the first row.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;

/**
 * wallet list item click listener
 *
 */
final class WalletListItemClickListener implements AUListDialog.OnItemClickListener {

    final H5ListPopDialogProvider.OnItemClickListener listener;
    final H5WalletListPopDialogProvider provider;

    WalletListItemClickListener(final H5WalletListPopDialogProvider provider, H5ListPopDialogProvider.OnItemClickListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    public final void onItemClick(int index) {
        // There is no null check, so listener must be set.
        listener.onItemClick(index);
    }
}
