package com.alipay.mobile.contactsapp.ui;

/**
 * Shows the title bar's progress bar on the UI thread while the data thread refreshes the
 * recommendations.
 */
final class NewFriendsProgressRunnable implements Runnable {
  final NewFriendsActivity activity;

  NewFriendsProgressRunnable(NewFriendsActivity newFriendsActivity) {
    this.activity = newFriendsActivity;
  }

  public final void run() {
    this.activity.titleBar.startProgressBar();
  }
}
