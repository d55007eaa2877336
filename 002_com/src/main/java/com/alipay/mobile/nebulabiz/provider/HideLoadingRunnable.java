/*
 * Hides the card-share loading indicator and, if the query callback has not yet finished the flow,
 * marks it finished and reports no card.
 */
package com.alipay.mobile.nebulabiz.provider;

final class HideLoadingRunnable implements Runnable {

  final WalletCardShareProvider p;

  HideLoadingRunnable(WalletCardShareProvider provider) {
    p = provider;
  }

  @Override
  public void run() {
    p.hideLoading();
    if (!p.finished) {
      p.finished = true;
      if (p.cardShareCallBack != null) {
        p.cardShareCallBack.onNoneCardResult();
      }
    }
  }
}
