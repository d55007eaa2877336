/*
 * Dialog button handler that finishes the stored activity whatever dialog or button fired it.
 * VerifyIdentityListener2 builds it for the alert shown on verification code 2006, so confirming
 * that alert closes the screen.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class FinishActivityClickListener
  implements DialogInterface.OnClickListener
{
  final BaseFragmentActivity activity;
  final VerifyIdentityListener2 verifyListener;

  FinishActivityClickListener(VerifyIdentityListener2 paramVerifyIdentityListener2, BaseFragmentActivity paramBaseFragmentActivity)
  {
    this.verifyListener = paramVerifyIdentityListener2;
    this.activity = paramBaseFragmentActivity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
