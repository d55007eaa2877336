/*
 * Same action as RecommendPersonRefreshRunnable: when run, it calls showNetError on the recommend
 * list.
 */
package com.alipay.mobile.contactsapp.ui;

final class RecommendPersonReloadRunnable implements Runnable {
  final RecommendPersonList list;

  RecommendPersonReloadRunnable(RecommendPersonList recommendPersonList) {
    this.list = recommendPersonList;
  }

  public final void run() {
    this.list.showNetError();
  }
}
