/*
 * Redraws the new-friends list by calling notifyDataSetChanged on the adapter of the activity,
 * reached through the observer that created this runnable.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsRefreshRunnable2 implements Runnable {
  final NewFriendsDataObserver2 observer;

  NewFriendsRefreshRunnable2(NewFriendsDataObserver2 newFriendsDataObserver2) {
    this.observer = newFriendsDataObserver2;
  }

  public final void run() {
    this.observer.activity.adapter.notifyDataSetChanged();
  }
}
