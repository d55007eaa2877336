/*
 * Click handler that asks the label editor to exit through handleExit, passing false. The exit
 * logic is in the activity.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

final class PersonalLabToggleClickListener implements View.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabToggleClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(View v) {
    this.activity.handleExit(false);
  }
}
