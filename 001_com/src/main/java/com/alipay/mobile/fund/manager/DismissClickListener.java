/*
 * Dialog button handler that dismisses the dialog and then finishes the renderer's activity, so
 * pressing the button leaves the screen as well.
 */
package com.alipay.mobile.fund.manager;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final FundTransferOut993Renderer renderer;

  DismissClickListener(FundTransferOut993Renderer renderer)
  {
    this.renderer = renderer;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.renderer.activity.finish();
  }
}
