/*
 * Shows a list of recommended persons through showRecommendPersons with both flags false.
 * RecommendPersonListRunnable differs by passing true and its refresh flag.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class RecommendPersonUpdateRunnable implements Runnable {
  final RecommendPersonList activity;
  final List list;

  RecommendPersonUpdateRunnable(RecommendPersonList recommendPersonList, List persons) {
    this.activity = recommendPersonList;
    this.list = persons;
  }

  public final void run() {
    RecommendPersonList.showRecommendPersons(this.activity, this.list, false, false);
  }
}
