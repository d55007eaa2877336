/*
 * Click handler whose only action is to clear the highlighted label in the editor through
 * resetSelection.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;

final class PersonalLabRefreshClickListener implements View.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabRefreshClickListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(View v) {
    this.activity.resetSelection();
  }
}
