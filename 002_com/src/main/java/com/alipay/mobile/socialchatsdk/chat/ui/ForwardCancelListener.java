/*
 * Closes the forwarding TransParentActivity when its dialog is cancelled; finishing also clears
 * the shared static select callback.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.DialogInterface;

final class ForwardCancelListener
  implements DialogInterface.OnCancelListener
{
  final TransParentActivity activity;

  ForwardCancelListener(TransParentActivity paramTransParentActivity)
  {
    this.activity = paramTransParentActivity;
  }

  public final void onCancel(DialogInterface paramDialogInterface)
  {
    this.activity.finish();
  }
}
