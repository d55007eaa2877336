/*
 * Runnable that passes the captured ContactExtInfo to the activity's parseExtInfo body, doing
 * nothing if the activity is already finishing when it runs.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;

final class ContactExtInfoUpdater implements Runnable {
  private final ProfileActivity_ activity;
  private final ContactExtInfo info;

  ContactExtInfoUpdater(ProfileActivity_ activity, ContactExtInfo info) {
    this.activity = activity;
    this.info = info;
  }

  public final void run() {
    if (!this.activity.isFinishing()) {
      ProfileActivity_.callSuperParseExtInfo(this.activity, this.info);
    }
  }
}
