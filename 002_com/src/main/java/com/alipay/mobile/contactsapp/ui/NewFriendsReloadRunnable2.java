package com.alipay.mobile.contactsapp.ui;

/**
 * Deferred call to reloadRecommendData for the given activity.
 */
final class NewFriendsReloadRunnable2 implements Runnable {
  final NewFriendsActivity activity;

  NewFriendsReloadRunnable2(NewFriendsActivity newFriendsActivity) {
    this.activity = newFriendsActivity;
  }

  public final void run() {
    NewFriendsActivity.scrollToRecommendSection(this.activity);
  }
}
