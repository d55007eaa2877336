/*
 * When run, shows the network-error state on the recommend list by calling showNetError.
 */
package com.alipay.mobile.contactsapp.ui;

final class RecommendPersonRefreshRunnable implements Runnable {
  final RecommendPersonList list;

  RecommendPersonRefreshRunnable(RecommendPersonList recommendPersonList) {
    this.list = recommendPersonList;
  }

  public final void run() {
    this.list.showNetError();
  }
}
