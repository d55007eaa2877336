/*
 * Dialog button listener that finishes the activity held by its TransferResultCallback; that
 * callback uses it for the resultStatus 621 alert.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  final TransferResultCallback callback;

  FinishOnClickListener(TransferResultCallback callback)
  {
    this.callback = callback;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.callback.activity.finish();
  }
}
