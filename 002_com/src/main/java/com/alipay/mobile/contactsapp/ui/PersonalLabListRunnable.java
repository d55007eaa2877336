/*
 * When run, hands its two lists to callSuperSyncLabels. This is skipped if the activity is
 * finishing, so late results are not applied to a closing screen.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class PersonalLabListRunnable implements Runnable {
  final PersonalLabEditActivity_ activity;
  final List num;
  final List strList;

  PersonalLabListRunnable(PersonalLabEditActivity_ personalLabEditActivity_, List list, List otherList) {
    this.activity = personalLabEditActivity_;
    this.num = list;
    this.strList = otherList;
  }

  public final void run() {
    if (!this.activity.isFinishing()) {
      PersonalLabEditActivity_.callSuperSyncLabels(this.activity, this.num, this.strList);
    }
  }
}
