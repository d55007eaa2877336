/*
 * Opens the add-friend screen from the recommend list. The intent is tagged with a contact-page
 * actionType and a fixed source value, and it is started through the micro application context
 * rather than the activity.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.view.View;

final class RecommendPersonAddFriendClickListener implements View.OnClickListener {
  final RecommendPersonList activity;

  RecommendPersonAddFriendClickListener(RecommendPersonList recommendPersonList) {
    this.activity = recommendPersonList;
  }

  public final void onClick(View v) {
    Intent addFriendIntent = new Intent(this.activity, AddFriendActivity_.class);
    addFriendIntent.putExtra("actionType", "actionTypeContactPage");
    addFriendIntent.putExtra("source", "by_potential_list_mobilecontact");
    this.activity.mApp.getMicroApplicationContext().startActivity(this.activity.mApp, addFriendIntent);
  }
}
