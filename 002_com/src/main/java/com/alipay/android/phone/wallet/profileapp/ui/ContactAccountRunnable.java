/*
 * Runnable that passes the captured ContactAccount to the activity's refreshCards body, only while
 * the activity is not finishing when the runnable finally runs.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class ContactAccountRunnable implements Runnable {
  private final ProfileActivity_ activity;
  private final ContactAccount account;

  ContactAccountRunnable(ProfileActivity_ activity, ContactAccount account) {
    this.activity = activity;
    this.account = account;
  }

  public final void run() {
    if (!activity.isFinishing()) {
      ProfileActivity_.callSuperRefreshCards(activity, this.account);
    }
  }
}
