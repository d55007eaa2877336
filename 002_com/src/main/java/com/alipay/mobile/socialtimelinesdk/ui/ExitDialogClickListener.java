package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.DialogInterface;

/**
 * Logs the exit and closes the publish page when the dialog button is clicked.
 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
  final TPPublishmentFragment t;

  ExitDialogClickListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Logs the exit with code 1 before finishing the activity, whichever button was clicked.
    t.notifyClose(1);
    t.activity.finish();
  }
}
