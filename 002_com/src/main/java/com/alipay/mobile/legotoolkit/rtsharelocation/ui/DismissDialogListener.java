/*
 * Dialog button handler that closes its dialog on a press. The activity is stored at construction,
 * but nothing reaches it from onClick.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final ShareLocationActivity activity;

  DismissDialogListener(ShareLocationActivity shareLocationActivity)
  {
    this.activity = shareLocationActivity;
    // Never taken; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Dismissing is the whole action: no sharing state changes and the activity stays open.
    dialog.dismiss();
  }
}
