/*
 * Dialog button handler that ends location sharing. On a press it closes the dialog, asks the
 * activity to stop sharing, and then finishes the activity, in that order.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class StopSharingListener
  implements DialogInterface.OnClickListener
{
  final ShareLocationActivity activity;

  StopSharingListener(ShareLocationActivity shareLocationActivity)
  {
    this.activity = shareLocationActivity;
    // Never taken; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Dismiss first so the dialog window is not still showing while its activity finishes.
    dialog.dismiss();
    // Sharing is stopped before finish() so it ends even though the screen is going away.
    this.activity.stopSharing();
    this.activity.finish();
  }
}
