/*
 * Negative-button listener for a notice dialog that calls refreshToggleByTag on the activity's
 * blackToggle when the user cancels.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class RadioCancelListener implements AUNoticeDialog.OnClickNegativeListener {
  private final ProfileSettingActivity activity;

  RadioCancelListener(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void onClick() {
    this.activity.refreshToggleByTag(this.activity.blackToggle);
  }
}
