/*
 * Adapts the notice dialog's positive-button callback to the dialog manager's listener and
 * forwards the click unchanged.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

final class WalletDialogPositiveListener implements AUNoticeDialog.OnClickPositiveListener {

  final    H5WalletDialogProvider              p;
  final    H5DialogManagerProvider.OnClickPositiveListener l;

  WalletDialogPositiveListener(H5WalletDialogProvider provider, H5DialogManagerProvider.OnClickPositiveListener listener) {
    p = provider;
    l = listener;
  }

  @Override
  public void onClick() {
    // The listener is called without a null check, so it must be supplied non-null.
    l.onClick();
  }
}
