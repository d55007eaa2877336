/*
 * When run, replaces the friend requests shown by the new-friends adapter with the list given at
 * construction.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class NewFriendsSetListRunnable implements Runnable {
  final NewFriendsActivity activity;
  final List list;

  NewFriendsSetListRunnable(NewFriendsActivity newFriendsActivity, List newList) {
    this.activity = newFriendsActivity;
    this.list = newList;
  }

  public final void run() {
    this.activity.adapter.replaceFriendRequests(this.list);
  }
}
