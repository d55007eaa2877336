/*
 * Applies an add-friend result to the recommend list. It finds the adapter row with the same
 * userId, stores the new status and failure text on it, and redraws the list.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.contactsapp.adapter.RecommendPersonAdapter;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.Iterator;

final class RecommendPersonStatusUpdateRunnable implements Runnable {
  final RecommendPersonAddFriendCallback callback;
  final String failDesc;
  final int status;
  final String userId;

  RecommendPersonStatusUpdateRunnable(RecommendPersonAddFriendCallback recommendPersonAddFriendCallback, String id, int newStatus, String desc) {
    this.callback = recommendPersonAddFriendCallback;
    this.userId = id;
    this.status = newStatus;
    this.failDesc = desc;
  }

  public final void run() {
    RecommendPersonAdapter recommendPersonAdapter = this.callback.list.adapter;
    String targetUserId = this.userId;
    int newStatus = this.status;
    String desc = this.failDesc;
    RecommendPerson recommendPerson = null;
    // Linear search that stops at the first match. For example, rows [u1, u2] with userId u2
    // update only the second row.
    Iterator it = recommendPersonAdapter.recommendList.iterator();
    while (it.hasNext()) {
      RecommendPerson item = (RecommendPerson) it.next();
      if (TextUtils.equals(targetUserId, item.userId)) {
        recommendPerson = item;
        break;
      }
    }
    // If the person is no longer in the list, for example after a removal, nothing changes and
    // there is no redraw.
    if (recommendPerson != null) {
      // The status values come from RecommendPersonAddFriendCallback: 1, 2 and 3 for result codes
      // 2, 4 or 5, and 3, and 0 for any other code.
      recommendPerson.status = newStatus;
      recommendPerson.requestFailDesc = desc;
      recommendPersonAdapter.notifyDataSetChanged();
    }
  }
}
