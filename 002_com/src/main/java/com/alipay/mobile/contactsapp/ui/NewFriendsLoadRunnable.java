/*
 * Hands one loaded page of recommendations to NewFriendsActivity.onRecommendPageLoaded. It always
 * passes true as the third argument and the stored hasMore flag as the fourth.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class NewFriendsLoadRunnable implements Runnable {
  final NewFriendsActivity activity;
  final boolean hasMore;
  final List list;

  NewFriendsLoadRunnable(NewFriendsActivity newFriendsActivity, List pageList, boolean z) {
    this.activity = newFriendsActivity;
    this.list = pageList;
    this.hasMore = z;
  }

  public final void run() {
    NewFriendsActivity.onRecommendPageLoaded(this.activity, this.list, true, this.hasMore);
  }
}
