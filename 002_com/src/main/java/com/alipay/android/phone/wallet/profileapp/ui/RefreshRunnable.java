package com.alipay.android.phone.wallet.profileapp.ui;

final class RefreshRunnable implements Runnable {
  private final ProfileActivity_ activity;

  RefreshRunnable(ProfileActivity_ activity) {
    this.activity = activity;
  }

  /**
   * The stopLoading body is skipped once the activity is finishing.
   */
  public final void run() {
    if (!activity.isFinishing()) {
      ProfileActivity_.callSuperStopLoading(this.activity);
    }
  }
}
