/*
 * Receives the outcome of adding an express card started by the no-card click listener; on success
 * it removes state "2" from the no-card fragment's host, and on failure it does nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

final class FundTransferOutExpressCardCallback implements NewExpressCardCallback {
  final FundTransferOutNoCardClickListener listener;
  
  FundTransferOutExpressCardCallback(FundTransferOutNoCardClickListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void callback(boolean success) {
    if (success) {
      listener.fragment.host.removeState("2");
    }
  }
}
