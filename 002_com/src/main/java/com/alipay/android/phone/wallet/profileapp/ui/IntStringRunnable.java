/*
 * Runnable that forwards the stored int and string to the activity's showNetError body, unless the
 * activity is finishing by the time it runs.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class IntStringRunnable implements Runnable {
    private final ProfileActivity_ activity;
    private final int position;
    private final String value;

    IntStringRunnable(ProfileActivity_ activity, int position, String value) {
      this.activity = activity;
      this.position = position;
      this.value = value;
    }

    public final void run() {
      if (!activity.isFinishing()) {
        ProfileActivity_.callSuperShowNetError(this.activity, this.position, this.value);
      }
    }
  }
