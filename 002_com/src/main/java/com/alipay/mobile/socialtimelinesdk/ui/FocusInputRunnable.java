/*
 * Runnable that, when run, asks the publish fragment it holds to show the soft keyboard.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

final class FocusInputRunnable implements Runnable {
  final TPPublishmentFragment t;

  FocusInputRunnable(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void run() {
    t.showSoftInput();
  }
}
