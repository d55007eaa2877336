/*
 * Runnable wrapper that lets the recommend list's static loadMoreData helper be posted or
 * scheduled.
 */
package com.alipay.mobile.contactsapp.ui;

final class RecommendPersonResetRunnable implements Runnable {
  final RecommendPersonList activity;

  RecommendPersonResetRunnable(RecommendPersonList recommendPersonList) {
    this.activity = recommendPersonList;
  }

  public final void run() {
    // Loads the next page of recommendations.
    RecommendPersonList.loadMoreData(this.activity);
  }
}
