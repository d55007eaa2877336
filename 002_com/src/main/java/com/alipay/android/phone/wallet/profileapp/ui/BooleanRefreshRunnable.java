/*
 * Runnable that calls the activity's updateFriendButton body with the flag stored at construction,
 * and skips the call once the activity is finishing.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class BooleanRefreshRunnable implements Runnable {
  private final ProfileActivity_ activity;
  private final boolean enabled;

  BooleanRefreshRunnable(ProfileActivity_ activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
  }

  public final void run() {
    if (!activity.isFinishing()) {
      ProfileActivity_.callSuperUpdateFriendButton(this.activity, this.enabled);
    }
  }
}
