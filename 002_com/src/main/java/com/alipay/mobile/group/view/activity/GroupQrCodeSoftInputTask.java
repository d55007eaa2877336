package com.alipay.mobile.group.view.activity;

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
    // Mode 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the keyboard hidden.
    this.activity.getWindow().setSoftInputMode(2);
  }
}
