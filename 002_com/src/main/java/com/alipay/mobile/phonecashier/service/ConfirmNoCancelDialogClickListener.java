package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.phonecashier.service.util.PhoneCashierUtil;

/**
 * Runs the stored action for the activity when any button is clicked, then dismisses the dialog.
 * The button index is ignored.
 */
final class ConfirmNoCancelDialogClickListener
  implements DialogInterface.OnClickListener
{
  final String content;
  final Activity activity;

  ConfirmNoCancelDialogClickListener(PhoneCashierServiceImpl paramPhoneCashierServiceImpl, String paramString, Activity paramActivity)
  {
    this.content = paramString;
    this.activity = paramActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The action runs before the dialog is dismissed.
    PhoneCashierUtil.processAction(this.content, this.activity);
    paramDialogInterface.dismiss();
  }
}
