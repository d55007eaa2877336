package com.alipay.mobile.contactsapp.ui;

/**
 * Deferred scroll to the recommend section, posted by loadData after it has loaded the cached
 * recommendations.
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
