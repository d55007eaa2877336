/*
 * Dialog button handler that closes the dialog it is attached to when the button is pressed. It
 * does not call the activity, so sharing and the screen stay as they are.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final ShareLocationActivity activity;

  CancelDialogListener(ShareLocationActivity shareLocationActivity)
  {
    this.activity = shareLocationActivity;
    // Never taken; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Only the dialog is dismissed here. StopSharingListener is the handler that also ends
    // sharing.
    dialog.dismiss();
  }
}
