/*
 * Shows a list of recommended persons through showRecommendPersons, passing true as the third
 * argument and the stored refresh flag as the fourth.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class RecommendPersonListRunnable implements Runnable {
  final RecommendPersonList activity;
  final List list;
  final boolean refresh;

  RecommendPersonListRunnable(RecommendPersonList recommendPersonList, List persons, boolean z) {
    this.activity = recommendPersonList;
    this.list = persons;
    this.refresh = z;
  }

  public final void run() {
    RecommendPersonList.showRecommendPersons(this.activity, this.list, true, this.refresh);
  }
}
