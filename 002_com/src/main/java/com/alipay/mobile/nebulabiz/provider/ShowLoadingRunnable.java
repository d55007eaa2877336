/*
 * Shows the card-share loading indicator only while the flow is unfinished, so a late run shows
 * nothing.
 */
package com.alipay.mobile.nebulabiz.provider;

final class ShowLoadingRunnable implements Runnable {

  final WalletCardShareProvider p;

  ShowLoadingRunnable(WalletCardShareProvider provider) {
    p = provider;
  }

  @Override
  public void run() {
    if (!p.finished) {
      p.showLoading();
    }
  }
}
