/*
 * Cancel listener that, when its dialog is cancelled, dismisses the progress dialog and finishes
 * GenerateZhiCodeActivity.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

final class ZhiCodeCancelListener
  implements DialogInterface.OnCancelListener
{
  final GenerateZhiCodeActivity activity;

  ZhiCodeCancelListener(GenerateZhiCodeActivity activity)
  {
    this.activity = activity;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.activity.dismissProgressDialog();
    this.activity.finish();
  }
}
