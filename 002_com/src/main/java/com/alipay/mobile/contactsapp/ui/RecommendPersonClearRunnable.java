/*
 * Clears the shown recommendations by calling showRecommendPersons with a null list and both flags
 * false.
 */
package com.alipay.mobile.contactsapp.ui;

final class RecommendPersonClearRunnable implements Runnable {
  final RecommendPersonList activity;

  RecommendPersonClearRunnable(RecommendPersonList recommendPersonList) {
    this.activity = recommendPersonList;
  }

  public final void run() {
    RecommendPersonList.showRecommendPersons(this.activity, null, false, false);
  }
}
