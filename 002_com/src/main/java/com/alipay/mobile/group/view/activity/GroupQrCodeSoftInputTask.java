/*
 * Runnable that sets the QR code activity's window soft input mode to SOFT_INPUT_STATE_HIDDEN, so
 * the keyboard stays hidden for that window.
 */
package com.alipay.mobile.group.view.activity;

import android.view.WindowManager;

final class GroupQrCodeSoftInputTask
  implements Runnable
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeSoftInputTask(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void run()
  {
    this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }
}
