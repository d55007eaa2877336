/*
 * Reloads the user's labels whenever a watched data change is reported, without looking at the Uri
 * or the flags. The constructor that takes the extra byte only delegates to the private one.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class PersonalLabDataObserver implements DataContentObserver {
  final PersonalLabEditActivity activity;

  PersonalLabDataObserver(PersonalLabEditActivity personalLabEditActivity, byte b) {
    this(personalLabEditActivity);
  }

  private PersonalLabDataObserver(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onChanged(Uri uri, boolean selfChange, Object obj) {
    this.activity.loadUserLabels();
  }
}
