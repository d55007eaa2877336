/*
 * Runnable that puts the label input in use by asking the activity to show the soft keyboard for
 * inputEditText.
 */
package com.alipay.mobile.contactsapp.ui;

final class PersonalLabFocusRunnable implements Runnable {
  final PersonalLabEditActivity activity;

  PersonalLabFocusRunnable(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void run() {
    PersonalLabEditActivity.showSoftInput(this.activity, this.activity.inputEditText);
  }
}
