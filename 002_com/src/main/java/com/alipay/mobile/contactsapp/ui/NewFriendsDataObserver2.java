/*
 * Listens for data-change notifications and redraws the new-friends list, but only when the
 * changed account is one the activity is showing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.List;

final class NewFriendsDataObserver2 implements DataContentObserver {
  final NewFriendsActivity activity;

  NewFriendsDataObserver2(NewFriendsActivity newFriendsActivity) {
    this.activity = newFriendsActivity;
  }

  public final void onChanged(Uri uri, boolean selfChange, Object tag) {
    List<String> pathSegments = uri.getPathSegments();
    // The account is the second path segment. For example, a path "/contact/u123" gives "u123",
    // while a path with fewer than two segments gives null and is ignored.
    String account = (pathSegments == null || pathSegments.size() < 2) ? null : pathSegments.get(1);
    // Only accounts already in recommendPersonMap cause a redraw. runOnUiThread moves the adapter
    // refresh onto the main thread, whatever thread delivers the notification.
    if (!TextUtils.isEmpty(account) && this.activity.recommendPersonMap.containsKey(account)) {
      this.activity.runOnUiThread(new NewFriendsRefreshRunnable2(this));
    }
  }
}
