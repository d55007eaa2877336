/*
 * When run, passes the given labels to the label editor through callSuperShowAllLabels.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class PersonalLabAddListRunnable implements Runnable {
  final PersonalLabEditActivity_ activity;
  final List strList;

  PersonalLabAddListRunnable(PersonalLabEditActivity_ personalLabEditActivity_, List list) {
    this.activity = personalLabEditActivity_;
    this.strList = list;
  }

  public final void run() {
    // Nothing happens once the activity is finishing, so a late result does not reach a closing
    // screen.
    if (!this.activity.isFinishing()) {
      PersonalLabEditActivity_.callSuperShowAllLabels(this.activity, this.strList);
    }
  }
}
