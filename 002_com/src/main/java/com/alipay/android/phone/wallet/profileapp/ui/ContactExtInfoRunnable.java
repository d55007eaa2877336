/*
 * Runnable that passes the captured ContactExtInfo to the activity's updateRealNameFlag body; the
 * isFinishing check drops the update once the activity is closing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;

final class ContactExtInfoRunnable implements Runnable {
    private final ProfileActivity_ activity;
    private final ContactExtInfo info;

    ContactExtInfoRunnable(ProfileActivity_ activity, ContactExtInfo info) {
      this.activity = activity;
      this.info = info;
    }

    public final void run() {
      if (!activity.isFinishing()) {
        ProfileActivity_.callSuperUpdateRealNameFlag(this.activity, this.info);
      }
    }
  }
