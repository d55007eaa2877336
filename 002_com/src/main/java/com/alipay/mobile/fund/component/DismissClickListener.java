/*
 * Closes the given CouponSelectedDialog whenever a view this listener is attached to is clicked.
 */
package com.alipay.mobile.fund.component;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final CouponSelectedDialog dialog;

  DismissClickListener(CouponSelectedDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
