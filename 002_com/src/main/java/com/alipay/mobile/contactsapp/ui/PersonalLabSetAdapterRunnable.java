/*
 * When run, replaces the label editor's suggestion list with the given labels. This is how a label
 * list can be posted to the UI thread.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class PersonalLabSetAdapterRunnable implements Runnable {
  final List aliList;
  final PersonalLabEditActivity activity;

  PersonalLabSetAdapterRunnable(PersonalLabEditActivity personalLabEditActivity, List list) {
    this.activity = personalLabEditActivity;
    this.aliList = list;
  }

  public final void run() {
    this.activity.adapter.setLabels(this.aliList);
  }
}
