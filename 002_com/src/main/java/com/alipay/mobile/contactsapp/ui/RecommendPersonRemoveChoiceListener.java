/*
 * Removes one recommended person after its menu item is chosen. It drops the person from
 * allRecommendPersons, then from the adapter by userId, and then hands the remote removal to the
 * activity's executor.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.contactsapp.adapter.RecommendPersonAdapter;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

final class RecommendPersonRemoveChoiceListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
  final RecommendPersonList activity;
  final RecommendPerson person;

  RecommendPersonRemoveChoiceListener(RecommendPersonList recommendPersonList, RecommendPerson recommendPerson) {
    this.activity = recommendPersonList;
    this.person = recommendPerson;
  }

  public final void onItemClick(int which) {
    // This removal relies on the element's equals. The adapter match below compares userId, so it
    // still finds a different object for the same user.
    this.activity.allRecommendPersons.remove(this.person);
    RecommendPersonAdapter adapter = this.activity.adapter;
    RecommendPerson person = this.person;
    int index = -1;
    // Only the first row with the same userId is removed. For example, with [a, b, c] and b
    // chosen, index 1 is removed and the list is redrawn.
    for (int i = 0; i < adapter.getCount(); i++) {
      if (TextUtils.equals(((RecommendPerson) adapter.getItem(i)).userId, person.userId)) {
        index = i;
        break;
      }
    }
    if (index != -1) {
      adapter.recommendList.remove(index);
      adapter.notifyDataSetChanged();
    }
    // Once allRecommendPersons is empty, the list shows the network-error view.
    if (this.activity.allRecommendPersons.size() == 0) {
      this.activity.showNetError();
    }
    // The background removal starts only after the local lists are updated, so the row disappears
    // without waiting for it.
    this.activity.getExecutor().execute(new RemoveRecommendRunnable(this));
  }
}
