/*
 * Dialog button listener for the QR code screen. Its onClick does nothing, so it adds no action to
 * the press.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class GroupQrCodeDialogClickListener
  implements DialogInterface.OnClickListener
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeDialogClickListener(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
