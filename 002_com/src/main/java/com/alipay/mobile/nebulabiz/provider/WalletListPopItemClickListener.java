/*
 * Adapts the list dialog's item-click callback to the list-pop provider's listener and passes the
 * position on unchanged.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;

final class WalletListPopItemClickListener implements AUListDialog.OnItemClickListener {

  final    H5WalletListPopDialogProvider             p;
  final    H5ListPopDialogProvider.OnItemClickListener l;

  WalletListPopItemClickListener(H5WalletListPopDialogProvider provider, H5ListPopDialogProvider.OnItemClickListener listener) {
    p = provider;
    l = listener;
  }

  @Override
  public void onItemClick(int position) {
    // The listener is called without a null check, so it must be supplied non-null.
    l.onItemClick(position);
  }
}
