/*
 * Dialog button handler that closes the label editor by calling finish. It saves nothing itself.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

final class PersonalLabCancelDialogListener implements DialogInterface.OnClickListener {
  final PersonalLabEditActivity activity;

  PersonalLabCancelDialogListener(PersonalLabEditActivity personalLabEditActivity) {
    this.activity = personalLabEditActivity;
  }

  public final void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }
}
