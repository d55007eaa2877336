/*
 * Click listener for a single view; it passes the resource id fixed at construction to
 * TelviLixActivity.access$8600, the same call the pop menu makes.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.view.View;

final class MenuItemViewClickListener
  implements View.OnClickListener
{
  final TelviLixActivity activity;
  private int resId;

  public MenuItemViewClickListener(TelviLixActivity paramTelviLixActivity, int paramInt)
  {
    this.activity = paramTelviLixActivity;
    this.resId = paramInt;
  }

  public final void onClick(View paramView)
  {
    TelviLixActivity.access$8600(this.activity, this.resId);
  }
}
