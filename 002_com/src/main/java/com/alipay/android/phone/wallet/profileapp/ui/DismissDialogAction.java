/*
 * Rx completion action that closes the activity's progress dialog by calling
 * dismissProgressDialog.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Action;

final class DismissDialogAction implements Action {
    private final ProfileSettingActivity activity;

    DismissDialogAction(ProfileSettingActivity activity) {
      this.activity = activity;
    }

    public final void run() {
      this.activity.dismissProgressDialog();
    }
  }
