package com.alipay.mobile.socialtimelinesdk.ui;

/**
 * Wraps showSoftInput so that it can be posted and run later.
 */
final class ShowSoftInputRunnable implements Runnable {
  final TPPublishmentFragment t;

  ShowSoftInputRunnable(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void run() {
    t.showSoftInput();
  }
}
